/*
 * Base activity that registers each instance with the shared Exit manager when created and removes
 * it when destroyed, so the back key on the last tracked screen calls exit.exit(). It also carries
 * two static values of other screens across recreation through the saved instance state. It hides
 * toasts on every touch and catches IllegalArgumentException thrown during touch dispatch.
 */
package com.elbelix.xiaowan.activity.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.info.AddressManagerActivity;
import com.elbelix.xiaowan.activity.order.CashierDesktopActivity;
import com.elbelix.xiaowan.tools.Exit;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * @描述：BaseActivity
 * 
 */
public class RootActivity extends AutoLayoutActivity{
    public static final String TAG="RootActivity";
    public Exit exit = Exit.getActivityManager();
    public MyTool myTool;
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exit.putActivity(this);
        myTool = new MyTool();
        context = this;
        // The static fields are restored only when the activity is recreated from saved state; on
        // a fresh start they keep their current values.
        if(savedInstanceState!=null)
        {
            CashierDesktopActivity.orderNo = savedInstanceState.getString("orderNo");
            AddressManagerActivity.flagAddressCount = savedInstanceState.getBoolean("flagAddressCount");
        }
        
    }
    
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Every activity of this type writes the same two keys, so whichever one is recreated
        // restores the values.
        outState.putString("orderNo", CashierDesktopActivity.orderNo);
        outState.putBoolean("flagAddressCount",AddressManagerActivity.flagAddressCount);
        super.onSaveInstanceState(outState);
               
    }
    
    
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        GDebug.e(TAG, "onTouchEvent");
        return super.onTouchEvent(event);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere first hides a showing toast.
        new ToastUtils().hideToast();
        boolean result = false;
        try {
            // If dispatch throws IllegalArgumentException, the trace is printed and the event is
            // reported as unhandled by returning false.
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public boolean isDestroyed() {
        // Below API 17 the platform method is not available, so true is returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            return super.isDestroyed();
          }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed on the only remaining tracked activity (map size 1, or 0) triggers
        // exit.exit(), and the key is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && exit.taskMap.size() <= 1) {
            exit.exit();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from both Exit and the application's own list.
        exit.removeActivity(this);
        XiaoWanApp.getApp().pop(this);
    }
    
    
    public XiaoWanApp getApp()
    {
        // The application context must be a XiaoWanApp instance, or this cast throws
        // ClassCastException.
        return (XiaoWanApp) getApplicationContext();
    }

}
