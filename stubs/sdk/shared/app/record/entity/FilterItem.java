/*
 * Stand-in for the camera/record library's filter list item (a device library).
 */
package shared.app.record.entity;

import com.draletro.record.gpufilter.helper.MagicFilterType;

public class FilterItem {
    public MagicFilterType filterType;

    public FilterItem(MagicFilterType filterType) {
        this.filterType = filterType;
    }
}
