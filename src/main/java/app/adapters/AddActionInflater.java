/*
 * A singleton three-argument function that hands LayAddActionBinding.inflate to code expecting a
 * function value, such as a generic binding adapter. invoke casts its untyped arguments and
 * forwards them to the typed inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayAddActionBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AddActionInflater extends FunctionReferenceImpl implements Function3 {
    public static final AddActionInflater INSTANCE = new AddActionInflater();

    AddActionInflater() {
        // The arity 3 matches the three parameters of invoke.
        super(3,LayAddActionBinding.class,"inflate","inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAddActionBinding;",0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null third argument throws when the Boolean is unboxed to the boolean parameter.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayAddActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return LayAddActionBinding.inflate(inflater, parent, attachToParent);
    }
}
