/*
 * Writes a picked date into the date text view of a DateTimePickerButton. The date is formatted
 * with the pattern yyyy-MM-dd HH:mm in the default locale, so hours run 0 to 23.
 */
package datetime;

import android.widget.TextView;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.common.view.DateTimePickerButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timepicker.PickerDialog;

public final class DateSelectedListener implements PickerDialog.Listener {
    private final DateTimePickerButton button;

    public DateSelectedListener(DateTimePickerButton button) {
        this.button = button;
    }

    @Override
    public final void onDateSelected(Date date) {
        final String text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
        ((TextView) button.contentView.findViewById(R.id.text_view_date)).setText(text);
    }
}
