package com.zalroro.photo.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stickers over the photo. A drag moves the touched sticker; a touch that starts on an icon
 * of the current sticker goes to that icon's event. Two taps on the same sticker within the
 * double-tap time, with no drag between them, are told to the listener.
 */
public class StickerView extends View {
    /** Set by the editor. */
    public interface StickerListener {
        void onStickerDoubleTapped(Sticker sticker);
    }

    public boolean hideControls, drawBorders;
    public StickerListener stickerListener;
    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public List<StickerIcon> icons = new ArrayList<>();
    /** The icon that took the current touch, or null. */
    public StickerIcon activeIcon;
    /** Stickers added before the view had a size; placed in onSizeChanged. */
    final List<Sticker> unplaced = new ArrayList<>();
    final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float lastX, lastY, downX, downY;
    final int touchSlop;
    /** The sticker of the last single tap and when that tap ended, or null. */
    Sticker tappedSticker;
    long tapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker centred on the view, scaled down to fit, and makes it current. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        currentSticker = sticker;
        invalidate();
    }

    void place(Sticker s) {
        float w = s.getWidth(), h = s.getHeight();
        float scale = Math.min(1, Math.min(getWidth() / w, getHeight() / h));
        s.matrix.setTranslate((getWidth() - w) / 2, (getHeight() - h) / 2);
        s.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker s : unplaced) {
                place(s);
            }
            unplaced.clear();
        }
    }

    /** Call after a sticker's content changed. */
    public void refreshSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        unplaced.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.flipped = !currentSticker.flipped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker s : stickers) {
            canvas.save();
            canvas.concat(s.matrix);
            if (s.flipped) {
                canvas.scale(-1, 1, s.getWidth() / 2f, s.getHeight() / 2f);
            }
            s.draw(canvas);
            canvas.restore();
        }
        if (currentSticker == null || hideControls) {
            return;
        }
        float[] c = currentSticker.getCorners();
        if (drawBorders) {
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                    c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        }
        for (StickerIcon icon : icons) {
            icon.draw(canvas, c[icon.corner * 2], c[icon.corner * 2 + 1]);
        }
    }

    /** The icon of the current sticker under x,y, when controls are shown. */
    public StickerIcon iconAt(float x, float y) {
        if (currentSticker == null || hideControls) {
            return null;
        }
        float[] c = currentSticker.getCorners();
        for (StickerIcon icon : icons) {
            if (Math.hypot(x - c[icon.corner * 2], y - c[icon.corner * 2 + 1]) <= icon.radius) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under x,y, or null. */
    public Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                activeIcon = iconAt(x, y);
                if (activeIcon != null) {
                    activeIcon.iconEvent.onActionDown(this, event);
                } else {
                    currentSticker = stickerAt(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean tap = activeIcon == null && currentSticker != null
                        && Math.hypot(x - downX, y - downY) <= touchSlop;
                if (activeIcon != null) {
                    activeIcon.iconEvent.onActionUp(this, event);
                }
                if (tap && currentSticker == tappedSticker
                        && event.getDownTime() - tapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    tappedSticker = null;
                    if (stickerListener != null) {
                        stickerListener.onStickerDoubleTapped(currentSticker);
                    }
                } else {
                    tappedSticker = tap ? currentSticker : null;
                    tapTime = event.getEventTime();
                }
                activeIcon = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
