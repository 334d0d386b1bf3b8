package app.editor.main.core.models;

import android.graphics.Bitmap;

/**
 * One filter of the filter panel and its preview.
 */
public class ThumbnailItem {
    public Bitmap thumbnail;
    public c.h.a.b.a_2 filter;
}
