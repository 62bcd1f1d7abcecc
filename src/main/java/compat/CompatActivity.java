package compat;

import android.app.Activity;

/** The base of the app's screens. */
public abstract class CompatActivity extends Activity {
}
