/*
 * Parses a JSON stock table off the UI thread, then builds the board's frozen left column of names
 * and a scrollable grid of the remaining cells. parseResponse returns one list per "bigList" row
 * with the row name split off, plus a final list of all names; onPostExecute reads that shape,
 * using the first row's length to find hidden trailing cells. A TableClickListener gets the same
 * lists for tap handling and sorting, and the "source" text stored during parsing becomes the
 * title.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;

import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.TableRowCell;
import com.obbenor.datalib.TableTitleCell;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StockTableLoader extends AsyncTask
{
    final StockBoardView owner;
    
    StockTableLoader(StockBoardView stockboardview)
    {
        super();
        owner = stockboardview;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return parseResponse((String[])aobj);
    }

    protected final void onPostExecute(Object result)
    {
        List rows = (List)result;
        super.onPostExecute(rows);
        // Null comes from a parse failure or a missing "bigList"; the else branch then only closes
        // the progress dialog.
        if(rows != null)
        {
            owner.titleView.setText(owner.content);
            owner.activity.dismissProgressDialog();
            StockBoardView stockboardview = owner;
            BaseActivity baseactivity = owner.activity;
            // Board height is the data row count times the cell height, the names list excluded by
            // the minus one: 11 rows at 90 px each give 990 px.
            stockboardview.board.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, (int)((float)(rows.size() - 1) * (150F * AppConfig.getThirdScreenWidth()))));
            owner.board.setCellHeight((int)(150F * AppConfig.getThirdScreenWidth()));
            // Cells are a 3.5th of the screen wide, so a 1080 px screen gives 308 px.
            owner.board.setCellWidth((int)((double)baseactivity.screenWidth / 3.5D));
            // The last entry is the names list, not a data row.
            List names = (List)rows.get(rows.size() - 1);
            List titleCells = new ArrayList();
            for(int i = 0; i < names.size(); i++)
            {
                TableTitleCell tabletitlecell = new TableTitleCell();
                int j;
                // Odd rows take the skin's item colour and even rows a fixed colour, giving
                // alternating stripes.
                if(i % 2 != 0)
                    j = ChartUtils.getSkinColorId(baseactivity, "_myview_itembg");
                else
                    j = baseactivity.getResources().getColor(0x7f0b0002);
                tabletitlecell.setBgColor(j);
                tabletitlecell.setLabel((String)names.get(i));
                tabletitlecell.setLabelColor(baseactivity.getResources().getColor(0x7f0b01e3));
                tabletitlecell.setLabelSize(BitmapUtil2.scaleSize(baseactivity, 16F));
                // Index 0 is the header and gets no sub-label; other rows show the cell six from
                // the end, measured by the first row's length, e.g. index 4 when rows have 10
                // cells.
                if(i != 0)
                {
                    tabletitlecell.setSlabel((String)((List)rows.get(i)).get(-6 + ((List)rows.get(0)).size()));
                    tabletitlecell.setSlabelColor(baseactivity.getResources().getColor(0x7f0b01e5));
                    tabletitlecell.setSlabelSize(BitmapUtil2.scaleSize(baseactivity, 14F));
                }
                tabletitlecell.setRectColor(baseactivity.getResources().getColor(0x7f0b000b));
                tabletitlecell.setRectWidth(0);
                titleCells.add(tabletitlecell);
            }

            stockboardview.board.setLeftTitleCells(titleCells);
            TableChartCanScroll tablechartcanscroll = new TableChartCanScroll(baseactivity);
            ArrayList tableRows = new ArrayList();
            for(int row = 0; row < names.size(); row++)
            {
                ArrayList rowCells = new ArrayList();
                // The last seven cells of each row stay out of the grid; TableClickListener reads
                // them when a row is tapped.
                for(int column = 0; column < -7 + ((List)rows.get(0)).size(); column++)
                {
                    TableRowCell tablerowcell = new TableRowCell();
                    int bgColor;
                    if(row % 2 != 0)
                        bgColor = ChartUtils.getSkinColorId(baseactivity, "_myview_itembg");
                    else
                        bgColor = baseactivity.getResources().getColor(0x7f0b0002);
                    tablerowcell.setBgColor(bgColor);
                    tablerowcell.setLabel((String)((List)rows.get(row)).get(column));
                    // Row 0 is the header: it uses the sub-label colour and the neutral sort icon
                    // that TableSortTask later swaps.
                    if(row == 0)
                    {
                        tablerowcell.setLabelColor(baseactivity.getResources().getColor(0x7f0b01e5));
                        tablerowcell.setBitmap(BitmapUtil2.readBitmap(baseactivity, R.drawable.high_low_pr));
                    } else
                    {
                        tablerowcell.setLabelColor(baseactivity.getResources().getColor(0x7f0b01e3));
                    }
                    tablerowcell.setLabelSize(BitmapUtil2.scaleSize(baseactivity, 16F));
                    tablerowcell.setRectColor(baseactivity.getResources().getColor(0x7f0b000b));
                    tablerowcell.setRectWidth(0);
                    rowCells.add(tablerowcell);
                }

                tableRows.add(rowCells);
            }

            tablechartcanscroll.setCellWidth((int)((double)baseactivity.screenWidth / 3.5D));
            tablechartcanscroll.setCellHeight((int)(150F * AppConfig.getThirdScreenWidth()));
            tablechartcanscroll.setTableRows(tableRows);
            tablechartcanscroll.setSplitHeight(3);
            tablechartcanscroll.setSplitColor(0, ChartUtils.getSkinColorId(baseactivity, "_ipo_ps_toptc"));
            owner.board.setSplitHeight(3);
            owner.board.setSplitColor(0, ChartUtils.getSkinColorId(baseactivity, "_ipo_ps_toptc"));
            // The listener gets the very row, name, title-cell and row-cell lists, so a sort can
            // relabel these cells in place.
            tablechartcanscroll.setClickStuff(new TableClickListener(owner, tablechartcanscroll, baseactivity, rows, names, titleCells, tableRows));
            owner.board.addChart(tablechartcanscroll);
        } else
        {
            owner.activity.dismissProgressDialog();
        }
    }

    /**
     * Reads response[0] only. Position 0 of each inner array becomes the row's name and the rest
     * its cells, so a three-element array adds one name and a two-cell row.
     */
    private List parseResponse(String... response)
    {
        List names = new ArrayList();
        List rows = new ArrayList();
        try
        {
            JSONObject jsonObject = new JSONObject(response[0]);
            JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject, "bigList");
            // Set before the null check, so "source" is kept even when "bigList" is absent.
            owner.content = JsonHelper.getStringOrEmpty(jsonObject, "source");
            if(jsonArray == null)
                return null;
            for(int i = 0; i < jsonArray.length(); i++)
            {
                JSONArray jarray3 = JsonHelper.getJsonArrayAt(jsonArray, i);
                List rowCells = new ArrayList();
                for(int j = 0; j < jarray3.length(); j++)
                    if(j == 0)
                        names.add(JsonHelper.getStringAt(jarray3, "name", 0));
                    else
                        rowCells.add(JsonHelper.getStringAt(jarray3, "name", j));

                rows.add(rowCells);
            }

            // The names go last, which is where onPostExecute, TableClickListener and
            // TableSortTask look for them.
            rows.add(names);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            return null;
        }
        return rows;
    }
}
