/*
 * Draws its bitmap unscaled at the view's top-left and, over it, a white 5 px stroke that follows
 * the finger. Each down or move touch both extends path and appends a point to the static points
 * list, so the list and the drawn stroke grow together. Because points is static and the
 * constructor clears it, making a new view wipes the trace of the previous one.
 */
package app.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The crop screen's drawing view: shows the bitmap and records the finger's path in points.
 */
public class CropPathState extends View {
    /** The path drawn on the newest CropPathState; making a new one clears it. */
    public static final List<PointF> points = new ArrayList<>();
    public final Bitmap bitmap;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropPathState(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // points is shared by all instances, so clearing it here is what drops the last view's
        // trace when a new view replaces it.
        points.clear();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is not scaled or offset, so a touch at x,y falls on bitmap pixel x,y.
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up, cancel and other actions add no point and leave the path as it is.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX(), y = event.getY();
            points.add(new PointF(x, y));
            // A down starts a new subpath, so a fresh stroke is not joined to the last one; moves
            // add straight segments.
            if (action == MotionEvent.ACTION_DOWN) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            invalidate();
        }
        // Returning true for every event keeps the moves and the up coming to this view after the
        // down.
        return true;
    }
}
