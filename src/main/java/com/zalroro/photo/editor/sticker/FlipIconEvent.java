package com.zalroro.photo.editor.sticker;

import android.view.MotionEvent;

/** Mirrors the current sticker horizontally when the finger lifts. */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
