/*
 * Orders NameValuePair objects by name with String.compareTo, returning only 1 or -1, with equal
 * names giving 1.
 */
package com.sy.shiye.st.util;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class ParamNameComparator implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    NameValuePair firstPair = (NameValuePair)first;
    NameValuePair secondPair = (NameValuePair)second;
    return firstPair.getName().compareTo(secondPair.getName()) >= 0 ? 1 : -1;
  }
}
