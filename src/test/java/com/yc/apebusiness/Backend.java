package com.yc.apebusiness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Test helper: the backend replacement in-process on a free port, the app pointed at it. */
final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("apebusiness.api", server.url() + "/v1/mk/");
            System.setProperty("apebusiness.server", server.url());
        }
        return server;
    }

    /** Runs main-thread work until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A view of the given contract that records the first argument of each callback by method name. */
    @SuppressWarnings("unchecked")
    static <V> V recorder(Class<V> type, Map<String, Object> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args == null ? "" : args[0]);
            return null;
        });
    }

    static Map<String, Object> calls() {
        return new ConcurrentHashMap<>();
    }
}
