package com.welvenor.baselibrary.utils;

/**
 * The page number (start_page, from 1) of the next request, from the number of items already held:
 * pages hold {@link #PAGE_SIZE} items, so 0 items give page 1 and 10 give page 2.
 */
public class PageUtils {

    public static final int PAGE_SIZE = 10;

    public static int getPage(int itemCount) {
        return itemCount / PAGE_SIZE + 1;
    }

    public static int toPage(int itemCount) {
        return getPage(itemCount);
    }

    public static int toPageNo(int itemCount) {
        return getPage(itemCount);
    }

    public static int toPageParam(int itemCount) {
        return getPage(itemCount);
    }

    public static int getPageParam(int itemCount) {
        return getPage(itemCount);
    }

    public static int getPageIndex(int itemCount) {
        return getPage(itemCount);
    }

    public static int getPageNum(int itemCount) {
        return getPage(itemCount);
    }

    public static int getStart(int itemCount) {
        return getPage(itemCount);
    }

    public static int getStartIndex(int itemCount) {
        return getPage(itemCount);
    }

    public static int format(int itemCount) {
        return getPage(itemCount);
    }
}
