/*
 * Abstract binding base for a pull-to-refresh list layout. Its constructor receives the empty and
 * load-more views, list, refresh and scroll containers, title bar and two count text views, but
 * keeps none of them.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RefreshListBaseBinding extends ViewDataBinding  {

    protected RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View empty, View loadMoreComplete, View loadMoreIng, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout, NestedScrollView scrollView, LinearLayout titleBar
        , TextView unConfirmCount, TextView unServiceCount) {
        super( bindingComponent, root, localFieldCount);
    }
}
