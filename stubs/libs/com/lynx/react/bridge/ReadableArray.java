// Stand-in for the Lynx SDK (not served here): a read-only array from the page.
package com.lynx.react.bridge;

public interface ReadableArray {
    int size();

    String getString(int index);
}
