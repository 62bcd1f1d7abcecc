// Stand-in for androidx.fragment's DialogFragment, which no reachable registry serves: the
// platform's DialogFragment under the short member names that this app calls.
package androidx.fragment.app;

import android.app.FragmentManager;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {

    /** Sets the arguments. */
    public final void Z(Bundle arguments) {
        setArguments(arguments);
    }

    /** Lets only the dialog's buttons close it. */
    public final void i0() {
        setCancelable(false);
    }

    /** Shows the dialog. */
    public final void j0(FragmentManager manager) {
        show(manager, null);
    }
}
