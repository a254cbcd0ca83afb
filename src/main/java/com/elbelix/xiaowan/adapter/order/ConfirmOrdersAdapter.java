/*
 * Builds the order-confirmation list by grouping cart lines into one Item per category id. Each
 * row shows its lines in a nested ListView plus a coupon selector. setData groups the raw lines,
 * setDiscountTicketResult gives each category the matching coupons from an OrderCouponResult, and
 * setUsedDiscountTicket records the coupon chosen for one category. The getters then turn the
 * grouped state into comma- and dash-separated strings. items stays null until setData or
 * setConvertData runs, so those getters must not be called before then.
 */
package com.elbelix.xiaowan.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.order.DiscountTicketActivity;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.vo.OrderCouponResult;
import com.elbelix.xiaowan.vo.bean.HomeCoupon;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;

import java.util.ArrayList;

public class ConfirmOrdersAdapter extends BaseAdapter {
    public static final String TAG = "ConfirmOrdersAdapter";
    /**
     * Grouped rows, one per distinct category id. Null until data is set.
     */
    ArrayList<Item> items;
    private Context mContext;
    private OrderCouponResult discountTicketResult;

    public ConfirmOrdersAdapter(Context context) {
        mContext = context;
    }

    public OrderCouponResult getDiscountTicketResult() {
        return discountTicketResult;
    }

