/*
 * Shows one row per property type, each with a title and a tag list of selectable values, and
 * tracks which value is chosen in each row. setData builds GoodsPropertyInfo tags for every type,
 * marks the first tag of each as selected, and then notifies the listener. Tag clicks move the
 * selection within a row and report the group index and child index. getCheckedIds reads the
 * selection back as a comma-joined id string. The isselected flag on each tag is the state shared
 * by getView, the click handler and getCheckedIds.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertTypeInfo;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertyInfo;
import com.android.custom.widget.tagview.Tag;
import com.android.custom.widget.tagview.TagListView;
import com.android.custom.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropertyTypesAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<GoodsPropertTypeInfo> mTypeInfos;

	private OnPropertyCheckedListener mCheckedListener;
	public String attrs;

	public void setCheckedListener(OnPropertyCheckedListener checkedListener) {
		mCheckedListener = checkedListener;
	}

	public GoodsPropertyTypesAdapter(Context context) {
		mContext = context;
	}

	public ArrayList<GoodsPropertTypeInfo> getData() {
		return mTypeInfos;
	}

	/**
	 * Each type's pataValue and pataId are paired by index in intitalTag, so pataId must be at
	 * least as long as pataValue or pataids.get throws.
	 */
	public void setData(ArrayList<GoodsPropertTypeInfo> typeInfos) {
		mTypeInfos = typeInfos;
		for (GoodsPropertTypeInfo mGoodsPropertTypeInfo : mTypeInfos) {
			List<GoodsPropertyInfo> infoList = intitalTag(
					mGoodsPropertTypeInfo.pataValue,
					mGoodsPropertTypeInfo.pataId);
			mGoodsPropertTypeInfo.tempPropertys = infoList;
		}
		notifyDataSetChanged();

		// A second pass re-marks the first tag of each non-empty type, which intitalTag already
		// selected, and collects those tags. propertyInfos is used only to tell whether any type
		// had at least one value.
		ArrayList<GoodsPropertyInfo> propertyInfos = new ArrayList<GoodsPropertyInfo>();
		for (GoodsPropertTypeInfo mGoodsPropertTypeInfo : mTypeInfos) {
			if (mGoodsPropertTypeInfo.tempPropertys.size() > 0) {
				mGoodsPropertTypeInfo.tempPropertys.get(0).isselected = 1;
				propertyInfos.add((mGoodsPropertTypeInfo.tempPropertys.get(0)));
			}
		}

		if (mCheckedListener != null) {
			if (propertyInfos.size() > 0) {
				if (mTypeInfos.size() > 0) {
					// Reports the last type's index with child 0; with three types this calls
					// onPropertyChecked(2, 0). It is not called when the listener is null or every
					// type is empty.
					mCheckedListener.onPropertyChecked(mTypeInfos.size() - 1, 0);
				}
			}
		}

	}

	@Override
	public int getCount() {
		return mTypeInfos == null ? 0 : mTypeInfos.size();
	}

	@Override
	public GoodsPropertTypeInfo getItem(int position) {
		return mTypeInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Joins the pataid of every selected tag in type order and then drops the trailing comma;
	 * selected ids 12 and 40 give "12,40". With no data or no selection the result is an empty
	 * string.
	 */
	public String getCheckedIds() {
		StringBuilder idsBuilder = new StringBuilder();
		if (mTypeInfos != null) {
			for (GoodsPropertTypeInfo mGoodsPropertTypeInfo : mTypeInfos) {
				for (GoodsPropertyInfo mInfo : mGoodsPropertTypeInfo.tempPropertys) {
					if (mInfo.isselected == 1) {
						idsBuilder.append(mInfo.pataid).append(",");
					}

				}
			}
		}

		if (idsBuilder.length() > 0) {
			idsBuilder.deleteCharAt(idsBuilder.length() - 1);
		}
		GDebug.e("makeGoodsPropertyCheckedIds",
				"ids: " + idsBuilder.toString());
		return idsBuilder.toString();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GoodsPropertTypeInfo typeInfo = getItem(position);
		Holder mHolder;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.item_goods_property_type, null);
			mHolder.title = (TextView) convertView
					.findViewById(R.id.property_type_name);
			mHolder.properties = (TagListView) convertView
					.findViewById(R.id.property_list);
			mHolder.properties
					.setTagViewCheckedBgId(R.drawable.property_selected_bg);
			mHolder.properties.setTagLayoutId(R.layout.item_property);
			mHolder.properties.setNormalTextColorResId(R.color.week_black3);
			mHolder.properties.setCheckedTextColorResId(R.color.white);

			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		// Existing tags are removed before adding, so a recycled row does not keep the previous
		// type's tags.
		mHolder.properties.removeAllViews();
		mHolder.properties.addTags(typeInfo.tempPropertys);

		// A final copy lets the anonymous click listener reach this row's tag list.
		final Holder holder = mHolder;
		mHolder.properties
				.setOnTagClickListener(new TagListView.OnTagClickListener() {

					@Override
					public void onTagClick(TagView view, Tag tag) {
						GoodsPropertyInfo propertyInfo = (GoodsPropertyInfo) tag;
						// Clicking a tag that is already selected does nothing; otherwise the old
						// selection in this row is cleared first, which keeps one selected tag per
						// row.
						if (propertyInfo.isselected != 1) {
							resetOldSlectedTagView(holder.properties);
							propertyInfo.isselected = 1;
							propertyInfo.setChecked(true);
							view.setTextColor(mContext
									.getResources().getColor(R.color.white));
							view.setBackgroundResource(R.drawable.property_selected_bg);
							if (mCheckedListener != null) {
								// The child index is looked up with indexOf in this type's tag
								// list, so it matches the tag's position in tempPropertys.
								mCheckedListener
										.onPropertyChecked(
												position,
												typeInfo.tempPropertys
														.indexOf(propertyInfo));
							}
						}

					}
				});

		mHolder.title.setText(typeInfo.paName);
		return convertView;
	}

	/**
	 * Walks the row's tag views, finds the first one whose tag object is a selected
	 * GoodsPropertyInfo, unmarks it, and restores the normal background and text colour. Returns
	 * that info, or null if no tag in the row was selected.
	 */
	private GoodsPropertyInfo resetOldSlectedTagView(TagListView properties) {
		ArrayList<TagView> tagViews = properties.getTagViews();
		for (int i = 0; i < tagViews.size(); i++) {
			TagView tagView = tagViews.get(i);
			Object object = tagView.getTag();
			if (object != null) {
				if (object instanceof GoodsPropertyInfo) {
					GoodsPropertyInfo info = (GoodsPropertyInfo) object;
					if (info.isselected == 1) {
						info.isselected = 0;
						info.setChecked(false);
						tagView.setBackgroundResource(R.drawable.property_normal_bg);
						tagView.setTextColor(mContext.getResources().getColor(
								R.color.week_black3));
						return info;
					}
				}
			}
		}
		return null;
	}

	public static class Holder {
		public TextView title;
		public TagListView properties;
	}

	public interface OnPropertyCheckedListener {
		public void onPropertyChecked(int groupIndex, int childIndex);
	}

	/**
	 * Pairs each title with the pataid at the same index and marks only index 0 as selected;
	 * titles [red, blue] with ids [5, 7] give red with id 5 (selected) and blue with id 7. An
	 * empty title list gives an empty list.
	 */
	private List<GoodsPropertyInfo> intitalTag(ArrayList<String> typeTitle,
			ArrayList<Integer> pataids) {
		List<GoodsPropertyInfo> infoList = new ArrayList<GoodsPropertyInfo>();
		for (int i = 0; i < typeTitle.size(); i++) {
			GoodsPropertyInfo info = new GoodsPropertyInfo();
			info.setTitle(typeTitle.get(i));
			info.pataid = pataids.get(i);
			if (i == 0) {
				info.isselected = 1;
			}
			info.setChecked(info.isselected == 1);
			infoList.add(info);
		}
		return infoList;
	}

}
