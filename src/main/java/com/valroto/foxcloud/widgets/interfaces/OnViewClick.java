/*
 * Click callback that receives the view that was clicked.
 */
package com.valroto.foxcloud.widgets.interfaces;

import android.view.View;

public interface OnViewClick {
    void onViewClick(View view);
}
