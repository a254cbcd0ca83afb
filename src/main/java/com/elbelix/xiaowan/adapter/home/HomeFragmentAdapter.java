/*
 * Home screen adapter over the ItemTypeBase items in the base class's data list; only
 * DAILY_RECOMMENT rows become real views, through DailyRecHolder. The update methods either patch
 * items in place at fixed indexes or replace every daily item, and each redraws the list. A shared
 * mode, NORMAL or EDIT from HomeRecommentAdapter.Mode, is passed to each daily holder when it is
 * created or recycled.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elbelix.xiaowan.adapter.base.MutilItemBaseAdapter;
import com.elbelix.xiaowan.fragment.home.holder.DailyRecHolder;
import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.ActivityResult;
import com.elbelix.xiaowan.vo.home.BtnImgResult;
import com.elbelix.xiaowan.vo.home.ChoicenessResult;
import com.elbelix.xiaowan.vo.home.bean.HomeShort;

import java.util.Iterator;

/**
 * 
 * 类  描  述 ：主页的适配器
 */
public class HomeFragmentAdapter extends MutilItemBaseAdapter {
	public static final String TAG = "HomeFragmentAdapter";
	public interface ItemType{
		int SHORTCUT = 0;
		int ADVERTISEMENT = 1;
		/*精选推荐*/
		int GROUP_RECOMMENT = 2;
		/*每日推荐*/
		int DAILY_RECOMMENT = 3;
	}
	
	/**
	 * Starts in NORMAL. setMode changes it without a redraw, while toggleMode flips it and
	 * redraws.
	 */
	private int mode = HomeRecommentAdapter.Mode.NORMAL;
	
	public HomeFragmentAdapter(Context context) {
		super(context);
	}
	
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public void toggleMode() {
		mode = mode==HomeRecommentAdapter.Mode.NORMAL?HomeRecommentAdapter.Mode.EDIT:HomeRecommentAdapter.Mode.NORMAL;
		notifyDataSetChanged();
	}
	
	/**
	 * Expects index 0 to hold a HomeShort: any other item there makes the cast throw
	 * ClassCastException, and an empty list throws IndexOutOfBoundsException.
	 */
	public void setIconData(BtnImgResult btnImgResult){
		HomeShort dst = (HomeShort) data.get(0);
		dst.btnImgResults = btnImgResult.btnImg;
		notifyDataSetChanged();
	}
	
	/**
	 * Same rule at index 1, which must hold a ChoicenessResult.
	 */
	public void updateChoiceness(ActivityResult activityResult){
		ChoicenessResult dst = (ChoicenessResult) data.get(1);
		dst.activityResult=activityResult;
		notifyDataSetChanged();
	}

	/**
	 * Removes every DAILY_RECOMMENT item through the iterator, which avoids
	 * ConcurrentModificationException, then adds the new item, so old daily items do not pile up
	 * across calls.
	 */
	public void updateDailyRecoment(ItemTypeBase mTypeBase){
		Iterator<ItemTypeBase> mIterator = data.iterator();
		while (mIterator.hasNext()) {
			ItemTypeBase itemTypeBase = mIterator.next();
			if (itemTypeBase.type == ItemType.DAILY_RECOMMENT) {
				mIterator.remove();
			}
		}
		addData(mTypeBase);
	}

	/**
	 * Returns the index of the first row whose view type is DAILY_RECOMMENT, or -1 when there is
	 * none.
	 */
	public int getFirstDailyRecPosition(){
		int count = getCount();
		for (int i=0;i<count;i++) {
			int type = getItemViewType(i);
			if (type == ItemType.DAILY_RECOMMENT) {
				return i;
			}
		}

		return -1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only DAILY_RECOMMENT rows are built and bound here. Other types get an empty row, so the
		// list never receives a null view.
		int type = getItemViewType(position);
		DailyRecHolder mDailyRecHolder = null;
		if (convertView == null) {
			switch (type) {
			case ItemType.DAILY_RECOMMENT:
				mDailyRecHolder = new DailyRecHolder(mContext,mode);
				convertView = mDailyRecHolder.getHolderView();
				convertView.setTag(mDailyRecHolder);
				break;
			default:
				convertView = new View(mContext);
				break;
			}
		}else {
			switch (type) {
			case ItemType.DAILY_RECOMMENT:
				mDailyRecHolder = (DailyRecHolder) convertView.getTag();
				mDailyRecHolder.setMode(mode);
				break;
			default:
				break;
			}
		}
		switch (type) {
		case ItemType.DAILY_RECOMMENT:
			mDailyRecHolder.bindView(getItem(position));
			break;
		default:
			break;
		}
		return convertView;
	}
}
