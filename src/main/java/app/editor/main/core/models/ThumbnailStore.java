package app.editor.main.core.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel's items: as made (items) and with their previews filtered (thumbnails).
 */
public class ThumbnailStore {
    public static List<ThumbnailItem> items = new ArrayList<>();
    public static List<ThumbnailItem> thumbnails = new ArrayList<>();
}
