package com.seldelin.hlga.host;

import stubserver.StubServer;

/**
 * One backend replacement for the whole test run, on a free local port, found by the app through
 * the hlga.server property (the app's API client is built once per run).
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start(0);
            System.setProperty("hlga.server", server.url());
        }
        return server;
    }
}
