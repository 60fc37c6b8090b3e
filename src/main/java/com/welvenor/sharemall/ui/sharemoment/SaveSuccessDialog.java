/*
 * Small dialog shown after the selected images are saved to the gallery, offering a jump straight
 * to WeChat. onCreate inflates the data-bound layout and registers the dialog as its click
 * listener, so both buttons go through onClick. The cancel icon closes the dialog; the share
 * button opens the launcher screen of the "com.tencent.mm" package, or shows a toast when that
 * package is not installed.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.welvenor.baselibrary.utils.AppUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.DialogShareSaveImageFinishBinding;

/**
 * 保存图片到本地成功窗口
 */
public class SaveSuccessDialog extends Dialog implements View.OnClickListener {
    public SaveSuccessDialog(@NonNull Context context) {
        super(context, R.style.sharemall_CustomDialog);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.iv_share_cancel){
            this.dismiss();
        }else if (view.getId()==R.id.tv_share_now){
            // Checking for the package first keeps startActivity from being handed a component
            // that does not exist, which would throw ActivityNotFoundException.
            if (AppUtils.isAppInstalled(getContext(), "com.tencent.mm")) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK lets the other app's launcher activity start in its own task. The
                // dialog stays open after the jump; only the cancel icon dismisses it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                getContext().startActivity(intent);
            }else {
                ToastUtils.show(getContext().getString(R.string.sharemall_login_no_wechat_client));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogShareSaveImageFinishBinding binding = (DialogShareSaveImageFinishBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_dialog_share_save_image_finish, null, false);
        setContentView(binding.getRoot());
        binding.setListener(this);
    }

}
