/*
 * File helpers that copy an asset into a directory, delete files or whole directory trees, resolve
 * a file or content Uri to a filesystem path, build a FileProvider Uri and check external storage.
 * The Uri helpers take their Context from ActivityNavigator.getContext() instead of a parameter.
 */
package com.seldelin.hlga.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    private static Date timestamp = new Date();
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());


    /**
     * destinationFilePath is treated as a directory and created if absent, and the asset is
     * written inside it under its own asset name. A null or empty argument returns false, and so
     * does any exception; true comes only after every byte is written and flushed.
     */
    public static boolean copyAssetFile(Context context, String assetFileName, String destinationFilePath) {
        if (context == null || TextUtils.isEmpty(assetFileName) || TextUtils.isEmpty(destinationFilePath)) {
            return false;
        }

        AssetManager assetManager = context.getAssets();

        InputStream in = null;
        FileOutputStream out = null;
        try {
            File destinationDir = new File(destinationFilePath);
            if (!destinationDir.exists()) {
                destinationDir.mkdirs();
            }

            in = assetManager.open(assetFileName);
            File destFile = new File(destinationFilePath, assetFileName);
            out = new FileOutputStream(destFile);


            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop; bytes move in chunks of up to
            // 1024.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Output is closed before input; close errors are only printed and don't change the
            // value already being returned.
            try {
                if (out != null) {
                    out.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works depth first, so a directory's files and subdirectories go before the directory itself,
     * because File.delete fails on a non-empty directory. A plain file is deleted directly, and
     * for a missing path delete just returns false, which is ignored.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists() || !file.isDirectory()) {
            file.delete();
            return;
        }

        File[] files = file.listFiles();
        for (File aFile : files) {
            if (aFile.isFile()) {
                aFile.delete();
            } else if (aFile.isDirectory()) {
                deleteRecursively(aFile);
            }
        }
        file.delete();
    }


    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        deleteRecursively(file);
    }

    /**
     * 通过uri获取真实路径
     */
    public static String getPathFromUri(Uri photoUri) {
        String imagePath = "";
        String scheme = photoUri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            imagePath = photoUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Column holding the file path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = ActivityNavigator.getContext().getContentResolver().query(photoUri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex > -1) {
                        imagePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return imagePath;
    }

    //使用FileProvider生成uri
    public static Uri getFileUri(File file) {
        // The authority is the package name plus ".provider"; FileProvider throws
        // IllegalArgumentException if no provider with that authority declares a path covering the
        // file.
        return FileProvider.getUriForFile(
                ActivityNavigator.getContext(),
                ActivityNavigator.getContext().getPackageName() + ".provider",
                file
        );
    }


    /**
     * True only when external storage is mounted and more than 1 MiB (1024 * 1024 = 1048576 bytes)
     * of it is usable.
     */
    public static boolean hasEnoughStorage() {
        if (!isSdCardMounted()) {
            return false;
        }

        File sdcardDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        long sdcardSize = sdcardDir.getUsableSpace();
        return sdcardSize > 1024 * 1024;
    }


    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
