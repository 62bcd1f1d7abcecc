/*
 * Shows the stored barcodes, newest first, under a toolbar whose items go to ToolbarActionHandler
 * with case 0. When a ConfirmDeleteDialog child confirms, the table is wiped and then the adapter
 * is cleared, so the list and the store stay in step.
 */
package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.actions.ToolbarActionHandler;

import com.breedapps.qrscanner.barcodereader.R;

import dialogs.ConfirmDeleteDialog;

import model.Barcode;

public final class HistoryFragment extends Fragment implements ConfirmDeleteDialog.Listener {
    private ArrayAdapter<Barcode> adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_history, container, false);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_history);
        toolbar.setOnMenuItemClickListener(new ToolbarActionHandler(this, 0));
        // The rows are loaded once per view, so barcodes added later show only when the view is
        // created again.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new HistoryStore(requireContext()).all());
        ((ListView) view.findViewById(R.id.list_view_history)).setAdapter(adapter);
        return view;
    }

    @Override
    public final void onDeleteConfirmed() {
        new HistoryStore(requireContext()).clear();
        // ArrayAdapter.clear also notifies the list, so the list empties at once.
        adapter.clear();
    }
}
