/*
 * Keeps at most one live WebSocket. connect closes any earlier socket first, and every callback
 * compares its own socket with the current one, so events from a replaced socket are dropped.
 * Callbacks run on OkHttp's threads. connected is volatile so isConnected can read it without the
 * lock, while connect, send, disconnect and lost synchronize on the instance.
 */
package socket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The one pay-code WebSocket (OkHttp). */
public class SocketClient {
    public interface Listener {
        void onOpen();

        void onMessage(String text);

        void onClosed();
    }

    private static final SocketClient INSTANCE = new SocketClient();
    /**
     * Pings every 30 s keep the connection alive, and a peer that stops answering them surfaces as
     * onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    private WebSocket socket;
    private volatile boolean connected;

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(String url, Listener listener) {
        disconnect();
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (webSocket != socket) return;
                connected = true;
                listener.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (webSocket == socket) listener.onMessage(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with a normal close, so the handshake completes and
                // onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                lost(webSocket, listener);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                lost(webSocket, listener);
            }
        });
    }

    private synchronized void lost(WebSocket webSocket, Listener listener) {
        // A close or failure of a socket that was already replaced or disconnected never reaches
        // the listener.
        if (webSocket != socket) return;
        connected = false;
        socket = null;
        listener.onClosed();
    }

    public boolean isConnected() {
        return connected;
    }

    /** False when there is no open connection to send on. */
    public synchronized boolean send(String message) {
        return connected && socket != null && socket.send(message);
    }

    public synchronized void disconnect() {
        connected = false;
        if (socket != null) {
            WebSocket old = socket;
            // socket is cleared before close, so the old socket's later onClosed fails the
            // identity check in lost and the listener hears nothing.
            socket = null;
            old.close(1000, "bye");
        }
    }
}
