/*
 * Runs after-sales requests from start to finish: a refund on a paid order, a return sent back by
 * courier, and an exchange for another product property, along with the form's checks and the
 * refund amount. apply walks from a mine tab entry to the order list, then to the order detail,
 * then to the goods row's button, and returns the form once its goods details have loaded. pick
 * chooses an item in the latest dialog, and submit fills in the detail text and returns the
 * after-sales list that follows. Each test then compares the server's stored return record and
 * order with what was chosen, and some tests move the record's status on the server to reach the
 * next step.
 */
package com.elbelix.xiaowan;

import static com.elbelix.xiaowan.OrderTest.click;
import static com.elbelix.xiaowan.OrderTest.find;
import static com.elbelix.xiaowan.OrderTest.opid;
import static com.elbelix.xiaowan.OrderTest.root;
import static com.elbelix.xiaowan.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.order.ApplyReturnActivity;
import com.elbelix.xiaowan.activity.order.MyOrderActivity;
import com.elbelix.xiaowan.activity.order.MyOrderDetailActivity;
import com.elbelix.xiaowan.activity.order.ReturnGoodsActivity;
import com.elbelix.xiaowan.activity.order.ReturnGoodsPicker;
import com.elbelix.xiaowan.activity.order.ReturnGoodsProcessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.J;
import stubserver.Store;

public class ReturnTest extends AppTest {


    /** From the mine tab entry to the order's detail, then its goods row's after-sales button. */
    private static ApplyReturnActivity apply(HomeActivity home, int entry, String orderno, String button) {
        // The entry decides which filtered order list opens, for example the to-deliver list for a
        // paid order.
        home.findViewById(entry).performClick();
        MyOrderActivity list = Backend.next(MyOrderActivity.class);
        row(list, orderno).performClick();
        MyOrderDetailActivity detail = Backend.next(MyOrderDetailActivity.class);
        // The after-sales button appears only after the detail has loaded from the server, so it
        // is looked up by its text once present.
        Backend.waitFor(() -> find(root(detail), button) != null);
        click(root(detail), button);
        ApplyReturnActivity apply = Backend.next(ApplyReturnActivity.class);
        // Until then the amount and options aren't filled in, so reading the form earlier would
        // see empty fields.
        Backend.waitFor(() -> !apply.mDialog.isShowing()); // the goods' details have arrived
        return apply;
    }

