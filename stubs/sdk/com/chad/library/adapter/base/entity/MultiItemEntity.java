/*
 * Stand-in for the list-adapter library's item-type contract (BaseRecyclerViewAdapterHelper 2.x
 * API, not served by the registry).
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
