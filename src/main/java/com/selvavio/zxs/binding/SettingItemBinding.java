/*
 * Binds a settings item layout to a SettingViewModel held by the parent class. It watches three
 * observables: the model in slot 1, its loggedIn ObservableBoolean in slot 0 and its title
 * ObservableField in slot 2. Each change sets its own dirty bit, and executeBindings uses bit
 * masks so only the affected views are updated. Listeners are refreshed on model changes, the
 * visibility of the divider, icon layout and action button follows loggedIn, and titleText shows
 * the title. A full invalidation sets a bit that every mask includes, so the whole layout is
 * refreshed.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.zxs.module.setting.viewmodel.SettingViewModel;

/**
 * Extends SettingTitleBinding, which supplies the settingModel field and the titleText view used
 * below.
 */
public class SettingItemBinding extends SettingTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id; every slot is filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final LinearLayout privacyLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout iconLayout;
    @NonNull
    private final LinearLayout titleLayout;
    @NonNull
    private final LinearLayout endLayout;
    /**
     * Bits: 0x1 loggedIn changed, 0x2 model set or changed, 0x4 title changed, 0x8 full
     * invalidation. The constructor's invalidateAll() replaces the initial -1 with 0x8.
     */
    @NonNull
    private long mDirtyFlags = -1;

    /**
     * Binds a 9-view item layout; mapBindings fills slots 0-8, and slot 6 is handed to the parent
     * as titleText.
     */
    public SettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots go to the parent; their numbers must stay in step with the
        // updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (TextView) bindings[6] );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.iconLayout = (LinearLayout) bindings[3];
        this.iconLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[4];
        this.titleLayout.setTag(null);
        this.endLayout = (LinearLayout) bindings[5];
        this.endLayout.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.privacyLayout = (LinearLayout) bindings[8];
        this.privacyLayout.setTag(null);
        // titleText is the view the parent received from slot 6; its tag is cleared like the
        // locally held views.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * A model change with fieldId 0 sets 0x2, which, through masks 0xa, 0xb and 0xe, re-reads
     * listeners, loggedIn and title.
     */
    private boolean onChangeItem(SettingViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is only in mask 0xb, so a loggedIn change reruns the visibility block alone.
     */
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0xe, so a title change only resets the title text.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id stores nothing and returns false.
        if (1 == variableId) {
            setSettingModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingModel(@Nullable SettingViewModel settingModel) {
        // Slot 1 is moved to the new model, so later changes on it arrive through onChangeItem.
        updateRegistration(1, settingModel);
        this.settingModel = settingModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is announced to listeners on this binding, and then a pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x8 is included in every mask below (0xa, 0xb, 0xe, 0xf), so the
            // next pass runs all three blocks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives during the
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: null listeners clear old handlers, a
        // false loggedIn value hides the views, and a null title string is passed as the text.
        @Nullable
        ObservableBoolean enabled = null;
        @Nullable
        android.view.View.OnClickListener settingModelLogoutClickListener = null;
        @Nullable
        SettingViewModel settingModel = this.settingModel;
        @Nullable
        android.view.View.OnClickListener settingModelServiceClickListener = null;
        @Nullable
        android.view.View.OnClickListener settingModelPrivacyClickListener = null;
        @Nullable
        android.view.View.OnClickListener settingModelAboutClickListener = null;
        @Nullable
        android.view.View.OnClickListener settingModelWifiClickListener = null;
        @Nullable
        ObservableField<String> title = null;
        @Nullable
        android.view.View.OnClickListener settingModelModifyPasswordClickListener = null;
        @Nullable
        String titleGet = null;
        // VISIBLE while enabled, GONE otherwise
        int enabledVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0) {

        // 0xa is model (0x2) or full invalidation (0x8); listeners are re-read only when the model
        // itself may differ.
        if ((dirtyFlags & 0xaL) != 0) {


            if (settingModel != null) {
                settingModelLogoutClickListener = settingModel.getLogoutClickListener();
                settingModelModifyPasswordClickListener = settingModel.getModifyPasswordClickListener();
                settingModelWifiClickListener = settingModel.getWifiClickListener();
                settingModelAboutClickListener = settingModel.getAboutClickListener();
                settingModelServiceClickListener = settingModel.getServiceClickListener();
                settingModelPrivacyClickListener = settingModel.getPrivacyClickListener();
            }
        }
        // 0xb adds the loggedIn bit. The observable is fetched again and re-registered in slot 0,
        // so a replaced ObservableBoolean is watched instead of the old one.
        if ((dirtyFlags & 0xbL) != 0) {


            if (settingModel != null) {
                enabled = settingModel.getLoggedIn();
            }
            updateRegistration(0, enabled);


            boolean enabledGet = false;
            if (enabled != null) {
                enabledGet = enabled.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (enabledGet) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: flags 0x1 after loggedIn turns true gives enabledGet true, so VISIBLE is
            // applied, while listeners and title stay untouched because 0x1 misses 0xa and 0xe.
            enabledVisibility = ((enabledGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xe covers model, title (0x4) and full invalidation; slot 2 is re-registered to the
        // current title observable before its value is read.
        if ((dirtyFlags & 0xeL) != 0) {


            if (settingModel != null) {
                title = settingModel.getTitle();
            }
            updateRegistration(2, title);


            if (title != null) {
                titleGet = title.get();
            }
        }
        }
        // Each region gets one model listener; with a null model all six are set to null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.clickLayout.setOnClickListener(settingModelWifiClickListener);
            this.iconLayout.setOnClickListener(settingModelModifyPasswordClickListener);
            this.titleLayout.setOnClickListener(settingModelAboutClickListener);
            this.endLayout.setOnClickListener(settingModelServiceClickListener);
            this.actionButton.setOnClickListener(settingModelLogoutClickListener);
            this.privacyLayout.setOnClickListener(settingModelPrivacyClickListener);
        }
        // The same visibility value is applied to the divider, icon layout and action button, so
        // they always show or hide together.
        if ((dirtyFlags & 0xbL) != 0) {

            this.divider.setVisibility(enabledVisibility);
            this.iconLayout.setVisibility(enabledVisibility);
            this.actionButton.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null titleGet, from a missing model or title observable, is passed through
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }
    /**
     * True while any dirty bit is still set, including the initial bit from invalidateAll() before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases map slot numbers to handlers: 0 loggedIn, 1 model, 2 title; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((SettingViewModel) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }


}
