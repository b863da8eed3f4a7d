package base.framework.adapter;

/**
 * A list item that names its own view type.
 */
public interface MultiTypeItem {
    int getItemType();
}
