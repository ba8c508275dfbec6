/*
 * Installs itself as the process-wide handler for uncaught exceptions when init runs. For each
 * crash it writes the thread name and stack trace to a timestamped file, starts CrashActivity with
 * the same text, then passes the crash to the handler that was the default before.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldelin.hlga.mvp.ui.CrashActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a file in the given folder, shows it on CrashActivity, then hands it to the
 * previous handler.
 */
public class CrashHandlerHelper implements Thread.UncaughtExceptionHandler {
    private static final CrashHandlerHelper INSTANCE = new CrashHandlerHelper();
    private Thread.UncaughtExceptionHandler previous;
    private File dir;
    private Context context;

    public static CrashHandlerHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String folder) {
        this.context = context.getApplicationContext();
        // The folder lies inside the app's private files directory and is created on the first
        // crash, not here.
        dir = new File(context.getFilesDir(), folder);
        // The earlier handler is captured only on the first call, so a second init can't store
        // this object as its own successor and recurse endlessly.
        if (previous == null) previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        StringWriter text = new StringWriter();
        try (PrintWriter out = new PrintWriter(text)) {
            out.println("thread: " + thread.getName());
            e.printStackTrace(out);
        }
        try {
            if (dir.exists() || dir.mkdirs()) {
                String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
                try (FileWriter out = new FileWriter(new File(dir, name))) {
                    out.write(text.toString());
                }
            }
            Intent intent = new Intent(context, CrashActivity.class);
            intent.putExtra("crashInfo", text.toString());
            // The application context has no task of its own, so NEW_TASK is required; CLEAR_TASK
            // removes the activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception io) {
            // A failure to write the file or start the screen is only logged, so the previous
            // handler below still runs.
            Log.e("CrashHandler", "crash log not written", io);
        }
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
