/*
 * Typed Function1 that inflates ActivityDashboardWidgetEditBinding from a LayoutInflater. Its
 * single INSTANCE is what DashboardWidgetEditActivity hands to BaseActivity's constructor, and
 * unlike the function-reference inflaters, invoke needs no cast.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import app.ui.binding.ActivityDashboardWidgetEditBinding;

final  class DashboardWidgetBindingInflater implements Function1<LayoutInflater, ActivityDashboardWidgetEditBinding> {
    public static final DashboardWidgetBindingInflater INSTANCE = new DashboardWidgetBindingInflater();

    DashboardWidgetBindingInflater() {
    }

    @Override
    public final ActivityDashboardWidgetEditBinding invoke(LayoutInflater inflater) {
        return ActivityDashboardWidgetEditBinding.inflate(inflater);
    }
}
