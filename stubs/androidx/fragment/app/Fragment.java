// Stand-in for androidx.fragment's Fragment, which no reachable registry serves: the platform's
// Fragment under the short member names that this app calls.
package androidx.fragment.app;

import android.app.FragmentManager;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    /** The fragment's context; throws when it is not attached. */
    public final Context U() {
        final Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The child fragment manager. */
    public final FragmentManager j() {
        return getChildFragmentManager();
    }
}
