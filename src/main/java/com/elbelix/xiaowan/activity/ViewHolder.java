/*
 * Holds the count, name, date and logo views of one list row.
 */
package com.elbelix.xiaowan.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
  TextView count;
  TextView name;
  TextView date;
  ImageView logo;
}
