// Stand-in for the clean SDK's base activity: keeps its own destroyed flag.
package com.clean.sdk;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public boolean destroyed;

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
