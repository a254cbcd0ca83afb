// Stand-in for the Alipay SDK's PayTask (not served by any registry). There is no Alipay app or account here,
// so nobody can pay in it: pay() only asks the billing side (the backend stand-in's trade query, at the
// xwan.server setting) about the order's out_trade_no and answers resultStatus 9000 when that trade is
// already paid, else 4000 (unpaid). Only a test's own call on the stand-in (Store.markPaid) makes a trade paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    /**
     * The activity is ignored here; Alipay's PayTask uses it to open the payment page for the
     * user.
     */
    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK (call it off the UI thread); returns "resultStatus={..};memo={..};result={..}". */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        Matcher m = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(orderInfo == null ? "" : orderInfo);
        String gateway = System.getProperty("xwan.server");
        if (!m.find() || gateway == null) return result("4000", "订单支付失败", "");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(gateway + "/alipay/tradeQuery.do").openConnection();
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            OutputStream out = c.getOutputStream();
            out.write(("out_trade_no=" + URLEncoder.encode(m.group(1), "UTF-8")).getBytes("UTF-8"));
            out.close();
            InputStream in = c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            in.close();
            if (body.toString("UTF-8").contains("\"trade_status\":\"TRADE_SUCCESS\""))
                return result("9000", "", "out_trade_no=\"" + m.group(1) + "\"&success=\"true\"");
        } catch (Exception e) {
            return result("6002", "网络连接出错", "");
        }
        return result("4000", "订单支付失败", "");
    }

    private static String result(String status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