    private static void pick(String text) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // List items can arrive after the dialog opens, so the text is awaited before clicking its
        // parent view.
        Backend.waitFor(() -> find(dialog, text) != null);
        ((View) find(dialog, text).getParent()).performClick();
    }

    private static ReturnGoodsActivity submit(ApplyReturnActivity apply, String why) {
        ((EditText) apply.findViewById(R.id.return_introduce)).setText(why);
        apply.findViewById(R.id.submit).performClick();
        // The form finishes only after the server accepts the request, so the toast and the store
        // are checked after this wait.
        Backend.waitFor(apply::isFinishing);
        assertEquals("您的申请已提交,正在帮您审核！", ShadowToast.getTextOfLatestToast());
        return Backend.next(ReturnGoodsActivity.class);
    }


    @Test
    public void refundAPaidOrdersGoods() {
        Backend.signIn("13900100101", "secret1");
        HomeActivity home = OrderTest.mineTab();
        // OrderTest.order returns the new order number; the order is then paid on the server so
        // that it shows among orders waiting for delivery.
        String no = OrderTest.order(home, 3, 1);
        Backend.server.store.markPaid(no);

        ApplyReturnActivity apply = apply(home, R.id.padding_dilver, no, "退款");
        TextView money = (TextView) apply.findViewById(R.id.return_money);
        // For a refund the amount is offered as the field's hint, this order's 49.9, rather than
        // filled in as text.
        Backend.waitFor(() -> "49.9".contentEquals(money.getHint()));
        assertTrue(Backend.texts(root(apply)).containsAll(java.util.List.of("退款", "退款原因", "退款金额")));
        apply.findViewById(R.id.return_reason).performClick();
        // The text chosen in the reason dialog is copied into the reason field.
        pick("超时未收到货");
        assertEquals("超时未收到货", ((TextView) apply.findViewById(R.id.return_reason)).getText().toString());
        ReturnGoodsActivity returns = submit(apply, "等太久了");

        // The new request's row shows the status waiting for review, the goods name, and the
        // amount with two decimals, 49.90.
        assertTrue(Backend.texts(row(returns, no)).containsAll(java.util.List.of("待审核", "稻花村 东北大米 5kg", "49.90")));
        // The stored request is found by the goods line id that opid gives for the order.
        JsonObject r = Backend.server.store.returnOf(opid(no));
        // The test ties the refund service and the chosen reason to these stored type and reason
        // codes; the detail and price are what was typed and offered.
        assertEquals(3, J.i(r, "xopbtype"));
        assertEquals(7, J.i(r, "xopbreason"));
        assertEquals("等太久了", J.s(r, "xopbreasondetail"));
        assertEquals(49.9, J.d(r, "xopbprice"), 0.001);
        // The order's status on the server changes along with the refund request.
        assertEquals(2, J.i(Backend.server.store.order(no), "orstatus"));
    }

    @Test
    public void returnAReceivedGoodsAndSendItBackWithACourier() {
        Backend.signIn("13900100102", "secret1");
        HomeActivity home = OrderTest.mineTab();
        // OrderTest.received gives an order that is already received, listed under the to-comment
        // entry.
        String no = OrderTest.received(home, 3, 1);

        ApplyReturnActivity apply = apply(home, R.id.padding_comment, no, "退/换货");
        // Without a chosen service the form refuses to submit.
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.service).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.return_goods).performClick();
        TextView money = (TextView) apply.findViewById(R.id.return_money);
        // Choosing a return fills the amount in as text, unlike the refund hint, and relabels the
        // field as the return amount.
        Backend.waitFor(() -> "49.9".contentEquals(money.getText()));
        assertEquals("退货金额", ((TextView) apply.findViewById(R.id.return_money_label)).getText().toString());
        apply.findViewById(R.id.return_reason).performClick();
        pick("质量问题");
        ReturnGoodsActivity returns = submit(apply, "米里有虫");
        assertTrue(Backend.texts(row(returns, no)).contains("待审核"));
        JsonObject r = Backend.server.store.returnOf(opid(no));
        assertEquals(1, J.i(r, "xopbtype"));
        assertEquals(3, J.i(r, "xopbreason"));

        // The server approves the request, after which the process screen asks the user to send
        // the goods back.
        Backend.server.store.approveReturn(opid(no));
        // The after-sales list is opened again so that it reloads the approved status.
        home.findViewById(R.id.padding_return).performClick();
        ReturnGoodsActivity again = Backend.next(ReturnGoodsActivity.class);
        View item = row(again, no);
        assertTrue(Backend.texts(item).contains("审核通过"));
        item.performClick();
        ReturnGoodsProcessActivity process = Backend.next(ReturnGoodsProcessActivity.class);
        assertEquals("买家退货", ((TextView) process.findViewById(R.id.current_state)).getText().toString());
        process.findViewById(R.id.confirm).performClick();
        // The courier choice is checked before the tracking number.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        process.findViewById(R.id.mail_company).performClick();
        pick("中通快递");
        assertEquals("中通快递", ((TextView) process.findViewById(R.id.mail_company)).getText().toString());
        ((EditText) process.findViewById(R.id.order_no)).setText("ZT5550001");
        process.findViewById(R.id.confirm).performClick();
        Backend.waitFor(process::isFinishing);
        // r was fetched before these steps, so these assertions rely on the store updating that
        // same object; the chosen company is sent as the code ZTO together with the typed number.
        assertEquals("ZTO", J.s(r, "xopbexpcode"));
        assertEquals("ZT5550001", J.s(r, "xopbexpno"));
        assertEquals(4, J.i(r, "xopbstatus"));
    }

    @Test
    public void exchangeForOtherPropertiesThenConfirmTheResentGoods() {
        Backend.signIn("13900100103", "secret1");
        HomeActivity home = OrderTest.mineTab();
        // A received order placed with different arguments, whose goods offer properties to
        // exchange for.
        String no = OrderTest.received(home, 1, 1);

        ApplyReturnActivity apply = apply(home, R.id.padding_comment, no, "退/换货");
        apply.findViewById(R.id.service).performClick();
        // Choosing exchange turns the amount field into a picker for the goods to receive.
        ShadowDialog.getLatestDialog().findViewById(R.id.change).performClick();
        assertEquals("换货商品", ((TextView) apply.findViewById(R.id.return_money_label)).getText().toString());
        TextView goods = (TextView) apply.findViewById(R.id.return_money);
        goods.performClick();
        android.app.Dialog dialog = null;
        // The picker may not be the latest dialog, so it is found among all shown dialogs by its
        // type.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ReturnGoodsPicker) dialog = d;
        View picker = dialog.getWindow().getDecorView();
        Backend.waitFor(() -> find(picker, "30袋装") != null);
        find(picker, "30袋装").performClick();
        // The price of the chosen property, 249.9, appearing shows the picker has taken the choice
        // before it is confirmed.
        Backend.waitFor(() -> find(picker, "￥249.9") != null);
        picker.findViewById(R.id.confirm).performClick();
        assertEquals("30袋装", goods.getText().toString());
        apply.findViewById(R.id.return_reason).performClick();
        pick("拍错");
        ReturnGoodsActivity returns = submit(apply, "想要大包装");
        assertTrue(Backend.texts(row(returns, no)).contains("待审核"));
        JsonObject r = Backend.server.store.returnOf(opid(no));
        assertEquals(2, J.i(r, "xopbtype"));
        assertEquals(9, J.i(r, "xopbreason"));
        // The exchange stores the chosen property's id and its text.
        assertEquals("2", J.s(r, "proattr"));
        assertEquals("30袋装", J.s(r, "proattrval"));

        // The server sets the request straight to status 6; in that status the process screen
        // hides the courier field and offers a receive button.
        Backend.server.store.setReturnStatus(opid(no), 6);
        home.findViewById(R.id.padding_return).performClick();
        ReturnGoodsActivity again = Backend.next(ReturnGoodsActivity.class);
        row(again, no).performClick();
        ReturnGoodsProcessActivity process = Backend.next(ReturnGoodsProcessActivity.class);
        assertFalse(process.findViewById(R.id.mail_company).isShown());
        process.findViewById(R.id.receive_btn).performClick();
        Backend.waitFor(process::isFinishing);
        // Confirming receipt moves the request to status 7 on the server.
        assertEquals(7, J.i(r, "xopbstatus"));
    }

    @Test
    public void refundAmountIsAtMostWhatWasPaidAndTheFormIsChecked() {
        Backend.signIn("13900100104", "secret1");
        HomeActivity home = OrderTest.mineTab();
        // This order is placed with other arguments and costs 47.9 on the server, below the 49.9
        // goods price seen in the refund test.
        String no = OrderTest.order(home, 200, new int[]{3, 1});
        Store st = Backend.server.store;
        assertEquals(47.9, J.d(st.order(no), "orrealprice"), 0.001);
        st.markPaid(no);

        ApplyReturnActivity apply = apply(home, R.id.padding_dilver, no, "退款");
        TextView money = (TextView) apply.findViewById(R.id.return_money);
        // The refund hint is the 47.9 actually paid, not the 49.9 price.
        Backend.waitFor(() -> "47.9".contentEquals(money.getHint()));
        apply.findViewById(R.id.submit).performClick();
        // The checks run in order: reason first, then the detail text.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.return_reason).performClick();
        pick("不需要了");
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请填写退款详细说明！", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the store while the form is being refused.
        assertNull(st.returnOf(opid(no)));
        submit(apply, "不要了");
        // The stored price is the paid amount, since no other amount was typed.
        assertEquals(47.9, J.d(st.returnOf(opid(no)), "xopbprice"), 0.001);
    }
}
