/*
 * Parses a JSON comparison payload off the UI thread and hands the result to ContrastView for
 * display. doInBackground turns the string into a list of per-row value lists followed by one list
 * of row names, and writes source and maxLength onto the shared view. onPostExecute then dismisses
 * the progress dialog, sets the title and calls populate, skipping both when parsing returned
 * null.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

final class ContrastDataTask extends AsyncTask
{

    ContrastDataTask(ContrastView contrastview, BaseActivity baseactivity, LayoutInflater layoutinflater, Handler handler, int i)
    {
        view = contrastview;
        activity = baseactivity;
        inflater = layoutinflater;
        this.handler = handler;
        index = i;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // The task is started with a one-element String array holding the JSON text; only index 0
        // is read.
        return parseContrast((String[])aobj);
    }

    protected final void onPostExecute(Object result)
    {
        List list = (List)result;
        super.onPostExecute(list);
        activity.dismissProgressDialog();
        if(list != null)
        {
            view.titleView.setText(view.source);
            view.populate(activity, inflater, list, index);
        }
    }

    private List parseContrast(String as[])
    {
        // Empties the list left by a previous populate, since populate stores the returned list as
        // rows; rows is null before the first populate.
        if(view.rows != null)
            view.rows.clear();
        List list = new ArrayList();
        List list1 = new ArrayList();
        try
        {
            JSONObject jsonobject = new JSONObject(as[0]);
            JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject, "contrast_list");
            view.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
            int i;
            try
            {
                // A missing or non-numeric str_max_length is ignored, leaving the previous value;
                // any result under 9 is raised to 9, so a value of 4 becomes 9.
                view.maxLength = Integer.parseInt(JsonHelper.getStringOrEmpty(jsonobject, "str_max_length"));
            }
            catch(Exception exception) { }
            if(view.maxLength < 9)
                view.maxLength = 9;
            // Each inner array yields one row: the name read at index 0 goes into the shared names
            // list and the names at index 1 and up form that row's value list, so an inner array
            // of a, b, c adds a to the names and [b, c] as a row.
            for(i = 0; i < jsonarray.length(); i++)
            {
                JSONArray jsonarray1 = JsonHelper.getJsonArrayAt(jsonarray, i);
                List list2 = new ArrayList();
                for(int j = 0; j < jsonarray1.length(); j++)
                    if(j == 0)
                        list.add(JsonHelper.getStringAt(jsonarray1, "name", 0));
                    else
                        list2.add(JsonHelper.getStringAt(jsonarray1, "name", j));

                list1.add(list2);
            }

            // The names list goes last, after every value row, which is the shape populate and the
            // sort listener index into.
            list1.add(list);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return null;
        }
        // A JSONException returns null, so populate is skipped.
        return list1;
    }

    final ContrastView view;
    private final BaseActivity activity;
    private final LayoutInflater inflater;
    private final Handler handler;
    private final int index;
}
