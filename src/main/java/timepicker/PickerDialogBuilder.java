package timepicker;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The settings of its PickerDialog. */
public final class PickerDialogBuilder {

    public static final class DisplayListenerHolder {
        public Object listener;
    }

    public final Context context;
    public final PickerDialog dialog;
    public final DisplayListenerHolder displayListenerHolder = new DisplayListenerHolder();
    public String title;
    public String todayText;
    public Integer titleTextColor;
    public Integer titleTextSize;
    public PickerDialog.Listener listener;
    public boolean curved;
    public int minutesStep = 1;
    public Date minDate;
    public Date maxDate;
    public Date defaultDate;
    public boolean displayDays;
    public boolean displayDaysOfMonth;
    public boolean displayYears;
    public boolean displayMonth;
    public boolean displayHours;
    public boolean displayMinutes;
    public SimpleDateFormat dayFormatter;
    public Locale customLocale;
    public boolean mustBeOnFuture;
    public int mainColor;
    public int backgroundColor;

    public PickerDialogBuilder(Context context) {
        this.context = context;
        this.dialog = new PickerDialog(this);
    }
}
