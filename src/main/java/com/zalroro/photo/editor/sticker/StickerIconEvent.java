package com.zalroro.photo.editor.sticker;

import android.view.MotionEvent;

/** What a corner icon does with the touch that started on it. */
public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
