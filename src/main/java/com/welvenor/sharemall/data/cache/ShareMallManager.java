package com.welvenor.sharemall.data.cache;

import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;

/**
 * The member's VIP state as last loaded by the VIP centre, for the screens opened from it. It is
 * kept in LocalCache, so it outlives the process and goes with a logout.
 */
public class ShareMallManager {

    private static final String KEY_VIP_USER_INFO = "vip_user_info";

    private static final ShareMallManager INSTANCE = new ShareMallManager();

    private ShareMallManager() {
    }

    public static ShareMallManager getInstance() {
        return INSTANCE;
    }

    public void saveVipUserInfo(VIPUserInfoEntity info) {
        LocalCache.getInstance().put(KEY_VIP_USER_INFO, info);
    }

    /**
     * The last saved VIP state, or null when none is saved.
     */
    public VIPUserInfoEntity getVipUserInfo() {
        return LocalCache.getInstance().get(KEY_VIP_USER_INFO, VIPUserInfoEntity.class);
    }

    public void clearVipUserInfo() {
        LocalCache.getInstance().put(KEY_VIP_USER_INFO, null);
    }
}
