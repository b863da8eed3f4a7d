/*
 * Click listener for an entry with no click action: it reads the adapter's callback, but does
 * nothing whether or not the callback is set.
 */
package app.main.actions.clean.click;

import android.view.View;

import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;

public class FragmentCheckClickListener implements View.OnClickListener {

    public final HomeCleanAdapter adapter;

    // Constructor
    public FragmentCheckClickListener(HomeCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;

        if (callback != null) {
            // This entry has no click action
        }
    }
}
