// Stand-in for the Lynx SDK (not served here): a page callback handed to module methods.
package com.lynx.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
