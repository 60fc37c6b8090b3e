package com.netease.nimlib.service;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {

    /**
     * Keyed by service interface type, so each type maps to at most one service. Initial capacity
     * 2 only sizes the map and does not cap it.
     */
    private Map<Class<? extends Service>, Service> services = new HashMap<>(2);

    /**
     * 获取ServiceRegistry单例
     *
     * @return ServiceRegistry单例
     */
    public static ServiceRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Registers a service under its interface type, replacing any service held for that type.
     */
    public final synchronized <T extends Service> void register(Class<T> serviceType, T service) {
        services.put(serviceType, service);
    }

    /**
     * 根据服务类型找到对应服务
     *
     * @param serviceType 服务类型
     * @return 服务，未注册时返回null
     */
    public final synchronized <T> T getService(Class<? extends Service> serviceType) {
        // Synchronized because HashMap gives no thread safety of its own. An unregistered type
        // yields null rather than an exception.
        Service ret = services.get(serviceType);
        if (ret == null) {
            return null;
        }
        // This cast is unchecked. If the caller's T does not match the stored service, the
        // ClassCastException appears at the call site, not here.
        return (T) ret;
    }

    private static final class InstanceHolder {
        private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    }
}
