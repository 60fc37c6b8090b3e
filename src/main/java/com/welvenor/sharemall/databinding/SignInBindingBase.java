/*
 * Declares the sign-in screen's views with ids as public final fields, set once from the subclass
 * constructor. The two bound entities are protected fields that the subclass setters write and its
 * bind pass reads. The setters are abstract, so each concrete binding decides how a change is
 * flagged and scheduled. onFieldChange returns false because no observable fields are tracked.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.SignInfoEntity;
import com.welvenor.sharemall.data.entity.SignRecordEntity;
import com.welvenor.sharemall.widget.CalendarView;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public abstract class SignInBindingBase extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final SpecsTagFlowLayout recordLabel;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final MyRecyclerView rvTask;
    @NonNull
    public final TextView tvSignIn;
    @NonNull
    public final TextView tvTotalSign;
    @NonNull
    public final TextView tvSignConfig;
    @NonNull
    public final WebView webView;
    /**
     * Written by setSignInfo and read in the subclass's bind pass; it may be null, and defaults
     * are then shown.
     */
    protected SignInfoEntity signInfo;
    /**
     * Written by setSignRecord; when it is null, the bind pass shows zero counts.
     */
    protected SignRecordEntity signRecord;

    /**
     * The parameter order is fixed, and the subclass passes views cast from their mapped slots to
     * match it.
     */
    protected SignInBindingBase(android.databinding.DataBindingComponent bindingComponent, View root,
                                int localFieldCount,
                                CalendarView calendarView, ImageView ivBack, ImageView ivRight,
                                SpecsTagFlowLayout recordLabel, RelativeLayout rlTop,
                                MyRecyclerView rvTask, TextView tvSignIn, TextView tvTotalSign, TextView tvSignConfig,
                                WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.recordLabel = recordLabel;
        this.rlTop = rlTop;
        this.rvTask = rvTask;
        this.tvSignIn = tvSignIn;
        this.tvTotalSign = tvTotalSign;
        this.tvSignConfig = tvSignConfig;
        this.webView = webView;
    }

    /**
     * SignInBinding implements this by setting bit 0x1 and requesting a rebind instead of updating
     * views directly.
     */
    public abstract void setSignInfo(@Nullable SignInfoEntity signInfo);

    /**
     * SignInBinding implements this with bit 0x2, which drives the four count texts.
     */
    public abstract void setSignRecord(@Nullable SignRecordEntity signRecord);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
