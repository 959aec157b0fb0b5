/*
 * Receives the geofence list built by BaseActivity.loadGeofences and stores it in the dashboard
 * view model's LiveData; it must be observed on the main thread because it uses setValue.
 */
package app.filter;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.dashboard2.DashboardViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceDataBean;

/** @noinspection ALL*/
public final class GeofenceCallback implements Observer<ArrayList<GeofenceDataBean>> {
    final DashboardViewModel viewModel;


    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "p0");
    }

    @Override
    public void onNext(@NonNull ArrayList<GeofenceDataBean> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        // Each emitted list replaces the LiveData value and notifies active observers.
        this.viewModel.getGeofenceLiveData().setValue(arrayList);
    }

    @Override
    public void onError(@NonNull Throwable error) {
        // Errors are only null-checked, so the LiveData keeps its previous value.
        Intrinsics.checkNotNullParameter(error, "p0");

    }

    @Override
    public void onComplete() {
    }

    GeofenceCallback(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
