/*
 * Plugs app-specific behavior into the shared MApplication base. onCreate first sets the inherited
 * loginListener for logout and login-required cases. It then configures push, customer-service
 * chat, Tangram image loading and skin support, in that order. attachBaseContext enables MultiDex
 * before any of this runs.
 */
package com.welvenor.sharemall;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.widget.ImageView;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.listener.LoginListener;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.data.cache.LocalCache;
import com.welvenor.sharemall.ui.login.LoginHomeActivity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.sobot.chat.SobotApi;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

public class MyApplication extends MApplication {

    @Override
    protected String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loginListener = new LoginListener() {
            @Override
            public void onLogout() {
                //清除数据
                LocalCache.getInstance().clear();
                // Leaves the Sobot customer-service session of the user who is logging out.
                SobotApi.exitSobotChat(getApplicationContext());
                //反绑定
                XGPushManager.delAccount(getApplicationContext(), "liemi_" + TokenCache.get().getUid());
            }

            @Override
            public void toLogin() {
                // Skips the launch when a LoginHomeActivity is already on the stack, so repeated
                // calls do not stack several login screens.
                if (!ActivityStack.getInstance().hasActivity(LoginHomeActivity.class)) {
                    Intent intent = new Intent(MApplication.getAppContext(), LoginHomeActivity.class);
                    // NEW_TASK is required because the start goes through the application context
                    // rather than an activity. CLEAR_TASK removes the existing screens, so back
                    // does not return to pages opened under the old login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        };
        // 信鸽
        XGPushConfig.setAccessId(this, 0L);
        XGPushConfig.setAccessKey(this, "YOUR_XG_ACCESS_KEY");
        //智齿客服
        SobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", CacheManager.getUserInfo(ShareMallUserInfoEntity.class).getUid());
        // Tangram loads every image URL through the app's ImageLoader, so its views share the same
        // loading path as the rest of the app.
        IInnerImageSetter imageLoaderInterface = new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE view, @Nullable String url) {
                ImageLoader.loadImage(getApplicationContext(), url, view);
            }
        };
        com.tmall.wireless.tangram.TangramBuilder.init(this.getApplicationContext(), imageLoaderInterface, ImageView.class);
        // Adds inflaters for Material, ConstraintLayout and CardView widgets so these views follow
        // skin changes, excludes the status bar color from skinning, and then loads the skin.
        skin.support.SkinCompatManager.withoutActivity(this).addInflater(new skin.support.design.app.SkinMaterialViewInflater())
                .addInflater(new skin.support.constraint.app.SkinConstraintViewInflater())
                .addInflater(new skin.support.app.SkinCardViewInflater())
                .setSkinStatusBarColorEnable(false)
                .loadSkin();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded.
        MultiDex.install(base);
    }
}
