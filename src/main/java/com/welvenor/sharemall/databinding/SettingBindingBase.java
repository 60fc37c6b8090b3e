/*
 * Exposes the settings screen's views as public final fields, filled once by a concrete subclass.
 * It declares three setters, for the user, the version text and the cache size, which the subclass
 * implements over the protected fields below. The included title bar is attached as a contained
 * binding. No field is observed, so values reach the bindings through those setters rather than
 * through change events.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

/**
 * Base of the settings screen's binding: the user row, the cache, version, agreement, feedback,
 * about, theme and logout rows. ivRedDot is the version row's tip that marks an available upgrade.
 */
public abstract class SettingBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivUserInfoMore;
    @NonNull
    public final ItemBaseBinding includeTitleBar;
    @NonNull
    public final LinearLayout llClearCache;
    @NonNull
    public final LinearLayout llVersion;
    @NonNull
    public final TextView tvAboutUs;
    @NonNull
    public final TextView tvCacheSize;
    @NonNull
    public final TextView tvExitLogin;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPrivateAgreement;
    @NonNull
    public final TextView tvSkin;
    @NonNull
    public final TextView tvSuggestionFeedback;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView ivRedDot;

    /**
     * Backing fields for the three setters. Each starts null, and the setters are declared to
     * accept null.
     */
    protected ShareMallUserInfoEntity userInfo;
    protected String versionText;
    protected String cacheSize;

    protected SettingBindingBase(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivAvatar, ImageView ivUserInfoMore,
            ItemBaseBinding includeTitleBar, LinearLayout llClearCache, LinearLayout llVersion,
            TextView tvAboutUs, TextView tvCacheSize, TextView tvExitLogin, TextView tvNickname,
            TextView tvPrivateAgreement, TextView tvSkin, TextView tvSuggestionFeedback,
            TextView tvVersion, TextView ivRedDot) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivUserInfoMore = ivUserInfoMore;
        this.includeTitleBar = includeTitleBar;
        // Makes this binding the title bar's container, so the title bar's rebinds are driven from
        // this binding.
        setContainedBinding(this.includeTitleBar);
        this.llClearCache = llClearCache;
        this.llVersion = llVersion;
        this.tvAboutUs = tvAboutUs;
        this.tvCacheSize = tvCacheSize;
        this.tvExitLogin = tvExitLogin;
        this.tvNickname = tvNickname;
        this.tvPrivateAgreement = tvPrivateAgreement;
        this.tvSkin = tvSkin;
        this.tvSuggestionFeedback = tvSuggestionFeedback;
        this.tvVersion = tvVersion;
        this.ivRedDot = ivRedDot;
    }

    /**
     * All three setters are abstract, so calling them on this type dispatches to the subclass,
     * which decides how the value reaches the layout.
     */
    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);

    public abstract void setVersionText(@Nullable String versionText);

    public abstract void setCacheSize(@Nullable String cacheSize);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
