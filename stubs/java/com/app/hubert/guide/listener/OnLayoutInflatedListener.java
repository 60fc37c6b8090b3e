/*
 * Stands in for NewbieGuide's OnLayoutInflatedListener (com.app.hubert.guide, not served).
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called with each layout a guide page inflates (its own layout and its relative guides'). */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
