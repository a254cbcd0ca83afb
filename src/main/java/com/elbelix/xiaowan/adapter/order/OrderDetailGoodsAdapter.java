/*
 * Renders each goods line of one order's detail screen and routes taps from it. A row tap opens
 * the goods detail screen, the review label opens CommentActivity for a result, and the right
 * button opens ApplyReturnActivity. The parent order is supplied through setOrderInfo, and its
 * orstatus decides which of the two buttons show. A goods line's own opbacktype and opbackstatus
 * replace the order-based button text. setGoodsCommentStatus lets the host change one line's
 * review status, for example after a comment result, by matching opid and redrawing.
 */
package com.elbelix.xiaowan.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.CommentActivity;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.order.ApplyReturnActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.OrderInfo;

public class OrderDetailGoodsAdapter extends AbstractAdapter<OrderGoodsInfo> {
    /**
     * Parent order of the listed goods; it must be set before the list is drawn, because getView
     * reads its orstatus directly.
     */
    private OrderInfo mRootOrderInfo;
    private ToastUtils toastUtils = new ToastUtils();

    public OrderInfo getOrderInfo() {
        return mRootOrderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.mRootOrderInfo = orderInfo;
    }

    public OrderDetailGoodsAdapter(Context c) {
        super(c);
    }

    public static class Holder {
        public TextView goodsDescribe;

        public ImageView goodsImg;

        public TextView feature1;

        public TextView price;

        public TextView count;

        public TextView rightBtn;
        public TextView comment;
    }

