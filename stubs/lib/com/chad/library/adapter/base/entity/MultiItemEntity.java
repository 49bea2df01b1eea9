// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a BaseMultiItemQuickAdapter which of its registered layouts to use.
 */
public interface MultiItemEntity {
    int getItemType();
}
