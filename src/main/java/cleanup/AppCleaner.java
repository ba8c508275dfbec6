/*
 * Singleton lifecycle observer. register hooks it into an Application; created activities are
 * added to a list and destroyed ones are removed. cleanUp finishes whatever is still listed, and
 * only creation and destruction are tracked.
 */
package cleanup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Knows every live activity of the app, so an exit can close them all. */
public class AppCleaner implements Application.ActivityLifecycleCallbacks {
    private static final AppCleaner INSTANCE = new AppCleaner();
    /**
     * Holds strong references until each activity is destroyed. It is changed from lifecycle
     * callbacks, which run on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    public static AppCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Unregisters from any earlier Application first, so registering twice does not record every
     * activity twice.
     */
    public void register(Application app) {
        if (application != null) application.unregisterActivityLifecycleCallbacks(this);
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    /** Finishes every live activity. */
    public void cleanUp() {
        // Iterates over a copy, so a removal by onActivityDestroyed cannot break the loop.
        // Activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        // Clearing here drops the references at once. Each later onActivityDestroyed then removes
        // nothing.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
