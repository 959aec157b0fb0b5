/*
 * Settings screen that shows the stored start-up screen key as a checked radio button. When the
 * user picks another button, it maps the button to a new key, sends the key through
 * SettingViewModel.changeScreenProject and reloads the screen. The view model is scoped to the
 * host activity through the two provider lambdas, and setupView observes its screen-project
 * result. Only a success result writes selectedScreenKey into the session, and a failure shows the
 * error. Either result resets the LiveData to null so it is not handled twice.
 */
package welratec.trakzee.fragment.setting;

import app.dashboard2.SettingViewModel;
import app.filter.BaseBindingFragment;
import app.ui.binding.LayStartupScreenBinding;
import app.util.ErrorHandlingKt;
import app.map2.ViewResult;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.rmadeindia.rvms.bike.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import welratec.trakzee.widget.MyRadioGroup;

/**
 * Setting screen for choosing which screen the app opens on start.
 */
public final class StartUpScreenSelectionFragment extends BaseBindingFragment<LayStartupScreenBinding> implements MyRadioGroup.OnCheckedChangeListener {
    /**
     * Resolves SettingViewModel lazily from the activity's ViewModelStore, creation extras and
     * default factory, so fragments of the same activity get the same instance.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new StartUpScreenViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new StartUpScreenViewModelFactoryProvider(this));
    /**
     * Key sent with the request and saved on success; it starts as the dashboard key, which is
     * also the fallback for unknown radio ids.
     */
    private String selectedScreenKey = "2323";
    /**
     * Id of the radio button last seen checked, the baseline onCheckedChanged compares against.
     */
    private int checkedRadioId;

    public StartUpScreenSelectionFragment() {
        super(StartUpScreenBindingInflater.INSTANCE);
    }

    private final void initRadioSelection() {
        String screenKey = getSessionManager().getStartUpPosition();
        RadioButton radioButton;
        // String switch through hashCode: each case still confirms with equals, so any unmatched
        // or colliding key, and the default branch, select the dashboard button.
        switch (screenKey.hashCode()) {
            case 1537309:
                if (screenKey.equals("2032")) {
                    radioButton = getBinding().rbLiveTracking;
                    break;
                }
                radioButton = getBinding().rbDashboard;
                break;
            case 1540228:
                if (screenKey.equals("2347")) {
                    radioButton = getBinding().rbObjectStatus;
                    break;
                }
                radioButton = getBinding().rbDashboard;
                break;
            default:
                radioButton = getBinding().rbDashboard;
                break;
        }
        radioButton.setChecked(true);
        // This runs before setupView attaches the listener, so the programmatic check fires no
        // callback; the stored id becomes the baseline for later changes.
        this.checkedRadioId = getBinding().radioGroup.getCheckedRadioButtonId();
    }

    private final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Null values, including the reset this method posts itself, are skipped; a result that is
     * neither success nor failure only clears the LiveData.
     */
    private final void handleResult(ViewResult<Boolean> result) {
        if (result != null) {
            if (result instanceof ViewResult.Success) {
                hideLoading();
                // The session changes only after success, so a failed request leaves the previous
                // start-up screen stored.
                getSessionManager().setStartUpPosition(this.selectedScreenKey);
            } else if (result instanceof ViewResult.Failure) {
                hideLoading();
                ViewResult.Failure failure = (ViewResult.Failure) result;
                FragmentActivity activityRequireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                ErrorHandlingKt.showError2(failure, activityRequireActivity);
            }
            // Clearing the value keeps a re-created view from handling the same result again when
            // it re-observes the LiveData.
            getViewModel().getScreenProjectResult().setValue(null);
        }
    }

    @Override
    protected String getReportKey() {
        String name = StartUpScreenSelectionFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "StartUpScreenSelectionFragment::class.java.name");
        return name;
    }

    @Override
    public void onCheckedChanged(int checkedRadioId) {
        // Acts only when the group's checked id differs from the stored baseline.
        if (getBinding().radioGroup.getCheckedRadioButtonId() != this.checkedRadioId) {
            this.checkedRadioId = checkedRadioId;
            if (checkedRadioId == R.id.rbDashboard) {
                this.selectedScreenKey = "2323";
                trackFeature("setting_startup_screen", "setting_startup_screen_dashboard");
            } else if (checkedRadioId == R.id.rbLiveTracking) {
                this.selectedScreenKey = "2032";
                trackFeature("setting_startup_screen", "setting_startup_screen_live_tracking");
            } else if (checkedRadioId == R.id.rbObjectStatus) {
                this.selectedScreenKey = "2347";
                trackFeature("setting_startup_screen", "setting_startup_screen_status_dashboard");
            } else {
                this.selectedScreenKey = "2323";
                trackFeature("setting_startup_screen", "setting_startup_screen_dashboard");
            }
            // The key is parsed as an int for the request, so keys must stay numeric; for example,
            // picking live tracking sends 2032 with the session's selected project id.
            getViewModel().changeScreenProject(Integer.parseInt(this.selectedScreenKey), getSessionManager().getSelectedProjectId());
            Unit unit = Unit.INSTANCE;
            // Reloads right away, before the server answers; the stored session key changes only
            // later, in handleResult.
            reloadScreen();
        }
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        initRadioSelection();
        getBinding().radioGroup.setOnCheckedChangeListener(this);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next setupView.
        getViewModel().getScreenProjectResult().observe(getViewLifecycleOwner(), it -> onScreenProjectResult(this, it));
    }

    private static final void onScreenProjectResult(StartUpScreenSelectionFragment fragment, ViewResult it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.handleResult(it);
    }
}
