package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiMetadata;

public final class EmojiDebugIndicatorSpan extends EmojiSpan {

    private static Paint sDebugPaint;

    public EmojiDebugIndicatorSpan(EmojiMetadata metadata) {
        super(metadata);
    }

    /**
     * Created lazily and shared by all instances. The indicator color is read from EmojiCompat
     * only on first use, so later color changes are not picked up.
     */
    private static Paint getDebugPaint() {
        if (sDebugPaint == null) {
            sDebugPaint = new TextPaint();
            sDebugPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sDebugPaint.setStyle(Paint.Style.FILL);
        }
        return sDebugPaint;
    }

    @Override
    public void draw(Canvas canvas, @SuppressLint("UnknownNullness")
    CharSequence text, int start, int end, float x,
            int top, int y, int bottom, Paint paint) {
        // The rectangle is drawn before the emoji so the emoji stays on top of it.
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, x + getWidth(), bottom, getDebugPaint());
        }
        getMetadata().draw(canvas, x, y, paint);
    }
}
