/*
 * Checks two login helpers against the stubbed push and chat libraries. The first test shows that
 * the push account is bound only after a token is saved and login succeeds. The second shows that
 * the customer-service chat starts with the system entity's app key and the user's profile.
 */
package com.welvenor.sharemall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.tencent.android.tpush.XGPushManager;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.TokenEntity;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class LoginUtilsTest {

    @Test
    public void pushAccountIsBoundForTheSignedInUserOnly() {
        // Unbinds whatever account an earlier test left bound, so the null check after init shows
        // that init binds nothing by itself.
        XGPushManager.delAccount(null, XGPushManager.getAccount());
        LoginUtils.init();
        assertNull(XGPushManager.getAccount());

        TokenEntity token = new TokenEntity();
        token.setToken("t");
        token.setUid("42");
        // The token must be in TokenCache before onLoginSuccess, which builds the account from its
        // uid.
        TokenCache.save(token);
        LoginUtils.onLoginSuccess();
        // The bound account is the uid behind the prefix: uid "42" gives "liemi_42".
        assertEquals("liemi_42", XGPushManager.getAccount());
    }

    @Test
    public void chatGoesToTheServersAppAsTheUser() {
        Gson gson = new Gson();
        // The user and system entities are parsed from JSON, as they would arrive from the server.
        ShareMallUserInfoEntity user = gson.fromJson(
                "{\"uid\":\"42\",\"nickname\":\"Ann\",\"head_url\":\"a.png\"}", ShareMallUserInfoEntity.class);
        SobotSystemEntity system = gson.fromJson("{\"appkey\":\"shop-7\"}", SobotSystemEntity.class);
        ServiceChatHelper.getInstance().startChat(RuntimeEnvironment.getApplication(), user, null, system);
        // The chat just started is the last entry the stubbed SobotApi has recorded.
        Information chat = SobotApi.getChats().get(SobotApi.getChats().size() - 1);
        // The app key comes from the system entity, while uid, nickname and head_url map to uid,
        // uname and face.
        assertEquals("shop-7", chat.getAppkey());
        assertEquals("42", chat.getUid());
        assertEquals("Ann", chat.getUname());
        assertEquals("a.png", chat.getFace());
    }
}
