/*
 * Starts the scan screen from a headless fragment added to the given activity, so the result comes
 * back to that fragment and not to the activity. The fragment removes itself when the scan answer
 * arrives. It passes the text on only for RESULT_OK with data.
 */
package com.seldelin.hlga.util.scan;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.zxing.activity.CaptureActivity;

/** Opens the scan screen and hands the scanned text to the callback (nothing when cancelled). */
public class QrCodeScanner {
    static final int REQUEST_SCAN = 0x5c4;

    public void start(FragmentActivity activity, ScanResultCallback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        // Committing now attaches the fragment before startActivityForResult. An unattached
        // fragment would throw IllegalStateException there.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "QrCodeScanner").commitNowAllowingStateLoss();
        fragment.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_SCAN);
    }

    public static class ResultFragment extends Fragment {
        /**
         * Held in a field, not in arguments. A fragment the system re-creates has a null callback
         * and drops the result.
         */
        ScanResultCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results for other request codes leave the fragment in place.
            if (requestCode != REQUEST_SCAN) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null) return;
            // Reads "qrcode" first and falls back to "qr_scan_result". If neither is present, the
            // callback is not called.
            String code = data.getStringExtra("qrcode");
            if (code == null) code = data.getStringExtra("qr_scan_result");
            if (code != null) callback.onResult(code);
        }
    }
}
