/*
 * Binds a group-buy team row. The team entity supplies an avatar URL, a nickname formatted into a
 * name string, the number left and a label for the title view, and isJoin() set to true dims that
 * view to 0.6 alpha. A separate click listener is attached to the title view. The dirty bits are
 * 0x1 for the team, 0x2 for the listener and 0x4 for invalidateAll. executeBindings masks with 0x5
 * for the entity-driven views and 0x6 for the listener, so changing one variable leaves the
 * other's views untouched.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;

import skin.support.widget.SkinCompatTextView;

public class GrouponTeamItemBinding2 extends GrouponTeamItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_line, 5);
        // v_line and cv_time_group have ids but no expressions; mapBindings puts them at 5 and 6,
        // and they go to the base class without having their tags cleared.
        sViewsWithIds.put(R.id.cv_time_group, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView leftNumberText;
    @NonNull
    private final TextView nameText;

    private long mDirtyFlags = -1L;

    public GrouponTeamItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are bound views, and 5 and 6 are the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GrouponTeamItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CountdownView) bindings[6]
                , (ImageView) bindings[1]
                , (SkinCompatTextView) bindings[3]
                , (View) bindings[5]
        );
        // imageView and titleView come from the base constructor (bindings[1] and bindings[3]), so
        // their tags are cleared only after super returns.
        this.imageView.setTag(null);
        // views
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftNumberText = (TextView) bindings[4];
        this.leftNumberText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 有待定的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGrouponTeam((GrouponTeamEntity) variable);
        } else if (BR.clickListener == variableId) {
            setHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGrouponTeam(@Nullable GrouponTeamEntity grouponTeam) {
        this.team = grouponTeam;
        synchronized (this) {
            // Marks only the entity bit; the listener is not reattached on the next pass, since
            // 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * 设置点击
     */
    public void setHandler(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Example: setting only the listener gives flags 0x2, and 0x2 & 0x5 is zero, so no
            // image reload or text update happens, while 0x2 & 0x6 reattaches the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GrouponTeamEntity entity = this.team;
        java.lang.String nameEntityNameFormatGrouponNameNickname = null;
        float alpha = 0f;
        java.lang.String entityString0 = null;
        java.lang.String entityString1 = null;
        boolean entityIsJoin = false;
        java.lang.String entityNickname = null;
        java.lang.String entityHeadUrl = null;
        android.view.View.OnClickListener clickListener = this.clickListener;


        if ((dirtyFlags & 0x5L) != 0) {


            // With a null team, all strings stay null and the join flag stays false, so the title
            // view gets full alpha 1.0.
            if (entity != null) {
                // read entity.nickname
                entityNickname = entity.getNickname();
                // read entity.head_url
                entityHeadUrl = entity.getHead_url();
                // read entity.left_number
                entityString1 = entity.getLeft_number();
                // read entity.buttonType()
                entityString0 = entity.buttonType();
                // read entity.isJoin()
                entityIsJoin = entity.isJoin();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (entityIsJoin) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read R.string.sharemall_format_groupon_name
            nameEntityNameFormatGrouponNameNickname = nameText.getResources().getString(R.string.sharemall_format_groupon_name, entityNickname);

            // read entity.isJoin() ? 0.6f : 1.0f
            alpha = entityIsJoin ? (0.6f) : (1.0f);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadHeadImage(this.imageView, entityHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftNumberText, entityString1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameEntityNameFormatGrouponNameNickname);


            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityString0);
            // setAlpha exists from API 11, so older platforms skip only the alpha step and still
            // get the text updates.
            if (getBuildSdkInt() >= 11) {
                titleView.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null detaches any listener attached earlier.
            this.titleView.setOnClickListener(clickListener);
        }
    }

}
