/*
 * Binds a login form to a LoginXmlModel held in LoginTitleBinding. Six model ObservableFields and
 * one ObservableBoolean fill a hint text, three inputs and the inherited title text, while three
 * inverse listeners copy input text back into the phone, password-hint and password fields.
 * Registration ids 0 to 6 route observable notices to onFieldChange, which sets one dirtyFlags bit
 * per id; setLoginModel sets 0x2 and invalidateAll sets 0x80. executeBindings takes and clears the
 * bits, reads again each value whose mask overlaps them, and writes only those views.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel;
import com.draroro.frame.widget.ClearEditText;

public class LoginFormBinding extends LoginTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView hintText;
    private final ClearEditText accountInput;
    private final EditText codeInput;
    private final ClearEditText passwordInput;
    private final Button loginButton;
    // two-way binding: copies the edited text back into the model
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null model or null phone field drops the edit, so nothing is stored before
            // setLoginModel.
            String accountInputTextString = TextViewBindingAdapter.getTextString(accountInput);
            LoginXmlModel loginModel = LoginFormBinding.this.loginModel;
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
     * Copies the code input's text into the model's password-hint field, the same field
     * executeBindings shows in codeInput, which gives a round trip; a null model or null field
     * drops the edit.
     */
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputTextString = TextViewBindingAdapter.getTextString(codeInput);
            LoginXmlModel loginModel = LoginFormBinding.this.loginModel;
            boolean loginModelJavaLangObjectNull = loginModel != null;
            if (loginModelJavaLangObjectNull) {
                ObservableField<String> loginModelPasswordHint = loginModel.getPasswordHint();
                boolean loginModelPasswordHintJavaLangObjectNull = loginModelPasswordHint != null;
                if (loginModelPasswordHintJavaLangObjectNull) {
                    loginModelPasswordHint.set(codeInputTextString);
                }
            }
        }
    };
    /**
     * Copies the password field's text into the model's password field; a null model or null field
     * drops the edit.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputTextString = TextViewBindingAdapter.getTextString(passwordInput);
            LoginXmlModel loginModel = LoginFormBinding.this.loginModel;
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
     * Bits: 0x1 phone (id 0), 0x2 model (id 1), 0x4 title (id 2), 0x8 password (id 3), 0x10 phone
     * hint (id 4), 0x20 password hint (id 5), 0x40 password-visible boolean (id 6), and 0x80 full
     * rebind. The value starts at -1 until invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so mapBindings fills seven slots from layout tags, with the root
        // in slot 0 and the title text in slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 matches registration ids 0 to 6, and bindings[4] becomes the
        // inherited titleText.
        super(bindingComponent, root, 7,
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        this.accountInput = (ClearEditText) bindings[2];
        this.accountInput.setTag(null);
        this.codeInput = (EditText) bindings[3];
        this.codeInput.setTag(null);
        this.passwordInput = (ClearEditText) bindings[5];
        this.passwordInput.setTag(null);
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        // titleText is assigned by the LoginTitleBinding constructor, so its tag is cleared here
        // through the inherited field.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in executeBindings, so the pass this schedules refreshes every
            // view and attaches all three watchers.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Each case matches the id used with updateRegistration in executeBindings, and the casts
        // depend on that pairing: registering a different type under an id would throw
        // ClassCastException here.
        switch (localFieldId) {
            case 0:
                return onChangeAccountInput((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoginModel((LoginXmlModel) object, fieldId);
            case 2:
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePhoneInput((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeCodeInput((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountInput(ObservableField<String> object, int fieldId) {
        // Field id 0 is the whole-object notice that ObservableField.set sends; other ids leave
        // the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginModel(LoginXmlModel object, int fieldId) {
        // 0x2 is in every per-view mask but not in the watcher mask, so a model notice refreshes
        // every view without attaching the watchers again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintText(ObservableField<String> object, int fieldId) {
        // Registration 2 holds the model's title field, so bit 0x4 refreshes hintText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneInput(ObservableField<String> object, int fieldId) {
        // Registration 3 holds the password field, so bit 0x8 refreshes passwordInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> object, int fieldId) {
        // Registration 4 holds the phone-hint field, which is shown as titleText's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeInput(ObservableField<String> object, int fieldId) {
        // Registration 5 holds the password-hint field, which is shown in codeInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        // ObservableBoolean notices also use field id 0, and bit 0x40 refreshes only titleText's
        // enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means notices that arrive during the pass
            // set bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginXmlModel loginModel = this.loginModel;
        String phoneValue;
        String titleTextValue;
        String passwordValue;
        View.OnClickListener submitClickListener;
        String phoneHintValue;
        String passwordHintValue;
        boolean passwordVisible;
        View.OnClickListener titleClickListener;
        // each bit marks one changed source, 0x80 requests a full rebind
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0x83L) != 0L) {
                ObservableField<String> loginModelPhone;
                if (loginModel != null) {
                    loginModelPhone = loginModel.getPhone();
                } else {
                    loginModelPhone = null;
                }
                // Moves registration id 0 onto the current phone field, so a new model's field is
                // watched and the old field's notices no longer arrive under this id.
                updateRegistration(0, loginModelPhone);
                if (loginModelPhone != null) {
                    phoneValue = loginModelPhone.get();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                ObservableField<String> loginModelTitleText;
                if (loginModel != null) {
                    // The model's title field feeds hintText, not titleText.
                    loginModelTitleText = loginModel.getTitle();
                } else {
                    loginModelTitleText = null;
                }
                updateRegistration(2, loginModelTitleText);
                if (loginModelTitleText != null) {
                    titleTextValue = loginModelTitleText.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x8aL) != 0L) {
                ObservableField<String> loginModelPassword;
                if (loginModel != null) {
                    loginModelPassword = loginModel.getPassword();
                } else {
                    loginModelPassword = null;
                }
                updateRegistration(3, loginModelPassword);
                if (loginModelPassword != null) {
                    passwordValue = loginModelPassword.get();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
            // Example: setLoginModel(null) gives flags 0x2, and 0x2 & 0x82 is not 0 with a null
            // model, so both listeners become null and the writes below remove the clicks.
            if ((dirtyFlags & 0x82L) != 0L && loginModel != null) {
                // loginButton receives the password-visibility listener, and titleText receives
                // the agreement listener.
                submitClickListener = loginModel.getPasswordVisibilityClickListener();
                titleClickListener = loginModel.getAgreementClickListener();
            } else {
                submitClickListener = null;
                titleClickListener = null;
            }
            if ((dirtyFlags & 0x92L) != 0L) {
                ObservableField<String> loginModelPhoneHint;
                if (loginModel != null) {
                    loginModelPhoneHint = loginModel.getPhoneHint();
                } else {
                    loginModelPhoneHint = null;
                }
                // The phone-hint value becomes titleText's text below.
                updateRegistration(4, loginModelPhoneHint);
                if (loginModelPhoneHint != null) {
                    phoneHintValue = loginModelPhoneHint.get();
                } else {
                    phoneHintValue = null;
                }
            } else {
                phoneHintValue = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                ObservableField<String> loginModelPasswordHint;
                if (loginModel != null) {
                    loginModelPasswordHint = loginModel.getPasswordHint();
                } else {
                    loginModelPasswordHint = null;
                }
                updateRegistration(5, loginModelPasswordHint);
                if (loginModelPasswordHint != null) {
                    passwordHintValue = loginModelPasswordHint.get();
                } else {
                    passwordHintValue = null;
                }
            } else {
                passwordHintValue = null;
            }
            // Example: a change to the boolean gives 0x40. Only 0xc2 overlaps it (0x40 & 0xc2 =
            // 0x40, while 0x40 & 0x92 = 0), so only titleText's enabled state is read again.
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean loginModelPasswordVisible;
                if (loginModel != null) {
                    loginModelPasswordVisible = loginModel.getPasswordVisible();
                } else {
                    loginModelPasswordVisible = null;
                }
                updateRegistration(6, loginModelPasswordVisible);
                if (loginModelPasswordVisible != null) {
                    passwordVisible = loginModelPasswordVisible.get();
                } else {
                    // A null model or null boolean gives false, which disables titleText.
                    passwordVisible = false;
                }
            } else {
                passwordVisible = false;
            }
        } else {
            passwordVisible = false;
            phoneValue = null;
            titleTextValue = null;
            passwordValue = null;
            submitClickListener = null;
            phoneHintValue = null;
            passwordHintValue = null;
            titleClickListener = null;
        }
        if ((dirtyFlags & 0x86L) != 0L) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // values echoed back from the watchers do not rewrite the inputs.
            TextViewBindingAdapter.setText(this.hintText, titleTextValue);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewBindingAdapter.setText(this.accountInput, phoneValue);
        }
        // Watchers are attached only in a full-rebind pass. On that pass the account text was set
        // just above, before accountWatcher was attached, while the code and password texts are
        // set after their watchers.
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);
            // codeWatcher writes codeInput into the password hint field.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, passwordHintValue);
        }
        if ((dirtyFlags & 0x8aL) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            // submitClickListener holds the model's password-visibility listener.
            this.loginButton.setOnClickListener(submitClickListener);
            this.titleText.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The enabled state follows passwordVisible, which is false when the model or the
            // boolean is null.
            this.titleText.setEnabled(passwordVisible);
        }
        if ((dirtyFlags & 0x92L) != 0L) {
            // titleText's text comes from the phone-hint field, while its clicks come from the
            // agreement listener.
            TextViewBindingAdapter.setText(this.titleText, phoneHintValue);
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
        // Announces property id 1, then requestRebind schedules the pass that consumes 0x2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object loginModel) {
        // Only id 1 is handled, and a value that is not a LoginXmlModel throws ClassCastException;
        // any other id returns false.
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
            // Returns true while any bit remains set, including the initial -1 before
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
