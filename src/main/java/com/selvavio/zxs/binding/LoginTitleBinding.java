/*
 * Abstract base for LoginFormBinding: it keeps the title TextView passed up from the mapped views
 * and the LoginXmlModel that the subclass reads in its watchers and binding passes.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel;

abstract public class LoginTitleBinding extends ViewDataBinding {
    public final TextView titleText;
    protected LoginXmlModel loginModel;

    protected LoginTitleBinding(Object bindingComponent, View root_, int localFieldCount, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setLoginModel(LoginXmlModel loginModel);

}
