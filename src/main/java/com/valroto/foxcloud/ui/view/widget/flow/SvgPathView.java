/*
 * Loads an XML drawing resource on a worker thread, turns each path element's pathData and
 * fillColor into a Path with a colour, and computes the union bounds used to fit the drawing into
 * the view. The parser thread fills mPathDataList and mSvgRect, then posts SUCCESS or ERROR to a
 * handler on the main looper, which redraws the view or shows a toast. onDraw scales and centres
 * the first parsed path and strokes it with mPaint. startChangingColors runs a thread that, once a
 * second, has the UI thread call startLine with a rotating phase so a gradient appears to move;
 * stopRunnning interrupts that thread and restores a plain black stroke.
 */
package com.valroto.foxcloud.ui.view.widget.flow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import androidx.core.graphics.PathParser;

public class SvgPathView extends View {
    /**
     * Written by the parser thread and read on the UI thread; it stays empty until a parse
     * succeeds, and onDraw and startLine both check for that before using it.
     */
    private final List<PathData> mPathDataList = new ArrayList<>();

    /**
     * Union bounds of all parsed paths, padded on the right and bottom, which onDraw uses for both
     * the scale and the centring.
     */
    private final RectF mSvgRect = new RectF();
    private final Matrix mCanvasMatrix = new Matrix();
    private Paint mPaint;
    /**
     * Read once in the constructor, before initView starts the parser thread that uses it.
     */
    private int mSvgRes;
    private InnerHandler mHandle;
    /**
     * Bumped by the colour thread before each step; only num % 3 is used, so it selects one of
     * three gradient phases.
     */
    private int num = 0;
    private Thread colorThread;

    public SvgPathView(Context context) {
        this(context, null);
    }

