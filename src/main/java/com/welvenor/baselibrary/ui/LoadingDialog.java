package com.welvenor.baselibrary.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.welvenor.baselibrary.widget.LoadingIndicator;

/**
 * Description: 支持用户指定activity和显示文字的加载对话框基类
 *
 */

public abstract class LoadingDialog extends Dialog {
    protected Activity activity;

    private LoadingIndicator loadingDialog;


    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void dismissLoading(){
        if(loadingDialog != null){
            loadingDialog.hideLoading();
        }

    }

    public void showLoading(String title){
        // Does nothing until setActivity has been called.
        if(activity==null) return;
        // Created once and tied to the activity set at that moment; later setActivity calls do not
        // rebuild it.
        if (loadingDialog==null){
            loadingDialog = new LoadingIndicator(activity);
            loadingDialog.setLoadingCancelable(true);
        }
        loadingDialog.showLoading(title);
    }
}
