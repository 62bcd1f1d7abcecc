/*
 * Error consumer for two screens: action 0 casts the target to SaveBarcodeAsImageActivity, and any
 * other value casts it to AppsFragment. Each branch turns loading off and then shows the error,
 * the activity through the activity dialogs and the fragment through the fragment dialogs.
 */
package app.ui.actions;

import apps.AppsFragment;

import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;

import errors.FragmentErrorDialogs;

import reactive.ValueConsumer;

import runtime.NullChecks;

import support.ActivityErrorDialogs;

public final class SaveErrorHandler implements ValueConsumer {

    public final Object m_target;
    public final int action;

    public SaveErrorHandler(Object view, int action) {
        this.action = action;
        m_target = view;
    }

    @Override
    public final void consume(Object url) {
        switch (action) {
            case 0:
                final SaveBarcodeAsImageActivity activity = ((SaveBarcodeAsImageActivity) m_target);
                final Throwable error = (Throwable) url;
                NullChecks.checkParameter(activity, "this$0");
                // Loading is switched off first, so the loading state does not remain behind the
                // error dialog.
                activity.setLoading(false);
                ActivityErrorDialogs.showError(activity, error);
                break;
            default:
                final AppsFragment fragment = (AppsFragment) m_target;
                final Throwable throwable = (Throwable) url;
                NullChecks.checkParameter(fragment, "this$0");
                fragment.setLoading(false);
                FragmentErrorDialogs.showError(fragment, throwable);
                break;
        }
    }
}
