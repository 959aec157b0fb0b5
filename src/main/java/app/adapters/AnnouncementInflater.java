/*
 * Wraps AnnouncementItemBinding.inflate as a Kotlin three-argument function object, so code that
 * takes a Function3 inflater can create announcement item bindings through the shared INSTANCE.
 * invoke casts the untyped arguments and unboxes the flag, then passes them to the typed inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.binding.AnnouncementItemBinding;

final class AnnouncementInflater extends FunctionReferenceImpl implements Function3 {
    public static final AnnouncementInflater INSTANCE = new AnnouncementInflater();

    AnnouncementInflater() {
        super(3, AnnouncementItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAnnouncementBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument must be a non-null Boolean; a null or any other type fails the cast
        // or the unboxing here.
        return this.inflate((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final AnnouncementItemBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return AnnouncementItemBinding.inflate(p0, p1, p2);
    }
}
