/*
 * Parses async HTTP response bodies with Gson into the caller's Callback subclass T and hands
 * typed results to subclasses. A SUCCESS status goes to onSuccess(T). Any other status shows an
 * error through MyTool and then calls onFailure(errorCode). Transport failures call
 * onFailure(statusCode). The weakly held context gates the transport-failure path and the error
 * display.
 */
package com.elbelix.xiaowan.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;

public abstract class ResponseHandler<T extends Callback> extends
		AsyncHttpResponseHandler {

	public static final String TAG = HttpResponseHander.class.getSimpleName();
	private Class<T> mClass;
	private WeakReference<Context> reference;

	public ResponseHandler(Context context, Class<T> mClass) {
		this.reference = new WeakReference<Context>(context);
		this.mClass = mClass;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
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
		// Empty or whitespace-only bodies return without calling either hook.
		if (TextUtils.isEmpty(result) || result.trim().equals(""))
			return;
		try {
			Gson gson = new Gson();
			T returnObject = gson.fromJson(result, mClass);
			if (returnObject.status == Callback.SUCCESS) {
				onSuccess(returnObject);
			} else {
				// The error display needs the Activity, but onFailure below still runs after the
				// context has been collected.
				if (reference.get() != null) {
					if (returnObject.errorCode == 306) {
						new MyTool().error(((Activity) reference.get()),
								returnObject.errorCode,
								returnObject.activityProTitle, 0);
					} else {
						new MyTool().error(((Activity) reference.get()),
								returnObject.errorCode, null, 0);
					}
				}
				onFailure(returnObject.errorCode);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			new MyTool().jieXiError(((Activity) reference.get()));
		}
	}

	/**
	 * Receives the parsed object already typed as T, so subclasses need no cast.
	 */
	public abstract void onSuccess(T object);

	public abstract void onFailure(int errorCode);
}
