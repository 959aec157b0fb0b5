/*
 * Bridges an RxJava response stream to a BaseView. The subscription is handed to the view to hold,
 * and each response first hides loading, then goes to handleSuccess when isSuccess is true or to
 * showError with its message otherwise.
 */
package app.map2;


import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import welratec.trakzee.network.ApiResponse;

public abstract class BaseObserver<T extends ApiResponse<?>> implements Observer<T> {
    private final BaseView view;

    protected BaseObserver(BaseView baseView) {
        this.view = baseView;
    }

    public abstract void handleSuccess(T apiResponse);

    @Override
    public void onSubscribe(Disposable d) {
        this.view.addDisposable(d);
    }

    @Override
    public void onNext(T t) {
        // result stays null only when the response is null, which sends the view to its empty
        // state instead.
        Unit result = null;
        this.view.hideLoading();
        if (t != null) {
            if (t.isSuccess()) {
                this.handleSuccess(t);
            } else {
                String message = t.getMessage();
                // A failed response with no message passes null on; showError shows the generic error.
                this.view.showError(message);
            }

            result = Unit.INSTANCE;
        }

        if (result == null) {
            this.view.showEmptyState();
        }

    }

    @Override
    public void onError(Throwable t) {
        this.view.hideLoading();
        this.view.showError(t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
