/*
 * Binds the settings screen: the user's avatar and nickname, the version text and the cache size,
 * plus an included title bar. Each setter stores its value, ORs in its dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock, updates only the views
 * whose own bit or the full-rebind bit 0x8 is set, and finally runs the title bar's bindings. The
 * click-listener variable is not stored; it is attached at once to eight views found by id.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

public class SettingBinding extends SettingBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // bit 0x2: userInfo, bit 0x4: versionText, bit 0x8: full rebind, bit 0x10: cacheSize
    private long mDirtyFlags = -1L;

    static {
        // Fifteen slots: 0 is the root, 1 to 3 the bound views, 4 the included title bar, and 5 to
        // 14 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{4}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_info_more, 5);
        sViewsWithIds.put(R.id.ll_clear_cache, 6);
        sViewsWithIds.put(R.id.tv_private_agreement, 7);
        sViewsWithIds.put(R.id.tv_suggestion_feedback, 8);
        sViewsWithIds.put(R.id.ll_version, 9);
        sViewsWithIds.put(R.id.tv_version_tips, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
        sViewsWithIds.put(R.id.tv_about_us, 12);
        sViewsWithIds.put(R.id.tv_skin, 13);
        sViewsWithIds.put(R.id.tv_exit_login, 14);
    }

    public SettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private SettingBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The arguments follow the base constructor's parameter order, not slot order, so each
        // cast must keep its slot index when either side changes.
        super(bindingComponent, view, 1, (ImageView) os[2], (ImageView) os[5], (ItemBaseBinding) os[4], (LinearLayout) os[6], (LinearLayout) os[9], (TextView) os[12], (TextView) os[3], (TextView) os[14], (TextView) os[1], (TextView) os[7], (TextView) os[13], (TextView) os[8], (TextView) os[11], (TextView) os[10]);
        // Bound views have their tag reset to null once they are mapped.
        this.ivAvatar.setTag(null);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.tvVersion.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // Bit 0x2 marks userInfo, so the avatar and nickname are recomputed on the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setVersionText(@Nullable String versionText) {
        this.versionText = versionText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.versionText);
        super.requestRebind();
    }

    @Override
    public void setCacheSize(@Nullable String cacheSize) {
        this.cacheSize = cacheSize;
        synchronized (this) {
            // Sets bit 0x10, which is read only by the cache-size text.
            this.mDirtyFlags |= 0x10;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            for (int id : new int[]{com.welvenor.sharemall.R.id.tv_nickname, com.welvenor.sharemall.R.id.tv_skin, com.welvenor.sharemall.R.id.tv_private_agreement, com.welvenor.sharemall.R.id.tv_about_us, com.welvenor.sharemall.R.id.tv_suggestion_feedback, com.welvenor.sharemall.R.id.ll_clear_cache, com.welvenor.sharemall.R.id.ll_version, com.welvenor.sharemall.R.id.tv_exit_login}) {
                // The views are looked up from the root, and each of the eight ids must exist in
                // this layout. The listener is not stored, so rebinds do not reapply it.
                getRoot().findViewById(id).setOnClickListener((android.view.View.OnClickListener) value);
            }
            return true;
        }
        // Other variables go through their setters; an unknown id returns false.
        if (BR.userInfo == variableId) {
            setUserInfo((ShareMallUserInfoEntity) value);
        } else if (BR.versionText == variableId) {
            setVersionText((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareMallUserInfoEntity userInfo = this.userInfo;
        String versionText = this.versionText;
        String cacheSize = this.cacheSize;
        String nickname = null;
        String head_url = null;
        // 0xa is userInfo (0x2) or full rebind (0x8). With a null userInfo, nickname and head_url
        // stay null, and those nulls are passed on to the avatar loader and the nickname text.
        if ((dirtyFlags & 0xaL) != 0) {
            if (userInfo != null) {
                nickname = userInfo.getNickname();
                head_url = userInfo.getHead_url();
            }
        }
        // Views are written only after every value is read, under the same mask.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindingAdapter.loadHeadImage(this.ivAvatar, head_url);
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
        }
        // 0xc is versionText (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, versionText);
        }
        // 0x18 is cacheSize (0x10) or full rebind (0x8).
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvCacheSize, cacheSize);
        }
        // The title bar's bindings run last, inside this same pass.
        executeBindingsOn(this.includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and every mask above includes it, so one pass rewrites all
            // bound views.
            this.mDirtyFlags = 8;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
