/*
 * An empty spacer row in the result list, typed 4097.
 */
package app.clean.result.banner;

public class ResultSpacerEntry extends ResultItem {
    public ResultSpacerEntry() {
    }

    @Override
    public int getItemType() {
        return 4097;
    }
}
