/*
 * Passes a fragment's error on to ActivityErrorDialogs together with the fragment's activity,
 * which is null if the fragment is detached.
 */
package errors;

import androidx.fragment.app.Fragment;

import support.ActivityErrorDialogs;

public final class FragmentErrorDialogs {

    public static void showError(Fragment fragment, Throwable error) {
        ActivityErrorDialogs.showError(fragment.getActivity(), error);
    }
}
