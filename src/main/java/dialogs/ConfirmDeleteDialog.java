/*
 * Builds the message from the MESSAGE_ID_KEY string resource in the arguments. If no arguments are
 * set, getArguments() returns null and creating the dialog throws.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.breedapps.qrscanner.barcodereader.R;

/** Asks before deleting; a confirmed delete goes to the parent fragment. */
public final class ConfirmDeleteDialog extends DialogFragment {

    public interface Listener {
        void onDeleteConfirmed();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getInt("MESSAGE_ID_KEY"))
                .setPositiveButton(R.string.dialog_delete_button, (dialog, which) -> ((Listener) getParentFragment()).onDeleteConfirmed())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
