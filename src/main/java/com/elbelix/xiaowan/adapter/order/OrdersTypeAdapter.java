/*
 * Displays the goods lines of a shopping-cart order on the confirm screen, using the list given at
 * construction. Each row binds image, price, attribute value, count and title. A seven-day
 * no-reason return note appears depending on the item's proshowauthentication string. Construction
 * and each bind are logged through GDebug.
 */
package com.elbelix.xiaowan.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;

import java.util.ArrayList;

public class OrdersTypeAdapter extends AbstractAdapter<ShoppingCarOrderInfo2> {
    public static final String TAG= "OrdersTypeAdapter";

    /**
     * orderInfos must be non-null, since its size is logged right after the base constructor runs.
     */
    public OrdersTypeAdapter(Context c, ArrayList<ShoppingCarOrderInfo2> orderInfos) {
        super(c, orderInfos);

        GDebug.e(TAG,"orderInfos: "+ orderInfos.size());
    }

    public static class Holder {
        public TextView goodsDescribe;

        public ImageView goodsImg;

        public TextView feature1;

        public TextView price;

        public TextView count;

        public TextView after_sales;
    }

    @Override
    public View getView(int i, View recycleView, ViewGroup arg2) {
        ShoppingCarOrderInfo2 orderInfo = getItem(i);
        Holder mHolder;
        if (recycleView == null) {
            mHolder = new Holder();
            recycleView = View.inflate(mContext, R.layout.item_confirm_orders, null);
            mHolder.goodsDescribe = (TextView) recycleView.findViewById(R.id.goods_describe);
            mHolder.feature1 = (TextView) recycleView.findViewById(R.id.goods_feature1);
            mHolder.price = (TextView) recycleView.findViewById(R.id.price);
            mHolder.after_sales = (TextView) recycleView.findViewById(R.id.after_sales);
            mHolder.count = (TextView) recycleView.findViewById(R.id.count);
            mHolder.goodsImg = (ImageView) recycleView.findViewById(R.id.shopping_car_goods_img);
            // The holder is stored as the view's tag so recycled rows reuse the looked-up views.
            recycleView.setTag(mHolder);
        } else {
            mHolder = (Holder) recycleView.getTag();
        }
        ImageUtils.displayGoodsImg(mHolder.goodsImg, orderInfo.faceimg);
        mHolder.price.setText("¥" + new com.elbelix.xiaowan.tools.MyTool().score(orderInfo.price + ""));
        // The note "支持7天无理由退换货" shows only when the value is exactly "2" or "1,2". Any other
        // value, including "1", makes it INVISIBLE, which keeps its space in the row unlike GONE.
        // The field must be non-null.
        if (orderInfo.proshowauthentication.equals("2") | orderInfo.proshowauthentication.equals("1,2")) {
            mHolder.after_sales.setText("支持7天无理由退换货");
            mHolder.after_sales.setVisibility(View.VISIBLE);
        } else {
            mHolder.after_sales.setVisibility(View.INVISIBLE);
        }
        mHolder.feature1.setText(orderInfo.pataValue);
        mHolder.count.setText("X" + orderInfo.procount + "");
        mHolder.goodsDescribe.setText(orderInfo.title);

        // Logged on every bind, so it fires once for each row drawn.
        GDebug.e(TAG,"getView");

        return recycleView;
    }
}
