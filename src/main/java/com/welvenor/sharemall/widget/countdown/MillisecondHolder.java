/*
 * Stores and returns a countdown's remaining time in milliseconds.
 */
package com.welvenor.sharemall.widget.countdown;

/**
 * 剩余时间保存
 */
public interface MillisecondHolder {

    void setMillisecond(long remainTime);

    long getMillisecond();

}
