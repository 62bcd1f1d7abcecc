/*
 * One click listener class serves five screens, and action picks which one; target must have the
 * type that the chosen branch casts to. Action 0 closes the save image activity, and 1 opens a
 * date and time picker for a DateTimePickerButton. Actions 2 and 3 open the barcode creation
 * screen with preset format and schema extras, and any other value opens the camera choice screen
 * from a settings fragment.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;
import com.breedapps.qrscanner.barcodereader.feature.common.view.DateTimePickerButton;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.ECreateBarcodeActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.barcode.ECreateBarcodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.qr.ECreateQrCodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.settings.camera.EChooseCameraActivity;

import datetime.DateSelectedListener;

import runtime.NullChecks;

import settings.SettingsFragment;

import timepicker.PickerDialog;
import timepicker.PickerDialogBuilder;
import timepicker.ShowPickerTask;

/**
 * Click listener whose behaviour is chosen by {@code action}.
 */
public final class StartActivityClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public StartActivityClickListener(Object view, int action) {
        this.action = action;
        target = view;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                final SaveBarcodeAsImageActivity activity = ((SaveBarcodeAsImageActivity) target);
                NullChecks.checkParameter(activity, "this$0");
                activity.finish();
                break;
            case 1: {
                final DateTimePickerButton picker = (DateTimePickerButton) target;
                NullChecks.checkParameter(picker, "this$0");
                final Context context = picker.getContext();
                // getColor returns an int, so boxing always gives a non-null Integer and the null
                // checks further down always pass.
                final Integer backgroundColor = picker.getContext().getResources().getColor(R.color.date_time_picker_dialog_background_color);
                // The dialog title is the current text of the button's hint view.
                final String title = ((TextView) picker.contentView.findViewById(R.id.text_view_hint)).getText().toString();
                final Integer mainColor = picker.getContext().getResources().getColor(R.color.blue);
                final DateSelectedListener listener = new DateSelectedListener(picker);
                final PickerDialogBuilder builder = new PickerDialogBuilder(context);
                builder.title = title;
                builder.todayText = null;
                builder.titleTextColor = null;
                builder.titleTextSize = null;
                builder.listener = listener;
                builder.curved = false;
                // Minutes step by 5. Only days, hours and minutes are shown, there is no min, max
                // or default date, and dates are not limited to the future.
                builder.minutesStep = 5;
                builder.minDate = null;
                builder.maxDate = null;
                builder.defaultDate = null;
                builder.displayDays = true;
                builder.displayDaysOfMonth = false;
                builder.displayYears = false;
                builder.displayMonth = false;
                builder.displayHours = true;
                builder.displayMinutes = true;
                builder.dayFormatter = null;
                builder.customLocale = null;
                builder.mustBeOnFuture = false;
                // Clears any display listener left in the builder's holder.
                builder.displayListenerHolder.listener = null;
                final PickerDialog dialog = builder.dialog;
                dialog.cancelled = false;
                if (mainColor != null) {
                    builder.mainColor = mainColor;
                }
                if (backgroundColor != null) {
                    builder.backgroundColor = backgroundColor;
                }
                // The dialog is shown through its own handler after a 100 ms delay, not directly
                // inside the click.
                dialog.handler.postDelayed(new ShowPickerTask(dialog), 100L);
                break;
            }
            case 2:
                final ECreateBarcodeAllActivity create = (ECreateBarcodeAllActivity) target;
                NullChecks.checkParameter(create, "this$0");
                final Intent intent = new Intent(create, ECreateBarcodeActivity.class);
                // Format 10 with schema -1 and a null default text.
                intent.putExtra("BARCODE_FORMAT_KEY", 10);
                intent.putExtra("BARCODE_SCHEMA_KEY", -1);
                intent.putExtra("DEFAULT_TEXT_KEY", (String) null);
                create.startActivity(intent);
                break;
            case 3:
                final ECreateQrCodeAllActivity qrIntent = (ECreateQrCodeAllActivity) target;
                NullChecks.checkParameter(qrIntent, "this$0");
                final Intent intentQr = new Intent(qrIntent, ECreateBarcodeActivity.class);
                intentQr.putExtra("BARCODE_FORMAT_KEY", 11);
                // Format 11 with schema 12; otherwise the screen and extras are the same as for
                // action 2.
                intentQr.putExtra("BARCODE_SCHEMA_KEY", 12);
                intentQr.putExtra("DEFAULT_TEXT_KEY", (String) null);
                qrIntent.startActivity(intentQr);
                break;
            default:
                // Any action outside 0 to 3 reaches this branch, so the target must then be a
                // SettingsFragment.
                Fragment fragment = (SettingsFragment) target;
                NullChecks.checkParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                // The camera screen is started from the Context returned by fragment.requireContext().
                context.startActivity(new Intent(context, EChooseCameraActivity.class));
                break;
        }
    }
}
