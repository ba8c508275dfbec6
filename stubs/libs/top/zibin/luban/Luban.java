// Stand-in for Luban (not served here): compresses nothing; hands the file it was given back through its
// listener, or an error when that file does not exist.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

public class Luban {
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String path;
        private int ignoreSizeKb;
        private String targetDir;
        private OnCompressListener listener;

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreSizeKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        /**
         * This stub never compresses: unlike Luban, it ignores ignoreBy and setTargetDir and hands
         * back the loaded file itself.
         */
        public void launch() {
            if (listener == null) return;
            listener.onStart();
            File file = path == null ? null : new File(path);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (file != null && file.isFile()) listener.onSuccess(file);
                else listener.onError(new FileNotFoundException(String.valueOf(path)));
            });
        }
    }
}
