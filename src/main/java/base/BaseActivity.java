/*
 * Base for screens that get a barcode through the intent, with a loading switch and a per-activity
 * cache of found views. The save screens ask for storage with PERMISSIONS_REQUEST and read the
 * answer with permissionGranted. showLoading is static so a fragment can call it on its own view.
 */
package base;

import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.view.View;

import com.breedapps.qrscanner.barcodereader.R;

import compat.CompatActivity;

import model.Barcode;

public abstract class BaseActivity extends CompatActivity {
    public static final String BARCODE_KEY = "BARCODE_KEY";
    /** The request code of the save screens' storage permission. */
    public static final int PERMISSIONS_REQUEST = 101;
    private final SparseArray<View> views = new SparseArray<>();

    /** Finds the view once and keeps it. */
    public final View findCachedView(int id) {
        // A null from findViewById is also stored, and get returns null for it, so a missing id is
        // looked up again next time.
        View view = views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /** Whether the answer to the save screens' permission request is a grant. */
    public static boolean permissionGranted(int requestCode, int[] results) {
        // An empty results array counts as no grant, and only the first result is read.
        return requestCode == PERMISSIONS_REQUEST && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED;
    }

    public final Barcode getBarcode() {
        // Null when the intent has no BARCODE_KEY extra.
        return (Barcode) getIntent().getSerializableExtra(BARCODE_KEY);
    }

    public final void setLoading(boolean loading) {
        showLoading(getWindow().getDecorView(), loading);
    }

    /** Shows the progress bar in place of the content, or the content again. */
    public static void showLoading(View root, boolean loading) {
        // Both ids must exist under root, or findViewById returns null and this line throws.
        root.findViewById(R.id.progress_bar_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.layout_content).setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
