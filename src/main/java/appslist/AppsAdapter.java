/*
 * Turns a list of ResolveInfo entries into one-line text rows, each showing an app's label. items
 * is public and untyped, and getView casts each entry to ResolveInfo. Whoever replaces items must
 * call notifyItemsChanged for the list to redraw.
 */
package appslist;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public final class AppsAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until a list is set.
     */
    public List items = Collections.emptyList();
    private final Context context;

    public AppsAdapter(Context context) {
        this.context = context;
    }

    public final void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, so ids shift when items change.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is kept as it is, and only its text is set again.
        final TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(((ResolveInfo) items.get(position)).loadLabel(context.getPackageManager()));
        return view;
    }
}
