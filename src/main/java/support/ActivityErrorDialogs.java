/*
 * Shows a throwable's message in a plain alert dialog whose OK button only dismisses it.
 */
package support;

import android.app.Activity;
import android.app.AlertDialog;

public final class ActivityErrorDialogs {

    public static void showError(Activity activity, Throwable error) {
        new AlertDialog.Builder(activity).setMessage(error.getMessage()).setPositiveButton(android.R.string.ok, null).show();
    }
}
