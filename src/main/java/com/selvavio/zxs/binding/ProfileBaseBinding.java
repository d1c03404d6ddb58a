/*
 * Abstract binding base for the profile layout. Its constructor takes twelve views after the local
 * field count. It keeps only the name, description and title text views as public fields and drops
 * the rest.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ProfileBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView titleView;

    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatar, TextView nameView, TextView descriptionView, TextView des
        , TextView evaluate, FlexboxLayout flexbox, TextView history, TextView titleView
        , TextView name, TextView serviceSetting, TextView setting, LinearLayout titleBar) {
        super( bindingComponent, root, localFieldCount);
        // These three are the only views subclasses can reach through this base; ProfileBinding
        // calls TypefaceUtil.setBold on each of them.
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
