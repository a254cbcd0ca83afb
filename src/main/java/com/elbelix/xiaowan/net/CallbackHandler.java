/*
 * Fixes the response handler's result type to Callback, leaving both abstract hooks for subclasses
 * to implement.
 */
package com.elbelix.xiaowan.net;

import android.content.Context;

import com.elbelix.xiaowan.vo.base.Callback;

public abstract class CallbackHandler extends
		HttpResponseHander<Callback> {

	public CallbackHandler(Context context,
			Class<Callback> mClass) {
		super(context, mClass);
	}

}
