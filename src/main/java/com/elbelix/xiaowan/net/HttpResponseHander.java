/*
 * Turns raw async HTTP responses into Gson-parsed Callback objects and routes them to two abstract
 * hooks. The byte-level onSuccess decodes the body, parses it as mClass, and calls
 * onSuccess(Callback) when status equals Callback.SUCCESS. Any other status shows an error through
 * MyTool and then calls onFailure(errorCode). Transport failures go straight to
 * onFailure(statusCode). The context is held weakly, and both failure paths do nothing once it has
 * been collected.
 */
package com.elbelix.xiaowan.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;

public abstract class HttpResponseHander<T extends Callback> extends
		AsyncHttpResponseHandler {

	public static final String TAG = HttpResponseHander.class.getSimpleName();
	private Class<T> mClass;
	/**
	 * Held weakly so a pending request doesn't keep the Activity alive; the error display casts it
	 * to Activity, so callers must pass an Activity.
	 */
	private WeakReference<Context> reference;

	public HttpResponseHander(Context context, Class<T> mClass) {
		this.reference = new WeakReference<Context>(context);
		this.mClass = mClass;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Once the context is gone, no callback runs at all for a transport failure.
		if (reference.get() == null) {
			return;
		}
		onFailure(statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		if (response == null) {
			return;
		}
		if (HomeActivity.handler != null)
			HomeActivity.handler.sendEmptyMessage(106);
		String result = new String(response);
		GDebug.e(TAG, result);
		// Bodies that are empty or only whitespace return here without calling either hook.
		if (TextUtils.isEmpty(result) || result.trim().equals(""))
			return;
		try {
			Gson gson = new Gson();
			T returnObject = gson.fromJson(result, mClass);
			if (returnObject.status == Callback.SUCCESS) {
				onSuccess(returnObject);
			} else {
				if (reference.get() != null) {
					// Only error code 306 passes activityProTitle to the error display; every
					// other code passes null.
					if (returnObject.errorCode == 306) {
						new MyTool().error(((Activity) reference.get()),
								returnObject.errorCode,
								returnObject.activityProTitle, 0);
					} else {
						new MyTool().error(((Activity) reference.get()),
								returnObject.errorCode, null, 0);
					}
					Log.wtf("error", "" + (reference.get()));
					// Runs only inside the reachable-context check, so a collected context
					// suppresses this failure callback too.
					onFailure(returnObject.errorCode);
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			new MyTool().jieXiError(((Activity) reference.get()));
		}
	}

	public abstract void onSuccess(Callback object);

	public abstract void onFailure(int errorCode);
}
