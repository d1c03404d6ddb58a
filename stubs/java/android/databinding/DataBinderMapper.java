/*
 * Stand-in for the data-binding runtime (com.android.databinding:library): maps a layout id and
 * its inflated root to the binding class generated for it.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The name of a data-binding field id (a BR constant), or null when this module has none. */
    public abstract String convertBrIdToString(int id);

    /** The layout id of a root view tag such as "layout/activity_main_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
