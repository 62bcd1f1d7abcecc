// Stand-in for androidx.appcompat's Toolbar, which no reachable registry serves: the platform's
// Toolbar with the menu listener form that this app's handlers implement.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands every menu click on to the listener, as handled. */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(item -> {
            listener.onMenuItemClick(item);
            return true;
        });
    }
}
