// Stand-in for the content SDK's widget: a page that the host puts into its own layout.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
