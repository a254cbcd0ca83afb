package com.elbelix.xiaowan.activity.base;

import android.os.Handler;
import android.os.Looper;

import com.elbelix.xiaowan.utils.ToastUtils;

/**
 * Alipay payment base of the cashier screen. The Alipay SDK is not available to this build, so
 * no payment can be made: pay() always ends unpaid, reporting "支付失败" and then
 * onAliPayFailed() on the main thread, as the SDK's result would.
 */
public abstract class BaseAliPayActivity extends BaseTitleActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks the Alipay environment before paying. Without the SDK there is nothing to check.
     */
    public void check() {
    }

    /**
     * Pays the signed order text from the server. Without the SDK the result is always unpaid.
     */
    public void pay(String payInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                new ToastUtils().show(BaseAliPayActivity.this, "支付失败");
                onAliPayFailed();
            }
        });
    }

    /** Called when Alipay reports the order paid (resultStatus 9000). */
    public abstract void onAliPalyDone();

    /** Called when the payment failed or was cancelled. */
    public abstract void onAliPayFailed();
}
