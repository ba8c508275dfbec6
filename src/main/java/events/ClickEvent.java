package events;

import android.view.View;

/** One click on a view, as the click observables deliver it. */
public class ClickEvent {
    public final View view;

    public ClickEvent(View view) {
        this.view = view;
    }
}
