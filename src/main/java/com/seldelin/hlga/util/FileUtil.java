/*
 * Static aliases that forward to inherited FileUtils methods under the names the older screens
 * call.
 */
package com.seldelin.hlga.util;

import android.net.Uri;

import java.io.File;

/** FileUtils under the older screens' names. */
public class FileUtil extends FileUtils {
    public static String uriToPath(Uri uri) {
        return getPathFromUri(uri);
    }

    public static Uri getUriForFile(File file) {
        return getFileUri(file);
    }

    public static Uri fileToUri(File file) {
        return getFileUri(file);
    }

    public static Uri pathToUri(String path) {
        // Builds a file-scheme Uri straight from the path, unlike the getFileUri aliases above.
        return Uri.fromFile(new File(path));
    }

    public static boolean hasSdCard() {
        return isSdCardMounted();
    }
}
