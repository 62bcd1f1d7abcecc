/*
 * Bound to one activity, an instance acts in two roles. As an error consumer it casts the target
 * to SaveBarcodeAsTextActivity, and as a toolbar listener it casts it to
 * EScanBarcodeFromFileActivity. Each instance must be built with the activity that matches the
 * role it is used in, or the cast throws ClassCastException.
 */
package app.ui.actions;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsTextActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.scan.file.EMyCropImageView;
import com.breedapps.qrscanner.barcodereader.feature.tabs.scan.file.EScanBarcodeFromFileActivity;

import reactive.ValueConsumer;

import runtime.NullChecks;

import support.ActivityErrorDialogs;

/**
 * Save error consumer and crop screen toolbar menu listener.
 */
public final class CropMenuHandler implements ValueConsumer, Toolbar.OnMenuItemClickListener {

    public final BaseActivity m_target;

    public CropMenuHandler(BaseActivity view) {
        this.m_target = view;
    }

    @Override
    public final void consume(Object url) {
        final SaveBarcodeAsTextActivity activity = ((SaveBarcodeAsTextActivity) this.m_target);
        final Throwable error = (Throwable) url;
        NullChecks.checkParameter(activity, "this$0");
        // Loading is switched off before the error dialog is shown, so the loading state does not
        // stay on behind it.
        activity.setLoading(false);
        ActivityErrorDialogs.showError(activity, error);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem url) {
        final EScanBarcodeFromFileActivity activity = (EScanBarcodeFromFileActivity) this.m_target;
        NullChecks.checkParameter(activity, "this$0");
        switch (url.getItemId()) {
            case R.id.item_change_image:
                activity.startImagePicker(13, null);
                break;
            case R.id.item_rotate_left:
                // Both rotate items look up the same cached crop view and differ only in the
                // argument passed to rotate.
                final EMyCropImageView crop_image_view = ((EMyCropImageView) activity.findCachedView(R.id.crop_image_view));
                crop_image_view.rotate(4);
                break;
            case R.id.item_rotate_right:
                final EMyCropImageView crop_image_view_2 = ((EMyCropImageView) activity.findCachedView(R.id.crop_image_view));
                crop_image_view_2.rotate(1);
                break;
            default:
                // Unknown item ids return false, so the toolbar can pass the click on; handled ids
                // fall through to true.
                return false;
        }
        return true;
    }
}
