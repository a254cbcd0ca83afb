/*
 * Supplies a reusable title-bar screen. onCreate loads the shared title layout, and init looks up
 * every bar widget once and wires the default actions. Subclasses then add their own layout below
 * the bar through setContentViewWithTop or setContentWithTransferTop. By default the left image
 * closes the screen through onClick, the search text opens the keyword search screen, and the
 * right image opens a share dialog for logged-in users or the login screen for everyone else. The
 * other public setters only change the visibility, text, color, image or listener of the cached
 * widgets, so they work only after onCreate has run init.
 */
package com.elbelix.xiaowan.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.KeyWordSearchActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.lidroid.xutils.http.HttpHandler;

import java.lang.ref.SoftReference;

/**
 * @描述：带标题栏
 * @对应布局：activity_base_title.xml
 * 
 */
public class BaseTitleActivity extends BaseProgressActivity implements
        OnClickListener {
    public static final String TAG = "BaseTitleActivity";
    public HttpHandler<String> cancleHttp;
    private LinearLayout rootView;
    private TextView searchBar;
    /**
     * Set to this in onCreate, and null before that.
     */
    public Activity mContext;
    public MyTool myTool;

    public ImageView leftImg;
    private ImageView rightImg;
    private TextView leftText;
    private TextView rightText;
    private TextView title;
    private TextView rightImgText;
    private TextView right_eidt_text;
    public ImageView tiger;
    private View titleBar;
    private View topLine;
    private EditText searchEditors;
    private View rel_title_bar;
    private View leftGap;
    private TextView right_view_order;
    /**
     * The five share fields stay null until setShareContent fills them. They are read only when
     * the right image is tapped, so they can be set or changed at any time after onCreate.
     */
    private String sharetitle;
    private String content;
    private String imgUrl;
    private Bitmap icon;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before init, because init looks up every title-bar view in
        // it; a setter called before this point would meet null fields.
        setContentView(R.layout.activity_base_title);
        mContext = this;
        myTool = new MyTool();
        // init has to run after setContentView so that each findViewById call resolves against the
        // base layout.
        init();
    }

    private void init() {
        rootView = (LinearLayout) findViewById(R.id.root_view);
        // Makes the root container fill its parent in both directions, so content added later
        // below the bar can use all the remaining space.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        right_view_order = (TextView) findViewById(R.id.right_view_order);
        titleBar = findViewById(R.id.title_bar);
        tiger = (ImageView) findViewById(R.id.tiger);
        rel_title_bar = findViewById(R.id.rel_title_bar);
        leftImg = (ImageView) findViewById(R.id.left_img);
        rightImg = (ImageView) findViewById(R.id.right_img);
        title = (TextView) findViewById(R.id.title);
        topLine = findViewById(R.id.top_line);
        rightImgText = (TextView) findViewById(R.id.right_img_text);
        right_eidt_text = (TextView) findViewById(R.id.right_eidt_text);
        searchBar = (TextView) findViewById(R.id.key_words_editor);
        // Sends left-image taps to this activity's onClick, which hides the keyboard and finishes;
        // setLeftImgOnClick or setLeftImgClickListener replace this handler.
        leftImg.setOnClickListener(this);
        searchEditors = (EditText) findViewById(R.id.key_word_editor_text);
        leftText = (TextView) findViewById(R.id.left_text);
        leftGap = findViewById(R.id.left_gap);
        rightText = (TextView) findViewById(R.id.right_text);
        // The search bar is a plain TextView that acts as a button opening the keyword search
        // screen; it is separate from the editable field searchEditors.
        searchBar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseTitleActivity.this,
                        KeyWordSearchActivity.class));
            }
        });

        // Default right-image action; a later setRightImgClickListener call from a subclass
        // replaces it, because a view holds only one click listener.
        setRightImgClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logged-in users get the share dialog filled with whatever setShareContent last
                // stored; everyone else is sent to the login screen instead.
                if (PreferUtils.getLoginState(BaseTitleActivity.this)) {
                    SoftReference<BaseTitleActivity> mActivityReference = new SoftReference<>(
                            BaseTitleActivity.this);
                    ShareDialog mDialog = new ShareDialog(
                            mActivityReference.get(), getApplication());
                    mDialog.setShareContent(sharetitle, content, imgUrl, icon,
                            shareUrl);
                    mDialog.show();
                } else {
                    startActivity(new Intent(BaseTitleActivity.this,
                            LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inflates the layout without a parent and appends it to the root container, filling width and
     * height. Call it after onCreate; each call adds another child rather than replacing earlier
     * content.
     */
    public void setContentViewWithTop(int layoutResID) {
        View content = View.inflate(this, layoutResID, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(content, params);
    }

    /**
     * Works the same as setContentViewWithTop, but the added view only wraps its content.
     */
    public void setContentWithTransferTop(int layoutResID) {
        View content = View.inflate(this, layoutResID, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.addView(content, params);
    }

    /*
     * @title:设置左边文字内容
     */
    public void setLeftText(String text) {
        leftText.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, as do the other setters
     * ending in Enable and also setRightEidtText and setLeftGap.
     */
    public void setRightViewOrderEnable(int order_Enable) {
        this.right_view_order.setVisibility(order_Enable);
    }

    public void setRightImgTextEnable(int textEnable) {
        this.rightImgText.setVisibility(textEnable);
    }

    /*
     * @title:设置右边编辑文字是否可见
     * @visibility:是否可见
     */
    public void setRightEidtText(int visibility) {
        this.right_eidt_text.setVisibility(visibility);
    }

    public void setRightImgText(String text) {
        this.rightImgText.setText(text);
    }

    public void setRight_eidt_text(String text) {
        this.right_eidt_text.setText(text);
    }

    /*
     * @title:设置左边图标点击事件
     */
    public void setLeftImgOnClick(OnClickListener l) {
        // Replaces the default back handler set in init, so the left image no longer finishes the
        // screen unless the new listener does so.
        this.leftImg.setOnClickListener(l);
    }

    /*
     * @title:设置右边标题内容点击事件
     */

    public void setRightImgTextClickListener(OnClickListener l) {
        this.rightImgText.setOnClickListener(l);
    }

    /*
     * @title:设置右边切换按钮事件
     */
    public void setRightEidtTextClickListener(OnClickListener l) {
        this.right_eidt_text.setOnClickListener(l);
    }

    /*
     * @title:设置左边文字点击事件
     */
    public void setLeftTextClick(OnClickListener l) {
        this.leftText.setOnClickListener(l);
    }

    /*
     * @title:左边文字和圆点之间的空隙是否显示
     */
    public void setLeftGap(int visibility) {
        this.leftGap.setVisibility(visibility);
    }

    /*
     * @title:输入框的内容
     */
    public void setKeyWordSearchText(String keyword) {
        searchEditors.setText(keyword);
    }

    /*
     * @title:输入框事件
     */
    public void setKeyWordsActionListener(OnEditorActionListener listener) {
        // The field keeps one editor-action listener at a time, so a second call replaces the
        // first.
        searchEditors.setOnEditorActionListener(listener);
    }

    /*
     * @title:输入框提示文字
     */
    public void setKeyWordSearchHintText(String keyword) {

        searchEditors.setHint(keyword);

    }

    public void setKeyWordEditorEnable(int visibility) {
        searchEditors.setVisibility(visibility);
    }

    /*
     * @title:右边图标点击事件
     */
    public void setRightImgClickListener(OnClickListener mClickListener) {
        // Replaces the default share-or-login handler that init installs.
        rightImg.setOnClickListener(mClickListener);
    }

    /*
     * @title:右边订单按钮点击事件
     */
    public void setRight_View_OrderClickListener(OnClickListener mClickListener) {
        right_view_order.setOnClickListener(mClickListener);
    }

    /*
     * @title:左边图标点击事件
     */
    public void setLeftImgClickListener(OnClickListener mClickListener) {
        leftImg.setOnClickListener(mClickListener);
    }

    /*
     * @title:右边文字内容
     */
    public void setRightText(String text) {
        rightText.setText(text);
    }

    /*
     * @title:获取输入框得内容
     */

    public String getkeyWordEditorText() {
        // Returns the search field's current text, which is an empty string when nothing has been
        // typed.
        return searchEditors.getText().toString();
    }

    public void setRightTextClickListener(OnClickListener l) {
        rightText.setOnClickListener(l);
    }

    public void setRightTextColor(int color) {
        // Expects a color resource id, not a color value, and resolves it through
        // getResources().getColor; setTitleBarBg, setRelTitleBarBg and setTitleTextcolor work the
        // same way.
        rightText.setTextColor(getResources().getColor(color));
    }

    public void setTitleBarBg(int colorId) {
        titleBar.setBackgroundColor(getResources().getColor(colorId));
    }

    public void setTitleBarEnable(int visibility) {
        this.titleBar.setVisibility(visibility);
    }

    public void setRelTitleBarBg(int colorId) {
        rel_title_bar.setBackgroundColor(getResources().getColor(colorId));
    }

    public void setLeftTextEnable(int visibility) {
        this.leftText.setVisibility(visibility);
    }

    public void setRightTextEnable(int visibility) {
        this.rightText.setVisibility(visibility);
    }

    public void setRightImgEnable(int visibility) {
        this.rightImg.setVisibility(visibility);
    }

    public void setLeftImgEnable(int visibility) {
        this.leftImg.setVisibility(visibility);
    }

    public void setTopLineEnable(int visibility) {
        this.topLine.setVisibility(visibility);
    }

    public void setTigerEnable(int visibility) {
        this.tiger.setVisibility(visibility);
    }

    public void setTitleText(String titleStr) {
        title.setText(titleStr);
    }

    public void setTitleTextEnable(int visibility) {
        title.setVisibility(visibility);
    }

    public void setTitleTextcolor(int color) {
        title.setTextColor(getResources().getColor(color));
    }

    public void setRightImgRes(int layout) {
        // The argument goes to setImageResource, so it must be a drawable resource id.
        rightImg.setImageResource(layout);
    }

    public void setLeftImgRes(int layout) {
        leftImg.setImageResource(layout);
    }

    /*
     * @title:搜索栏使能
     */
    public void setSearchBarEnable(int visibility) {
        this.searchBar.setVisibility(visibility);
    }

    /**
     * Shared click handler for views registered with this activity; only the left image id is
     * handled, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_img:
            // The soft keyboard is collapsed before finish so it is not left open while this
            // screen closes.
            Utils.collapseSoftInputMethod(BaseTitleActivity.this);
            finish();
            break;

        default:
            break;
        }
    }

    /**
     * Only stores the values. Nothing appears until a logged-in user taps the right image, and
     * each call overwrites all five fields, even with nulls.
     */
    public void setShareContent(String title, String content, String imgUrl,
            Bitmap icon, String url) {
        this.sharetitle = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.icon = icon;
        this.shareUrl = url;
    }
}
