/*
 * On down it saves the sticker's centre, matrix, and the finger's distance and angle from that
 * centre; each move rebuilds the matrix from the saved copy. Scale and turn are therefore measured
 * against the down, not added up move by move.
 */
package com.zalroro.photo.editor.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

/** Scales and turns the current sticker around its centre as the corner is dragged. */
public class ResizeIconEvent implements StickerIconEvent {
    public final Matrix startMatrix = new Matrix();
    public PointF center;
    public float startDistance, startAngle;

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        // The centre is read once; since both scale and rotate pivot on it, it stays put during
        // the drag.
        center = view.currentSticker.getCenter();
        startMatrix.set(view.currentSticker.matrix);
        startDistance = distance(event);
        startAngle = angle(event);
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        // Example: down 100 px from the centre, now 150 px away, gives scale 1.5.
        float scale = distance(event) / startDistance;
        Matrix m = view.currentSticker.matrix;
        // Starting from the saved matrix on every move stops changes from compounding across
        // moves.
        m.set(startMatrix);
        m.postScale(scale, scale, center.x, center.y);
        // Example: down at 0 degrees, finger now at 90, turns the sticker 90 degrees clockwise on
        // screen.
        m.postRotate(angle(event) - startAngle, center.x, center.y);
    }

    float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX() - center.x, e.getY() - center.y);
    }

    /** Degrees, like Matrix.postRotate. */
    float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY() - center.y, e.getX() - center.x));
    }
}
