/*
 * One click listener class serves four screens, and action picks which one; target must have the
 * type that the chosen branch casts to. Branch 0 requests the save activity's permissions.
 * Branches 1 and 2 open the barcode creation screen with preset format and schema extras, and any
 * other action opens the supported formats screen from a settings fragment.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.ECreateBarcodeActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.barcode.ECreateBarcodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.qr.ECreateQrCodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.settings.formats.ESupportedFormatsActivity;

import runtime.NullChecks;

import saving.PermissionsHelper;

import settings.SettingsFragment;

/**
 * Click listener whose behaviour is chosen by {@code action}.
 */
public final class FormatClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public FormatClickListener(Object view, int action) {
        this.action = action;
        target = view;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                final SaveBarcodeAsImageActivity activity = ((SaveBarcodeAsImageActivity) target);
                NullChecks.checkParameter(activity, "this$0");
                // Request code 101 lets the activity match the permission result to this request.
                PermissionsHelper.INSTANCE.requestPermissions(activity, SaveBarcodeAsImageActivity.PERMISSIONS, 101);
                break;
            case 1:
                final ECreateBarcodeAllActivity create = (ECreateBarcodeAllActivity) target;
                NullChecks.checkParameter(create, "this$0");
                final Intent intent = new Intent(create, ECreateBarcodeActivity.class);
                // Format 1 with schema -1; the default text extra is put as an explicit null
                // string.
                intent.putExtra("BARCODE_FORMAT_KEY", 1);
                intent.putExtra("BARCODE_SCHEMA_KEY", -1);
                intent.putExtra("DEFAULT_TEXT_KEY", (String) null);
                create.startActivity(intent);
                break;
            case 2:
                final ECreateQrCodeAllActivity activity_2 = (ECreateQrCodeAllActivity) target;
                NullChecks.checkParameter(activity_2, "this$0");
                final Intent intent_2 = new Intent(activity_2, ECreateBarcodeActivity.class);
                // Opens the same screen as branch 1 but with format 11 and schema 9.
                intent_2.putExtra("BARCODE_FORMAT_KEY", 11);
                intent_2.putExtra("BARCODE_SCHEMA_KEY", 9);
                intent_2.putExtra("DEFAULT_TEXT_KEY", (String) null);
                activity_2.startActivity(intent_2);
                break;
            default:
                // Every action other than 0, 1 and 2 lands here, so the target must then be a
                // SettingsFragment.
                Fragment fragment = (SettingsFragment) target;
                NullChecks.checkParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                // The formats screen is started from the Context returned by fragment.requireContext().
                context.startActivity(new Intent(context, ESupportedFormatsActivity.class));
                break;
        }
    }
}
