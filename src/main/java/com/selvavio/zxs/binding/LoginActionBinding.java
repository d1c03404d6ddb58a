/*
 * Binds a login layout to a LoginXmlModel. The model's phone and password ObservableFields fill
 * two ClearEditText inputs, and their edits flow back through inverse listeners; its three click
 * listeners go to the button and two text views. setLoginModel and the field-change callbacks set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose mask overlaps them. Registration ids 0 to 2 tie the
 * phone field, the model and the password field to onFieldChange.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel;
import com.draroro.frame.widget.ClearEditText;

public class LoginActionBinding extends LoginBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ClearEditText accountInput;
    private final ClearEditText passwordInput;
    private final Button loginButton;
    private final TextView forgotText;
    private final TextView registerText;
    // two-way binding: copies the edited text back into the model
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String accountInputTextString = TextViewBindingAdapter.getTextString(accountInput);
            LoginXmlModel loginModel = LoginActionBinding.this.loginModel;
            // A null model or null phone field drops the edit, so text typed before setLoginModel
            // is not stored anywhere.
            boolean loginModelJavaLangObjectNull = loginModel != null;
            if (loginModelJavaLangObjectNull) {
                ObservableField<String> loginModelPhone = loginModel.getPhone();
                boolean loginModelPhoneJavaLangObjectNull = loginModelPhone != null;
                if (loginModelPhoneJavaLangObjectNull) {
                    loginModelPhone.set(accountInputTextString);
                }
            }
        }
    };
    /**
     * Does the same as accountWatcher for the password input: it writes the model's password
     * field, and a null model or null field drops the edit.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputTextString = TextViewBindingAdapter.getTextString(passwordInput);
            LoginXmlModel loginModel = LoginActionBinding.this.loginModel;
            boolean loginModelJavaLangObjectNull = loginModel != null;
            if (loginModelJavaLangObjectNull) {
                ObservableField<String> loginModelPassword = loginModel.getPassword();
                boolean loginModelPasswordJavaLangObjectNull = loginModelPassword != null;
                if (loginModelPasswordJavaLangObjectNull) {
                    loginModelPassword.set(passwordInputTextString);
                }
            }
        }
    };
    /**
     * Bit 0x1 is the phone field (id 0), 0x2 the model (id 1), 0x4 the password field (id 2) and
     * 0x8 a full rebind. The value starts at -1, every bit set, until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public LoginActionBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so mapBindings fills six slots from the views' layout tags, with
        // the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves registration ids 0, 1 and 2 for updateRegistration.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has located the view.
        this.rootLayout.setTag(null);
        this.accountInput = (ClearEditText) bindings[1];
        this.accountInput.setTag(null);
        this.passwordInput = (ClearEditText) bindings[2];
        this.passwordInput.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        this.forgotText = (TextView) bindings[4];
        this.forgotText.setTag(null);
        this.registerText = (TextView) bindings[5];
        this.registerText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set here, and every mask in executeBindings includes it, so the next
            // pass rebuilds every view and attaches the text watchers.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is the phone field, 1 the model
        // and 2 the password field. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeAccountInput((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoginModel((LoginXmlModel) object, fieldId);
            case 2:
                return onChangePhoneInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountInput(ObservableField<String> object, int fieldId) {
        // ObservableField.set notifies with field id 0, so only whole-object notices set 0x1; any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginModel(LoginXmlModel object, int fieldId) {
        // Only the model's field id 0 sets 0x2; notices for specific model properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneInput(ObservableField<String> object, int fieldId) {
        // Registration 2 holds the password field, so bit 0x4 refreshes the password input.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a notice that arrives during
            // the pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginXmlModel loginModel = this.loginModel;
        View.OnClickListener loginModelGetRegisterClickListener;
        View.OnClickListener loginClickListener;
        View.OnClickListener forgotPasswordClickListener;
        String phoneValue;
        String passwordValue;
        // each bit marks one changed source, 0x8 requests a full rebind
        if ((dirtyFlags & 0xfL) != 0L) {
            // Example: after setLoginModel the flags are 0x2, and 0x2 & 0xa is not 0, so the
            // listeners are read again. A null model yields null listeners, and the writes below
            // then remove the clicks.
            if ((dirtyFlags & 0xaL) != 0L && loginModel != null) {
                loginModelGetRegisterClickListener = loginModel.getRegisterClickListener();
                loginClickListener = loginModel.getLoginClickListener();
                forgotPasswordClickListener = loginModel.getForgotPasswordClickListener();
            } else {
                loginModelGetRegisterClickListener = null;
                loginClickListener = null;
                forgotPasswordClickListener = null;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                ObservableField<String> loginModelPhone;
                if (loginModel != null) {
                    loginModelPhone = loginModel.getPhone();
                } else {
                    loginModelPhone = null;
                }
                // Moves registration id 0 onto the current phone field, which may be null, so the
                // field of a newly set model is the one watched.
                updateRegistration(0, loginModelPhone);
                if (loginModelPhone != null) {
                    phoneValue = loginModelPhone.get();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            // Example: a password-field notice gives flags 0x4. 0x4 & 0xb is 0, so the phone is
            // skipped; 0x4 & 0xe is 4, so only the password is read and set.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<String> loginModelPassword;
                if (loginModel != null) {
                    loginModelPassword = loginModel.getPassword();
                } else {
                    loginModelPassword = null;
                }
                updateRegistration(2, loginModelPassword);
                if (loginModelPassword != null) {
                    passwordValue = loginModelPassword.get();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
        } else {
            passwordValue = null;
            loginModelGetRegisterClickListener = null;
            loginClickListener = null;
            phoneValue = null;
            forgotPasswordClickListener = null;
        }
        // TextViewBindingAdapter.setText leaves the input alone when its text already matches, so
        // a value the watcher just wrote does not rewrite the field.
        if ((dirtyFlags & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(this.accountInput, phoneValue);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The watchers are attached only in a full-rebind pass. The null before, on and after
            // hooks mean only the inverse listener runs on each edit.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Null listeners, which result from a null model, remove the click handlers from all
            // three views.
            this.loginButton.setOnClickListener(loginClickListener);
            this.forgotText.setOnClickListener(forgotPasswordClickListener);
            this.registerText.setOnClickListener(loginModelGetRegisterClickListener);
        }
    }

    @Override
    public void setLoginModel(LoginXmlModel LoginModel) {
        // Registers the model under id 1 so its whole-object notices set 0x2, then stores it where
        // the watchers and executeBindings read it.
        updateRegistration(1, LoginModel);
        this.loginModel = LoginModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Announces property id 1, the same id setVariable sends here, then schedules the pass
        // that consumes 0x2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object loginModel) {
        // Only id 1 is handled, and a value that is not a LoginXmlModel throws ClassCastException;
        // any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setLoginModel(
                        (LoginXmlModel) loginModel);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
