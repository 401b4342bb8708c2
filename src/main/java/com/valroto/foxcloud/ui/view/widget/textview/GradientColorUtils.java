/*
 * Sets a LinearGradient shader on a TextView's paint and then redraws the view. The gradient runs
 * over the text's measured width or over one text size of height. The shader is sized from the
 * text as it is when invoke runs, so invoke must run again after the text or text size changes;
 * until then the gradient keeps its old extent.
 */
package com.valroto.foxcloud.ui.view.widget.textview;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Paints a text with a two-colour gradient: the first colour at the start, the second at the end,
 * left to right for orientation 1 and top to bottom otherwise.
 */
public class GradientColorUtils {
    public static final int HORIZONTAL = 1;
    private final int fromColor;
    private final int toColor;
    private final int orientation;

    public GradientColorUtils(int fromColor, int toColor, int orientation) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.orientation = orientation;
    }

    public void invoke(TextView textView) {
        float endX = 0;
        float endY = 0;
        // Any orientation other than 1 takes the vertical branch, so 0 gives a top-to-bottom
        // gradient.
        if (orientation == HORIZONTAL) {
            endX = textView.getPaint().measureText(textView.getText().toString());
        } else {
            endY = textView.getTextSize();
        }
        // CLAMP carries the end colours past the gradient line: if "Hello" measures 100 px,
        // everything beyond x 100 stays toColor.
        textView.getPaint().setShader(new LinearGradient(0, 0, endX, endY, fromColor, toColor, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
