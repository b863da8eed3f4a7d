/*
 * Result page row carrying the feed entry element shown in that row.
 */
package app.wifi.result.item;

import com.kwad.sdk.api.KsEntryElement;

public class ResultFeedItem extends ResultItem {
    public final KsEntryElement element;

    public ResultFeedItem(KsEntryElement element) {
        this.element = element;
    }
}
