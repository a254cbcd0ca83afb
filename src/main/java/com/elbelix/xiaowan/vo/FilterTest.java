/*
 * Plain holder with a fixed default title and a tags list that starts null.
 */
package com.elbelix.xiaowan.vo;

import java.util.ArrayList;

public class FilterTest{
  public String title = "苹果";
  public ArrayList<String> tags;

}
