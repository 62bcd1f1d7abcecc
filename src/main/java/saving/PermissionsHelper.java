/*
 * Checks a list of runtime permissions and, when all are already granted, hands the activity its
 * own permission callback directly instead of asking the system.
 */
package saving;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionsHelper {
    public static final PermissionsHelper INSTANCE = new PermissionsHelper();

    /** Answers at once when every permission is granted, and otherwise asks the system. */
    public final void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        final int[] results = new int[permissions.length];
        for (int idx = 0; idx < permissions.length; idx++) {
            // Each result is stored before it is tested, so when the loop finishes every slot
            // holds PERMISSION_GRANTED. The first denial sends the whole list to the system
            // request and returns.
            if ((results[idx] = activity.checkSelfPermission(permissions[idx])) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
        // An empty permissions array comes straight here, with an empty results array.
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
