package lib.app.wifi.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.free.view.MainTabSelector;

/**
 * A row of tabs: each MainTabSelector child joins the group under the key in its tag; the group
 * holds the selected tab and the listener told of every change.
 */
public class TabGroup extends LinearLayout {
    public MainTabSelector selectedTab;
    public OnTabSelectChangeListener listener;

    public TabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MainTabSelector) {
                MainTabSelector tab = (MainTabSelector) child;
                tab.group = this;
                tab.tabKey = (String) tab.getTag();
                if (tab.isSelected()) {
                    selectedTab = tab;
                }
            }
        }
    }

    public interface OnTabSelectChangeListener {
        void onSelectChanged(String key, boolean selected);
    }
}
