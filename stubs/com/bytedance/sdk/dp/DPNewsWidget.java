// Stand-in for the content SDK's news feed widget: its page shows a plain "News" placeholder.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPNewsWidget extends Fragment implements IDPWidget {
    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("News");
        view.setPadding(32, 32, 32, 32);
        return view;
    }
}
