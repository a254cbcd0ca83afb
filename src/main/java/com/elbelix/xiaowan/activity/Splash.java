/*
 * Runs a four-page welcome carousel. Four full-screen images loaded with Glide go into a ViewPager
 * in list order, and a tap on the last page opens LaunchActivity and finishes this screen.
 * Whenever the window gains focus, the height of its visible display frame is stored in the app's
 * config preferences under "windowHeight". The page-change callbacks registered on the pager do
 * nothing.
 */
package com.elbelix.xiaowan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.Ad_Pager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Splash extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
  private Activity context;

  private ViewPager vp_welcome;
  private Ad_Pager ad_welcome;
  private LinearLayout layoutDots;
  private ImageView mDots[];
  private int currentIndex;

  private List<View> ls_welcome;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);
    context = this;
    vp_welcome = (ViewPager) findViewById(R.id.welcome_vapger);
    ImageView img = new ImageView(this);
    ImageView img2 = new ImageView(this);
    ImageView img3 = new ImageView(this);
    ImageView img4 = new ImageView(this);

    // One LayoutParams instance is shared by all four images, and each image fills its pager page.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
    img.setLayoutParams(lp);
    img2.setLayoutParams(lp);
    img3.setLayoutParams(lp);
    img4.setLayoutParams(lp);
    // FIT_XY stretches each picture to the page size without keeping its aspect ratio.
    img.setScaleType(ImageView.ScaleType.FIT_XY);
    img2.setScaleType(ImageView.ScaleType.FIT_XY);
    img3.setScaleType(ImageView.ScaleType.FIT_XY);
    img4.setScaleType(ImageView.ScaleType.FIT_XY);

    // Only the last page gets a click handler; finish() removes the splash so Back from
    // LaunchActivity does not return to it.
    img4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Splash.this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
      }
    });

    Glide.with(context).load(R.drawable.firstpage).into(img);
    Glide.with(context).load(R.drawable.secondpage).into(img2);
    Glide.with(context).load(R.drawable.thirdpage).into(img3);
    Glide.with(context).load(R.drawable.forthpage).into(img4);

    // List order is page order, so img4, with the click handler, is the final page.
    ls_welcome = new ArrayList<View>();
    ls_welcome.add(img);
    ls_welcome.add(img2);
    ls_welcome.add(img3);
    ls_welcome.add(img4);

    ad_welcome = new Ad_Pager(ls_welcome);
    vp_welcome.setAdapter(ad_welcome);
    vp_welcome.setCurrentItem(0);
    vp_welcome.setOnPageChangeListener(this);
  }

  /* 获得当前屏幕的高度 */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    // This runs on every focus gain, so the stored height is rewritten each time the window comes
    // back to the front.
    if (hasFocus) {
      getAreaThree(this);
    }
  }

  @SuppressWarnings("deprecation")
  private void getAreaThree(Activity activity) {
    Rect r = new Rect();

    // The visible display frame leaves out areas covered by system bars such as the status bar, so
    // the saved value can be smaller than the full screen height.
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

    // commit() writes the preference synchronously on the calling thread.
    XiaoWanApp.configPreference.edit().putInt("windowHeight", r.height()).commit();
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {

  }

  @Override
  public void onPageSelected(int arg0) {

  }
}
