// Stand-in for the uni-app plugin API (not served here): the mini program's callback for a module call.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
