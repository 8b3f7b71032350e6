/*
 * Stand-in for the camera/record library's filter engine (a device library: GPU filters): only
 * the listener the camera view reports filter changes to.
 */
package shared.app.record.filter;

import com.draletro.record.gpufilter.helper.MagicFilterType;

public class FilterEngine {

    public interface OnFilterChangeListener {
        void onFilterChanged(MagicFilterType type);
    }
}
