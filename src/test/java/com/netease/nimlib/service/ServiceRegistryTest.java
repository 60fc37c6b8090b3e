/*
 * Checks lookup by registration type on the shared ServiceRegistry singleton. Two RequestHandler
 * stubs and one ServiceClient stub are registered. The test expects the second handler to have
 * replaced the first, the client to be found under its own type, and null for a type that was
 * never registered.
 */
package com.netease.nimlib.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.netease.nimlib.base.binding.Binding;
import com.netease.nimlib.ipc.event.Listener;

import org.junit.Test;

/** Services are found by the interface type they were registered under. */
public class ServiceRegistryTest {

    /** A service type that nothing registers. */
    interface UnusedService extends Service {
    }

    /**
     * Minimal stubs: only their identity matters, because the assertions compare references with
     * assertSame.
     */
    private static class Handler implements RequestHandler {
        @Override
        public String resolveName(String name) {
            return name;
        }

        @Override
        public void bind(Binding binding) {
        }
    }

    private static class Client implements ServiceClient {
        @Override
        public void start() {
        }

        @Override
        public String getName() {
            return "client";
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        @Override
        public void setListener(Listener listener) {
        }
    }

    @Test
    public void findsEachServiceByItsTypeAndTheLastOneRegistered() {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        Handler first = new Handler();
        Handler second = new Handler();
        Client client = new Client();
        // Registering the client between the two handlers shows that a later registration under
        // one type leaves another type's entry in place.
        registry.register(RequestHandler.class, first);
        registry.register(ServiceClient.class, client);
        registry.register(RequestHandler.class, second);

        RequestHandler handler = registry.getService(RequestHandler.class);
        ServiceClient found = registry.getService(ServiceClient.class);
        assertSame(second, handler);
        assertSame(client, found);
        assertNull(registry.getService(UnusedService.class));
    }
}
