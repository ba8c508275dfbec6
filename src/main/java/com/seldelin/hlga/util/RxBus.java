package com.seldelin.hlga.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import rx.Scheduler;
import rx.subscriptions.Subscriptions;

/**
 * One app-wide event bus. toObservable hands RxJava 2 subscribers an Observable of the posted events
 * of one type; observeOn with an RxJava 1 scheduler turns it into an rx.Observable for the older
 * screens that keep an rx.Subscription.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Events<T> toObservable(Class<T> eventType) {
        return new Events<>(bus.ofType(eventType));
    }

    public static class Events<T> extends Observable<T> {
        private final Observable<T> source;

        Events(Observable<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }

        public rx.Observable<T> observeOn(Scheduler scheduler) {
            return rx.Observable.<T>create(subscriber -> {
                Disposable d = source.subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted);
                subscriber.add(Subscriptions.create(d::dispose));
            }).observeOn(scheduler);
        }
    }
}
