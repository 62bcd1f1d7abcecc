/*
 * Inflates the settings screen and wires its three buttons. Two of them hand clicks to shared
 * listener objects. The third clears the stored history on a background Task, and the button stays
 * disabled until that work reports back on the main thread.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.actions.FormatClickListener;
import app.ui.actions.StartActivityClickListener;
import app.ui.actions.ToolbarActionHandler;

import com.breedapps.qrscanner.barcodereader.R;

import history.HistoryStore;

import reactive.CompletionAction;

import streams.Task;

public final class SettingsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.button_supported_formats).setOnClickListener(new FormatClickListener(this, 3));
        view.findViewById(R.id.button_choose_camera).setOnClickListener(new StartActivityClickListener(this, 4));
        view.findViewById(R.id.button_clear_history).setOnClickListener(this::clearHistory);
        return view;
    }

    /**
     * getView() is null before onCreateView returns and after the view is destroyed, so calling
     * this at those times throws NullPointerException.
     */
    public final View findCachedView(int id) {
        return getView().findViewById(id);
    }

    /** The button stays disabled while the history is cleared. */
    private void clearHistory(View button) {
        button.setEnabled(false);
        // requireContext throws if the fragment is detached. The store is created here on the main
        // thread but cleared on the Task's worker thread.
        final HistoryStore store = new HistoryStore(requireContext());
        // The source never calls onSuccess, so its value stays null and Task.subscribe runs the
        // CompletionAction, which re-enables the button. A thrown error goes to the
        // ToolbarActionHandler instead.
        Task.fromEmitter(emitter -> store.clear())
                .subscribe((CompletionAction) () -> button.setEnabled(true), new ToolbarActionHandler(this, 0));
    }
}
