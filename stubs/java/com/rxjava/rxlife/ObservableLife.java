// Stand-in for RxLife's ObservableLife (library not served): disposes the upstream when the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Returns nothing here, unlike the library's subscribe, which hands back a Disposable.
     */
    public void subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        subscribe(new LambdaObserver<T>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        onMain(() -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
            upstream.subscribe(new Observer<T>() {
                private LifecycleEventObserver watcher;

                @Override
                public void onSubscribe(Disposable d) {
                    watcher = (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            d.dispose();
                            lifecycle.removeObserver(watcher);
                        }
                    };
                    onMain(() -> lifecycle.addObserver(watcher));
                    observer.onSubscribe(d);
                }

                @Override
                public void onNext(T t) {
                    observer.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    onMain(() -> lifecycle.removeObserver(watcher));
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                    onMain(() -> lifecycle.removeObserver(watcher));
                    observer.onComplete();
                }
            });
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
