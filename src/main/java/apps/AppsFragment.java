/*
 * Lists the apps that have a launcher entry, one row per app label. The view binds its list to one
 * adapter made on first use. Each start shows the loading state and then queries the package
 * manager for main-launcher activities inside a Task. The result goes to SaveResultHandler and
 * errors go to SaveErrorHandler with case 1, both given this fragment. setLoading reaches the
 * loading views through getView(), so it needs onCreateView to have run.
 */
package apps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.actions.SaveErrorHandler;
import app.ui.actions.SaveResultHandler;

import appslist.AppsAdapter;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.R;

import java.util.function.Supplier;

import streams.Task;

public final class AppsFragment extends Fragment {

    /** Makes the adapter on the first get() and returns the same one after. */
    public final Supplier<AppsAdapter> adapterLazy = new Supplier<AppsAdapter>() {
        private AppsAdapter adapter;

        @Override
        public AppsAdapter get() {
            if (adapter == null) {
                adapter = new AppsAdapter(requireContext());
            }
            return adapter;
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_apps, container, false);
        ((ListView) view.findViewById(R.id.layout_content)).setAdapter(adapterLazy.get());
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart follows onCreateView, so getView() already holds the progress bar and content
        // views.
        setLoading(true);
        final PackageManager manager = requireContext().getPackageManager();
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Task.fromEmitter(emitter -> emitter.onSuccess(manager.queryIntentActivities(launcher, 0)))
                .subscribe(new SaveResultHandler(this), new SaveErrorHandler(this, 1));
    }

    public final void setLoading(boolean loading) {
        BaseActivity.showLoading(getView(), loading);
    }
}
