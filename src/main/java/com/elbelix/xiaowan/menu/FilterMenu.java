/*
 * Puts an overlay drawer on the screen's end edge that filters goods by brand and by a price
 * range, and reports the choice to an OnMenuChangeListener. Opening the drawer loads the brand
 * list once, for the id set through setClffatherid, and puts the saved prices back into the footer
 * fields. Brand checks from the adapter collect in mCheckedTypes. Confirm saves the prices and
 * clears isCancel, so the next closed state reports the brand ids and prices. Cancel, or any other
 * close, leaves isCancel true, so nothing is reported.
 */
package com.elbelix.xiaowan.menu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.FilterTypeAdapter;
import com.elbelix.xiaowan.adapter.FilterTypeDetailAdapter;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.BrandResult;
import com.elbelix.xiaowan.vo.bean.BrandInfo;
import com.android.custom.widget.dialog.LoadingDialog;

import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class FilterMenu implements View.OnClickListener
{
	public static final String TAG = "FilterMenu";

	private MenuDrawer mDrawer;

	private OnMenuChangeListener mChangeListener;

	private ArrayList<BrandInfo> mCheckedTypes;

	private FilterTypeAdapter mFilterAdapter;

	private ListView mListView;

	private Context context;

	private LoadingDialog mDialog;

	private View cancel, cnfirm, clearBtn;

	/**
	 * Sent as the request parameter for the brand list; set it before the first open, because a
	 * successful load is never repeated.
	 */
	private int clffatherid;

	/**
	 * True unless confirm was the last action since opening; only a close with this false reaches
	 * the listener.
	 */
	private boolean isCancel = true;

	/**
	 * Set only on a successful response, so a failed load is retried on the next open.
	 */
	private boolean isFiltersLoaded = false;
	private EditText cet_min_price, cet_max_price;
	private String minPrice, maxPrice;

	private FilterTypeDetailAdapter.OnCheckOnItemListener mCheckOnItemListener = new FilterTypeDetailAdapter.OnCheckOnItemListener() {

		@Override
		public void onCheckItem(BrandInfo typeGoods)
		{
			isCheckedChange = true;

			// Adds the item without checking whether it is already in the list.
			mCheckedTypes.add(typeGoods);
			GDebug.e(TAG, "onCheckItem");
		}

		@Override
		public void onCancelCheckItem(BrandInfo typeGoods)
		{
			remmoveCheckedItem(typeGoods.braid);

			GDebug.e(TAG, "onCancelCheckItem");
		}
	};

	private boolean isCheckedChange = false;

	public static interface OnMenuChangeListener
	{
		/**
		 * checkedIds comes from Utils.makeTypeGoodsCheckedIds over the checked brands; minPrice
		 * and maxPrice are the trimmed footer texts.
		 */
		public void onChange(int oldState, int newState, String checkedIds, String minPrice, String maxPrice);
	}

	public void setChangeListener(OnMenuChangeListener listener)
	{
		mChangeListener = listener;
	}

	@SuppressWarnings("deprecation")
	public FilterMenu(Context context)
	{
		this.context = context;
		mDialog = new LoadingDialog(context);
		// The cast needs an Activity as the context; any other Context throws ClassCastException.
		mDrawer = MenuDrawer.attach((Activity)context, MenuDrawer.Type.OVERLAY, Position.END, 1);
		mDrawer.setMenuView(R.layout.menu_filter);
		mDrawer.setDropShadowSize(0);
		// Menu width is five sixths of the display width, e.g. 1080 px gives 1080 * 5 / 6 = 900
		// px.
		mDrawer.setMenuSize(((Activity)context).getWindowManager().getDefaultDisplay().getWidth() * 5 / 6);
		mDrawer.setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener()
		{

			@Override
			public void onDrawerStateChange(int oldState, int newState)
			{
				if (MenuDrawer.STATE_OPEN == newState) {
					// Reset on every open, so a confirm from an earlier session can't trigger a
					// report.
					isCancel = true;
					requestGoodsFilters();
					setFilterPrice();
				} else if (newState == MenuDrawer.STATE_CLOSED && mChangeListener != null && !isCancel) {
					// Reads the fields again so the reported prices match what is on screen at
					// close.
					getFilterPrice();
					checkedIds = Utils.makeTypeGoodsCheckedIds(mCheckedTypes);
					mChangeListener.onChange(oldState, newState, checkedIds, minPrice, maxPrice);
					isCheckedChange = false;
				}
			}

			@Override
			public void onDrawerSlide(float openRatio, int offsetPixels)
			{

			}
		});
		mCheckedTypes = new ArrayList<BrandInfo>();
		mFilterAdapter = new FilterTypeAdapter(context);
		mListView = (ListView)mDrawer.findViewById(R.id.list);
		// On older Android versions a footer must be added before setAdapter, so this order
		// matters; it also fills the price field references used below.
		mListView.addFooterView(addFilterFoot(context));
		mFilterAdapter.setCheckOnItemListener(mCheckOnItemListener);
		mListView.setAdapter(mFilterAdapter);
		// Looked up in the menu: the drawer also holds the screen's title bar, which has its own left_text and right_text.
		cancel = mDrawer.getMenuView().findViewById(R.id.left_text);
		cnfirm = mDrawer.getMenuView().findViewById(R.id.right_text);
		clearBtn = mDrawer.findViewById(R.id.clear_btn);
		cancel.setOnClickListener(this);
		cnfirm.setOnClickListener(this);
		// Clicks on the drawer itself match no case in onClick and are ignored.
		mDrawer.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
	}

	public void setClffatherid(int clffatherid)
	{
		this.clffatherid = clffatherid;
	}

	private View addFilterFoot(Context context)
	{
		View v = LayoutInflater.from(context).inflate(R.layout.filter_footer, null);
		cet_min_price = (EditText)v.findViewById(R.id.cet_min_price);
		cet_max_price = (EditText)v.findViewById(R.id.cet_max_price);
		return v;
	}

	public void toggleMenu()
	{
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard before toggling, so it doesn't stay up over a closed drawer.
		imm.hideSoftInputFromWindow(cet_max_price.getWindowToken(), 0);
		mDrawer.toggleMenu();
	}

	public boolean isMenuVisible()
	{
		return mDrawer.isMenuVisible();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.right_text:
			toggleMenu();
			getFilterPrice();
			// The closed-state callback checks this flag, so confirm clears it to have the
			// selection reported.
			isCancel = false;
			break;
		case R.id.left_text:
			toggleMenu();
			isCancel = true;
			break;
		case R.id.clear_btn:
			cancelAllCheckedItems();
			break;
		default:
			break;
		}
	}

	private void requestGoodsFilters()
	{
		if (!isFiltersLoaded) {
			mDialog.show();
			ServerApi.getGoodsFilterBrands(this.clffatherid, new ResponseHandler<BrandResult>(context,
					BrandResult.class)
			{

				@Override
				public void onSuccess(BrandResult result)
				{
					isFiltersLoaded = true;
					mDialog.dismiss();
					mFilterAdapter.setData(result.bralist);
				}

				@Override
				public void onFailure(int errorCode)
				{
					mDialog.dismiss();
				}
			});
		}
	}

	/**
	 * Removes the first checked entry whose braid matches; the break also stops the loop right
	 * after the list changes.
	 */
	private void remmoveCheckedItem(int clfidm)
	{
		for (BrandInfo typeGoods : mCheckedTypes) {
			if (clfidm == typeGoods.braid) {
				mCheckedTypes.remove(typeGoods);
				isCheckedChange = true;
				break;
			}
		}
	}

	private void cancelAllCheckedItems()
	{
		// Sets each item's isChecked to false, so the notified adapter draws it unchecked before
		// the list is cleared.
		for (BrandInfo typeGoods : mCheckedTypes) {
			typeGoods.isChecked = false;
			isCheckedChange = true;
		}
		mCheckedTypes.clear();
		mFilterAdapter.notifyDataSetChanged();

		GDebug.e(TAG, "cancelAllCheckedItems");
		// Only the fields are blanked; minPrice and maxPrice keep their old values until
		// getFilterPrice runs.
		cet_min_price.setText("");
		cet_max_price.setText("");
	}

	public String checkedIds;

	public void setFilterPrice()
	{
		cet_max_price.setText(maxPrice);
		cet_min_price.setText(minPrice);

	}

	public void getFilterPrice()
	{
		// Trimmed, so " 50 " is stored as "50" and a blank field as "".
		minPrice = cet_min_price.getText().toString().trim();
		maxPrice = cet_max_price.getText().toString().trim();
	}
}
