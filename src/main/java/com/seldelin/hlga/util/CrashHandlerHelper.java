package com.seldelin.hlga.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes each uncaught exception to a file in the given folder, then hands it to the previous handler. */
public class CrashHandlerHelper implements Thread.UncaughtExceptionHandler {
    private static final CrashHandlerHelper INSTANCE = new CrashHandlerHelper();
    private Thread.UncaughtExceptionHandler previous;
    private File dir;

    public static CrashHandlerHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String folder) {
        dir = new File(context.getFilesDir(), folder);
        if (previous == null) previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            if (dir.exists() || dir.mkdirs()) {
                String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
                try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
                    out.println("thread: " + thread.getName());
                    e.printStackTrace(out);
                }
            }
        } catch (Exception io) {
            Log.e("CrashHandler", "crash log not written", io);
        }
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
