package com.welvenor.baselibrary.data.event;

/**
 * Asks the main screen to select the tab with this button id.
 */
public class TabSwitchEvent {

    public final int tabId;

    public TabSwitchEvent(int tabId) {
        this.tabId = tabId;
    }
}
