package com.welvenor.baselibrary;

/**
 * Ids of the data binding variables that the base library's layouts declare.
 * Both modules give one name the same id.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 8;
}
