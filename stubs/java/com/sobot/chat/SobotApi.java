package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sobot customer-service chat: records the init (app key, user) and the chats
 * asked for, and opens no screen.
 */
public class SobotApi {

    private static String appkey;
    private static String uid;
    private static final List<Information> chats = new ArrayList<>();

    public static void initSobotSDK(Context context, String appkey, String uid) {
        SobotApi.appkey = appkey;
        SobotApi.uid = uid;
    }

    public static void startSobotChat(Context context, Information info) {
        chats.add(info);
    }

    /** Ends the user's chat session: forgets the user and the chats. */
    public static void exitSobotChat(Context context) {
        uid = null;
        chats.clear();
    }

    public static String getAppkey() {
        return appkey;
    }

    public static String getUid() {
        return uid;
    }

    /** The chats asked for since init or the last exit, oldest first. */
    public static List<Information> getChats() {
        return new ArrayList<>(chats);
    }
}
