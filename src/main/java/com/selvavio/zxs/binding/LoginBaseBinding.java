/*
 * Abstract base for LoginActionBinding that holds the LoginXmlModel its watchers and
 * executeBindings read; subclasses assign it in setLoginModel.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel;

abstract public class LoginBaseBinding extends ViewDataBinding {
    protected LoginXmlModel loginModel;

    protected LoginBaseBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setLoginModel(LoginXmlModel loginModel);

}
