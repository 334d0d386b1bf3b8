package com.zalroro.photo.editor.sticker;

import android.view.MotionEvent;

/** What a corner icon does with the touch that started on it; a step it ignores does nothing. */
public interface StickerIconEvent {
    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    default void onActionUp(StickerView view, MotionEvent event) {
    }
}
