/*
 * The post arrives under the reply key dynamic and is null if that key is absent.
 */
package com.model.lib.data.model.dynamic;

import com.rabbit.modellib.data.model.dynamic.DynamicModel;

/**
 * A post as it is now.
 */
public class DynamicDetailResult {
    public DynamicModel dynamic;
}
