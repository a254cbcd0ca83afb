/*
 * Server response extending Callback that carries one AboutUsInfo in about.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.AboutUsInfo;

public class AboutUsResult extends Callback{
	public AboutUsInfo about;
}