    public SvgPathView(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray ary = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SvgInfo, 0, 0);
        // SvgInfo's svg_raw holds the resource to parse. If that attribute is absent,
        // R.raw.line_one is used.
        mSvgRes = ary.getResourceId(R.styleable.SvgInfo_svg_raw, R.raw.line_one);
        ary.recycle();
        initView(context,attrs);
    }
    private float calculateScale(float svgRectWidth, float svgRectHeight, float viewWidth, float viewHeight) {
        float result;

        result = Math.min(viewWidth / svgRectWidth, viewHeight / svgRectHeight);

        return result;
    }

    private void initView(Context context, AttributeSet attrs) {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Bound to the main looper, so results posted from the parser thread are handled on the UI
        // thread.
        mHandle = new InnerHandler(context, this);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.dip2px(context, 1));
        mPaint.setColor(Color.BLACK);

        // Parsing begins straight from the constructor and the result arrives later through
        // mHandle, so the first draws find an empty list and draw nothing.
        new ParserSvgThread(context, mSvgRes).start();
    }

    /**
     * Parses the vector resource into paths off the main thread.
     */
    private class ParserSvgThread extends Thread {
        private final WeakReference<Context> mContext;
        private final int mSvgResourceId;

        private static final String PATH = "path";
        private static final String GROUP = "group";
        private static final String FILL_COLOR = "android:fillColor";
        private static final String PATH_DATA = "android:pathData";

        ParserSvgThread(Context context, int svgResourceId) {
            mContext = new WeakReference<>(context);
            mSvgResourceId = svgResourceId;
        }

        @Override
        public void run() {
            InputStream stream = null;
            try {
                // A missing resource id throws NotFoundException, which is caught so that stream
                // stays null and the null check below sends ERROR.
                stream = getContext().getResources().openRawResource(mSvgResourceId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            if (stream == null) {
                mHandle.sendEmptyMessage(InnerHandler.ERROR);
                return;
            }

            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            Document document = null;
            try {
                builder = builderFactory.newDocumentBuilder();
                document = builder.parse(stream);
            } catch (SAXException | IOException | ParserConfigurationException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not parsing succeeded, so the raw stream is closed on every path
                // past this point.
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (document == null) {
                mHandle.sendEmptyMessage(InnerHandler.ERROR);
                return;
            }
            // Collect every path of the first group and track their combined bounds.
            Element rootNode = document.getDocumentElement();
            List<PathData> itemPathData = new ArrayList<>();
            // getElementsByTagName searches descendants at any depth; only the first group in
            // document order is used, and without a group every path under the root is collected.
            Element e = (Element) rootNode.getElementsByTagName(GROUP).item(0);
            NodeList nodeList = (e != null ? e : rootNode).getElementsByTagName(PATH);
            RectF bounds = new RectF();
            // -1 marks a bound not yet set: the first path copies its bounds and later ones widen
            // them. Example: (10,20,50,60) then (0,30,40,80) gives left 0, top 20, right 50,
            // bottom 80.
            float left = -1;
            float top = -1;
            float right = -1;
            float bottom = -1;
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element ele = (Element) nodeList.item(i);
                String strPath = ele.getAttribute(PATH_DATA);
                String strPaintColor = ele.getAttribute(FILL_COLOR);

                Path newPath = null;

                try {
                    newPath = PathParser.createPathFromPathData(strPath);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // A single unparsable pathData aborts the whole load with ERROR, before the shared
                // list is touched, so it keeps whatever it held.
                if (newPath == null) {
                    mHandle.sendEmptyMessage(InnerHandler.ERROR);
                    return;
                }

                // fillColor must be in a form Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB. Otherwise the colour falls back to black.
                int paintColor = Color.BLACK;
                try {
                    paintColor = Color.parseColor(strPaintColor);
                } catch (IllegalArgumentException colorException) {
                    colorException.printStackTrace();
                }

                // compute for scale.
                newPath.computeBounds(bounds, true);
                if (left == -1) {
                    left = bounds.left;
                } else {
                    left = Math.min(left, bounds.left);
                }

                if (right == -1) {
                    right = bounds.right;
                } else {
                    right = Math.max(right, bounds.right);
                }

                if (top == -1) {
                    top = bounds.top;
                } else {
                    top = Math.min(top, bounds.top);
                }

                if (bottom == -1) {
                    bottom = bounds.bottom;
                } else {
                    bottom = Math.max(bottom, bounds.bottom);
                }

                PathData pd = new PathData();
                pd.path = newPath;
                pd.color = paintColor;
                itemPathData.add(pd);
            }
            mSvgRect.left = left;
            mSvgRect.top = top;
            // The right edge is padded by 1 dp and the bottom by 2 dp beyond the measured extent
            // before fitting.
            mSvgRect.right = right + Utils.dip2px(getContext(),1);
            mSvgRect.bottom = bottom + Utils.dip2px(getContext(),2);
            // The shared list is replaced only after every path has parsed, so a failed load never
            // leaves a partial list.
            mPathDataList.clear();
            mPathDataList.addAll(itemPathData);
            mHandle.sendEmptyMessage(InnerHandler.SUCCESS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPathDataList.isEmpty()) {
            return;
        }
        // The pre-operations apply to points in reverse order. A point is first scaled about the
        // rect centre, then shifted so the rect centre is at (0,0), then moved to the view centre. Example:
        // a 200x100 rect in a 400x400 view, scale 2. The centre (100,50) stays put, then moves to
        // (0,0), then to (200,200).
        mCanvasMatrix.reset();
        float scale = calculateScale(mSvgRect.width(), mSvgRect.height(), getWidth(), getHeight());
        mCanvasMatrix.preTranslate(getWidth() / 2, getHeight() / 2);//先平移到画布中心
        mCanvasMatrix.preTranslate(-mSvgRect.centerX(), -mSvgRect.centerY());
        mCanvasMatrix.preScale(scale, scale, mSvgRect.centerX(), mSvgRect.centerY());
        canvas.setMatrix(mCanvasMatrix);
        // Only the first parsed path is stroked. The paint carries any shader startLine set, and
        // its coordinates pass through the matrix above.
        canvas.drawPath(mPathDataList.get(0).path, mPaint);
    }

    /**
     * inner handler is custom handler for processing message.
     */
    private static class InnerHandler extends Handler {
        static final int SUCCESS = 1;
        static final int ERROR = 2;
        static final String ERROR_MSG = "地图资源有误，载入失败";
        /**
         * Weak references let a pending message outlive the view without keeping the view or its
         * context in memory.
         */
        private WeakReference<Context> mContext;
        private WeakReference<View> mView;

        InnerHandler(Context context, View view) {
            super(Looper.getMainLooper());
            mContext = new WeakReference<>(context);
            mView = new WeakReference<>(view);
        }

        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == SUCCESS) {
                if (mView.get() != null) {
                    mView.get().postInvalidate();
                }
            } else if (msg.what == ERROR) {
                if (mContext.get() != null) {
                    Toast.makeText(mContext.get(), ERROR_MSG, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * PathData is the data structure for store the rule of svg.
     */
    private static class PathData {
        /**
         * Filled from one path element; color stays black when fillColor can't be parsed.
         */
        Path path;
        int color;
    }


    public void startChangingColors() {
        // Interrupts any earlier colour thread and resets the paint before a new thread starts.
        stopRunnning();
        this.colorThread = new Thread(new Runnable() {
            public void run() {
                boolean isInterrupted = false;
                while (!isInterrupted) {
                    // Phases run 1, 2, 0, 1, … as num climbs, each one shifting the gradient
                    // pattern by one stop.
                    SvgPathView.this.num++;
                    try {
                        ((Activity) getContext()).runOnUiThread(() -> startLine(num % 3));
                        // An interrupt during the sleep throws InterruptedException, which the
                        // catch turns into loop exit.
                        Thread.sleep((long) 1000);
                    } catch (Exception e) {
                        isInterrupted = true;
                    }
                }
            }
        });
        this.colorThread.start();
    }

    /**
     * Builds 11 stops at 0.0, 0.1 … 1.0 across the view width. Stops where i % 3 == start % 3 are
     * opaque, stops at (start + 1) % 3 are the same hue fully transparent, and the rest stay 0.
     * Example, start 1: i = 1,4,7,10 opaque; 2,5,8 transparent; 0,3,6,9 zero. Stepping start
     * shifts the pattern one stop. Does nothing until a path has been parsed.
     */
    public void startLine(int start) {
        float[] pos = new float[11];
        int[] colors = new int[11];
        for (int i = 0; i <= 10; i++) {
            pos[i] = i * 0.1f;
            if (i % 3 == start % 3) {
                colors[i] = Color.parseColor("#FF38E0A1");
            } else if (i % 3 == (start + 1) % 3) {
                colors[i] = Color.parseColor("#0038E0A1");
            }
        }
        if (mPathDataList.isEmpty()) {
            return;
        }
        PathData pd = mPathDataList.get(0);
        // The canvas matrix set in onDraw also maps shader coordinates, so this span of 0 to
        // getWidth() is measured in path space. CLAMP repeats the end colours beyond that span.
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0, colors, pos, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
        invalidate();
    }

    public void stopRunnning() {
        if (colorThread != null) {
            colorThread.interrupt();
        }
        // With the shader cleared, the stroke falls back to the solid paint colour. This is also
        // safe to call when no colour thread was ever started.
        mPaint.setShader(null);
        mPaint.setColor(Color.BLACK);
        invalidate();
    }

}
