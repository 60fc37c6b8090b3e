/*
 * Wraps a fixed string tag that BaseFloor reads when routing item clicks.
 */
package com.welvenor.sharemall.ui.home.floor;

public class FloorTag {

    private String tag;

    public FloorTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
