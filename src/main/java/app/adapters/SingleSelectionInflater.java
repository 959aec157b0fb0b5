/*
 * Kotlin three-argument function object that inflates ItemSingleSelectionDialogBinding rows.
 * SingleSelectionAdapter passes INSTANCE to its base adapter's constructor, and its arguments are
 * an inflater, a parent and an attach flag, in that order.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.binding.ItemSingleSelectionDialogBinding;

final class SingleSelectionInflater extends FunctionReferenceImpl implements Function3 {
    public static final SingleSelectionInflater INSTANCE = new SingleSelectionInflater();

    SingleSelectionInflater() {
        super(3, ItemSingleSelectionDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemSingleSelectionDialogBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the untyped arguments and unboxes the flag, so a null or wrongly typed argument
        // throws here before any inflation.
        return this.inflate((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final ItemSingleSelectionDialogBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        // Only the inflater must be non-null; the parent may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ItemSingleSelectionDialogBinding.inflate(p0, p1, p2);
    }
}
