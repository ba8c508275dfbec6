// Stand-in for XXPermissions (not served here): a small replacement over the platform. Grant state comes from
// checkSelfPermission; a request goes through the platform (from a headless fragment) and its answer is
// handed to onResult as granted and denied lists.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Every denied name goes through the platform's runtime permission request, and nothing checks
     * the manifest. XXPermissions itself sends special permissions to their settings pages, and in
     * debug builds it throws when a requested permission is not declared in the manifest.
     */
    public void request(OnPermissionCallback callback) {
        List<IPermission> denied = new ArrayList<>();
        for (IPermission p : permissions) if (!isGrantedPermission(context, p)) denied.add(p);
        FragmentActivity activity = findActivity(context);
        if (denied.isEmpty() || activity == null || activity.isFinishing()) {
            report(context, permissions, callback);
            return;
        }
        String[] names = new String[denied.size()];
        for (int i = 0; i < names.length; i++) names[i] = platformName(denied.get(i));
        RequestFragment fragment = new RequestFragment();
        fragment.names = names;
        fragment.done = () -> report(activity, permissions, callback);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return context.checkSelfPermission(platformName(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when a denied permission can no longer be asked for (the platform gives no rationale). */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission p : permissions) {
            if (!isGrantedPermission(activity, p) && !activity.shouldShowRequestPermissionRationale(platformName(p))) {
                return true;
            }
        }
        return false;
    }

    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String platformName(IPermission permission) {
        String name = permission.getPermissionName();
        if (Build.VERSION.SDK_INT < 33 && name.startsWith("android.permission.READ_MEDIA_")) {
            return "android.permission.READ_EXTERNAL_STORAGE";
        }
        return name;
    }

    private static void report(Context context, List<IPermission> permissions, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission p : permissions) (isGrantedPermission(context, p) ? granted : denied).add(p);
        if (callback != null) callback.onResult(granted, denied);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class RequestFragment extends Fragment {
        String[] names;
        Runnable done;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);
            if (names == null) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else launcher.launch(names);
        }

        private void onAnswer(Map<String, Boolean> result) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done != null) done.run();
        }
    }
}
