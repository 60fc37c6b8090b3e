/*
 * Checks that binding data through an anonymous BaseViewHolder subclass reaches the row layout's
 * binding, so the inflated root text view shows the exact string passed to bind.
 */
package com.welvenor.baselibrary.ui;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.welvenor.sharemall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row's data reaches the row layouts that name it "entity", as most of the shop's do. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {

    @Test
    public void bindHandsTheDataToAnEntityRow() {
        // Inflating with no parent and attach false gives a detached binding, and its root is the
        // TextView read back below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.sharemall_item_refund_hint, null, false);
        new BaseViewHolder<String>(binding) {
        }.bind("仅退款");
        assertEquals("仅退款", ((TextView) binding.getRoot()).getText().toString());
    }
}
