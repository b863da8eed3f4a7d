package app.main.actions.clean.click;

import com.bytedance.sdk.dp.IDPWidget;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;
import com.zennora.mfsw.R;

import app.wifi.free.business.main.home.clean.model.NewsItem;

/**
 * Runnable that puts a content widget's fragment into the news frame of the adapter's fragment,
 * then marks the news item as loaded.
 */
public final class NewsFrameReplacer implements Runnable {
    public final HomeCleanAdapter adapter;
    public final IDPWidget widget;
    public final NewsItem holder;

    public NewsFrameReplacer(HomeCleanAdapter adapter, IDPWidget widget, NewsItem holder) {
        this.adapter = adapter;
        this.widget = widget;
        this.holder = holder;
    }

    @Override
    public final void run() {
        HomeCleanAdapter homeAdapter = this.adapter;
        IDPWidget widget = this.widget;
        NewsItem refreshHolder = this.holder;
        // commitAllowingStateLoss lets the replacement go ahead even after state has been saved,
        // at the cost of losing it if that state is later restored.
        homeAdapter.fragment.getChildFragmentManager().beginTransaction().replace(R.id.news_frame, widget.getFragment()).commitAllowingStateLoss();
        // The loaded flag is set right after the commit is scheduled, not when the fragment has
        // attached.
        refreshHolder.loaded = true;
    }
}
