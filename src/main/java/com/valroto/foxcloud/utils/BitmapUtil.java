/*
 * Decodes, reshapes and saves Android bitmaps: image files are downscaled while decoding, turned
 * upright from their EXIF tag or made grayscale, and written back over the same path; views are
 * rendered to bitmaps and saved; SVG text is rasterised; and a ring-shaped progress image is drawn
 * for a widget. Every method is static and no state is kept between calls. The path-based
 * rewriters share one order: decode through getSmallBitmap, which uses calculateInSampleSize, then
 * for compressImage rotate with getRotateAngle and setRotateAngle, and only then delete and
 * rewrite the file, so the source is read before it is removed. If decoding or writing fails they
 * return the input path instead of throwing.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Base64;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.valroto.foxapp.two.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.exifinterface.media.ExifInterface;
import me.goldze.mvvmhabit.utils.KLog;

public class BitmapUtil {

    private static String PHOTO_FILE_NAME = "PMSManagerPhoto";

    /**
     * Picks the decode divisor from the bounds that an inJustDecodeBounds pass already put into
     * options. Each side's ratio is rounded and the smaller one is kept. For a photo 3000 high and
     * 2000 wide against the 480-wide, 800-high target used by getSmallBitmap, heightRatio =
     * round(3.75) = 4 and widthRatio = round(4.17) = 4, so it decodes at 750x500. If the bounds
     * could not be read, BitmapFactory leaves them at -1, the test fails and 1 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Rounding can make the divisor 0 for a very narrow or short image, such as a width of 100
        // against 480; BitmapFactory treats any value of 1 or less as 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap whose width is the view's current laid-out width
     * and whose height is what the view asks for when measured without a limit, so content taller
     * than the screen is included. The view must already have a non-zero width and measure to a
     * non-zero height, because Bitmap.createBitmap throws for a zero dimension.
     */
    public static Bitmap captureView(View view){
        //Measure the view
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = view.getMeasuredHeight();
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        view.draw(canvas);
        return bm;
    }

    /**
     * Replaces the image at srcPath with a downscaled grayscale PNG of it and returns the written
     * path, which is srcPath itself. EXIF rotation is not applied here, unlike in compressImage.
     * PNG is lossless, so the encoder does not use the quality value of 100.
     */
    public static String compressBlack(String srcPath) {
        File file = new File(srcPath);
        // The destination is the source path, so the file is overwritten in place.
        String distPath = file.getPath();
        Bitmap bitmap = getSmallBitmap(srcPath);
        // Null means the file is missing or not an image BitmapFactory can read; the file is then
        // left untouched.
        if (bitmap == null) {
            return srcPath;
        }
        bitmap = convertToBlackWhite(bitmap);
        File distFile = new File(distPath);
        try {
            // The file was just decoded, so it exists and the else branch deletes it; the bitmap
            // is already in memory, so nothing still needed is lost.
            if (!distFile.exists()) {
                distFile.getParentFile().mkdirs();
            } else {
                distFile.delete();
            }
            FileOutputStream out = new FileOutputStream(distFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        }
        return distFile.getPath();
    }

    /**
     * Shrinks the image at srcPath, turns it upright and writes it back over the same path at
     * quality 50, as PNG when the path ends in png in any case, otherwise as JPEG. A 4000x3000
     * photo tagged for a 90-degree turn decodes at 1000x750, because round(3000/800) = 4 is below
     * round(4000/480) = 8, and is saved as 750x1000.
     */
    public static String compressImage(String srcPath) {
        File file = new File(srcPath);
        String distPath = file.getPath();
        Bitmap bitmap = getSmallBitmap(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        // BitmapFactory does not apply the EXIF orientation, so the turn is made on the pixels,
        // and the tag must be read here before the file is deleted below.
        int angle = getRotateAngle(srcPath);
        if (angle != 0) {
            bitmap = setRotateAngle(angle, bitmap);
        }
        File distFile = new File(distPath);

        try {
            if (!distFile.exists()) {
                distFile.getParentFile().mkdirs();
            } else {
                distFile.delete();
            }
            FileOutputStream out = new FileOutputStream(distFile);

            if (srcPath.toLowerCase().endsWith("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        }
        return distFile.getPath();
    }

    /**
     * Draws the bitmap once through a color filter with saturation 0, which makes every pixel gray
     * while keeping its alpha, into a new bitmap of the same size and config. The result is
     * grayscale, not only black and white, and the input bitmap is not changed.
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp) {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        Bitmap bm = Bitmap.createBitmap(width, height, bmp.getConfig());
        Canvas cas = new Canvas(bm);
        cas.drawBitmap(bmp, 0, 0, paint);
        return bm;
    }

    /**
     * Crops the source to a circle whose diameter is its shorter side. An opaque circle is drawn
     * first, then the source with SRC_IN keeps its pixels only where the circle already covers the
     * target. The source sits at the origin, so a 300x200 image yields a 200-wide circle cut from
     * its leftmost 200 columns, not the middle. Integer halving gives an odd side such as 201 a
     * center and radius of 100.
     */
    public static Bitmap createCircleImage(Bitmap source) {
        final int length = Math.min(source.getWidth(), source.getHeight());
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap target = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle(length / 2, length / 2, length / 2, paint);
        // The circle must be drawn in the normal mode first so that its alpha can act as the mask
        // for this mode.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }

    /**
     * Renders a NestedScrollView into a bitmap tall enough for all its content: the height is the
     * sum of the children's laid-out heights rather than the visible height, so a 1080-wide view
     * with a 3200-high child gives 1080x3200. RGB_565 has no alpha channel and uses two bytes per
     * pixel, half of ARGB_8888. A zero width or summed height makes createBitmap throw.
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 得到 ScrollView 里子 View 的高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的 Bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Rasterises a fixed SVG held inline: two paths clipped to a plot box with a gradient fill and
     * a stroke, an embedded image, and a fixed text label. Returns null if the text fails to
     * parse.
     */
    public static Bitmap getBitmapFromVectorDrawable() {
        String svgPath = "<svg width=\"176\" height=\"128\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" version=\"1.1\" baseProfile=\"full\" viewBox=\"0 0 176 106\">\n" +
                "<rect width=\"176\" height=\"128\" x=\"0\" y=\"0\" fill=\"none\"></rect>\n" +
                "<g clip-path=\"url(#zr0-c0)\">\n" +
                "<path d=\"M29.4 98C29.4 98 32.5 98 35.5 98C38.5 98 38.5 98 41.5 98C44.5 98 44.5 98 47.5 98C50.5 98 50.5 98 53.5 98C56.5 98 56.5 98 59.6 98C62.6 98 62.6 98 65.6 98C68.6 98 68.6 98 71.6 98C74.6 98 77.2 98 77.6 98C83.2 98 78.4 20.9 83.7 20.9C84.4 20.9 86.3 25.6 89.7 29.7C92.3 32.9 95 31.5 95.7 35.5C101 65.7 99.1 98 101.7 98C105.2 98 104.7 15 107.8 15C110.8 15 108.2 98 113.8 98C114.2 98 116.8 98 119.8 98C122.8 98 122.8 98 125.8 98C128.8 98 131 98 131.9 98C137 98 134.9 61.9 137.9 61.9C140.9 61.9 142.1 98 143.9 98C148.1 98 146.9 12.1 149.9 12.1C152.9 12.1 150.3 98 156 98C156.3 98 159 98 162 98C165 98 167.5 98 168 98C173.6 98 174 26.7 174 26.7L174 98L168 98L162 98L156 98L149.9 98L143.9 98L137.9 98L131.9 98L125.8 98L119.8 98L113.8 98L107.8 98L101.7 98L95.7 98L89.7 98L83.7 98L77.6 98L71.6 98L65.6 98L59.6 98L53.5 98L47.5 98L41.5 98L35.5 98L29.4 98Z\" fill=\"url(#zr0-g0)\" fill-opacity=\"0.7\" class=\"zr0-cls-2\"></path>\n" +
                "<path d=\"M29.4 98C29.4 98 32.5 98 35.5 98C38.5 98 38.5 98 41.5 98C44.5 98 44.5 98 47.5 98C50.5 98 50.5 98 53.5 98C56.5 98 56.5 98 59.6 98C62.6 98 62.6 98 65.6 98C68.6 98 68.6 98 71.6 98C74.6 98 77.2 98 77.6 98C83.2 98 78.4 20.9 83.7 20.9C84.4 20.9 86.3 25.6 89.7 29.7C92.3 32.9 95 31.5 95.7 35.5C101 65.7 99.1 98 101.7 98C105.2 98 104.7 15 107.8 15C110.8 15 108.2 98 113.8 98C114.2 98 116.8 98 119.8 98C122.8 98 122.8 98 125.8 98C128.8 98 131 98 131.9 98C137 98 134.9 61.9 137.9 61.9C140.9 61.9 142.1 98 143.9 98C148.1 98 146.9 12.1 149.9 12.1C152.9 12.1 150.3 98 156 98C156.3 98 159 98 162 98C165 98 167.5 98 168 98C173.6 98 174 26.7 174 26.7\" fill=\"transparent\" stroke=\"#3378FF\" stroke-linejoin=\"bevel\" class=\"zr0-cls-3\"></path>\n" +
                "</g>\n" +
                "<image href=\"data:image/svg+xml;charset=utf-8;base64,PHN2ZyB3aWR0aD0iMTYiIGhlaWdodD0iMTYiIHZpZXdCb3g9IjAgMCAxNiAxNiIgZmlsbD0ibm9uZSIgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIj4KPGcgaWQ9Ikdyb3VwIDE3MzkzMzI4NjciPgo8Y2lyY2xlIGlkPSJFbGxpcHNlIDM2OTUiIGN4PSI4IiBjeT0iOCIgcj0iOCIgZmlsbD0iIzMzNzhGRiIgZmlsbC1vcGFjaXR5PSIwLjMiLz4KPGNpcmNsZSBpZD0iRWxsaXBzZSAzNjk2IiBjeD0iOCIgY3k9IjgiIHI9IjMiIGZpbGw9IndoaXRlIiBzdHJva2U9IiMzMzc4RkYiIHN0cm9rZS13aWR0aD0iMiIvPgo8L2c+Cjwvc3ZnPg==\" width=\"2\" height=\"2\" x=\"-1\" y=\"-1\" transform=\"matrix(8,0,0,8,149.927,12.0533)\" opacity=\"1\" ecmeta_series_index=\"0\" ecmeta_data_index=\"20\" ecmeta_ssr_type=\"chart\"></image>\n" +
                "<path d=\"M-85.4 -14L-6 -14A6 6 0 0 1 0 -8L0 8A6 6 0 0 1 -6 14L-85.4 14A6 6 0 0 1 -91.4 8L-91.4 -8A6 6 0 0 1 -85.4 -14\" transform=\"translate(147.927 12.0533)\" fill=\"rgb(255,255,255)\" fill-opacity=\"0\" filter=\"url(#zr0-s0)\" class=\"zr0-cls-4\"></path>\n" +
                "<text dominant-baseline=\"central\" text-anchor=\"end\" style=\"font-size:20px;font-family:sans-serif;\" x=\"-10\" transform=\"translate(147.927 12.0533)\" fill=\"rgb(29,29,29)\" fill-opacity=\"0.4\">29.3KW</text>\n" +
                "<defs >\n" +
                "<clipPath id=\"zr0-c0\">\n" +
                "<path d=\"M28 9.5l141 0l0 89l-141 0Z\" fill=\"#000\" class=\"zr0-cls-0 zr0-cls-1\"></path>\n" +
                "</clipPath>\n" +
                "<linearGradient gradientUnits=\"objectBoundingBox\" x1=\"0\" y1=\"0\" x2=\"0\" y2=\"1\" id=\"zr0-g0\">\n" +
                "<stop offset=\"0%\" stop-color=\"rgb(51,120,255)\" stop-opacity=\"0.8\"></stop>\n" +
                "<stop offset=\"100%\" stop-color=\"rgb(51,120,255)\" stop-opacity=\"0.2\"></stop>\n" +
                "</linearGradient>\n" +
                "<filter id=\"zr0-s0\" x=\"-100%\" y=\"-100%\" width=\"300%\" height=\"300%\">\n" +
                "<feDropShadow dx=\"0\" dy=\"0\" stdDeviation=\"1 1\" flood-color=\"#888\" flood-opacity=\"1\"></feDropShadow>\n" +
                "</filter>\n" +
                "</defs>\n" +
                "<style ><![CDATA[\n" +
                ".zr0-cls-0 {\n" +
                "animation:zr0-ani-0 1s linear both;\n" +
                "}\n" +
                ".zr0-cls-1:hover {\n" +
                "cursor:pointer;\n" +
                "fill:rgba(0,0,0,1);\n" +
                "}\n" +
                ".zr0-cls-2:hover {\n" +
                "cursor:pointer;\n" +
                "fill:[object Object];\n" +
                "}\n" +
                ".zr0-cls-3:hover {\n" +
                "cursor:pointer;\n" +
                "}\n" +
                ".zr0-cls-4:hover {\n" +
                "cursor:pointer;\n" +
                "fill:rgba(255,255,255,0);\n" +
                "}\n" +
                "@keyframes zr0-ani-0 {\n" +
                "0% {\n" +
                "d:path(\"M28 9.5l0 0l0 89l0 0Z\");\n" +
                "}\n" +
                "100% {\n" +
                "d:path(\"M28 9.5l141 0l0 89l-141 0Z\");\n" +
                "}\n" +
                "}\n" +
                "]]>\n" +
                "\n" +
                "</style>\n" +
                "</svg>";
        SVG svg;
        Bitmap bitmap = null;
        try {
            svg = SVG.getFromString(svgPath);
            // The document sizes come back as floats and are cut to whole pixels; here they come
            // from the width and height attributes, 176 and 128.
            bitmap = Bitmap.createBitmap((int) svg.getDocumentWidth(), (int) svg.getDocumentHeight(), Bitmap.Config.ARGB_8888);
            svg.renderToCanvas(new Canvas(bitmap));
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Maps the file's EXIF orientation to the angle setRotateAngle turns by. Only the three pure
     * rotations give a non-zero angle; mirrored or unknown values fall to the default branch and
     * give 0, as does a file whose EXIF cannot be read, since the IOException is caught and
     * logged.
     */
    public static int getRotateAngle(String filePath) {
        int rotate = 0;
        try {
            ExifInterface exifReader = new ExifInterface(filePath);
            // EXIF orientation: 1 normal, 3 rotated 180, 6 rotated 90, 8 rotated 270
            int ori = exifReader.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, fills in only the image's size
     * without allocating pixels, calculateInSampleSize turns that into a divisor, and the second
     * pass decodes the pixels at the reduced size. The flag must be cleared before the second
     * call, or it too would return no bitmap. Returns null for a missing or undecodable file.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Draws a 100x100 ring gauge: a full background ring, then a progress arc that starts at the
     * top and sweeps clockwise by progress percent, so 25 gives 90 degrees and ends at the
     * three-o'clock point. stationStatus 1 and 2 each choose a ring color and a center icon; any
     * other value uses the status 2 color with no icon.
     */
    public static Bitmap getWidgetProgressBitmap(Context context, float progress, int stationStatus) {
        // 定义宽和高
        final int width = 100;
        final int height = 100;

        // 创建位图和画布
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 绘制背景圆环
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        // This value sets both the background stroke and the inset of the oval below; the progress
        // stroke is a little wider at 14.
        float strokeWidth = 13.6f;
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(context.getColor(R.color.color_widget_battery_soc_track));

        // 绘制进度圆环
        Paint progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // Use ROUND for rounded ends
        progressPaint.setStrokeWidth(14f);
        progressPaint.setAntiAlias(true);
        if (stationStatus == 1) {
            progressPaint.setColor(context.getColor(R.color.color_plant_status_normal_text_color));
            // The 24x24 icon area from 38 to 62 is centered on 50, well inside the ring's inner
            // edge about 20.6 from each side, so drawing it before the arcs causes no overlap.
            RectF eleRecF1 = new RectF(38, 38, 62, 62);
            Bitmap srcBitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_widget_charging_lightning);
            // With a null source rectangle the whole decoded image is scaled into the 24x24 area,
            // whatever its size.
            canvas.drawBitmap(srcBitmap1, null, eleRecF1, new Paint());
        } else if (stationStatus == 2) {
            progressPaint.setColor(context.getColor(R.color._3378FF));
            RectF eleRecF1 = new RectF(38, 38, 62, 62);
            Bitmap srcBitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_widget_discharging_lightning);
            canvas.drawBitmap(srcBitmap1, null, eleRecF1, new Paint());
        } else {
            progressPaint.setColor(context.getColor(R.color._3378FF));
        }

        // The ring's centerline runs from 13.6 to 86.4, a 72.8 diameter; half the 14 stroke, 7,
        // lies outside it, so the outer edge sits about 6.6 from each side of the square.
        RectF oval = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);

        // 绘制背景圆环
        canvas.drawArc(oval, 270.0F, 360, false, backgroundPaint);

        // 绘制进度条
        float sweepAngle = (progress / 100.0f) * 360.0f;
        canvas.drawArc(oval, 270.0F, sweepAngle, false, progressPaint);
        return bitmap;
    }

    /**
     * Returns a rotated copy, or null as is. Bitmap.createBitmap with a matrix shifts the rotated
     * image back into view, so a 90 or 270 turn swaps the sides: 480x360 becomes 360x480.
     * Filtering smooths the resampled pixels; the input bitmap is not recycled.
     */
    public static Bitmap setRotateAngle(int angle, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    /**
     * Rasterises an SVG given as a data URI: the text between the first base64, marker and any
     * next one is decoded as Base64 and parsed. The input must contain that marker followed by
     * valid Base64; otherwise the array index or Base64.decode throws, and only SVGParseException
     * is caught here. An empty payload or a parse failure gives null.
     */
    public static Bitmap getBitmapFromVectorDrawable(String base64Svg) {
        SVG svg;
        Bitmap bitmap = null;
        try {
            String[] strings = base64Svg.split("base64,");

            byte[] decode = Base64.decode(strings[1], Base64.DEFAULT);
            if (decode.length > 0) {
                // new String uses the platform default charset, which is UTF-8 on Android.
                svg = SVG.getFromString(new String(decode));
                bitmap = Bitmap.createBitmap((int) svg.getDocumentWidth(), (int) svg.getDocumentHeight(), Bitmap.Config.ARGB_8888);
                svg.renderToCanvas(new Canvas(bitmap));
            }
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Saves a picture of a view to outputFile in the given format and quality. A NestedScrollView
     * goes through getBitmapByView so its full scrolled content is captured; any other view goes
     * through captureView. The capture runs before the try, so its exceptions reach the caller,
     * while write errors are only logged through KLog. The parent folder of outputFile must
     * already exist, as none is created here.
     */
    public static void captureView(View view, File outputFile, Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap = null;
        if (view instanceof NestedScrollView) {
            bitmap = getBitmapByView((NestedScrollView) view);
        } else {
            bitmap = captureView(view);
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputFile);
            bitmap.compress(format, quality, outputStream);
            KLog.d("Bitmap", "Bitmap saved to " + outputFile.getAbsolutePath());
        } catch (Exception e) {
            KLog.e(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    KLog.e(e);
                }
            }
        }
    }

    /**
     * Same steps as compressImage(String) but always writes PNG, so the data at srcPath becomes
     * PNG whatever its extension.
     */
    public static String compressImage(String srcPath, int mQuality) {
        File file = new File(srcPath);
        String distPath = file.getPath();
        Bitmap bitmap = getSmallBitmap(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        int angle = getRotateAngle(srcPath);
        if (angle != 0) {
            bitmap = setRotateAngle(angle, bitmap);
        }
        File distFile = new File(distPath);

        try {
            if (!distFile.exists()) {
                distFile.getParentFile().mkdirs();
            } else {
                distFile.delete();
            }
            FileOutputStream out = new FileOutputStream(distFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, mQuality, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        }
        return distFile.getPath();
    }

    /**
     * Decodes a whole image stream at full size, without downscaling or EXIF rotation, and writes
     * it to distPath as JPEG at quality 50, returning that path. The stream is read but not closed
     * here, so the caller still owns it.
     */
    public static String compressImage(InputStream inputStream, String distPath) {
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // A stream that is no picture leaves the target as it was and returns null.
        if (bitmap == null) {
            return null;
        }
        File distFile = new File(distPath);

        try {
            // Here the target may be new, so missing parent folders are created; an existing file
            // at the path is deleted first.
            if (!distFile.exists()) {
                distFile.getParentFile().mkdirs();
            } else {
                distFile.delete();
            }
            FileOutputStream out = new FileOutputStream(distFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
        } catch (Exception e) {
            // On failure this returns null, as nothing usable was written.
            e.printStackTrace();
            return null;
        }
        return distFile.getPath();
    }
}
