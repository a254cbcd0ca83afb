/*
 * Feeds a list of six fixed document-upload rows, each with a title, an optional note and a chosen
 * image path. The constructor seeds the rows. A caller registers an OnUploadImgClickListener to
 * learn which row's image was tapped, then calls setImg with that position and the picked local
 * path so the row redraws with the image.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.bean.EnclosureInfo;

import java.util.ArrayList;

public class UploadEnclosureAdapter extends AbstractAdapter<EnclosureInfo> {
	public static final String TAG = "UploadEnclosureAdapter";
	
	/**
	 * The listener may be set or replaced at any time, because getView checks it for null only
	 * when a click happens.
	 */
	public void setClickListener(OnUploadImgClickListener listener) {
		this.mClickListener = listener;
	}

	/**
	 * 点击图片回调监听器
	 */
	private OnUploadImgClickListener mClickListener;

	public interface OnUploadImgClickListener {

		void onClickItem(int position);
	}

	/**
	 * Rows are in a fixed order, so positions 0 to 5 are the indexes used by onClickItem and
	 * setImg; only the last row has a non-empty note.
	 */
	public UploadEnclosureAdapter(Context mContext) {
		super(mContext);
		ArrayList<EnclosureInfo> items = new ArrayList<EnclosureInfo>();
		items.add(getItem("营业执照", ""));
		items.add(getItem("税务登记证", ""));
		items.add(getItem("组织机构代码证", ""));
		items.add(getItem("品牌持有者上传品牌持有证", ""));
		items.add(getItem("品牌代理商上传品牌授权书", ""));
		items.add(getItem("产品资历上传", "(电器类需要提供国家3C认证)"));
		setData(items);
	}

	private EnclosureInfo getItem(String tilte, String flag) {
		EnclosureInfo item = new EnclosureInfo();
		item.title = tilte;
		item.flag = flag;
		return item;
	}

	/**
	 * pos must be a valid row index; the stored item is changed in place and the whole list is
	 * redrawn.
	 */
	public void setImg(int pos, String path) {
		EnclosureInfo enclosureInfo = getItem(pos);
		enclosureInfo.imgPath = path;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		Holder mHolder = null;
		if (view == null) {
			mHolder = new Holder();
			view = View.inflate(mContext, R.layout.item_upload_enclosure, null);
			mHolder.img = (ImageView) view.findViewById(R.id.license_img);
			mHolder.addText = (TextView) view.findViewById(R.id.upload_pic);
			mHolder.title = (TextView) view.findViewById(R.id.title);
			mHolder.flag = (TextView) view.findViewById(R.id.text_flag);
			view.setTag(mHolder);
		} else {
			mHolder = (Holder) view.getTag();
		}
		EnclosureInfo enclosureInfo = getItem(position);
		// trans_drawable is the placeholder shown until setImg has supplied a path for this row.
		ImageUtils.displayLocalImg(mHolder.img, R.drawable.trans_drawable, enclosureInfo.imgPath);
		mHolder.title.setText(enclosureInfo.title);
		// "".endsWith(flag) is true only for an empty flag, so the note line appears only on rows
		// that have one, such as the last.
		if (!"".endsWith(enclosureInfo.flag)) {
			mHolder.flag.setText(enclosureInfo.flag);
			mHolder.flag.setVisibility(View.VISIBLE);
		} else {
			mHolder.flag.setVisibility(View.GONE);
		}
		GDebug.e(TAG, "position: " + position);
		// A new listener is attached on every bind so that a recycled view reports the row it now
		// shows, not the row it was first created for.
		mHolder.img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					mClickListener.onClickItem(position);
				}
			}
		});

		return view;
	}

	public static class Holder {
		public ImageView img;
		public TextView addText;
		public TextView title;
		public TextView flag;
	}
}
