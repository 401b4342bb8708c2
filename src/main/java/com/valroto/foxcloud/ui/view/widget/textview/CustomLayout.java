/*
 * A ConstraintLayout subclass that adds no behaviour of its own: each of its three constructors
 * passes its arguments unchanged to ConstraintLayout, so it can be built in code or inflated from
 * XML, with or without a style attribute.
 */
package com.valroto.foxcloud.ui.view.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A tappable row of the support and links pages that holds a label; it lays out like its ConstraintLayout siblings. */
public class CustomLayout extends ConstraintLayout {

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
