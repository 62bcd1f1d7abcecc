// Stand-in for androidx.appcompat's Toolbar, which no reachable registry serves: the platform's
// Toolbar with the menu listener type that this app's handlers implement.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the platform Toolbar, while androidx's Toolbar extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {

    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
