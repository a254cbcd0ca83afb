/*
 * Shows one parameter image whose URL arrives through setUrl. It sizes the ImageView to the
 * picture's aspect ratio at the view's current width, and a tap opens the full-screen image
 * browser on that single URL. setUrl uses paramImg and getActivity, so it must be called after
 * onCreateView.
 */
package com.elbelix.xiaowan.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ParamsFragment extends Fragment {

	public static final String TAG = "ParamsFragment";
	private View mRoot;
	private WebView webview;
	private String url;
	private ImageView paramImg ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_detail_params, null);
		paramImg = (ImageView) mRoot.findViewById(R.id.param_img);
		paramImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Taps before setUrl, or when the URL is empty, do nothing.
				if(!TextUtils.isEmpty(url)){
				String[] url_arry = {url};
				ImageDetailBrowserActivity.intent(getActivity(), url_arry, 0);
				}
			}
		});

		return mRoot;
	}

	public void setUrl(String url) {
		this.url = url;
		// The first load fills the view directly. The second load, with a 0.3 thumbnail, goes to a
		// SimpleTarget so the drawable's size can be used to resize the view.
		Glide.with(getActivity()).load(url).into(paramImg);
		Glide.with(getActivity()).load(url).thumbnail(0.3f)
	    .into(new SimpleTarget<GlideDrawable>() {

			@Override
			public void onResourceReady(GlideDrawable realView, GlideAnimation<? super GlideDrawable> arg1) {
				if (realView != null) {
					paramImg.setImageDrawable(realView);
					float width = realView.getMinimumWidth();
					float height = realView.getMinimumHeight();
					// Width over height: a 800x400 picture gives 2.0, so on a view measured 1080
					// wide the height becomes 540.
					float scale = width / height;
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) paramImg
							.getLayoutParams();
					params.height = (int) (paramImg.getMeasuredWidth() / scale);
					params.width = paramImg.getMeasuredWidth();
					paramImg.setLayoutParams(params);
				}
			}
	    });
	}
}