    /**
     * Recomputes every Item's coupon list from the new result. Because setData also fills new
     * Items from the stored result, this can be called before or after setData and the rows match
     * either way.
     */
    public void setDiscountTicketResult(OrderCouponResult discountTicketResult) {
        this.discountTicketResult = discountTicketResult;
        if (getCount() > 0) {
            for (Item item : items) {
                initialClassDiscountUserful(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Emits classification,clfId,cheepprice for each Item, or 0,0,0 when it has no chosen coupon,
     * joined by dashes with the last dash removed. Example: two Items, the first using a coupon
     * with clfId 12 and cheepprice c, give 12,12,c-0,0,0. The first two numbers match when the
     * coupon was set through setUsedDiscountTicket.
     */
    public String getCheeppriceid() {
        StringBuilder builder = new StringBuilder();
        for (Item item : items) {
            if (item.currentUsedDiscountTicket != null) {
                builder.append(item.classification).append(",").append(item.currentUsedDiscountTicket.clfId)
                        .append(",").append(item.currentUsedDiscountTicket.cheepprice);
            } else
                builder.append(0).append(",").append(0).append(",").append(0);
            builder.append("-");
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        String cheeppriceid = builder.toString();
        GDebug.e(TAG, "getCheeppriceid: " + cheeppriceid);
        return cheeppriceid;
    }

    /**
     * Joins the cpid of every cart line across all Items with commas and drops the trailing comma.
     * Returns an empty string when there are no lines.
     */
    public String getCartIds() {
        StringBuilder builder = new StringBuilder();
        for (Item item : items) {
            for (ShoppingCarOrderInfo2 mOrderInfo : item.infos) {
                builder.append(mOrderInfo.cpid).append(",");
            }
        }
        String ids = "";
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            ids = builder.toString();
        }
        return ids;
    }

    /**
     * Returns 0 when no Item has that category or the matching Item has no chosen coupon.
     */
    public double getCurrentUseDiscountTicketPriceByClfId(int clfId) {
        for (Item item : items) {
            if (item.classification == clfId && item.currentUsedDiscountTicket != null) {
                return item.currentUsedDiscountTicket.cheepprice;
            }
        }
        return 0;
    }

    /**
     * Assigns the coupon to the first Item whose classification equals its clfId, then stops. With
     * no match nothing changes, but the list still redraws. A null argument throws when its clfId
     * is read.
     */
    public void setUsedDiscountTicket(HomeCoupon discountTicketInfo) {
        for (Item item : items) {
            if (item.classification == discountTicketInfo.clfId) {
                item.currentUsedDiscountTicket = discountTicketInfo;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the list as given, without regrouping or recomputing coupon lists. Its size is logged,
     * so a null list throws here.
     */
    public void setConvertData(ArrayList<Item> items) {
        this.items = items;
        GDebug.e(TAG, "items: " + items.size());
        notifyDataSetChanged();
    }

    public ArrayList<Item> getData() {
        return this.items;
    }

    public void setData(ArrayList<ShoppingCarOrderInfo2> orderInfos) {
        ArrayList<Item> items = new ArrayList<Item>();
        if (orderInfos != null) {
            for (ShoppingCarOrderInfo2 info : orderInfos) {
                // The category id is the number after the first dash, so 7-15 gives 15. A string
                // with no dash, or with a non-numeric part there, throws.
                int crclassificationid = Integer.parseInt(info.classification.split("-")[1]);
                // A line whose id was already seen joins that Item. A new id creates an Item whose
                // coupon list is filled at once from the current discountTicketResult.
                if (isExist(items, crclassificationid)) {
                    Item item = getItem(items, crclassificationid);
                    if (item != null)
                        item.infos.add(info);
                } else {
                    Item item = new Item();
                    item.infos.add(info);
                    item.classification = crclassificationid;
                    initialClassDiscountUserful(item);
                    items.add(item);
                }
            }
        }
        this.items = items;
        GDebug.e(TAG, "items: " + items.size());
        notifyDataSetChanged();
    }

    private Item getItem(ArrayList<Item> items, int crclassificationid) {
        for (Item item : items) {
            if (item.classification == crclassificationid)
                return item;
        }
        return null;
    }

    private boolean isExist(ArrayList<Item> items, int crclassificationid) {
        for (Item item : items) {
            if (item.classification == crclassificationid)
                return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Item item = getItem(position);
        final Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = View.inflate(mContext, R.layout.item_confirm_order_type, null);
            mHolder.mListView = (ListView) view.findViewById(R.id.order_list);
            mHolder.discountLayoutl = view.findViewById(R.id.discount_layout);
            mHolder.usedState = (TextView) view.findViewById(R.id.usedState);
            mHolder.useful = (TextView) view.findViewById(R.id.useful);
            // A freshly inflated row builds its nested adapter around item.infos. A recycled row
            // reuses that adapter and hands it the new item's lines.
            OrdersTypeAdapter mAdapter = new OrdersTypeAdapter(mContext, item.infos);
            mHolder.mListView.setAdapter(mAdapter);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
            OrdersTypeAdapter mAdapter = (OrdersTypeAdapter) mHolder.mListView.getAdapter();
            mAdapter.setData(item.infos);
        }
        // Sums price times procount over the row's lines and marks the row eligible if any
        // coupon's priceline is at most that total. Example: lines of 30 x 2 and 15 x 1 give 75,
        // so a coupon with priceline 50 shows the selector, while a lone coupon with priceline 100
        // hides it.
        double classicTotalPrice = 0;
        boolean isEnoughLowerLimit = false;
        for (ShoppingCarOrderInfo2 info : item.infos) {
            classicTotalPrice += info.price * (float) info.procount;
        }
        for (HomeCoupon discountTicketInfo : item.discountTicketInfos) {
            if (classicTotalPrice >= discountTicketInfo.priceline) {
                isEnoughLowerLimit = true;
            }
        }
        mHolder.discountLayoutl.setVisibility(item.discountTicketInfos.size() == 0 || !isEnoughLowerLimit ? View.GONE : View.VISIBLE);
        // Shows the chosen coupon's priceline and cheepprice, or the not-used text when no coupon
        // is chosen.
        if (item.currentUsedDiscountTicket != null) {
            mHolder.usedState.setText("满" + item.currentUsedDiscountTicket.priceline + "送" + item.currentUsedDiscountTicket.cheepprice);
        } else {
            mHolder.usedState.setText("未使用");
        }
        final double tmpToatalPrice = classicTotalPrice;
        // On tap, only the coupons whose priceline the row total reaches are sent under "extra" to
        // DiscountTicketActivity, which is started for a result with request code 11. mContext
        // must be an Activity for the cast to work.
        mHolder.discountLayoutl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<HomeCoupon> dst = filterSatisfiedDiscountTicket(item.discountTicketInfos, tmpToatalPrice);
                Intent intent = new Intent(mContext, DiscountTicketActivity.class);
                intent.putExtra("extra", dst);
                ((Activity) mContext).startActivityForResult(intent, 11);

            }
        });
        return view;
    }

    /**
     * Joins every line's prono with a comma after each, so two lines give a,b, with the final
     * comma kept.
     */
    public String getPronoStr() {
        StringBuilder builder = new StringBuilder();
        for (Item item : items) {
            for (ShoppingCarOrderInfo2 shoppingCarOrderInfo : item.infos) {
                builder.append(shoppingCarOrderInfo.prono).append(",");
            }
        }
        if (builder.length() > 0)
            return builder.toString();
        else
            return "";
    }

    /**
     * Collects the couponId of each chosen coupon, with a comma after each, as getPronoStr does.
     * Returns an empty string when no Item has a coupon.
     */
    public String getCouponIds() {
        StringBuilder builder = new StringBuilder();
        for (Item item : items) {
            if (item.currentUsedDiscountTicket != null)
                builder.append(item.currentUsedDiscountTicket.couponId).append(",");
        }
        if (builder.length() > 0)
            return builder.toString();
        else
            return "";
    }

    private ArrayList<HomeCoupon> filterSatisfiedDiscountTicket(ArrayList<HomeCoupon> src, double totalPrice) {
        ArrayList<HomeCoupon> dst = new ArrayList<HomeCoupon>();
        for (HomeCoupon discountTicketInfo : src) {
            if (discountTicketInfo.priceline <= totalPrice)
                dst.add(discountTicketInfo);
        }
        return dst;
    }


    /**
     * Clears the list first, so repeated calls never duplicate coupons. With no result, or no
     * coupon list in it, the Item is left with none.
     */
    private void initialClassDiscountUserful(Item item) {
        item.discountTicketInfos.clear();

        if (discountTicketResult == null || discountTicketResult.orderCouponList == null) {
            return;
        }

        for (HomeCoupon discountTicketInfo : discountTicketResult.orderCouponList) {
            if (item.classification == discountTicketInfo.clfId) {
                item.discountTicketInfos.add(discountTicketInfo);
            }
        }
    }

    public static class Holder {
        public ListView mListView;
        public View discountLayoutl;
        public TextView usedState;
        public TextView useful;
    }

    public static class Item {
        public ArrayList<ShoppingCarOrderInfo2> infos = new ArrayList<ShoppingCarOrderInfo2>();
        public ArrayList<HomeCoupon> discountTicketInfos = new ArrayList<HomeCoupon>();
        public HomeCoupon currentUsedDiscountTicket;
        public int classification;
    }
}
