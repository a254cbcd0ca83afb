/*
 * Sets up process-wide state when the application starts: three SharedPreferences files, the input
 * method manager, package info, the image loader's disk cache and the V5 customer-service client.
 * Much of this is kept in static fields, so other code reads it through getApp() or the statics,
 * and those are empty until onCreate runs. It also tracks open activities in a map keyed by class
 * name, so push, pop, finishActivity and flush treat each activity class as having at most one
 * live instance.
 */
package com.elbelix.xiaowan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elbelix.xiaowan.activity.base.RootActivity;
import com.elbelix.xiaowan.utils.DirUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.leakcanary.LeakCanary;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.callback.V5InitCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class XiaoWanApp extends Application {
    public static final String TAG = "XiaoWanApp";
    /**
     * Assigned in onCreate, so getApp() returns null if called before the application is created.
     */
    private static XiaoWanApp mApp;
    public Toast mToast;
    /**
     * Screen width in pixels, read once in onCreate; it does not update later.
     */
    public int WIDTH;
    /**
     * Static preference handles, all null until onCreate opens them.
     */
    public static SharedPreferences pf;
    public static SharedPreferences typeId;
    public static SharedPreferences configPreference;

    public SharedPreferences getPreferences() {
        return pf;
    }

    public static XiaoWanApp getApp() {
        return mApp;
    }

    public static InputMethodManager imm = null;

    /**
     * Keyed by class name with weak values, so entries never keep an activity alive and a cleared
     * reference reads back as null.
     */
    private HashMap<String, WeakReference<Activity>> mActivityStack;

    /**
     * Push activity in the stack
     *
     * @param mActivity
     */
    public void push(Activity mActivity) {
        // If an instance of the same class is already recorded and still alive, it is finished
        // before the new one replaces its entry.
        String key = mActivity.getClass().getName();
        if (mActivityStack.containsKey(key)) {
            Activity act = mActivityStack.get(key).get();
            if (act != null) {
                act.finish();
            }
        }
        mActivityStack.put(key, new WeakReference<Activity>(mActivity));
    }

    /**
     * Delete activity in the stack
     *
     * @param mActivity
     */
    public void pop(Activity mActivity) {
        // Removes the class's entry regardless of which instance it currently refers to.
        String key = mActivity.getClass().getName();
        mActivityStack.remove(key);
    }

    public void finishActivity(Class<? extends RootActivity> mActivity) {
        // A null class, or a class with no entry, finishes nothing; otherwise the entry is removed
        // before the activity is finished.
        WeakReference<Activity> value = mActivity == null ? null : mActivityStack.remove(mActivity.getName());
        if (value != null) {
            Activity act = value.get();
            if (act != null) {
                act.finish();
            }
        }
    }

    //销毁队列
    public void flush() {
        // finish all activity
        for (String key : mActivityStack.keySet()) {
            // An entry whose activity was already reclaimed yields null and is skipped.
            WeakReference<Activity> item = mActivityStack.get(key);
            Activity act;
            if (item != null) {
                act = item.get();
                if (act != null) {
                    act.finish();
                }
            }
        }
        // Clears every entry after the loop, so even reclaimed references are dropped.
        mActivityStack.clear();
    }

    /**
     * Stays null if the package lookup below throws.
     */
    public static PackageInfo info = null;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate() {
        super.onCreate();
        //内存泄露检测
        LeakCanary.install(this);
        // 记录应用中所有活动对象，以便最后起动的activity退出时应用结束推出
        mActivityStack = new HashMap<String, WeakReference<Activity>>();
        //数据存储的初始化
        pf = getSharedPreferences(PreferenceConstant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
        //分类存储文件的初始化
        typeId = getSharedPreferences(PreferenceConstant.TYPEID, Context.MODE_APPEND);
        configPreference = getSharedPreferences(PreferenceConstant.CONFIG, Context.MODE_APPEND);

        mApp = this;
        WIDTH = getResources().getDisplayMetrics().widthPixels;
        //输入窗口初始化
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //团开的管理器
        PackageManager pm = getPackageManager();
        // PackageInfo为应用程序的整体信息,包括Activity Service 等信息
        try {
            // On NameNotFoundException only the stack trace is printed, and info keeps its
            // previous value.
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获得文件
        DirUtils.makeDirs();
        // Four loader threads at priority NORM_PRIORITY - 2, that is 5 - 2 = 3; disk cache limits
        // are 100 * 1024 * 1024 = 104857600 bytes and 1000 files, in DirUtils.IMAGE_CACHE, after
        // DirUtils.makeDirs() has run.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(4)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .discCacheSize(100 * 1024 * 1024) // 100MB
                .discCacheFileCount(1000)
                .discCache(new UnlimitedDiscCache(new  File(DirUtils.IMAGE_CACHE)))
                .build();
        // The shared ImageLoader gets this configuration here, before any activity can request an
        // image.
        ImageLoader.getInstance().init(config);


        // v5客服初始化
        V5ClientAgent.init(this, new V5InitCallback() {
            @Override
            public void onSuccess(String info) {
                // Both callbacks only log, so a V5 init failure does not stop app startup.
                Log.i("MyApplication", "init success: " + info);
            }

            @Override
            public void onFailure(String error) {
                Log.e("MyApplication", "init failed: " + error);
            }
        });

    }


}
