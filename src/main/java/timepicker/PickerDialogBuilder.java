/*
 * Holds the settings a PickerDialog reads and creates that dialog in its own constructor, passing
 * itself. The dialog keeps the reference rather than copies, so it sees the fields as they are
 * when show runs, not as they were at construction.
 */
package timepicker;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PickerDialogBuilder {

    public static final class DisplayListenerHolder {
        public Object listener;
    }

    public final Context context;
    public final PickerDialog dialog;
    public final DisplayListenerHolder displayListenerHolder = new DisplayListenerHolder();
    public String title, todayText;
    public Integer titleTextColor, titleTextSize;
    public PickerDialog.Listener listener;
    public boolean curved;
    /**
     * The default step of 1 leaves picked minutes unrounded, and PickerDialog divides by this
     * value.
     */
    public int minutesStep = 1;
    public Date minDate, maxDate, defaultDate;
    public boolean displayDays, displayDaysOfMonth, displayYears, displayMonth, displayHours, displayMinutes;
    public SimpleDateFormat dayFormatter;
    public Locale customLocale;
    public boolean mustBeOnFuture;
    /**
     * Both are 0, fully transparent, until set. PickerDialog uses backgroundColor for the window
     * and mainColor for both button texts.
     */
    public int mainColor, backgroundColor;

    public PickerDialogBuilder(Context context) {
        this.context = context;
        // PickerDialog's constructor only stores this reference, so the fields need not be set
        // yet.
        this.dialog = new PickerDialog(this);
    }
}
