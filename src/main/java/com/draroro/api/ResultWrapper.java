package com.draroro.api;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * One request: runs its flowable on the io scheduler once subscribed, and hands the result to
 * the onSuccess consumer, or the failure as an ApiException to the onError consumer, on the main
 * thread. subscribe, execute and getDisposable all start it (once) and return its Disposable.
 */
public class ResultWrapper<T> {
    private Flowable<T> flowable;
    private Consumer<T> success;
    private Consumer<ApiException> error;
    private Disposable disposable;

    public void setFlowable(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public ResultWrapper<T> onSuccess(Consumer<T> success) {
        this.success = success;
        return this;
    }

    public ResultWrapper<T> onError(Consumer<ApiException> error) {
        this.error = error;
        return this;
    }

    public synchronized Disposable subscribe() {
        if (disposable == null) {
            disposable = flowable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        if (success != null) {
                            success.accept(value);
                        }
                    }, throwable -> {
                        if (error != null) {
                            error.accept(throwable instanceof ApiException ? (ApiException) throwable
                                    : ApiException.Companion.create(-1, throwable.getMessage()));
                        }
                    });
        }
        return disposable;
    }

    public Disposable execute() {
        return subscribe();
    }

    public Disposable getDisposable() {
        return subscribe();
    }
}
