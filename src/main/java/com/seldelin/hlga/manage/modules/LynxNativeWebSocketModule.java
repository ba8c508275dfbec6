/*
 * Gives Lynx script WebSocket connections backed by OkHttp. Script calls connect, send and close
 * with a socket id that the caller chooses. SocketRegistry keeps the live socket for each id in a
 * static map that all module instances share. Its listener callbacks turn OkHttp events into maps
 * through SocketEvents, which hands each map to every registered listener. A WebSocketPublisher
 * registers as one of those listeners and forwards each event to its LynxView, so every subscribed
 * view receives events for every socket. Callbacks from a socket that was replaced or removed are
 * dropped by comparing it with the map entry, and binary payloads travel as Base64 strings in both
 * directions.
 */
package com.seldelin.hlga.manage.modules;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.lynx.jsbridge.LynxMethod;
import com.lynx.jsbridge.LynxModule;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.tasm.LynxView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class LynxNativeWebSocketModule extends LynxModule {
    /**
     * Global event name passed to sendGlobalEvent; the script side must listen under exactly this
     * name.
     */
    public static final String EVENT_NAME = "__sghWebSocketEvent";
    /**
     * 1006 is the WebSocket close code for abnormal closure. It is reported with wasClean false
     * when a socket cannot be created or its connection fails.
     */
    private static final int CLOSE_ABNORMAL = 1006;

    public LynxNativeWebSocketModule(Context context) {
        super(context);
    }

    /**
     * Each publisher is bound to one view, and nothing reaches that view until start or subscribe
     * is called.
     */
    public static WebSocketPublisher createPublisher(LynxView view) {
        return new WebSocketPublisher(view);
    }

    /**
     * Removes every entry, so callbacks that arrive for those sockets after their entry is gone
     * emit no events.
     */
    public static void cancelAll() {
        SocketRegistry.cancelAllSockets();
    }

    public static void cancel(int socketId) {
        SocketRegistry.cancelSocket(socketId);
    }

    /**
     * Any throwable, such as a rejected URL scheme or a URL OkHttp cannot parse, produces an error
     * event followed by a close event with code 1006. The script therefore sees the same pair of
     * events it would see for a network failure.
     */
    @LynxMethod
    public void connect(int socketId, String url, ReadableArray protocols) {
        try {
            SocketRegistry.connectSocket(socketId, normalizeUrl(url), parseProtocols(protocols));
        } catch (Throwable t) {
            String message = t.getMessage() == null ? "WebSocket create failed" : t.getMessage();
            SocketEvents.emitError(socketId, message);
            SocketEvents.emitClose(socketId, CLOSE_ABNORMAL, message, false);
        }
    }

    @LynxMethod
    public void send(int socketId, String data, boolean isBinary) {
        try {
            SocketRegistry.sendFrame(socketId, data == null ? "" : data, isBinary);
        } catch (Throwable t) {
            SocketEvents.emitError(socketId, t.getMessage() == null ? "WebSocket send failed" : t.getMessage());
        }
    }

    @LynxMethod
    public void close(int socketId, int code, String reason) {
        try {
            SocketRegistry.closeSocket(socketId, code, reason == null ? "" : reason);
        } catch (Throwable t) {
            SocketEvents.emitError(socketId, t.getMessage() == null ? "WebSocket close failed" : t.getMessage());
        }
    }

    private static String normalizeUrl(String rawUrl) {
        if (rawUrl == null || rawUrl.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid WebSocket URL");
        }
        String trimmed = rawUrl.trim();
        if (trimmed.startsWith("http://")) {
            return "ws://" + trimmed.substring("http://".length());
        }
        if (trimmed.startsWith("https://")) {
            return "wss://" + trimmed.substring("https://".length());
        }
        if (trimmed.startsWith("ws://") || trimmed.startsWith("wss://")) {
            return trimmed;
        }
        throw new IllegalArgumentException("WebSocket URL scheme must be ws, wss, http, or https");
    }

    /**
     * Trims each entry and drops blank entries and duplicates, keeping first-seen order. For
     * example, [" chat", "chat ", "", "v2"] gives ["chat", "v2"]. A null array gives an empty
     * list, and then no protocol header is sent.
     */
    private static List<String> parseProtocols(ReadableArray protocols) {
        List<String> values = new ArrayList<>();
        if (protocols == null) {
            return values;
        }
        for (int index = 0; index < protocols.size(); index++) {
            String value = protocols.getString(index);
            if (value != null && !value.trim().isEmpty() && !values.contains(value.trim())) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private static final class SocketRegistry {
        /**
         * Keyed by the caller's socket id. Each entry is the only socket whose callbacks may emit
         * events for that id.
         */
        private static final ConcurrentHashMap<Integer, WebSocket> sockets = new ConcurrentHashMap<>();
        /**
         * One shared client for all sockets. A read timeout of 0 lets idle connections stay open
         * indefinitely, and a ping interval of 0 turns off automatic pings.
         */
        private static final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(0, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();

        /**
         * Reconnecting an id removes and cancels the old socket first, so that socket's later
         * callbacks fail the identity checks and stay silent. onFailure locks the same monitor, so
         * a failure raised before the put below completes waits until the entry exists and is
         * still reported.
         */
        static synchronized void connectSocket(int socketId, String url, List<String> protocols) {
            WebSocket previous = sockets.remove(socketId);
            if (previous != null) {
                previous.cancel();
            }

            Request.Builder requestBuilder = new Request.Builder().url(url);
            // Protocols are joined with ", ", so ["chat", "v2"] becomes "chat, v2".
            if (!protocols.isEmpty()) {
                requestBuilder.header("Sec-WebSocket-Protocol", joinProtocols(protocols));
            }

            WebSocket socket = client.newWebSocket(requestBuilder.build(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    // Ignores an open from a socket that is no longer the registered one for this
                    // id.
                    if (!isCurrentSocket(socketId, webSocket)) {
                        return;
                    }
                    SocketEvents.emitOpen(
                            socketId,
                            response.header("Sec-WebSocket-Protocol"),
                            response.header("Sec-WebSocket-Extensions")
                    );
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if (isCurrentSocket(socketId, webSocket)) {
                        SocketEvents.emitTextMessage(socketId, text);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if (isCurrentSocket(socketId, webSocket)) {
                        // Binary frames go to script as single-line Base64 text (NO_WRAP).
                        SocketEvents.emitBinaryMessage(socketId, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    if (isCurrentSocket(socketId, webSocket)) {
                        // Echoes the peer's close to finish the handshake. Code 1005 means no
                        // status was received and cannot be sent in a close frame, so 1000 (normal
                        // closure) is sent instead.
                        webSocket.close(code == 1005 ? 1000 : code, reason);
                    }
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    // The two-argument remove succeeds only while this exact socket is registered.
                    // This yields at most one clean close event per socket and none for a replaced
                    // one.
                    if (sockets.remove(socketId, webSocket)) {
                        SocketEvents.emitClose(socketId, code, reason, true);
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    // Shares the lock with connectSocket, so the check cannot interleave with a
                    // replacement of this id.
                    synchronized (SocketRegistry.class) {
                        if (!sockets.remove(socketId, webSocket)) {
                            return;
                        }
                    }
                    // Reports an error and then an abnormal close, matching the sequence used when
                    // connect itself throws.
                    String message = t.getMessage() == null ? "WebSocket connection failed" : t.getMessage();
                    SocketEvents.emitError(socketId, message);
                    SocketEvents.emitClose(socketId, CLOSE_ABNORMAL, message, false);
                }
            });

            sockets.put(socketId, socket);
        }

        /**
         * Returns false when no socket exists for the id. Binary data is decoded with
         * Base64.DEFAULT, which also accepts line-wrapped input.
         */
        static boolean sendFrame(int socketId, String data, boolean isBinary) {
            WebSocket socket = sockets.get(socketId);
            if (socket == null) {
                return false;
            }
            if (isBinary) {
                byte[] decoded = Base64.decode(data, Base64.DEFAULT);
                return socket.send(ByteString.of(decoded));
            }
            return socket.send(data);
        }

        /**
         * With no registered socket, a clean close with code 1000 and an empty reason is emitted
         * at once, so the caller still gets a close event. Otherwise the close event arrives later
         * through onClosed.
         */
        static void closeSocket(int socketId, int code, String reason) {
            WebSocket socket = sockets.get(socketId);
            if (socket == null) {
                SocketEvents.emitClose(socketId, 1000, "", true);
                return;
            }
            socket.close(code, reason);
        }

        /**
         * The entry is removed before cancel, so any callbacks that follow find no match and emit
         * nothing.
         */
        static void cancelSocket(int socketId) {
            WebSocket socket = sockets.remove(socketId);
            if (socket != null) {
                socket.cancel();
            }
        }

        static void cancelAllSockets() {
            for (WebSocket socket : sockets.values()) {
                socket.cancel();
            }
            sockets.clear();
        }

        private static String joinProtocols(List<String> protocols) {
            StringBuilder builder = new StringBuilder();
            for (String protocol : protocols) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(protocol);
            }
            return builder.toString();
        }

        /**
         * Compares by identity against the current map entry.
         */
        private static boolean isCurrentSocket(int socketId, WebSocket candidate) {
            return sockets.get(socketId) == candidate;
        }
    }

    /**
     * Builds event maps that carry "id" and "type" plus type-specific fields, and fans them out to
     * a static listener list. The copy-on-write list lets dispatch iterate while listeners are
     * added or removed on other threads.
     */
    private static final class SocketEvents {
        interface EventListener {
            void onEvent(JavaOnlyMap event);
        }

        private static final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

        /**
         * Returns a random UUID that is the only handle for removal. Adding the same listener
         * twice creates two entries with separate ids.
         */
        static UUID addListener(EventListener listener) {
            UUID listenerId = UUID.randomUUID();
            listeners.add(new ListenerEntry(listenerId, listener));
            return listenerId;
        }

        static void removeListener(UUID listenerId) {
            if (listenerId == null) {
                return;
            }
            // Removes by id; a null id is ignored.
            listeners.removeIf(entry -> entry.id.equals(listenerId));
        }

        static void emitOpen(int socketId, String protocol, String extensions) {
            JavaOnlyMap event = newEvent(socketId, "open");
            event.putString("protocol", protocol == null ? "" : protocol);
            event.putString("extensions", extensions == null ? "" : extensions);
            dispatch(event);
        }

        static void emitTextMessage(int socketId, String data) {
            JavaOnlyMap event = newEvent(socketId, "message");
            event.putString("data", data == null ? "" : data);
            event.putBoolean("isBinary", false);
            dispatch(event);
        }

        static void emitBinaryMessage(int socketId, String data) {
            JavaOnlyMap event = newEvent(socketId, "message");
            // Binary payloads go under "binary", not "data", and the isBinary flag tells script
            // which key to read.
            event.putString("binary", data);
            event.putBoolean("isBinary", true);
            dispatch(event);
        }

        static void emitError(int socketId, String data) {
            JavaOnlyMap event = newEvent(socketId, "error");
            event.putString("data", data);
            dispatch(event);
        }

        static void emitClose(int socketId, int code, String reason, boolean wasClean) {
            JavaOnlyMap event = newEvent(socketId, "close");
            event.putInt("code", code);
            event.putString("reason", reason == null ? "" : reason);
            event.putBoolean("wasClean", wasClean);
            dispatch(event);
        }

        private static JavaOnlyMap newEvent(int socketId, String type) {
            JavaOnlyMap event = new JavaOnlyMap();
            event.putInt("id", socketId);
            event.putString("type", type);
            return event;
        }

        /**
         * Runs on the calling thread, which is an OkHttp callback thread or the bridge caller.
         * Every listener receives the same map instance, and an exception in one listener is
         * logged without stopping the others.
         */
        private static void dispatch(JavaOnlyMap event) {
            for (ListenerEntry entry : listeners) {
                try {
                    entry.listener.onEvent(event);
                } catch (Throwable t) {
                    Log.w("PageSpyWebSocket", "event publish failed", t);
                }
            }
        }

        private static final class ListenerEntry {
            final UUID id;
            final EventListener listener;

            ListenerEntry(UUID id, EventListener listener) {
                this.id = id;
                this.listener = listener;
            }
        }
    }

    /**
     * Connects the shared event stream to one LynxView. The subscribed flag makes repeated
     * subscribe or unsubscribe calls have no effect.
     */
    public static final class WebSocketPublisher {
        private final LynxView view;
        private boolean subscribed;
        private UUID listenerId;

        private WebSocketPublisher(LynxView view) {
            this.view = view;
        }

        public synchronized void subscribe() {
            if (subscribed) {
                return;
            }
            subscribed = true;
            // The stored id is what unsubscribe later uses to remove exactly this registration.
            listenerId = SocketEvents.addListener(this::sendEvent);
        }

        public synchronized void unsubscribe() {
            if (!subscribed) {
                return;
            }
            subscribed = false;
            SocketEvents.removeListener(listenerId);
            listenerId = null;
        }

        /**
         * start and stop are aliases for subscribe and unsubscribe.
         */
        public void start() {
            subscribe();
        }

        public void stop() {
            unsubscribe();
        }

        /**
         * Wraps the event map as the single element of the argument array sent with the global
         * event.
         */
        private void sendEvent(JavaOnlyMap event) {
            JavaOnlyArray payload = new JavaOnlyArray();
            payload.pushMap(event);
            view.sendGlobalEvent(EVENT_NAME, payload);
        }
    }
}
