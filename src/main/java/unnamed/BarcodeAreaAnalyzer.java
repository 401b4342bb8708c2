/*
 * Chooses the part of a camera frame to decode and passes its bounds to the subclass's
 * seven-argument analyze. With a config, a full-area scan uses the whole frame; otherwise a
 * non-null analyze-area rect from the config is used. In all other cases it falls back to a
 * centred square sized by areaRectRatio and shifted by the two offsets.
 */
package unnamed;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class BarcodeAreaAnalyzer extends YuvToNv21Analyzer {
    boolean multiDecode = true;
    ReaderConfig config;
    Map<DecodeHintType, ?> hints;
    /**
     * Defaults used when no config is given; with a config, all three are replaced by the config's
     * values.
     */
    private float areaRectRatio = 0.8f;
    private int areaRectHorizontalOffset = 0;
    private int areaRectVerticalOffset = 0;

    public BarcodeAreaAnalyzer(ReaderConfig config) {
        this.config = config;
        if (config != null) {
            hints = config.getHints();
            multiDecode = config.isMultiDecode();
            areaRectRatio = config.getAreaRectRatio();
            areaRectHorizontalOffset = config.getAreaRectHorizontalOffset();
            areaRectVerticalOffset = config.getAreaRectVerticalOffset();
        } else {
            // Without a config only the hints are set; multiDecode stays true and the area values
            // keep their defaults.
            hints = DecodeHintDefaults.defaultHints;
        }
    }

    @Override
    public AnalysisResult analyze(byte[] data, int width, int height) {
        //判断 config
        if (config != null) {
            //如果是全画面解析，按画面参数解析
            if (config.isFullAreaScan()) {
                return analyze(data, width, height, 0, 0, width, height);
            } else {
                //否则，按照指定的识别区域解析
                Rect analyzeAreaRect = config.getAnalyzeAreaRect();
                // A null rect falls through to the centred square below instead of scanning the
                // whole frame.
                if (analyzeAreaRect != null) {
                    return analyze(data, width, height, analyzeAreaRect.left, analyzeAreaRect.top, analyzeAreaRect.width(), analyzeAreaRect.height());
                }
            }
        }

        //画面中心的正方形
        final int shortEdge = (int) (Math.min(width, height) * areaRectRatio);
        final int left = (width - shortEdge) / 2 + areaRectHorizontalOffset;
        final int top = (height - shortEdge) / 2 + areaRectVerticalOffset;
        return analyze(data, width, height, left, top, shortEdge, shortEdge);
    }

    public abstract AnalysisResult analyze(byte[] data, int width, int height, int left, int top, int areaWidth, int areaHeight);
}
