/*
 * ReplacementSpan that scales an emoji from its metadata so that it fits the paint's font height.
 * getSize computes the scale, stores the scaled width and height for the getters, and reports the
 * paint's own metrics back to the layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import androidx.emoji2.text.EmojiMetadata;
import androidx.core.util.Preconditions;

/**
 * 用于显示emoji的ReplacementSpan基类，按字体度量缩放emoji尺寸
 */
public abstract class EmojiSpan extends ReplacementSpan {
    private final EmojiMetadata metadata;
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * width and height stay -1 until getSize has run once.
     */
    private short width = -1;
    private short height = -1;
    private float scale = 1.0F;

    EmojiSpan(EmojiMetadata metadata) {
        Preconditions.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    final int getWidth() {
        return (width);
    }

    public final int getHeight() {
        return (height);
    }

    public final int getId() {
        return this.getMetadata().getId();
    }

    public final EmojiMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public int getSize(Paint paint, @SuppressLint("UnknownNullness") CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(this.fontMetrics);
        Paint.FontMetricsInt fmPaint = this.fontMetrics;
        // Worked example: ascent -40 and descent 10 give a font height of 50. With a metadata
        // height of 100 and width of 120, the scale is 0.5, the height is 50 and the width is 60.
        int fontHeight = Math.abs(fmPaint.descent - fmPaint.ascent);
        this.scale = (float) fontHeight * 1.0F / (float) this.metadata.getHeight();
        this.height = (short) ((int) (this.metadata.getHeight() * this.scale));
        this.width = (short) ((int) (this.metadata.getWidth() * this.scale));
        // Copying the paint's metrics into fm leaves the line height equal to the text's, whatever
        // the emoji's own size.
        if (fm != null) {
            fm.ascent = this.fontMetrics.ascent;
            fm.descent = this.fontMetrics.descent;
            fm.top = this.fontMetrics.top;
            fm.bottom = this.fontMetrics.bottom;
        }

        return this.width;
    }
}
