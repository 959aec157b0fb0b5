/*
 * Wraps the add and replace fragment transactions behind a shared Companion instance, and the
 * static addFragment simply forwards to it. Each call begins a new transaction on the given
 * manager and places the fragment in container id under tag. When asked, it pushes the transaction
 * onto the back stack under the fragment's simple class name, then commits.
 */
package dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rmadeindia.rvms.bike.R;

public final class FragmentTransactions {

    public static final Companion Companion = new Companion();

    /** Companion.addFragment as a static member, for callers that name it on the class. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int id, String tag, boolean addToBackStack) {
        Companion.addFragment(fragmentManager, fragment, id, tag, addToBackStack);
    }

    public static final class Companion {
        private Companion() {}

        public final void addFragment(
                FragmentManager fragmentManager,
                Fragment fragment,
                int id,
                String tag,
                boolean addToBackStack
        ) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // setCustomAnimations only affects operations added after it, so it must come before
            // add; the last two animations play when the entry is popped.
            transaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
            );
            transaction.add(id, fragment, tag);
            if (addToBackStack) transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }

        public final void replaceFragment(
                FragmentManager fragmentManager,
                Fragment fragment,
                int id,
                String tag,
                boolean addToBackStack
        ) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replace sets no custom animations, so a replaced fragment switches without the slide
            // effect used by addFragment.
            transaction.replace(id, fragment, tag);
            if (addToBackStack) transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }
}
