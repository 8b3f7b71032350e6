/*
 * Holds the list exactly as parsed, which may be null.
 */
package com.model.lib.data.model.dynamic;

import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of posts; getList() hands out a new list each time, so callers may keep and grow it.
 */
public class DynamicListResult {
    public List<DynamicModel> list;

    public List<DynamicModel> getList() {
        // A null list gives an empty list, so callers never get null, and the copy leaves the
        // parsed list unchanged.
        return list == null ? new ArrayList<DynamicModel>() : new ArrayList<>(list);
    }
}
