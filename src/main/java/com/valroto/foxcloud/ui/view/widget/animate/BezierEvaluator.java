/*
 * Computes points on a cubic Bézier curve for an Android property animation: the animator supplies
 * the start point, the end point and a fraction, and the two control points fixed at construction
 * shape the path between them.
 */
package com.valroto.foxcloud.ui.view.widget.animate;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF point1;
    private PointF point2;

    public BezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue,
                           PointF endValue) {
        PointF result=new PointF();
        // These are the Bernstein weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3. Fraction 0
        // returns startValue and fraction 1 returns endValue; at 0.5 the weights are 1/8, 3/8, 3/8
        // and 1/8.
        result.x=startValue.x*(1-fraction)*(1-fraction)*(1-fraction)
                + 3*point1.x*fraction*(1-fraction)*(1-fraction)
                + 3*point2.x*fraction*fraction*(1-fraction)
                + endValue.x*fraction*fraction*fraction;
        result.y=startValue.y*(1-fraction)*(1-fraction)*(1-fraction)
                + 3*point1.y*fraction*(1-fraction)*(1-fraction)
                + 3*point2.y*fraction*fraction*(1-fraction)
                + endValue.y*fraction*fraction*fraction;

        return result;
    }
}
