/*
 * Three public mutable static ints, starting at 6, 10 and 11.
 */
package com.sy.shiye.st.util;

public final class TimingConstants {
    public static int valueA = 6;
    public static int valueB = 10;
    public static int valueC = 11;
}
