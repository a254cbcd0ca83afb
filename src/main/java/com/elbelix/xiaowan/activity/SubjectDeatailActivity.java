/*
 * Shows one featured-products subject. The SubjectInfo passed in the intent fills a list header
 * with a banner image and description, and its id drives paged server requests whose items fill
 * the list below. Pull-down reloads page 1 and pull-up asks for pagecount, and the pull mode set
 * after each response decides which gestures stay available. A scroll listener estimates the
 * scroll distance from recorded item heights and shows the back-to-top button beyond two screen
 * heights. The title bar's right image opens a share dialog, or the login screen when logged out.
 */
package com.elbelix.xiaowan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.home.SubjectDetailAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.SubjectDetailResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.SubjectInfo;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.SoftReference;

/**
 * 商品精选详情页
 */
public class SubjectDeatailActivity extends BaseLazyLoadActivity {
  /**
   * The extra must hold a SubjectInfo: onCreate and requestDetail read its fields without a null
   * check.
   */
  public static final String EXTRA_SUBJECT = "extra_subject";
  private ImageView headImg;
  private SubjectInfo mSubjectInfo;
  private TextView headTilte;
  private TextView headDescribe;
  private View header;
  private PullToRefreshListView mListView;
  private SubjectDetailAdapter mSubjectDetailAdapter;
  private ImageView top;
  private int screen_height;
  /**
   * Next page for pull-up; it starts at 1 and becomes page + 1 after any page that is not the last
   * one.
   */
  private int pagecount = 1;
  /**
   * True only for the first request from onCreate; showLoading reads it synchronously before
   * onCreate sets it to false.
   */
  private boolean initial = true;
  View.OnClickListener myClick = new View.OnClickListener() {

    @Override
    public void onClick(View v) {

      boolean islogin = PreferUtils.getLoginState(mContext);
      if (islogin) {
        SoftReference<SubjectDeatailActivity> mActivityReference =
            new SoftReference<SubjectDeatailActivity>(SubjectDeatailActivity.this);
        final ShareDialog mDialog = new ShareDialog(mActivityReference.get(), getApplication());
        // Share content is set only when a non-empty invite code is stored; otherwise the dialog
        // is shown without it.
        if (!XiaoWanApp.pf.getString("inviteCode", "").equals("")) {
          mDialog.setShareContent(mSubjectInfo.sutitle,
              mSubjectInfo.sutext,
              mSubjectInfo.suimgurl, null,
              "http://shop.example:10087/weshop/subjectChapter/subjectChapter.html?subjectId="
                  + mSubjectInfo.suid);
        }
        mDialog.show();
      } else {
        // Logged-out users are sent to login instead, with an empty "from_loging" extra.
        Intent intent_share = new Intent(mContext, LoginActivity.class);
        intent_share.putExtra("from_loging", "");
        startActivity(intent_share);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewWithTop(R.layout.activity_subject_detail);
    setLeftImgEnable(View.VISIBLE);
    setRightImgEnable(View.VISIBLE);
    setRightImgClickListener(myClick);
    setTitleText("商品精选");

    WindowManager windowManager = mContext.getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    screen_height = display.getHeight();
    mSubjectInfo = (SubjectInfo) getIntent().getSerializableExtra(EXTRA_SUBJECT);
    Log.wtf("mSubjectInfo_aaa", mSubjectInfo + "");
    mSubjectDetailAdapter = new SubjectDetailAdapter(this);
    header = View.inflate(this, R.layout.list_header_subject_detail, null);
    headImg = (ImageView) header.findViewById(R.id.heder_img);
    headDescribe = (TextView) header.findViewById(R.id.describe);
    top = (ImageView) findViewById(R.id.top);
    top.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ListView) mListView.getRefreshableView()).setSelection(0);
      }
    });

    // The banner height keeps a 2.48:1 ratio over the screen width less 10dp on each side; for
    // example, WIDTH 1080 with 10dp = 30px gives 1020 / 2.48 = 411px.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headImg.getLayoutParams();
    int width = XiaoWanApp.getApp().WIDTH - Utils.dip2px(this, 10) * 2;
    int height = (int) (width / 2.48f);
    lp.height = height;
    headImg.setLayoutParams(lp);
    mListView = (PullToRefreshListView) findViewById(R.id.suject_detail_list);
    // The header is added before setAdapter, which older ListView versions require.
    mListView.getRefreshableView().addHeaderView(header);
    mListView.setAdapter(mSubjectDetailAdapter);
    mListView.setOnRefreshListener(this);
    // Pulling stays off until the first response sets a mode.
    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
    Glide.with(mContext).load(mSubjectInfo.suimgurl).into(headImg);
    headDescribe.setText(mSubjectInfo.sutext);

    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 状态改变会回调
      }

      private int mCurrentfirstVisibleItem = 0;
      // Holds the last seen height and top of each item, keyed by its list position, for
      // getScrollY.
      private SparseArray<ItemRecod> recordSp = new SparseArray<ItemRecod>(0);

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 当前第一项是第几个位子
        mCurrentfirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        if (null != firstView) {
          ItemRecod itemRecord = recordSp.get(firstVisibleItem);
          if (null == itemRecord) {
            itemRecord = new ItemRecod();
          }
          // The record is overwritten on each scroll event while the item is first visible, so it
          // holds that item's latest height and offset.
          itemRecord.height = firstView.getHeight();
          itemRecord.top = firstView.getTop();
          recordSp.append(firstVisibleItem, itemRecord);
        }
        // For example, with screen_height 1920 the button appears once the estimate reaches 3840px
        // and hides again below that.
        if (getScrollY() >= (screen_height * 2)) {
          top.setVisibility(View.VISIBLE);
        } else {
          top.setVisibility(View.GONE);
        }
      }

      /**
       * 获取当前ListView已滚动的距离
       */
      private int getScrollY() {
        // Sums the heights of recorded items above the first visible one, then subtracts the first
        // item's top, which is zero or negative; for example, heights 500 and 300 with item 2 at
        // top -120 give 800 + 120 = 920.
        int height = 0;
        for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
          ItemRecod itemRecod = recordSp.get(i);
          // 快速滑动时可能跳过某些项，未记录的项不计入
          if (null != itemRecod) {
            height += itemRecod.height;
          }
        }

        ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
        if (null == itemRecod) {
          itemRecod = new ItemRecod();
        }
        return height - itemRecod.top;
      }

      class ItemRecod {
        int height = 0;
        int top = 0;
      }
    });
    requestDetail(1);
    initial = false;
  }

  private void requestDetail(final int page) {
    showLoading(initial);
    ServerApi.querySubjectDetail(mSubjectInfo.suid, page,
        new HttpResponseHander<SubjectDetailResult>(this, SubjectDetailResult.class) {
          @Override
          public void onSuccess(Callback result) {
            dismissLoading();
            mListView.onReset();
            mListView.onRefreshComplete();
            final SubjectDetailResult subjectDetailResult = (SubjectDetailResult) result;
            // Page 1 clears the existing rows first, so a refresh replaces the list rather than
            // appending to it.
            if (page == 1) {
              mSubjectDetailAdapter.remove(mSubjectDetailAdapter.getData());
            }
            // Only an exact match with totalPage ends paging: pull-up is turned off and pagecount
            // stays. For example, with totalPage 3, loading page 2 sets pagecount to 3 and enables
            // both pulls, while loading page 3 leaves only pull-down.
            if (page == subjectDetailResult.totalPage) {
              mSubjectDetailAdapter.addDatas(subjectDetailResult.lsc);
              mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
              mSubjectDetailAdapter.addDatas(subjectDetailResult.lsc);
              pagecount = page + 1;
              mListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
          }

          @Override
          public void onFailure(int errorCode) {
            dismissLoading();
            mListView.onReset();
            // Both pulls are enabled after a failure and pagecount is unchanged, so pulling up
            // retries the same page.
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
            mListView.onRefreshComplete();
          }
        });
  }

  @Override
  public void onPullDown() {
    requestDetail(1);
  }

  @Override
  public void onPullUp() {
    requestDetail(pagecount);
  }
}
