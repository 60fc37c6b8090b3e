package com.welvenor.baselibrary;

/**
 * Ids of the data binding variables that the base library's layouts declare and its view holders set.
 * Both modules give one name the same id.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 8;
    public static final int entity = 15;
    public static final int item = 26;
    public static final int position = 37;
}
