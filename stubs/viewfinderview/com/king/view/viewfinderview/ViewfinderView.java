// Stand-in for ViewfinderView (com.github.jenly1314:viewfinderview, not served), the scan frame
// zxing-lite's BarcodeCameraScanActivity looks up over the camera preview: dims the preview
// outside a centred square and outlines the square.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * attrs reach View, but no attribute of the view's own is read, and no moving laser line is
     * drawn; the library's view styles its frame, corners and laser from such attributes.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x99000000);
        frame.setColor(Color.GREEN);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight()) * 7 / 10;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        box.set(left, top, left + side, top + side);
        canvas.drawRect(0, 0, getWidth(), box.top, mask);
        canvas.drawRect(0, box.top, box.left, box.bottom, mask);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, mask);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(box, frame);
    }
}
