/*
 * Holds the observable state for one order row of the home list: a service status number, four
 * availability flags, eight text fields and five click listeners. Nothing in the class computes or
 * links these values; a caller sets them through the getters and setters, and data binding reads
 * them back. Every observable getter hands out the live field object, so changes made with set()
 * reach any view already bound to it.
 */
package com.selvavio.zxs.module.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.draroro.fragment.BaseViewModel;

/**
 * 首页 ViewModel: one order row of the home list.
 */
public final class HomeViewModel extends BaseViewModel {

    /**
     * Every observable starts at zero, false or an empty string, so bound views show an empty row
     * with no actions until a caller sets values.
     */
    private final ObservableInt serviceStatus = new ObservableInt(0);
    /**
     * These four flags are final, so a view bound to one of them keeps watching the same object.
     * Callers change a flag with set() on the returned field; they cannot replace the field
     * itself.
     */
    private final ObservableBoolean canService = new ObservableBoolean(false);
    private final ObservableBoolean canConfirmOrder = new ObservableBoolean(false);
    private final ObservableBoolean canRejectOrder = new ObservableBoolean(false);
    private final ObservableBoolean canConfirmChangeTime = new ObservableBoolean(false);

    /**
     * These fields are not final, but no code in this class reassigns them. Each one therefore
     * keeps a single instance for the life of the model, and its text changes only through set()
     * on the object the getter returns.
     */
    private ObservableField<String> statusText = new ObservableField<>("");
    private ObservableField<String> orderNo = new ObservableField<>("");
    private ObservableField<String> serviceTime = new ObservableField<>("");
    private ObservableField<String> changeExpireTime = new ObservableField<>("");
    private ObservableField<String> changeServiceTime = new ObservableField<>("");
    private ObservableField<String> expireTime = new ObservableField<>("");
    private ObservableField<String> userName = new ObservableField<>("");
    private ObservableField<String> category = new ObservableField<>("");

    /**
     * The listeners have no default value. Each getter returns null until its setter has run, so a
     * binding that reads a listener before the caller installs it gets null.
     */
    private View.OnClickListener startServiceClickListener;
    private View.OnClickListener confirmChangeTimeClickListener;
    private View.OnClickListener confirmOrderClickListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener rejectClickListener;

    public HomeViewModel() {}

    /**
     * This returns the field itself, not a copy. Calling set() on the result updates the row, and
     * an existing binding sees the change through the observable's own notification.
     */
    public final ObservableInt getServiceStatus() { return serviceStatus; }

    public final ObservableBoolean getCanService() { return canService; }

    public final ObservableBoolean getCanConfirmOrder() { return canConfirmOrder; }

    public final ObservableBoolean getCanRejectOrder() { return canRejectOrder; }

    public final ObservableBoolean getCanConfirmChangeTime() { return canConfirmChangeTime; }

    public final ObservableField<String> getStatusText() { return statusText; }
    public final ObservableField<String> getOrderNo() { return orderNo; }
    public final ObservableField<String> getServiceTime() { return serviceTime; }
    public final ObservableField<String> getChangeExpireTime() { return changeExpireTime; }
    public final ObservableField<String> getChangeServiceTime() { return changeServiceTime; }
    public final ObservableField<String> getExpireTime() { return expireTime; }
    public final ObservableField<String> getUserName() { return userName; }
    public final ObservableField<String> getCategory() { return category; }

    /**
     * Listeners are plain references with no change notification in this class. Replacing one
     * after the row is bound only takes effect once the binding reads the getter again.
     */
    public final void setStartServiceClickListener(View.OnClickListener listener) {
        this.startServiceClickListener = listener;
    }
    public final View.OnClickListener getStartServiceClickListener() {
        return startServiceClickListener;
    }
    public final void setConfirmChangeTimeClickListener(View.OnClickListener listener) {
        this.confirmChangeTimeClickListener = listener;
    }
    public final View.OnClickListener getConfirmChangeTimeClickListener() {
        return confirmChangeTimeClickListener;
    }
    public final void setConfirmOrderClickListener(View.OnClickListener listener) {
        this.confirmOrderClickListener = listener;
    }
    public final View.OnClickListener getConfirmOrderClickListener() {
        return confirmOrderClickListener;
    }
    public final void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }
    public final View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }
    public final void setRejectClickListener(View.OnClickListener listener) {
        this.rejectClickListener = listener;
    }
    public final View.OnClickListener getRejectClickListener() {
        return rejectClickListener;
    }
}
