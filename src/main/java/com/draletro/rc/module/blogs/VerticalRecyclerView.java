/*
 * Adds nothing to RecyclerView but its own type. Its two constructors cover creation in code and
 * inflation from a layout with attributes.
 */
package com.draletro.rc.module.blogs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for paged photo and blog lists; the paging comes from its layout manager and snap helper.
 */
public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
