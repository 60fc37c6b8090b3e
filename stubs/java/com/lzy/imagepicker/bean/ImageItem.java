/*
 * Stands in for ImagePicker's ImageItem (com.lzy.imagepicker, not served): one picked image.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image, known by its path (a local file path, or a URL for images already uploaded).
 * Two items with the same path are the same image.
 */
public class ImageItem implements Serializable {

    public String path;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
