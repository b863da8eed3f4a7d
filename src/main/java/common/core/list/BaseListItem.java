package common.core.list;

/** A row of a list; its view type picks the row's layout. */
public interface BaseListItem {
    int getViewType();
}
