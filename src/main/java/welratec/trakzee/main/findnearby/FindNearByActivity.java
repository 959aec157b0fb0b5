/*
 * Hosts the nearby-search fragment. onCreate sets up the toolbar and title, reads an optional
 * tooltip model from the launching intent, and passes it on in the fragment's arguments under the
 * same "toolTipModel" key.
 */
package welratec.trakzee.main.findnearby;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.nearby.NearByFragment;

import welratec.trakzee.models.TooltipBean;

import dialog.FragmentTransactions;

import app.ui.binding.ActivityFindNearByBinding;

public final class FindNearByActivity extends BaseActivity<ActivityFindNearByBinding> {

    public FindNearByActivity() {
        super(BindingInflater.INSTANCE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setActionBarTitle(getString(R.string.nearby_title));
        // Stays null when the intent has no extras or the extra is not a TooltipBean; the null is
        // still put into the arguments, so the fragment then receives no model.
        TooltipBean dataModel = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Object obj = getIntent().getSerializableExtra("toolTipModel");
            if (obj instanceof TooltipBean) {
                dataModel = (TooltipBean) obj;
            }
        }
        Bundle b = new Bundle();
        b.putSerializable("toolTipModel", dataModel);
        FragmentTransactions.Companion companion = FragmentTransactions.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Throws if the fragment manager is null.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Built on every onCreate, but only added on first creation.
        Fragment fragment = new NearByFragment();
        fragment.setArguments(b);
        // On first creation the fragment is placed in R.id.container under an empty tag; on
        // recreation the fragment manager restores the earlier one.
        if (savedInstanceState == null) {
            companion.addFragment(supportFragmentManager, fragment, R.id.container, "", false);
        }
    }
}
