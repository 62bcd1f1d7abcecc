/*
 * Chains two platform pickers, a date picker and then a time picker, over one shared Calendar, so
 * the time callback builds on the chosen date. The builder supplies context, title, colours,
 * minute step and listener. The time picker opens only from the date picker's confirm callback,
 * and the listener fires only from the time picker's confirm.
 */
package timepicker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.Date;

/** Asks for a date, then a time, and hands the chosen Date to the builder's listener. */
public final class PickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean cancelled;
    private final PickerDialogBuilder builder;

    PickerDialog(PickerDialogBuilder builder) {
        this.builder = builder;
    }

    public final void show() {
        // The calendar starts at the current moment, so both pickers open on now. The seconds and
        // milliseconds of now survive into the Date handed on.
        final Calendar calendar = Calendar.getInstance();
        show(new DatePickerDialog(builder.context, (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            // Opens on the hour and minute still held from show() time, in 24-hour mode.
            show(new TimePickerDialog(builder.context, (timePicker, hour, minute) -> {
                final int step = builder.minutesStep;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                // Rounds to the nearest multiple of minutesStep. With a step of 5, minute 43 gives
                // round(8.6) = 9, so 45, and minute 58 gives 60, which the lenient Calendar
                // carries into the next hour. A step of 0 always sets minute 0.
                calendar.set(Calendar.MINUTE, Math.round((float) minute / step) * step);
                builder.listener.onDateSelected(calendar.getTime());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
    }

    /** Shows one picker with the builder's title and colours; a cancel hands nothing on. */
    private void show(AlertDialog picker) {
        // The title is set before show, but the background and button colours only after it,
        // because AlertDialog.getButton returns null until the dialog has been shown.
        picker.setTitle(builder.title);
        picker.show();
        picker.getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.mainColor);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.mainColor);
    }
}
