/*
 * Rounds numbers half-up through BigDecimal to a fixed count of decimal places and returns them as
 * plain strings, floats or ints. Methods that take a double build the BigDecimal from the exact
 * binary value of the double. So 2.675, stored just below itself, rounds to 2.67 and not 2.68. The
 * methods with a try block return a default ("0.0", "0", "--" or 0) when the conversion throws.
 * The rest pass the exception to the caller.
 */
package com.sy.shiye.st.util;

import java.math.BigDecimal;

public final class DecimalRounding {
  public static String toTwoDecimalString(double value){
    // This default comes back only for NaN or infinite input, because those are the only doubles
    // the BigDecimal constructor rejects.
    String result="0.0";
    try{
      BigDecimal a=new BigDecimal(value);
      // ROUND_HALF_UP rounds ties away from zero, so -0.125, which is exact in binary, becomes
      // -0.13.
      BigDecimal a2=a.setScale(2, BigDecimal.ROUND_HALF_UP);
      result=a2.toPlainString();}
    catch (Exception e){}
    return result;
  }
  
  public static String toOneDecimalString(double value){
    String result="0.0";
    try{
      BigDecimal a=new BigDecimal(value);
      BigDecimal a1=a.setScale(1, BigDecimal.ROUND_HALF_UP);
      result=a1.toPlainString();}
    catch (Exception e){}
    return result;
  }
  
  public static String roundStringToOneDecimal(String value){
	  BigDecimal a=new BigDecimal(value);
	  BigDecimal a1=a.setScale(1, BigDecimal.ROUND_HALF_UP);
	  return a1.toPlainString();
  }
  public static float toOneDecimalFloat(double value){
	  BigDecimal a=new BigDecimal(value);
	  BigDecimal a2=a.setScale(1, BigDecimal.ROUND_HALF_UP);
	  return a2.floatValue();
  }
  /**
   * For 2.5 the result is "3", and for -2.5 it is "-3". toPlainString keeps large values out of
   * exponent notation.
   */
  public static String toIntegerString(double value){
    BigDecimal a=new BigDecimal(value);
    BigDecimal a3=a.setScale(0, BigDecimal.ROUND_HALF_UP);
    return a3.toPlainString();
  }
  
  public static int roundToInt(double value){
    BigDecimal a=new BigDecimal(value);
    BigDecimal a3=a.setScale(0, BigDecimal.ROUND_HALF_UP);
    // The result does not clamp outside the int range: intValue keeps only the low 32 bits of the
    // rounded value.
    return a3.intValue();
  }
  
  /**
   * Null or non-numeric text gives 0, because the constructor's exception is caught, and "12.5"
   * gives 13.
   */
  public static int parseRoundedIntOrZero(String value){
    int result=0;
    try{
      BigDecimal a=new BigDecimal(value);
      BigDecimal a3=a.setScale(0, BigDecimal.ROUND_HALF_UP);
      result=a3.intValue();}
    catch (Exception e){}
    return result;
  }
  
  // rounds away from zero
  public static int ceilToInt(double value){
    // 2.1 becomes 3 and -2.1 becomes -3, so the result matches a ceiling only for non-negative
    // input.
    BigDecimal a=new BigDecimal(value);
    BigDecimal a2=a.setScale(0, BigDecimal.ROUND_UP);
    return a2.intValue();
  }
  
  public static float toTwoDecimalFloat(double value){
    BigDecimal a=new BigDecimal(value);
    BigDecimal a2=a.setScale(2, BigDecimal.ROUND_HALF_UP);
    return a2.floatValue();
  }
  
  /**
   * The result is the float nearest the rounded value, so "1.234" gives the float closest to 1.23.
   * Null or non-numeric text throws.
   */
  public static float toTwoDecimalFloatFromString(String value){
	    BigDecimal a=new BigDecimal(value);
	    BigDecimal a2=a.setScale(2, BigDecimal.ROUND_HALF_UP);
	    return a2.floatValue();
  }
  
  public static String toTwoDecimalStringOrZero(String value){
    String result="0";
    try{
      BigDecimal a=new BigDecimal(value);
      BigDecimal a2=a.setScale(2, BigDecimal.ROUND_HALF_UP);
      result=a2.toPlainString();}
    catch (Exception e){}
    return result;
  }
  
  public static String toThreeDecimalStringOrZero(String value){
      String result="0";
      try{
        BigDecimal a=new BigDecimal(value);
        BigDecimal a2=a.setScale(3, BigDecimal.ROUND_HALF_UP);
        result=a2.toPlainString();}
      catch (Exception e){}
      return result;
    }
  
  
  
  /**
   * Null or unparseable text returns "--" rather than a number.
   */
  public static String toTwoDecimalStringOrDash(String value){
    String result="--";
    try{ BigDecimal a=new BigDecimal(value);
    BigDecimal a2=a.setScale(2, BigDecimal.ROUND_HALF_UP);
    result=a2.toPlainString();}
    catch (Exception e){}
    return result;
  }
  
  public static String toFourDecimalString(double value){
    String result="0";
    try{
      BigDecimal a=new BigDecimal(value);
      BigDecimal a4=a.setScale(4, BigDecimal.ROUND_HALF_UP);
      result=a4.toPlainString();}
    catch (Exception e){}
    return result;
  }
  
}
