/*
 * Binds DynamicListView's refresh layout and recycler view by id from a source view, and clears
 * them again on unbind.
 */
package cn.draletro.rc.module.dynamic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.draletro.rc.R;

public class DynamicListView_ViewBinding implements Unbinder {
    public DynamicListView target;

    @UiThread
    public DynamicListView_ViewBinding(DynamicListView target) {
        // The view itself serves as the root in which the ids are looked up.
        this(target, target);
    }

    @UiThread
    public DynamicListView_ViewBinding(DynamicListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so both
        // fields are non-null after construction.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicListView target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the view references held by the target.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
