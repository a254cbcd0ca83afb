package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.fragment.home.TypeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** The program's start: the launch screen, then home. */
    static HomeActivity home() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    @Test
    public void categoriesTabShowsTypesOfTheChosenCategoryAndOpensItsGoods() {
        HomeActivity home = home();
        home.findViewById(R.id.radio_b).performClick();
        TypeFragment types = (TypeFragment) home.mFragments[1];
        Backend.waitFor(() -> types.typeGoodsList.getAdapter().getCount() > 1 && types.typeList.getChildCount() > 0);
        System.out.println("LEFT " + types.typeList.getChildCount() + " " + Backend.texts(types.typeList));
        System.out.println("RIGHT " + types.typeGoodsList.getChildCount() + " " + Backend.texts(types.typeGoodsList));
    }
}