    /**
     * Copies the review status onto the first item with the same opid, then redraws so its label
     * switches between reviewed and not reviewed. Later duplicates are untouched, and no match
     * changes nothing.
     */
    public void setGoodsCommentStatus(OrderGoodsInfo orderGoodsInfo) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            OrderGoodsInfo item = getItem(i);
            if (item.opid == orderGoodsInfo.opid) {
                item.opcommentstatus = orderGoodsInfo.opcommentstatus;
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public View getView(int i, View recycleView, ViewGroup arg2) {
        final OrderGoodsInfo orderGoodsInfo = getItem(i);
        Holder mHolder;
        if (recycleView == null) {
            mHolder = new Holder();
            recycleView = View.inflate(mContext, R.layout.item_order_detail_goods, null);
            mHolder.goodsDescribe = (TextView) recycleView.findViewById(R.id.goods_describe);
            mHolder.feature1 = (TextView) recycleView.findViewById(R.id.goods_feature1);
            mHolder.price = (TextView) recycleView.findViewById(R.id.price);
            mHolder.count = (TextView) recycleView.findViewById(R.id.count);
            mHolder.goodsImg = (ImageView) recycleView.findViewById(R.id.shopping_car_goods_img);
            mHolder.rightBtn = (TextView) recycleView.findViewById(R.id.right_btn2);
            mHolder.comment = (TextView) recycleView.findViewById(R.id.comment);

            recycleView.setTag(mHolder);
        } else {
            mHolder = (Holder) recycleView.getTag();
        }

        // Both buttons are hidden first because row views are recycled, and a row that showed a
        // button before would otherwise keep it.
        mHolder.rightBtn.setVisibility(View.GONE);
        mHolder.comment.setVisibility(View.GONE);
        // The review label only appears for orstatus 4. It reads "已评价" (reviewed) when
        // opcommentstatus is 1 and "评价" (review) for any other value.
        if (mRootOrderInfo.orstatus == 4) {
            mHolder.comment.setVisibility(View.VISIBLE);
            if (orderGoodsInfo.opcommentstatus == 1) {
                mHolder.comment.setText("已评价");
            } else {
                mHolder.comment.setText("评价");
            }
        }
        ImageUtils.displayGoodsImg(mHolder.goodsImg, orderGoodsInfo.opproimg);
        // A nonzero opbacktype gives the button a label that Utils derives from the back type and
        // back status. This takes precedence over the order-status labels below.
        if (orderGoodsInfo.opbacktype != 0) {
            mHolder.rightBtn.setVisibility(View.VISIBLE);
            mHolder.rightBtn.setText(Utils.getOrderStateByOpbackstatus(orderGoodsInfo.opbacktype,
                orderGoodsInfo.opbackstatus));
        } else if (mRootOrderInfo != null) {
            // With no back type, status 2 labels the button "退款" (refund) and status 4 or 5 labels
            // it "退/换货" (return/exchange). Every other status leaves it hidden.
            if (mRootOrderInfo.orstatus == 2) {
                mHolder.rightBtn.setText("退款");
                mHolder.rightBtn.setVisibility(View.VISIBLE);
            } else if (mRootOrderInfo.orstatus == 5) {
                mHolder.rightBtn.setText("退/换货");
                mHolder.rightBtn.setVisibility(View.VISIBLE);
            }else if(mRootOrderInfo.orstatus == 4){
                mHolder.rightBtn.setText("退/换货");
                mHolder.rightBtn.setVisibility(View.VISIBLE);
            }
        }

        // The price is turned into a string, passed through MyTool.score and prefixed with ¥. The
        // count shows as "X3" for 3.
        mHolder.price.setText("¥" + new MyTool().score(orderGoodsInfo.opproprice + ""));
        mHolder.feature1.setText(orderGoodsInfo.opproattrval);
        mHolder.count.setText("X" + orderGoodsInfo.opprocount + "");
        mHolder.goodsDescribe.setText(orderGoodsInfo.opproname);

        // orderGoodsInfo is final so these anonymous listeners can capture it. The listeners are
        // set again on every bind, so a recycled view always acts on its current item.
        recycleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("extra_goods_id", orderGoodsInfo.opproid);
                mContext.startActivity(intent);
            }
        });

        mHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A line that is already reviewed only shows a toast and never reopens the comment
                // screen.
                if (orderGoodsInfo.opcommentstatus == 1) {
                    toastUtils.show(mContext, "您已评价过该商品！");
                } else {
                    // Sends the line, order id and order number, and starts the screen for a
                    // result with request code 101. This cast requires mContext to be an Activity.
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("extra_order_info", orderGoodsInfo);
                    intent.putExtra("extra_orid", mRootOrderInfo.orid);
                    intent.putExtra("extra_order_no", mRootOrderInfo.ororderno);
                    ((Activity) mContext).startActivityForResult(intent, 101);
                }
            }
        });
        mHolder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps only act when the line has no back type. When a return is underway the
                // button just displays its state.
                if (orderGoodsInfo.opbacktype == 0) {//未退货
                    // Status 2 or 3 sends extra_service_type as the int 3, while status 4 or 5
                    // sends an empty string. Both branches pass the line, the order total, the
                    // mail price and the order's goods count from lop.size().
                    if (mRootOrderInfo.orstatus == 2
                            || mRootOrderInfo.orstatus == 3) {
                        Intent intent = new Intent(mContext, ApplyReturnActivity.class);
                        intent.putExtra("extra_orderinfo", orderGoodsInfo);
                        intent.putExtra("extra_orrealprice", mRootOrderInfo.ortotalprice);
                        intent.putExtra("extra_mailprice", mRootOrderInfo.ormailprice);
                        intent.putExtra("EXTRA_GOODS_COUNT", mRootOrderInfo.lop.size());
                        intent.putExtra("extra_service_type", 3);
                        mContext.startActivity(intent);
                    } else if (mRootOrderInfo.orstatus == 5
                            || mRootOrderInfo.orstatus == 4) {
                        Intent intent = new Intent(mContext, ApplyReturnActivity.class);
                        intent.putExtra("extra_orderinfo", orderGoodsInfo);
                        intent.putExtra("extra_orrealprice", mRootOrderInfo.ortotalprice);
                        intent.putExtra("extra_mailprice", mRootOrderInfo.ormailprice);
                        intent.putExtra("EXTRA_GOODS_COUNT", mRootOrderInfo.lop.size());
                        intent.putExtra("extra_service_type", "");
                        mContext.startActivity(intent);
                    }
                }

            }
        });
        return recycleView;
    }


    /** 获取已评价商品的件数 */
    private int getUnComment() {
        // Counts items whose opcommentstatus is 1; an empty list gives 0.
        int count = 0;
        for (int i = 0, size = getCount(); i < size; i++) {
            OrderGoodsInfo item = getItem(i);
            if (item.opcommentstatus == 1) count++;
        }
        return count;
    }
}
