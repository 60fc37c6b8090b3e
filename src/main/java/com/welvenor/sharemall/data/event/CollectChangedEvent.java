package com.welvenor.sharemall.data.event;

/**
 * Posted when the user adds a good to or removes it from the collection.
 */
public class CollectChangedEvent {
}
