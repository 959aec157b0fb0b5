/*
 * Screen callbacks BaseObserver uses: keeping subscriptions and showing loading, empty and error
 * states.
 */
package app.map2;

import io.reactivex.disposables.Disposable;

public interface BaseView {



    public void addDisposable(Disposable disposable);

    public void showEmptyState();

    public void hideLoading();

    public void showError(String message);
}
