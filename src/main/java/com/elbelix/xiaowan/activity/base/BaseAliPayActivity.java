/*
 * Runs the blocking Alipay PayTask on a thread of its own and posts the result back through a
 * Handler on the main looper. Because of that, subclasses get their result callbacks on the UI
 * thread. check() does nothing, so calling it before pay() has no effect.
 */
package com.elbelix.xiaowan.activity.base;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.elbelix.xiaowan.utils.ToastUtils;

/**
 * Alipay payment base of the cashier screen: pay() hands the signed order text from the server to the
 * Alipay SDK off the UI thread and, on the main thread, routes resultStatus 9000 (paid) to onAliPalyDone()
 * and anything else to "支付失败" and onAliPayFailed().
 */
public abstract class BaseAliPayActivity extends BaseTitleActivity {

    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread no matter which
     * thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks the Alipay environment before paying. The SDK here has nothing to check.
     */
    public void check() {
    }

    /**
     * Pays the signed order text from the server.
     */
    public void pay(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow returns, so it must stay off the UI
                // thread.
                final String result = new PayTask(BaseAliPayActivity.this).pay(payInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The user may leave the screen while paying; a finishing activity gets
                        // neither the toast nor a callback.
                        if (isFinishing()) {
                            return;
                        }
                        // Only a result text that begins exactly with resultStatus={9000} counts
                        // as paid; any other status text takes the failure branch.
                        if (result.startsWith("resultStatus={9000}")) {
                            onAliPalyDone();
                        } else {
                            new ToastUtils().show(BaseAliPayActivity.this, "支付失败");
                            onAliPayFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** Called when Alipay reports the order paid (resultStatus 9000). */
    public abstract void onAliPalyDone();

    /** Called when the payment failed or was cancelled. */
    public abstract void onAliPayFailed();
}
