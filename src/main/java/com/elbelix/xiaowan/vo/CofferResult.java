/*
 * Server response extending Callback, carrying a CofferCount distribution and an int isTutor.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.CofferCount;

public class CofferResult extends Callback{
  public CofferCount distribution;
  public int isTutor;
}
