/*
 * Starts a treemap layout within a window. With one value, a single cell covering the whole window
 * is built with placement type 1. With several values, sumValues adds them up.
 */
package com.obbenor.utils;

import com.obbenor.datalib.DataRect;
import com.obbenor.datalib.RectCell;

import java.util.ArrayList;
import java.util.List;

public class CalcSquarified {

    public static List cells = new ArrayList();

    public static void squarified(float winWidth,float winHeight,float startX,float startY,DataRect[] datas){
        List<RectCell> temp_cells = new ArrayList<RectCell>();
        //只有一个矩形时直接生成单元格
        if (datas.length == 1){
            RectCell rect = new RectCell(
                    winWidth,
                    winHeight,
                    startX,
                    startY,
                    1,
                    datas[0].getValue());
            temp_cells.add(rect);
        }else {
            //多个矩形时先计算数值总和
            sumValues(datas);
        }
    }

    //所有矩形数值之和
    private static float sumValues(DataRect[] datas){
        // An empty array sums to 0.
        float sum = 0f;
        for (DataRect data:datas){
            sum += data.getValue();
        }
        return sum;
    }
}
