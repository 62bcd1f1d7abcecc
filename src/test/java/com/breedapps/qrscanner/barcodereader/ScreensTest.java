/*
 * Drives the app's real screens under Robolectric: launching and tab switching, saving a barcode
 * in each file format, failing saves, creating barcodes, the date-time picker, the apps list,
 * clearing and exporting history, settings, and scanning a picked image. Background Tasks run on
 * real threads, while posts to the main looper run only when the test idles it, so helpers sleep
 * and idle in a loop until a condition holds. Saved files land in the public Downloads folder and
 * are read back for exact content. History is seeded and checked through a HistoryStore on the
 * same application the screens use.
 */
package com.breedapps.qrscanner.barcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsTextActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.MainActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.ECreateBarcodeActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.barcode.ECreateBarcodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.qr.ECreateQrCodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.history.export.ExportHistoryActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.scan.file.EScanBarcodeFromFileActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.settings.camera.EChooseCameraActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.settings.formats.ESupportedFormatsActivity;
import com.google.zxing.BarcodeFormat;

import history.HistoryStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import model.Barcode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application as the screens, so it sees what they store and they see what
     * it adds.
     */
    private final HistoryStore store = new HistoryStore(app);
    /**
     * Every save and export here lands in this folder, under names made from the barcode's format
     * and date.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /** Lets the background work and the main looper run until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Each round drains the main looper so
        // results posted by worker threads get delivered.
        for (int idx = 0; idx < 500 && !done.getAsBoolean(); idx++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the tasks already due on the paused main looper without moving the clock, so delayed
     * posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setClass fills in the component, so callers pass only extras. setup() takes the activity
     * through create, start, resume and visible.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Activity save(Class<? extends Activity> screen, int format, Barcode barcode) {
        // Granted before the screen opens, so its permission check finds the permission already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final Activity activity = open(screen, new Intent().putExtra(BaseActivity.BARCODE_KEY, barcode));
        // The format radio button is chosen before Save, so the save writes that format.
        activity.findViewById(format).performClick();
        activity.findViewById(R.id.button_save).performClick();
        return activity;
    }

    private static Intent clicked(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Idling lets listeners that post their work start the activity before the next started
        // intent is read. The result is null if nothing was started.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String read(String fileName) throws Exception {
        return new String(Files.readAllBytes(new File(downloads, fileName).toPath()));
    }

    /**
     * Dates 1 and 2 order the entries, and the history list and export show the later one first.
     */
    private void addTwoBarcodes() {
        store.add(new Barcode("one", BarcodeFormat.QR_CODE, 1L));
        store.add(new Barcode("two", BarcodeFormat.CODABAR, 2L));
    }

    @Test
    public void launcherOpensEachScreen() {
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        final Class<?>[] screens = {EScanBarcodeFromFileActivity.class, ECreateBarcodeAllActivity.class, ECreateQrCodeAllActivity.class};
        final int[] buttons = {R.id.button_scan_from_file, R.id.button_create_barcode, R.id.button_create_qr_code};
        for (int idx = 0; idx < buttons.length; idx++) {
            // Each button's intent must name the matching screen, which is then built from that
            // intent to check that it starts.
            final Intent intent = clicked(main, buttons[idx]);
            assertEquals(screens[idx].getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(screens[idx].asSubclass(Activity.class), intent).setup();
        }
        // History is the tab shown at launch. The settings and history buttons swap the fragment
        // in layout_tab.
        assertEquals("HistoryFragment", tab(main));
        clicked(main, R.id.button_settings);
        assertEquals("SettingsFragment", tab(main));
        clicked(main, R.id.button_history);
        assertEquals("HistoryFragment", tab(main));
    }

    private static String tab(Activity main) {
        // Uses the platform fragment manager, because SettingsFragment's base extends
        // android.app.Fragment.
        return main.getFragmentManager().findFragmentById(R.id.layout_tab).getClass().getSimpleName();
    }

    @Test
    public void savesEachFormat() throws Exception {
        // The comma and quotes exercise CSV quoting: each quote is doubled and the field wrapped
        // in quotes, as the CSV line below shows.
        final Barcode barcode = new Barcode("a,\"b\"", BarcodeFormat.QR_CODE, 7L);
        final int[] formats = {R.id.radio_button_png, R.id.radio_button_svg, R.id.radio_button_csv, R.id.radio_button_json};
        for (int idx = 0; idx < formats.length; idx++) {
            // PNG and SVG go through the image screen, CSV and JSON through the text screen.
            final Activity activity = save(idx < 2 ? SaveBarcodeAsImageActivity.class : SaveBarcodeAsTextActivity.class, formats[idx], barcode);
            // The screen finishes itself once its save completes, so isFinishing marks the file as
            // written.
            await(activity::isFinishing);
        }
        // The name joins the format and the date, so QR_CODE with date 7 gives QR_CODE_7.png. The
        // image is 400 pixels wide.
        assertEquals(400, BitmapFactory.decodeFile(new File(downloads, "QR_CODE_7.png").getPath()).getWidth());
        // The SVG is a single path in a 400 by 400 viewBox, the same size as the PNG.
        assertTrue(read("QR_CODE_7.svg").matches("<svg .*viewBox=\"0 0 400 400\"><path d=\"M.*z\"/></svg>"));
        // A header row, then one row of date, format and quoted text, each ending in a newline.
        assertEquals("date,format,text\n7,QR_CODE,\"a,\"\"b\"\"\"\n", read("QR_CODE_7.csv"));
        // The JSON is checked only for the tricky text surviving the round trip.
        assertEquals(barcode.text, new JSONObject(read("QR_CODE_7.json")).getString("text"));
    }

    @Test
    public void saveErrorsShowDialogAndEndLoading() throws Exception {
        // delete succeeds only if the folder exists and is empty. A plain file of the same name
        // then makes every later write into it fail.
        assertTrue(downloads.delete() && downloads.createNewFile());
        // Both saves start before either is awaited, so their errors may arrive in either order.
        // Each round just waits for some dialog.
        final Activity[] screens = {save(SaveBarcodeAsImageActivity.class, R.id.radio_button_png, new Barcode("letters", BarcodeFormat.CODABAR, 6L)),
                save(SaveBarcodeAsTextActivity.class, R.id.radio_button_csv, new Barcode("text", BarcodeFormat.QR_CODE, 8L))};
        for (Activity activity : screens) {
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // Clearing the latest dialog makes the next round wait for a fresh one.
            ShadowAlertDialog.reset();
            // The loading bar must be hidden again after a failed save.
            assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_loading).getVisibility());
        }
    }

    @Test
    public void createScreensStartAndSave() {
        final Activity barcodes = Robolectric.setupActivity(ECreateBarcodeAllActivity.class);
        final Activity qrCodes = Robolectric.setupActivity(ECreateQrCodeAllActivity.class);
        final Intent[] started = {clicked(barcodes, R.id.button_codabar), clicked(barcodes, R.id.button_pdf_417),
                clicked(qrCodes, R.id.button_calendar_event), clicked(qrCodes, R.id.button_app)};
        // Expected format and schema extras for each click. getIntExtra's default is 0, so an
        // expected -1 means the value was sent, not left missing.
        final int[][] expected = {{1, -1}, {10, -1}, {11, 9}, {11, 12}};
        for (int idx = 0; idx < started.length; idx++) {
            assertEquals(expected[idx][0], started[idx].getIntExtra("BARCODE_FORMAT_KEY", 0));
            assertEquals(expected[idx][1], started[idx].getIntExtra("BARCODE_SCHEMA_KEY", 0));
        }
        // The calendar-event intent, schema 9, is reused to open the create screen.
        final Activity create = open(ECreateBarcodeActivity.class, started[2]);
        ((EditText) create.findViewById(R.id.edit_text)).setText("made");
        // Saving as image both records the barcode in history and starts the image save screen
        // carrying it.
        final Intent intent = clicked(create, R.id.button_save_as_image);
        assertEquals(SaveBarcodeAsImageActivity.class.getName(), intent.getComponent().getClassName());
        // A Barcode's toString is its text followed by its format in brackets.
        assertEquals("made (QR_CODE)", intent.getSerializableExtra(BaseActivity.BARCODE_KEY).toString());
        assertEquals("made (QR_CODE)", store.all().get(0).toString());
    }

    @Test
    public void pickerPutsDateAndRoundedTimeOnTheButton() {
        // Schema 9 gives the create screen a date-time button.
        final View button = open(ECreateBarcodeActivity.class, new Intent().putExtra("BARCODE_SCHEMA_KEY", 9)).findViewById(R.id.date_time_picker_button);
        button.performClick();
        // Advancing the clock as well as running tasks lets work posted with a short delay open
        // the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        final DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.date_time_hint), shadowOf(date).getTitle());
        // Months are zero-based, so 11 is December, shown as 12 below.
        date.updateDate(2026, 11, 24);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        final TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minute 43 must come out as 45 after rounding to the picker's minute step.
        time.updateTime(9, 43);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The button shows the year, month and day, then the 24-hour time.
        assertEquals("2026-12-24 09:45", ((TextView) button.findViewById(R.id.text_view_date)).getText().toString());
    }

    @Test
    public void appsListShowsLaunchableApps() throws Exception {
        for (String label : new String[] {"Alpha", "Beta"}) {
            final ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = label;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = label;
            // Both entries answer the launcher query, so they count as launchable apps.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        // Schema 12 fills layout_content with the apps list, loaded in the background.
        final ListView list = open(ECreateBarcodeActivity.class, new Intent().putExtra("BARCODE_SCHEMA_KEY", 12)).findViewById(R.id.layout_content);
        // Waits for at least both rows and for the list to have become visible.
        await(() -> list.getAdapter().getCount() >= 2 && list.getVisibility() == View.VISIBLE);
        String labels = "";
        for (int idx = 0; idx < list.getAdapter().getCount(); idx++) {
            // Labels are read from the row views the adapter builds, joined with spaces.
            labels += ((TextView) list.getAdapter().getView(idx, null, list)).getText() + " ";
        }
        // Alpha and Beta must appear next to each other in that order. The joined labels serve as
        // the failure message.
        assertTrue(labels, labels.contains("Alpha Beta"));
    }

    @Test
    public void historyIsClearedThroughMenuAndDialog() {
        addTwoBarcodes();
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        final ListAdapter list = ((ListView) main.findViewById(R.id.list_view_history)).getAdapter();
        // The newer entry, date 2, is listed first.
        assertEquals("two (CODABAR)", list.getItem(0).toString());
        // performIdentifierAction returns true only if the menu holds the item.
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_clear_history, 0));
        idle();
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing first asks for confirmation, and the positive button goes ahead.
        assertEquals(app.getString(R.string.dialog_delete_clear_history_message), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // One idle is enough for both the shown list and the store to be empty.
        assertEquals(0, list.getCount());
        assertTrue(store.all().isEmpty());
    }

    @Test
    public void historyIsExportedAsCsv() throws Exception {
        addTwoBarcodes();
        // The export starts when the screen's first content child is clicked.
        final Activity activity = Robolectric.setupActivity(ExportHistoryActivity.class);
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        await(activity::isFinishing);
        // Only the history_ prefix of the file name is fixed here, so the file is found by that
        // prefix.
        final String[] files = downloads.list((folder, name) -> name.startsWith("history_"));
        // Rows come newest first, under the same header and quoting as the single-barcode CSV.
        assertEquals("date,format,text\n2,CODABAR,\"two\"\n1,QR_CODE,\"one\"\n", read(files[0]));
    }

    @Test
    public void settingsOpenScreensKeepTheCameraAndClearHistory() throws Exception {
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        clicked(main, R.id.button_settings);
        assertEquals(ESupportedFormatsActivity.class.getName(), clicked(main, R.id.button_supported_formats).getComponent().getClassName());
        assertEquals(EChooseCameraActivity.class.getName(), clicked(main, R.id.button_choose_camera).getComponent().getClassName());
        // The front camera is chosen in one screen instance and read back in a fresh one, so the
        // choice must persist beyond the activity.
        Robolectric.setupActivity(EChooseCameraActivity.class).findViewById(R.id.radio_button_front).performClick();
        assertTrue(Robolectric.setupActivity(EChooseCameraActivity.class).<RadioButton>findViewById(R.id.radio_button_front).isChecked());
        addTwoBarcodes();
        final View clear = main.findViewById(R.id.button_clear_history);
        clear.performClick();
        // The button is disabled at once on click, before the background work ends.
        assertFalse(clear.isEnabled());
        // It is enabled again only when the clear completes and its result is posted to the main
        // looper.
        await(clear::isEnabled);
        assertTrue(store.all().isEmpty());
    }

    @Test
    public void scanScreenShowsAndTurnsThePickedImage() throws Exception {
        final Activity activity = Robolectric.setupActivity(EScanBarcodeFromFileActivity.class);
        // Starting the screen asks for content straight away through ACTION_GET_CONTENT.
        final Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        final File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2 by 1 image, so each quarter turn shows as a change in width.
            Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeding the file back as the picker's result loads it into the crop view.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        final Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        final float[] turns = {-1f, 1f};
        final int[] items = {R.id.item_rotate_left, R.id.item_rotate_right};
        for (int idx = 0; idx < items.length; idx++) {
            assertTrue(menu.performIdentifierAction(items[idx], 0));
            final Bitmap shown = ((BitmapDrawable) activity.<ImageView>findViewById(R.id.crop_image_view).getDrawable()).getBitmap();
            // A left turn makes the image 1 wide, and a right turn on that makes it 2 wide again.
            assertEquals(idx + 1, shown.getWidth());
            final float[] point = {1f, 0f};
            shadowOf(shown).getCreatedFromMatrix().mapPoints(point);
            // The point (1, 0) maps to y -1 for left and 1 for right, the signs of a -90 and a 90
            // degree rotation.
            assertEquals(turns[idx], point[1], 0.001f);
        }
    }
}
