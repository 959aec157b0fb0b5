/*
 * Wraps ActivityKycverificationBinding.inflate as a one-argument Kotlin function.
 * KYCVerificationActivity's constructor hands the INSTANCE singleton to its base class, and invoke
 * casts the argument to LayoutInflater and returns the inflated binding.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ActivityKycverificationBinding;

final class KYCVerificationBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final KYCVerificationBindingInflater INSTANCE = new KYCVerificationBindingInflater();

    KYCVerificationBindingInflater() {
        super(1, ActivityKycverificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityKycverificationBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        return ActivityKycverificationBinding.inflate((LayoutInflater) inflater);
    }
}
