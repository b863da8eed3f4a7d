/*
 * Base of every result-list row; onBind is an empty hook subclasses may override.
 */
package app.clean.result.banner;

import base.framework.adapter.MultiTypeItem;

public abstract class ResultItem implements MultiTypeItem {

    public void onBind() {
    }
}
