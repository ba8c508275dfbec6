/*
 * Keeps its own back stack of ActivityControllers, with the top screen at the head of the deque.
 * Every action ends in settle, which runs the main looper between two bookkeeping steps.
 * followStarts turns each activity the app started into a new stacked controller. popFinished
 * removes finishing screens, passes their result down and resumes the screen below. find, texts
 * and describe read the current top screen; toast reads the latest toast.
 */
package com.seldelin.hlga.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Drives the app's activities under Robolectric as the system would: starts what they start
 * (handing results back to the caller), lets the main looper and background requests run, and
 * reads what the top screen shows.
 */
public class Screens {

    /**
     * One stacked screen. requestCode is -1 when it was not started for a result, and the intent
     * is kept to name the request a result answers.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();

    public Screens launch(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // setup drives the new activity through create, start and resume before the first settle.
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, -1));
        return settle(3000);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Runs the main looper until the screens stop changing, waiting for network answers. */
    public Screens settle(long millis) {
        // Stops at whichever comes first: millis in total, or 400 ms with no screen started or
        // finished. Example: settle(3000) on a screen that changes nothing returns after about 400
        // ms.
        long end = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper's clock by 50 ms, so posted and delayed messages run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The non-short-circuit | makes both steps run every round, even when the first
            // reports a change.
            if (followStarts() | popFinished()) {
                quietSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            try {
                // The real sleep gives background request threads time to answer before the next
                // round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private boolean followStarts() {
        // getNextStartedActivity removes the intent from the queue, so each start is handled once.
        // An intent with no component is dropped but still counts as a change.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return next != null;
        }
        int requestCode = -1;
        Activity caller = top();
        if (caller != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(caller).peekNextStartedActivityForResult();
            // A start counts as for-result only when the caller's pending for-result intent
            // matches this one. The request code is then taken off the caller's queue, so it is
            // not matched again.
            if (forResult != null && forResult.intent.filterEquals(next)) {
                requestCode = shadowOf(caller).getNextStartedActivityForResult().requestCode;
            }
            stack.peek().controller.pause().stop();
        }
        try {
            // The component's class name is loaded as the activity class; a class that cannot be
            // found ends in IllegalStateException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            stack.push(new Entry(Robolectric.buildActivity(type, next).setup(), next, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + next.getComponent().getClassName(), e);
        }
        return true;
    }

    private boolean popFinished() {
        boolean changed = false;
        // Pops every finishing screen at the top in one go, so a chain of screens that finish
        // together unwinds fully.
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Entry done = stack.pop();
            ShadowActivity finished = shadowOf(done.controller.get());
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Entry below = stack.peek();
                if (done.requestCode >= 0) {
                    // Hands the finished screen's result code and data to the screen below, for
                    // the request it made with done.intent.
                    shadowOf(below.controller.get()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
                }
                below.controller.restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    public View find(String idName) {
        Activity activity = top();
        // The id name is resolved in the app's own package. An unknown name gives 0 and, like a
        // view missing from the screen, ends in IllegalArgumentException.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    public Screens click(String idName) {
        // performClick calls the listener directly, so it works even on hidden or zero-size views,
        // unlike tap.
        find(idName).performClick();
        return settle(3000);
    }

    /** Touches the middle of the view as a finger would: a view with no size or hidden gets no click. */
    public Screens tap(String idName) {
        return tap(find(idName));
    }

    public Screens tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are relative to the window: a 200×100 view at 40,300 is touched at 140,350.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up are dispatched from the root, with up 50 ms later, so the view hierarchy
        // decides which view receives them.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle(3000);
    }

    /**
     * Fails unless a finger can reach the view: scrolled into sight as a person would, it has a
     * size, its middle lies in its window, and a touch there lands on it (or on a control inside it).
     */
    public static void assertReachable(View view) {
        // With immediate set to true, the parents scroll without animation; idle then lets the new
        // layout run before anything is measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size");
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(name + " is off the screen at " + x + "," + y);
        }
        View touched = touchedAt(root, x, y);
        // Walking up from the touched view also accepts a touch on a clickable child of the
        // target. Any other hit means something covers it.
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return;
            }
        }
        throw new AssertionError(name + " is covered by " + touched);
    }

    /** The view a touch at x,y goes to: the topmost clickable one under it, as ViewGroup dispatches. */
    private static View touchedAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, the last drawn lying on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View touched = touchedAt(group.getChildAt(i), x, y);
                if (touched != null) {
                    return touched;
                }
            }
        }
        // A view that is not clickable passes the touch on. A plain label inside a clickable card
        // yields the card, because the card is checked after its children return null.
        return view.isClickable() ? view : null;
    }

    public Screens type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        return settle(1000);
    }

    public Screens back() {
        // Whatever the screen does on back, such as finishing, is picked up by the following
        // settle.
        top().onBackPressed();
        return settle(3000);
    }

    /** The texts the top screen shows, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out and the rest are trimmed, collected in pre-order of the
            // view tree.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast (the app's toasts show their text in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        // Without a TextView at the message id, the first text collected from the view is taken,
        // or null when there is none.
        return text != null ? text.getText().toString() : firstText(view);
    }

    private static String firstText(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out.isEmpty() ? null : out.get(0);
    }

    public String describe() {
        Activity activity = top();
        return activity == null ? "(no screen)" : activity.getClass().getName() + "\n  " + String.join(" | ", texts());
    }
}
