/*
 * Pushes new data into the item views of the ranking view's list without rebuilding them. run
 * walks the items list in order and pairs item i with the view that rankingView.adapter returns
 * for position i. It finds the container inside that view and picks the inner adapter by the
 * item's "type": 1 and 3 use an AshareIndexGridAdapter in a GridView, 2, 4, 5 and 6 use an
 * AshareIndexListAdapter2 in a MyScrollListView, and 7 uses an AshareIndexListAdapter. Each branch
 * parses the item's "data" string as a JSON array, passes it to setArray and calls
 * notifyDataSetChanged. Because it changes views, this runnable must run on the UI thread.
 */
package com.sy.shiye.st.view.leftactionview;

import android.widget.GridView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.shareindex.AshareIndexGridAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexListAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexListAdapter2;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class RankingAdapterUpdater implements Runnable {
    /**
     * Ordered list of HashMaps, each expected to hold a numeric "type" string and a JSON array
     * string under "data"; its order must match the adapter's positions.
     */
    private final List items;
    /**
     * Only its adapter field is read here.
     */
    final AShareIndexRankingView rankingView;

    RankingAdapterUpdater(
            AShareIndexRankingView rankingView, List items) {
        this.rankingView = rankingView;
        this.items = items;
    }

    @Override
    public final void run() {
        // Counts every item, including skipped ones, so it stays aligned with the adapter
        // position.
        int position = 0;
        Iterator iterator = this.items.iterator();
        // The loop ends through the return below once the iterator runs out; an empty list returns
        // at once.
        while (true) {
            if (iterator.hasNext()) {
                HashMap hashMap = (HashMap) iterator.next();
                // When the adapter has no view for this position the item is skipped, but position
                // still advances.
                if (this.rankingView.adapter.getItemView(position) != null) {
                    // The container is found by a fixed numeric id; if it is missing the result is
                    // null and the getChildAt call in any branch throws.
                    RelativeLayout relativeLayout = (RelativeLayout) this.rankingView.adapter
                            .getItemView(position).findViewById(2131166400);
                    // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                    // "type", and nothing in run catches it; a type with no matching case leaves
                    // the item view unchanged.
                    switch (Integer.parseInt((String) hashMap.get("type"))) {
                        case 1:
                            // This try catches only JSONException. If child 0 of the container is not a
                            // GridView, or its adapter is not an AshareIndexGridAdapter, the cast
                            // exception escapes run().
                            try {
                                // Child 0 of the container must be the GridView.
                                AshareIndexGridAdapter adapter1 = (AshareIndexGridAdapter) ((GridView) relativeLayout
                                        .getChildAt(0)).getAdapter();
                                // A grid with no adapter is left as it is; otherwise the parsed
                                // list goes to setArray and notifyDataSetChanged makes the grid
                                // redraw.
                                if (adapter1 != null) {
                                    adapter1
                                            .setArray(JsonListMapper
                                                    .toMapList(
                                                            new String[]{
                                                                    "typeFlag",
                                                                    "logoFlag",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "number"},
                                                            new String[]{
                                                                    "typeFlag",
                                                                    "logoFlag",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "number"},
                                                            new JSONArray(
                                                                    (String) hashMap
                                                                            .get("data"))));
                                    adapter1.notifyDataSetChanged();
                                    // Both break paths leave the switch, not the loop, so the next
                                    // item is still processed.
                                    break;
                                }
                                break;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                break;
                            }
                        // These four types share the same list layout and field set, so one branch
                        // serves them all.
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            // This cast sits outside the try, so a child 0 that is not a
                            // MyScrollListView throws out of run; inside the try, any Exception,
                            // including a failed adapter cast, is only printed.
                            MyScrollListView listView6 = (MyScrollListView) relativeLayout
                                    .getChildAt(0);
                            try {
                                AshareIndexListAdapter2 adapter5 = (AshareIndexListAdapter2) listView6
                                        .getAdapter();
                                // A list with no adapter is skipped without a message.
                                if (adapter5 != null) {
                                    adapter5
                                            .setArray(JsonListMapper
                                                    .toMapList(
                                                            new String[]{
                                                                    "changeRate",
                                                                    "code",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "currPrice",
                                                                    "stockType",
                                                                    "orgid",
                                                                    "rise",
                                                                    "name",
                                                                    "logoFlag"},
                                                            new String[]{
                                                                    "changeRate",
                                                                    "code",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "currPrice",
                                                                    "stockType",
                                                                    "orgid",
                                                                    "rise",
                                                                    "name",
                                                                    "logoFlag"},
                                                            new JSONArray(
                                                                    (String) hashMap
                                                                            .get("data"))));
                                    adapter5.notifyDataSetChanged();
                                }
                                // Without this break, control would fall through into case 7.
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        // Uses the same ten fields as types 2, 4, 5 and 6, but the adapter must be
                        // an AshareIndexListAdapter.
                        case 7:
                            // As above, the view cast is outside the try and the adapter cast is
                            // inside it.
                            MyScrollListView listView4 = (MyScrollListView) relativeLayout
                                    .getChildAt(0);
                            try {
                                AshareIndexListAdapter adapter4 = (AshareIndexListAdapter) listView4
                                        .getAdapter();
                                if (adapter4 != null) {
                                    adapter4
                                            .setArray(JsonListMapper
                                                    .toMapList(
                                                            new String[]{
                                                                    "changeRate",
                                                                    "code",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "currPrice",
                                                                    "stockType",
                                                                    "orgid",
                                                                    "rise",
                                                                    "name",
                                                                    "logoFlag"},
                                                            new String[]{
                                                                    "changeRate",
                                                                    "code",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "currPrice",
                                                                    "stockType",
                                                                    "orgid",
                                                                    "rise",
                                                                    "name",
                                                                    "logoFlag"},
                                                            new JSONArray(
                                                                    (String) hashMap
                                                                            .get("data"))));
                                    adapter4.notifyDataSetChanged();
                                }
                                // Prevents control from falling through into case 3 below.
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        // Uses the same grid and field set as type 1, but here both casts happen
                        // before the try, which catches only JSONException; case 3 is last, so it
                        // needs no break.
                        case 3:
                            AshareIndexGridAdapter adapter3 = (AshareIndexGridAdapter) ((GridView) relativeLayout
                                    .getChildAt(0)).getAdapter();
                            // The null check comes before the try, so a missing adapter skips the
                            // parsing entirely.
                            if (adapter3 != null) {
                                try {
                                    adapter3
                                            .setArray(JsonListMapper
                                                    .toMapList(
                                                            new String[]{
                                                                    "typeFlag",
                                                                    "logoFlag",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "number"},
                                                            new String[]{
                                                                    "typeFlag",
                                                                    "logoFlag",
                                                                    "logoId",
                                                                    "logoName",
                                                                    "number"},
                                                            new JSONArray(
                                                                    (String) hashMap
                                                                            .get("data"))));
                                    adapter3.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                    }
                }
                // Advances for every item, matched or not, before the next pass.
                position++;
                continue;
            }
            return;
        }
    }
}
