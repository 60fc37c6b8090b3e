package com.welvenor.sharemall.data.event;

/**
 * Asks the goods page to show the tab at a position.
 */
public class TabSelectEvent {

    private int position;

    public TabSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
