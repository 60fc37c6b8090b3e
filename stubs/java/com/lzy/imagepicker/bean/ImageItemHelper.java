/*
 * Stands in for the two list converters that the app's patched copy of ImagePicker
 * (com.lzy.imagepicker, not served) carried beside ImageItem; the public library has none.
 */
package com.lzy.imagepicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between picked ImageItem lists and path lists. A null list converts to an empty one.
 */
public final class ImageItemHelper {

    private ImageItemHelper() {
    }

    /** The path of each item, in order. */
    public static ArrayList<String> convert(ArrayList<ImageItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        if (items != null) {
            for (ImageItem item : items) {
                paths.add(item.path);
            }
        }
        return paths;
    }

    /**
     * One item per path, in order. Typed List&lt;?&gt; so that an untyped ArrayList still picks the
     * overload above; each element's string form is the path.
     */
    public static ArrayList<ImageItem> convert(List<?> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (paths != null) {
            for (Object path : paths) {
                ImageItem item = new ImageItem();
                item.path = path == null ? null : path.toString();
                items.add(item);
            }
        }
        return items;
    }
}
