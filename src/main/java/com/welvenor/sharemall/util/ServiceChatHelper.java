package com.welvenor.sharemall.util;

import android.content.Context;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

/**
 * Opens the customer-service chat of the app the server named, as the signed-in user.
 */
public class ServiceChatHelper {

    private static final ServiceChatHelper INSTANCE = new ServiceChatHelper();

    private ServiceChatHelper() {
    }

    public static ServiceChatHelper getInstance() {
        return INSTANCE;
    }

    /**
     * goods, the good the user asks about (null when none), is not passed on: the chat service
     * takes only the app and the user.
     */
    public void startChat(Context context, ShareMallUserInfoEntity user, GoodsDetailedEntity goods,
                          SobotSystemEntity system) {
        Information info = new Information();
        if (system != null) {
            info.setAppkey(system.getAppkey());
        }
        if (user != null) {
            info.setUid(user.getUid());
            info.setUname(user.getNickname());
            info.setFace(user.getHead_url());
        }
        SobotApi.startSobotChat(context, info);
    }
}
