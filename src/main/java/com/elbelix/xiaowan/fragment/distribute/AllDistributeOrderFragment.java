/*
 * Fragment whose view is a list backed by a newly created DistributeOrderAdpter.
 */
package com.elbelix.xiaowan.fragment.distribute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.DistributeOrderAdpter;
import com.elbelix.xiaowan.fragment.BaseProgressFragment;

public class AllDistributeOrderFragment extends BaseProgressFragment {
	public static final String TAG = "AllDistributeOrderFragment";
	private View content;
	private ListView mListView;
	private DistributeOrderAdpter mOrderAdpter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so the root's XML layout params are not resolved against
		// the container here.
		content = inflater.inflate(R.layout.fragment_distribute_order, null);
		mListView = (ListView) content.findViewById(R.id.list);
		mOrderAdpter = new DistributeOrderAdpter(mContext);
		mListView.setAdapter(mOrderAdpter);
		return content;
	}
}
