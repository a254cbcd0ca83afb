/*
 * An expandable menu container that finds a toggle icon, a button wrapper and three buttons among
 * its inflated children. Each toggle tap runs a 300 ms in or out animation on the wrapper and
 * flips areButtonsShowing. Taps on the three buttons go through onClick to an optional
 * OnClickMenuListener. Views are looked up only in onFinishInflate, so the layout must contain the
 * ids used in init.
 */
package com.elbelix.xiaowan.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.xiaowan.R;
import com.android.custom.widget.animate.MyAnimations;

public class ExpalandMenu extends RelativeLayout implements View.OnClickListener {

	/**
	 * Starts false, so the first toggle tap runs the in-animation.
	 */
	private boolean areButtonsShowing;
	private RelativeLayout menuItemLayout;
	private View menuBook, menuType, menuCare, menuSwitcher;
	

	private OnClickMenuListener mClickMenuListener;
	public void setClickMenuListener(OnClickMenuListener listener){
		mClickMenuListener=listener;
	}

	
	/**
	 * Neither constructor looks up views, since the children are not yet inflated; init runs from
	 * onFinishInflate.
	 */
	public ExpalandMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public ExpalandMenu(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	private void init(Context context) {
		MyAnimations.initOffset(context);
		menuSwitcher = findViewById(R.id.menu_icon);
		menuItemLayout = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);
		menuCare = findViewById(R.id.my_collection_btn);
		menuType = findViewById(R.id.type_btn);
		menuBook = findViewById(R.id.book_btn);

		menuSwitcher.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!areButtonsShowing) {
					MyAnimations.startAnimationsIn(menuItemLayout,
							menuSwitcher, 300);
				} else {
					MyAnimations.startAnimationsOut(menuItemLayout,
							menuSwitcher, 300);
				}

				// Flipped as soon as the animation starts, so quick repeated taps alternate
				// between in and out.
				areButtonsShowing = !areButtonsShowing;
			}
		});

		menuBook.setOnClickListener(this);
		menuType.setOnClickListener(this);
		menuCare.setOnClickListener(this);
	}

	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init(getContext());
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.book_btn:
			// Without a listener a button tap is ignored.
			if(mClickMenuListener!=null){
				mClickMenuListener.onClickBook();
			}
			break;
		case R.id.type_btn:
			if(mClickMenuListener!=null){
				mClickMenuListener.onClickType();
			}
			break;
		case R.id.my_collection_btn:
			if(mClickMenuListener!=null){
				mClickMenuListener.onClickCare();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Receives one call per button tap, set through setClickMenuListener.
	 */
	public interface OnClickMenuListener{
		public void onClickBook();
		public void onClickCare();
		public void onClickType();
	}

}
