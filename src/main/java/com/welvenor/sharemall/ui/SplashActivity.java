/*
 * Fullscreen splash screen that applies a fixed yellow theme and then moves on. initTheme loads
 * the skin, stores the theme's color resource ids in AppConfigCache and schedules jumpToMain for
 * 1100 ms later. jumpToMain opens MainActivity only when checkLogin passes, and finishes the
 * splash in either case. The jumped flag makes that scheduled step do nothing once the splash has
 * already closed, including the case where it was only brought to the front.
 */
package com.welvenor.sharemall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.entity.AppThemeEntity;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.BindingBase;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import skin.support.SkinCompatManager;

/**
 * 欢迎页面
 */
public class SplashActivity extends BaseSkinActivity<BindingBase> {


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_splash;
    }

    @Override
    protected void initView() {
        //被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // The app is already open under it, so the scheduled jump has nothing to do.
            jumped = true;
        }
    }

    @Override
    protected void initData() {
        initTheme();
    }

    private void initTheme() {
        AppThemeEntity appThemeEntity = new AppThemeEntity();
        // These are color resource ids, not resolved color values.
        appThemeEntity.setColor_main(R.color.sharemall_theme_main_yellow);
        appThemeEntity.setColor_price(R.color.sharemall_text_price_yellow);
        SkinCompatManager.getInstance().loadSkin("yellow", null,
                1);
        AppConfigCache.getInstance().setAppTheme(appThemeEntity);
        scheduleJump();
    }

    /**
     * Set once the splash has closed, either at launch or in jumpToMain; from then on the delayed
     * jumpToMain returns without acting.
     */
    private boolean jumped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate, because requestWindowFeature must run
        // before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * 计划跳转时间
     */
    private void scheduleJump() {
        // The posted callback is never cancelled, so only the jumped flag stops it from acting
        // after the splash has already closed.
        new Handler().postDelayed(this::jumpToMain, 1100);
    }

    /**
     * 跳转到主页
     */
    private void jumpToMain() {
        if (jumped) {
            return;
        }
        //添加登录判断
        if (MApplication.getInstance().checkLogin()) {
            IntentUtils.start(getActivity(), MainActivity.class);
        }
        finish();
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        jumped = true;
    }


}
