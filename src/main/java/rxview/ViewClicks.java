package rxview;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import events.ClickEvent;
import io.reactivex.Observable;

/** The clicks on a view as an Observable (RxBinding's RxView.clicks). */
public class ViewClicks {
    public static Observable<ClickEvent> clicks(View view) {
        return RxView.clicks(view).map(o -> new ClickEvent(view));
    }
}
