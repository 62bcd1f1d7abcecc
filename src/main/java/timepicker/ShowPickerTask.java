/*
 * Adapts a PickerDialog to Runnable, so running it starts the date-then-time picker sequence.
 */
package timepicker;

public final class ShowPickerTask implements Runnable {
    private final PickerDialog dialog;

    public ShowPickerTask(PickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
