/*
 * Adapts SplashActivityBinding.inflate to a Kotlin Function1 so BaseActivity can build the splash
 * binding from a LayoutInflater; INSTANCE is the one shared instance.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.ui.binding.SplashActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SplashScreenBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SplashScreenBindingInflater INSTANCE = new SplashScreenBindingInflater();

    SplashScreenBindingInflater() {
        // The arity, owner, name and signature only describe the reference; invoke does the
        // inflating.
        super(1, SplashActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/SplashActivityBinding;", 0);
    }

    @Override
    public final SplashActivityBinding invoke(Object inflater) {
        return SplashActivityBinding.inflate((LayoutInflater) inflater);
    }
}
