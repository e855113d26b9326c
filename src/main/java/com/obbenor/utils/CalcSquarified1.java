/*
 * Lays out values as a squarified treemap, treating each value as a cell area, and appends the
 * cells to the shared static cells list. The first two values choose between side-by-side strips
 * and stacked strips, whichever has the lower mean getWhRete. Each later value is tried in the
 * current row, which is resized to a common height or width, and is kept only if the row's mean
 * getWhRete drops. Otherwise the row is fixed and squarified recurses on the remaining values
 * inside the leftover strip.
 */
package com.obbenor.utils;

import com.obbenor.datalib.DataRect;
import com.obbenor.datalib.RectCell;

import java.util.ArrayList;
import java.util.List;

public class CalcSquarified1 {
    /**
     * Shared by all calls, including recursive ones, and never cleared here. Callers read the
     * finished layout from it and must empty it themselves before starting a new layout.
     */
    public static List cells = new ArrayList();

    public static void squarified(float winWidth,float winHeight,float startX,float startY,DataRect[] datas){
        // Holds the row still being built; its cells are copied into cells only once the row is
        // final.
        List<RectCell> temp_cells = new ArrayList<RectCell>();
        //只有一个矩形直接添加到图中
        if (datas.length == 1){
            RectCell rect = new RectCell(
                    winWidth,
                    winHeight,
                    startX,
                    startY,
                    1,
                    datas[0].getValue());
            // A single value fills the whole window whatever its size, as type 1. This also ends a
            // recursion that has one leftover value.
            cells.add(rect);
        }else {
            // Reached with two or more values; an empty array skips this block and the loop below,
            // so nothing is added.
            if (datas.length>=2) {
                //竖放一个的宽高比
                float x_value = datas[0].getValue() / winHeight;
                float x_r_value = datas[1].getValue() / winHeight;

                float width_one = datas[0].getValue();
                float width_two = datas[1].getValue();

                RectCell cell_one = new RectCell(x_value, winHeight, startX, startY, 1, width_one);
                RectCell cell_two = new RectCell(x_r_value, winHeight, startX + (datas[0].getValue() / winHeight), startY, 1, width_two);


                //横放一个的宽高比
                float y_value = datas[0].getValue() / winWidth;
                float y_r_value = datas[1].getValue() / winWidth;

                RectCell cell_three = new RectCell(winWidth, y_value, startX, startY, 0, datas[0].getValue());
                RectCell cell_four = new RectCell(winWidth, y_r_value, startX, startY + (datas[0].getValue() / winWidth), 0, datas[1].getValue());

                float x_horizontal_value = (cell_one.getWhRete() + cell_two.getWhRete()) / 2;
                float y_vercital_value = (cell_three.getWhRete() + cell_four.getWhRete()) / 2;
                // The lower mean getWhRete picks the vertical pair; a tie picks the horizontal
                // pair.
                if (x_horizontal_value < y_vercital_value) {
                    // With only two values the layout is done, so they go straight into cells;
                    // otherwise they seed the row for the loop below.
                    if (datas.length == 2) {
                        cells.add(cell_one);
                        cells.add(cell_two);
                    } else {
                        temp_cells.add(cell_one);
                        temp_cells.add(cell_two);
                    }

                } else {
                    if (datas.length == 2) {
                        cells.add(cell_three);
                        cells.add(cell_four);
                    } else {
                        temp_cells.add(cell_three);
                        temp_cells.add(cell_four);
                    }
                }
            }


            // Each pass tries to add value i to the current row; leaving through break means the
            // rest of the values were laid out by a recursive call.
            for (int i = 2; i < datas.length; i++) {
                float temp_other = 0f;
                //最后添加的矩形要怎么放，1竖放，0横放
                int lastCell_dir = temp_cells.get(temp_cells.size() - 1).getPlaceType();

                if (lastCell_dir == 1) {
                    //竖放，要向横向排列，调整正方形之处
                    //判断的数据为宽高比
                    //首先计算现有矩形的宽高比之和
                    for (RectCell cell : temp_cells) {
                        // Sum of getWhRete over the row before value i is added.
                        temp_other = temp_other + cell.getWhRete();
                    }

                    //新增的矩阵宽和高
                    //横向
                    float x_width = datas[i].getValue() / winWidth;
                    //判断矩形的方向
                    if (x_width < winWidth) {
                        // Turns the strip size into a ratio of at least 1 against winWidth: with
                        // value 20 and winWidth 10, x_width is 2 and becomes 10 / 2 = 5.
                        x_width = winWidth / x_width;
                    } else {
                        x_width = x_width / winWidth;
                    }
                    //竖向
                    float y_width = winHeight - temp_cells.get(0).getHeight();

                    //竖向的内层之和
                    float y_sums = datas[i].getValue() / y_width;
                    // y_width is the height left below the row, taken from the first cell; value i
                    // as a strip there is likewise turned into a ratio of at least 1.
                    if (y_sums < y_width) {
                        y_sums = y_width / y_sums;
                    } else {
                        y_sums = y_sums / y_width;
                    }

                    //计算添加前的正方形内层平均值，取两个方向中较小的比值
                    float x_sums = 0f;


                    // The smaller of the two ratios stands for placing value i outside the row.
                    if (x_width < y_sums) {
                        x_sums = x_width;
                    } else {
                        x_sums = y_sums;
                    }
                    // Baseline score: the mean over n + 1 cells if value i started a new row.
                    x_sums = (x_sums + temp_other) / (temp_cells.size() + 1);

                    //横向的面积综合
                    float lastCellSums_x = 0f;
                    for (RectCell cell : temp_cells) {
                        lastCellSums_x = lastCellSums_x + cell.getSize();
                    }
                    //目标新的高度
                    float x_width_mb = (lastCellSums_x + datas[i].getValue()) / winWidth;
                    //重新对可以横向拍的更改宽高、开始坐标
                    float new_other_x = 0f;
                    // x_width_mb is the row's shared height once value i joins: the summed row
                    // sizes plus the new value, divided by winWidth. With sizes 50 and 30, value
                    // 20 and winWidth 10, the height is 10 and the widths become 5 and 3. Each
                    // cell starts at the previous cell's right edge, so the loop order matters.
                    for (int j = 0; j < temp_cells.size(); j++) {
                        RectCell cell = temp_cells.get(j);
                        cell.setWidth(cell.getSize() / x_width_mb);
                        cell.setHeight(x_width_mb);
                        float x_c = startX;
                        if (j != 0) {
                            x_c = temp_cells.get(j - 1).getStartX() + temp_cells.get(j - 1).getWidth();
                        }
                        cell.setStartX(x_c);
                        cell.setStartY(startY);
                        cell.setPlaceType(1);
                        new_other_x = new_other_x + cell.getWhRete();
                    }

                    //此时的矩形需要跟着最后一个矩形走，固第二个矩形的坐标需要另计算一下
                    float temp_y2 = datas[i].getValue() / x_width_mb;

                    // The candidate cell goes to the right of the last row cell; in the example
                    // above it is 2 wide and starts at startX + 8.
                    RectCell temp_last = new RectCell(temp_y2, x_width_mb,
                            temp_cells.get(temp_cells.size() - 1).getStartX() + temp_cells.get(temp_cells.size() - 1).getWidth(),
                            startY,
                            1,
                            datas[i].getValue());
                    new_other_x = new_other_x + temp_last.getWhRete();
                    //内层之和再次计算一个新的
                    float x_sums_new = (new_other_x) / (temp_cells.size() + 1);

                    // Value i joins the row only if the new mean is strictly below the baseline.
                    if (x_sums_new < x_sums) {
                        temp_cells.add(temp_last);
                    } else {
                        //剩余数据要重新算初始位置
                        DataRect[] temp_datas = new DataRect[datas.length - i];
                        // Copies the values from i to the end, keeping their order.
                        for (int j = 0; j < temp_datas.length; j++) {
                            temp_datas[j] = datas[i + j];
                        }
                        // Lays out the remaining values in the area below the row, using the last
                        // row cell's height; those cells enter cells before this row's cells.
                        squarified(winWidth, winHeight - temp_cells.get(temp_cells.size() - 1).getHeight(), startX, startY + temp_cells.get(temp_cells.size() - 1).getHeight(), temp_datas);
                        appendCells(temp_cells);
                        break;
                    }

                } else {
                    //横放，要向纵向排列，调整正方形之处
                    //首先计算现有矩形的宽高比之和
                    for (RectCell cell : temp_cells) {
                        // Mirror of the type-1 branch with widths and heights swapped, starting
                        // with the getWhRete sum over the column.
                        temp_other = temp_other + cell.getWhRete();
                    }
                    //新增的矩阵宽和高
                    //纵向
                    float x_width = datas[i].getValue() / winHeight;
                    //判断矩形的方向
                    if (x_width < winHeight) {
                        // A ratio of at least 1 between value / winHeight and winHeight.
                        x_width = winHeight / x_width;
                    } else {
                        x_width = x_width / winHeight;
                    }
                    //横向剩余宽度
                    float y_width = winWidth - temp_cells.get(0).getWidth();

                    //横向的内层之和
                    float y_sums = datas[i].getValue() / y_width;
                    // y_width is the width left to the right of the column, taken from the first
                    // cell.
                    if (y_sums < y_width) {
                        y_sums = y_width / y_sums;
                    } else {
                        y_sums = y_sums / y_width;
                    }

                    //取两个方向中较小的比值，求添加前的平均值
                    if (!(y_sums < x_width)) {
                        // Keeps the smaller ratio, then averages it with the column sum to form
                        // the baseline.
                        y_sums = x_width;
                    }
                    y_sums = (y_sums + temp_other) / (temp_cells.size() + 1);

                    //纵向的面积综合
                    float lastCellSums_x = 0f;
                    for (RectCell cell : temp_cells) {
                        lastCellSums_x = lastCellSums_x + cell.getSize();
                    }
                    //目标新的宽度
                    float y_width_mb = (lastCellSums_x + datas[i].getValue()) / winHeight;
                    // y_width_mb is the column's shared width once value i joins: the summed sizes
                    // plus the new value, divided by winHeight. Cells are stacked from startY,
                    // each one starting under the previous one.
                    float new_other_y = 0f;
                    //重新对可以纵向拍的更改宽高、开始坐标
                    for (int j = 0; j < temp_cells.size(); j++) {
                        RectCell cell = temp_cells.get(j);
                        cell.setWidth(y_width_mb);
                        cell.setHeight(cell.getSize() / y_width_mb);
                        cell.setStartX(startX);
                        float y_c = startY;
                        if (j != 0) {
                            y_c = temp_cells.get(j - 1).getStartY() + temp_cells.get(j - 1).getHeight();
                        }
                        cell.setStartY(y_c);
                        cell.setPlaceType(0);
                        new_other_y = new_other_y + cell.getWhRete();
                    }

                    //此时的矩形需要跟着最后一个矩形走，固第二个矩形的坐标需要另计算一下
                    float temp_x2 = datas[i].getValue() / y_width_mb;

                    // The candidate cell sits under the last column cell.
                    RectCell temp_last = new RectCell(y_width_mb,
                            temp_x2,

                            startX,
                            temp_cells.get(temp_cells.size() - 1).getStartY() + temp_cells.get(temp_cells.size() - 1).getHeight(),
                            0,
                            datas[i].getValue());
                    new_other_y = new_other_y + temp_last.getWhRete();
                    //内层之和再次计算一个新的
                    float y_sums_new = (new_other_y) / (temp_cells.size() + 1);

                    // Accepts value i only on a strictly lower mean.
                    if (y_sums_new < y_sums) {
                        temp_cells.add(temp_last);
                    } else {
                        //剩余数据要重新算初始位置
                        DataRect[] temp_datas = new DataRect[datas.length - i];
                        for (int j = 0; j < temp_datas.length; j++) {
                            temp_datas[j] = datas[i + j];
                        }
                        // Lays out the rest to the right of the column, narrowing the width by the
                        // last cell's width and shifting startX by the same amount.
                        squarified(winWidth - temp_cells.get(temp_cells.size() - 1).getWidth(), winHeight, temp_cells.get(temp_cells.size() - 1).getWidth() + startX, startY, temp_datas);
                        appendCells(temp_cells);
                        break;
                    }


                }
                // Once the final value has been accepted the row is complete, so it is published
                // here; without this the last row would never reach cells.
                if (i == datas.length - 1) {
                    appendCells(temp_cells);
                }
            }
        }
    }

    /**
     * Appends in list order, after any cells a recursive call has already added.
     */
    private static void appendCells(List<RectCell> cs){
        for (RectCell cell:cs){
            cells.add(cell);
        }
    }
}
