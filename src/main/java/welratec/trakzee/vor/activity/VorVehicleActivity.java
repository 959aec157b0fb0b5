package welratec.trakzee.vor.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.filter.BaseActivity;
import app.ui.binding.VorVehicleBinding;
import vor.fragments.AvailableVehicleFragment;
import vor.fragments.OnRentVehicleFragment;
import welratec.trakzee.models.VorDashboardAndVehicleModel;

/**
 * Hosts the available and on-rent vehicle tabs. One "LiveTrackingOnVehicleOnRent" answer fills
 * both: vehicle_data goes to the available tab, vehicle_data_on_rent to the on-rent tab.
 */
public final class VorVehicleActivity extends BaseActivity<VorVehicleBinding> {
    private AvailableVehicleFragment availableFragment = new AvailableVehicleFragment();
    private OnRentVehicleFragment onRentFragment = new OnRentVehicleFragment();

    public VorVehicleActivity() {
        super(inflater -> VorVehicleBinding.inflate(inflater));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setActionBarTitle(getString(R.string.settings_vor_vehicles));
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? availableFragment : onRentFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    availableFragment = (AvailableVehicleFragment) fragment;
                } else {
                    onRentFragment = (OnRentVehicleFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.available : R.string.on_rent);
            }
        });
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        loadVehicles();
    }

    /** Asks the server for both lists and hands each to its tab once the tabs are laid out. */
    public final void loadVehicles() {
        addDisposable(getApiService()
                .liveTrackingOnVehicleOnRent(getSessionManager().getUserId(), "vehicle", "0", "", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    VorDashboardAndVehicleModel data = response.getData();
                    if (!response.isSuccess() || data == null) {
                        return;
                    }
                    getBinding().viewPager.post(() -> {
                        if (data.getVehicleData() != null && availableFragment.isAdded()) {
                            availableFragment.updateVehicles(data.getVehicleData());
                        }
                        if (data.getVehicleDataOnRent() != null && onRentFragment.isAdded()) {
                            onRentFragment.updateVehicles(data.getVehicleDataOnRent());
                        }
                    });
                }, error -> showEmptyState()));
    }
}
