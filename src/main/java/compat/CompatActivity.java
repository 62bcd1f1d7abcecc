/*
 * An empty abstract base over the platform Activity that the screens extend.
 */
package compat;

import android.app.Activity;

public abstract class CompatActivity extends Activity {
}
