package com.welvenor.sharemall.data.event;

/**
 * Posted when a share material has been uploaded, so that material lists reload.
 */
public class MaterialUpdateEvent {
}
