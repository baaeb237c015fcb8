/*
 * Each pinch step multiplies the running scale and clamps it. Only the ratio between the new and
 * old scale is applied to a persistent matrix, so zoom builds up around each gesture's focus
 * point.
 */
package com.example.administrator.jidier.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that two fingers zoom (1x to 4x) around the point between them.
 */
public class ZoomImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // For example, a scale of 3.5 and a factor of 1.5 give 5.25, which is clamped to
                // 4, so the matrix is scaled by 4/3.5, about 1.14.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                // setImageMatrix only takes effect with the MATRIX scale type.
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
