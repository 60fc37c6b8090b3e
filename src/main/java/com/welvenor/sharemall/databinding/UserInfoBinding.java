/*
 * Base for the user info binding. It holds the nickname field, avatar image, wechat number layout,
 * hint and value texts, save text, divider and the included title bar binding. The constructor
 * registers the title bar as a contained binding right after storing it. The userInfo variable is
 * kept here and set through the abstract setUserInfo, which the subclass implements with dirty
 * tracking. onFieldChange returns false, so only explicit setters cause rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.widget.EquiRoundImageView;

public abstract class UserInfoBinding extends ViewDataBinding {

    protected ShareMallUserInfoEntity userInfo;

    /**
     * The views arrive already cast from the subclass's mapped array, so the parameter order must
     * match that call.
     */
    protected UserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout wechatLayout, EditText nicknameEdit
        , EquiRoundImageView avatarImage, ItemBaseBinding titleBarBinding
        , TextView wechatHint, TextView wechatQrHint
        , TextView saveText, TextView wechatNumberText, TextView wechatValueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wechatLayout = wechatLayout;
        this.nicknameEdit = nicknameEdit;
        this.avatarImage = avatarImage;
        this.titleBarBinding = titleBarBinding;
        // Registering the title bar here makes this binding its container before the subclass's
        // constructor body runs.
        this.setContainedBinding(this.titleBarBinding);
        this.wechatHint = wechatHint;
        this.wechatQrHint = wechatQrHint;
        this.saveText = saveText;
        this.wechatNumberText = wechatNumberText;
        this.wechatValueText = wechatValueText;
        this.divider = divider;
    }

    @NonNull
    public final ConstraintLayout wechatLayout;
    @NonNull
    public final EditText nicknameEdit;
    @NonNull
    public final EquiRoundImageView avatarImage;
    @NonNull
    public final ItemBaseBinding titleBarBinding;
    @NonNull
    public final TextView wechatHint, wechatQrHint, saveText, wechatNumberText, wechatValueText;
    @NonNull
    public final View divider;

    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
