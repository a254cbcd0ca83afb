// Stand-in for hongyangAndroid's AndroidAutoLayout (not served by any registry): the base activity, here a plain
// support FragmentActivity (the screen-size scaling of layout values is not reproduced).
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoLayoutActivity extends FragmentActivity {
}
