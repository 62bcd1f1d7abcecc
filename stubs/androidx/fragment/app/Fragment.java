// Stand-in for androidx.fragment's Fragment, which no reachable registry serves: the platform's
// Fragment with the requireContext() that this app calls.
package androidx.fragment.app;

import android.content.Context;

/**
 * Extends the platform Fragment, unlike androidx's Fragment.
 */
public class Fragment extends android.app.Fragment {

    /** The fragment's context; throws when it is not attached. */
    public final Context requireContext() {
        final Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
