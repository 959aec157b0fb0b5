/*
 * Lists camera images for one vehicle and opens a tapped image full screen. onCreate sets up the
 * toolbar, creates the ImageAdapter and attaches it to the list, reads the vehicle and IMEI ids
 * from the intent, registers the click handler and then calls fetchImages. fetchImages posts the
 * user, project, vehicle and IMEI ids to the camera-images endpoint off the main thread and hands
 * the returned images to the adapter on the main thread. With location services off, it asks for
 * them to be enabled instead and fetches nothing.
 */
package welratec.trakzee.main.livecamera.twog_fourg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseActivity;
import app.filter.BaseBindingAdapter;

import java.util.ArrayList;

import app.adapters.ImageAdapter;

import app.map2.BaseObserver;
import app.map2.ParkingRequestFactory;

import welratec.trakzee.models.Image;
import welratec.trakzee.models.Live2g4gImageItem;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;

import app.ui.binding.Live2g4gImagesBinding;

import kotlin.Pair;
import kotlin.Unit;

public final class Live2g4gImagesActivity extends BaseActivity<Live2g4gImagesBinding> {

    /**
     * Read in onCreate from the "vehicleId" extra, 0 if absent, and sent as "vehicle_id".
     */
    private int vehicleId;

    /**
     * Read from the "imeiNo" extra as an int, 0 if absent, and sent as "imei_no".
     */
    private int imeiNo;

    /**
     * Created in onCreate before the fetch starts; the null checks around it throw Kotlin's
     * uninitialized-property exception if it is ever unset.
     */
    private ImageAdapter adapter;

    public Live2g4gImagesActivity() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Static accessor through which the response observer reaches the adapter.
     */
    public static final ImageAdapter getAdapter(Live2g4gImagesActivity activity) {
        return activity.adapter;
    }

    private final void fetchImages() {
        if (isLocationEnabled()) {
            MobileServiceApi apiService = getApiService();
            // Each pair becomes one form field; the user and project ids come from the session.
            apiService.fetchCameraImages(ParkingRequestFactory.toFormBody(new Pair<>("user_id", getSessionManager().getUserId()), new Pair<>("project_id", getSessionManager().getSelectedProjectId()), new Pair<>("vehicle_id", vehicleId), new Pair<>("imei_no", imeiNo))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<Live2g4gImageItem>>(this) {
                @Override
                public void handleSuccess(ApiResponse<Live2g4gImageItem> apiResponse) {
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    ((Live2g4gImagesBinding) Live2g4gImagesActivity.this.getBinding()).layoutNoData.noDataView.setVisibility(View.VISIBLE);
                    Live2g4gImageItem imageItem = apiResponse.getData();
                    if (imageItem != null) {
                        Live2g4gImagesActivity live2g4gImagesActivity = Live2g4gImagesActivity.this;
                        ArrayList<Image> list = imageItem.getImages();
                        if (!list.isEmpty()) {
                            ((Live2g4gImagesBinding) live2g4gImagesActivity.getBinding()).layoutNoData.noDataView.setVisibility(View.GONE);
                            BaseBindingAdapter imageAdapter = Live2g4gImagesActivity.getAdapter(live2g4gImagesActivity);
                            if (imageAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                imageAdapter = null;
                            }
                            // The images are read again from the response data for the adapter;
                            // checkNotNull throws if they are null.
                            Live2g4gImageItem latestItem = apiResponse.getData();
                            ArrayList<Image> images = latestItem != null ? latestItem.getImages() : null;
                            Intrinsics.checkNotNull(images);
                            imageAdapter.setData(images);
                        }
                    }
                }
            });
            return;
        }
        enableLocation();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeAsUp();
        getAppHelper().setStatusBarColor(this, R.color.colorLiveStreamBg);
        setHomeIconResource(R.drawable.ic_back_blue);
        String string = getString(R.string.camera);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.camera)");
        setActionBarTitleText(string);
        adapter = new ImageAdapter();
        RecyclerView recyclerView = ((Live2g4gImagesBinding) getBinding()).rvImages;
        ImageAdapter imageAdapter = adapter;
        BaseBindingAdapter clickAdapter = null;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageAdapter = null;
        }
        recyclerView.setAdapter(imageAdapter);
        vehicleId = getIntent().getIntExtra("vehicleId", 0);
        imeiNo = getIntent().getIntExtra("imeiNo", 0);
        BaseBindingAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            clickAdapter = currentAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // A tapped image opens Live2g4gFullScreenImageActivity with the Image under the
        // "imagedata" extra; the position is not used.
        clickAdapter.setOnItemClick(new Function2<Integer, Image, Unit>() {

            @Override
            public Unit invoke(Integer position, Image viewModelImageItem) {
                openFullScreen(position, viewModelImageItem);
                return Unit.INSTANCE;
            }


            public final void openFullScreen(int position, Image imageItem) {
                Intrinsics.checkNotNullParameter(imageItem, "data");
                Live2g4gImagesActivity.this.startActivity(new Intent(Live2g4gImagesActivity.this, Live2g4gFullScreenImageActivity.class).putExtra("imagedata", imageItem));
            }
        });
        // Runs once per onCreate, after the adapter and click handler exist.
        fetchImages();
    }

}
