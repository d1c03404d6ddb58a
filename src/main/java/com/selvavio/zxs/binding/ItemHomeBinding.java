/*
 * Binds one home list item layout of thirteen views to a HomeViewModel by copying its observable
 * texts, flags and click listeners onto those views. setViewModel, invalidateAll or a change in a
 * watched observable sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits and rewrites only the views whose bits are set. Each observable read from
 * the view model is registered in a numbered slot from 0 to 13, and onFieldChange maps a change in
 * a slot back to its dirty bit. Every read and write of mDirtyFlags is guarded by synchronizing on
 * the binding object itself.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.selvavio.zxs.BR;
import com.selvavio.zxs.module.home.viewmodel.HomeViewModel;

/**
 * Keeps one reference per bound view plus a bit mask of pending work; the view model reference it
 * binds lives in the superclass and is set through setViewModel.
 */
public class ItemHomeBinding extends HomeBaseBinding {

	/**
	 * Both tables are null, so mapBindings looks for no included layouts and no views by id; every
	 * view is reached through the bindings array by position.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	/**
	 * Each view field is filled once in the private constructor from a fixed index of the mapped
	 * bindings array and is never reassigned afterwards.
	 */
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView orderNoView;
	@NonNull
	private final Button confirmOrderButton;
	@NonNull
	private final Button rejectButton;
	@NonNull
	private final Button confirmChangeTimeButton;
	@NonNull
	private final TextView userNameView;
	@NonNull
	private final TextView serviceTimeView;
	@NonNull
	private final TextView expireTimeView;
	@NonNull
	private final TextView changeServiceTimeView;
	@NonNull
	private final TextView changeExpireTimeView;
	@NonNull
	private final TextView categoryView;
	@NonNull
	private final TextView statusView;
	@NonNull
	private final Button startServiceButton;
	
	/**
	 * One bit per input: 0x1 service status, 0x2 can confirm change time, 0x4 status text, 0x8 can
	 * service, 0x10 view model, 0x20 category, 0x40 can reject, 0x80 service time, 0x100 change
	 * expire time, 0x200 change service time, 0x400 expire time, 0x800 user name, 0x1000 order
	 * number, 0x2000 can confirm order, and 0x4000 for everything. It starts at -1, so it is
	 * nonzero until the constructor's invalidateAll replaces it with 0x4000.
	 */
	private long mDirtyFlags = -1l;
	
	/**
	 * mapBindings collects the 13 bound views under root into an array, which the private
	 * constructor then unpacks by index.
	 */
	public ItemHomeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ItemHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 14 passed here matches the observable slots 0 to 13 used by updateRegistration and
		// onFieldChange; a new observable needs a new slot and a larger count.
		super(bindingComponent, root, 14
		);
		// Array positions do not follow field order: the text views sit at 1 to 8,
		// startServiceButton at 9 and the other three buttons at 10 to 12. A layout change that
		// moves a view must move its index here.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.orderNoView = (TextView) bindings[1];
		this.orderNoView.setTag(null);
		this.confirmOrderButton = (Button) bindings[10];
		this.confirmOrderButton.setTag(null);
		this.rejectButton = (Button) bindings[11];
		this.rejectButton.setTag(null);
		this.confirmChangeTimeButton = (Button) bindings[12];
		this.confirmChangeTimeButton.setTag(null);
		this.userNameView = (TextView) bindings[2];
		this.userNameView.setTag(null);
		this.serviceTimeView = (TextView) bindings[3];
		this.serviceTimeView.setTag(null);
		this.expireTimeView = (TextView) bindings[4];
		this.expireTimeView.setTag(null);
		this.changeServiceTimeView = (TextView) bindings[5];
		this.changeServiceTimeView.setTag(null);
		this.changeExpireTimeView = (TextView) bindings[6];
		this.changeExpireTimeView.setTag(null);
		this.categoryView = (TextView) bindings[7];
		this.categoryView.setTag(null);
		this.statusView = (TextView) bindings[8];
		this.statusView.setTag(null);
		this.startServiceButton = (Button) bindings[9];
		this.startServiceButton.setTag(null);
		// The root tag is set before invalidateAll, so the binding can be found from the root view
		// by the time the first rebind is requested; that first pass then writes every view.
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Plain assignment rather than OR is enough here, because 0x4000 appears in every mask
			// executeBindings tests, so any single bits it overwrites would have been covered
			// anyway.
			mDirtyFlags = 0x4000l;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports true while any bit is set, including the initial -1, and false only after
			// executeBindings has cleared the mask.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration. The cast in each case must match
		// the type registered in that slot. For example, slot 0 is the ObservableInt from
		// getServiceStatus().
		switch (localFieldId) {
			case 0:
				return onChangeViewModelServiceStatus((android.databinding.ObservableInt) object, fieldId);
			case 1:
				return onChangeViewModelCanConfirmChangeTime((android.databinding.ObservableBoolean) object, fieldId);
			case 2:
				return onChangeViewModelStatusText((android.databinding.ObservableField<String>) object, fieldId);
			case 3:
				return onChangeViewModelCanService((android.databinding.ObservableBoolean) object, fieldId);
			case 4:
				return onChangeViewModel((HomeViewModel) object, fieldId);
			case 5:
				return onChangeViewModelCategory((android.databinding.ObservableField<String>) object, fieldId);
			case 6:
				return onChangeViewModelCanRejectOrder((android.databinding.ObservableBoolean) object, fieldId);
			case 7:
				return onChangeViewModelServiceTime((android.databinding.ObservableField<String>) object, fieldId);
			case 8:
				return onChangeViewModelChangeExpireTime((android.databinding.ObservableField<String>) object, fieldId);
			case 9:
				return onChangeViewModelChangeServiceTime((android.databinding.ObservableField<String>) object, fieldId);
			case 10:
				return onChangeViewModelExpireTime((android.databinding.ObservableField<String>) object, fieldId);
			case 11:
				return onChangeViewModelUserName((android.databinding.ObservableField<String>) object, fieldId);
			case 12:
				return onChangeViewModelOrderNo((android.databinding.ObservableField<String>) object, fieldId);
			case 13:
				return onChangeViewModelCanConfirmOrder((android.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a BR._all notification from the view model counts; a change to a single named property
	 * returns false and schedules nothing. Bit 0x10 is part of every read mask, so it makes
	 * executeBindings re-read every observable and every listener.
	 */
	private boolean onChangeViewModel(HomeViewModel viewModel, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x10l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Like each onChange helper below, this ignores any fieldId other than BR._all. Its bit 0x1 is
	 * tested only by the 0x4011 masks, so a status change redoes just the visibility of the three
	 * time views.
	 */
	private boolean onChangeViewModelServiceStatus(android.databinding.ObservableInt ViewModelServiceStatus, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x1l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x40 reaches only the 0x4050 masks, which decide whether rejectButton is VISIBLE or
	 * GONE.
	 */
	private boolean onChangeViewModelCanRejectOrder(android.databinding.ObservableBoolean ViewModelCanRejectOrder, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x40l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x8 reaches only the 0x4018 masks, which set startServiceButton's visibility.
	 */
	private boolean onChangeViewModelCanService(android.databinding.ObservableBoolean ViewModelCanService, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x8l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x2 reaches only the 0x4012 masks, which set confirmChangeTimeButton's visibility.
	 */
	private boolean onChangeViewModelCanConfirmChangeTime(android.databinding.ObservableBoolean ViewModelCanConfirmChangeTime, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x2l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x4 makes only statusView's text be read again and rewritten.
	 */
	private boolean onChangeViewModelStatusText(android.databinding.ObservableField<String> ViewModelStatusText, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x4l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelChangeExpireTime(android.databinding.ObservableField<String> ViewModelChangeExpireTime, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x100l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelChangeServiceTime(android.databinding.ObservableField<String> ViewModelChangeServiceTime, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x200l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelCategory(android.databinding.ObservableField<String> ViewModelCategory, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x20l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x1000 refreshes only orderNoView's text; the bold setting on that view is not
	 * reapplied, since it depends on 0x4000 alone.
	 */
	private boolean onChangeViewModelOrderNo(android.databinding.ObservableField<String> ViewModelOrderNo, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x1000l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelUserName(android.databinding.ObservableField<String> ViewModelUserName, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x800l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelServiceTime(android.databinding.ObservableField<String> ViewModelServiceTime, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x80l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelExpireTime(android.databinding.ObservableField<String> ViewModelExpireTime, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x400l;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x2000 reaches only the 0x6010 masks, which set confirmOrderButton's visibility.
	 */
	private boolean onChangeViewModelCanConfirmOrder(android.databinding.ObservableBoolean ViewModelCanConfirmOrder, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x2000l;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Variable id 1 is the only one this binding accepts. Any other id returns false and leaves
	 * the binding unchanged, and a value of the wrong type for id 1 fails at the cast.
	 */
	@Override
	public boolean setVariable(int variableId,@Nullable Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setViewModel((HomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	public void setViewModel(@Nullable HomeViewModel viewModel) {
		// Registering in slot 4 replaces any listener on a previous view model, so an old model
		// stops triggering rebinds; null just leaves the slot empty.
		updateRegistration(4, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10l;
		}
		// Listeners on this binding hear about property 1 before the rebind is requested, and the
		// rebind itself is only scheduled here, not run.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The mask is copied and cleared in one locked step, so a change that arrives while the
		// views are being written sets fresh bits for the next pass and is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The view model may be null. Then every observable stays null, texts are set to null, and
		// booleans stay false, so all four buttons and changeServiceTimeView become GONE. The int stays 0, so
		// expireTimeView becomes VISIBLE.
		final HomeViewModel viewModel = this.viewModel;
		ObservableInt viewModelServiceStatus = null;
		int viewModelServiceStatusGet = 0;
		boolean viewModelServiceStatusInt20 = false;
		boolean viewModelServiceStatusInt0 = false;
		int changeServiceTimeViewVisibility = 0;
		int expireTimeViewVisibility = 0;
		View.OnClickListener viewModelItemClickListener = null;
		View.OnClickListener viewModelConfirmOrderClickListener = null;
		View.OnClickListener viewModelRejectClickListener = null;
		View.OnClickListener viewModelConfirmChangeTimeClickListener = null;
		View.OnClickListener viewModelStartServiceClickListener = null;
		ObservableBoolean viewModelCanConfirmChangeTime = null;
		boolean viewModelCanConfirmChangeTimeGet = false;
		int confirmChangeTimeButtonVisibility = 0;
		ObservableField<String> viewModelStatusText = null;
		String viewModelStatusTextGet = null;
		ObservableBoolean viewModelCanService = null;
		boolean viewModelCanServiceGet = false;
		int startServiceButtonVisibility = 0;
		ObservableField<String> viewModelCategory = null;
		String viewModelCategoryGet = null;
		ObservableBoolean viewModelCanRejectOrder = null;
		boolean viewModelCanRejectOrderGet = false;
		int rejectButtonVisibility = 0;
		ObservableField<String> viewModelServiceTime = null;
		String viewModelServiceTimeGet = null;
		ObservableField<String> viewModelChangeExpireTime = null;
		String viewModelChangeExpireTimeGet = null;
		ObservableField<String> viewModelChangeServiceTime = null;
		String viewModelChangeServiceTimeGet = null;
		ObservableField<String> viewModelExpireTime = null;
		String viewModelExpireTimeGet = null;
		ObservableField<String> viewModelUserName = null;
		String viewModelUserNameGet = null;
		ObservableField<String> viewModelOrderNo = null;
		String viewModelOrderNoGet = null;
		ObservableBoolean viewModelCanConfirmOrder = null;
		boolean viewModelCanConfirmOrderGet = false;
		int confirmOrderButtonVisibility = 0;
		
		// When none of the 15 input bits is set, every read is skipped; the write blocks below
		// test the same masks, so nothing is written either.
		if ((dirtyFlags & 0x7fffl) != 0) {
			
			// 0x4011 is full rebind, view model, or service status changed.
			if ((dirtyFlags & 0x4011l) != 0) {
					if (viewModel != null) {
						// read viewModel.getServiceStatus()
						viewModelServiceStatus = viewModel.getServiceStatus();
					}
					// Passing null here drops any listener held in slot 0, for example after the
					// view model is cleared.
					updateRegistration(0, viewModelServiceStatus);
				
				
					// A null observable leaves the value at 0, which counts as status 0. Example:
					// status 20 gives changeServiceTimeViewVisibility VISIBLE and
					// expireTimeViewVisibility GONE; status 0 gives the reverse; any other value,
					// such as 5, gives GONE for both.
					if (viewModelServiceStatus != null) {
						// read viewModel.getServiceStatus().get()
						viewModelServiceStatusGet = viewModelServiceStatus.get();
					}
					// read viewModel.getServiceStatus().get() == 20
					viewModelServiceStatusInt20 = viewModelServiceStatusGet == 20;
					// read viewModel.getServiceStatus().get() == 0
					viewModelServiceStatusInt0 = viewModelServiceStatusGet == 0;
				if((dirtyFlags & 0x4011l) != 0) {
					if(viewModelServiceStatusInt20) {
							dirtyFlags |= 0x100000l;
					}
					else {
							dirtyFlags |= 0x80000l;
					}
				}
				if((dirtyFlags & 0x4011l) != 0) {
					if(viewModelServiceStatusInt0) {
							dirtyFlags |= 0x400000l;
					}
					else {
							dirtyFlags |= 0x200000l;
					}
				}
					// read (viewModel.getServiceStatus().get() == 20) ? VISIBLE : GONE
					changeServiceTimeViewVisibility = ((viewModelServiceStatusInt20) ? (View.VISIBLE) : (View.GONE));
					// read (viewModel.getServiceStatus().get() == 0) ? VISIBLE : GONE
					expireTimeViewVisibility = ((viewModelServiceStatusInt0) ? (View.VISIBLE) : (View.GONE));
			}
			// Listeners are not observable, so they are read again only on a full rebind or a view
			// model change; a model that swaps a listener must send BR._all or be set again to
			// have it applied.
			if ((dirtyFlags & 0x4010l) != 0) {
					if (viewModel != null) {
						// read viewModel.getConfirmChangeTimeClickListener()
						viewModelConfirmChangeTimeClickListener = viewModel.getConfirmChangeTimeClickListener();
						// read viewModel.getRejectClickListener()
						viewModelRejectClickListener = viewModel.getRejectClickListener();
						// read viewModel.getConfirmOrderClickListener()
						viewModelConfirmOrderClickListener = viewModel.getConfirmOrderClickListener();
						// read viewModel.getItemClickListener()
						viewModelItemClickListener = viewModel.getItemClickListener();
						// read viewModel.getStartServiceClickListener()
						viewModelStartServiceClickListener = viewModel.getStartServiceClickListener();
					}
			}
			// A false or missing flag hides confirmChangeTimeButton with GONE, so it takes no
			// space in the row.
			if ((dirtyFlags & 0x4012l) != 0) {
					if (viewModel != null) {
						// read viewModel.getCanConfirmChangeTime()
						viewModelCanConfirmChangeTime = viewModel.getCanConfirmChangeTime();
					}
					updateRegistration(1, viewModelCanConfirmChangeTime);
				
				
					if (viewModelCanConfirmChangeTime != null) {
						// read viewModel.getCanConfirmChangeTime().get()
						viewModelCanConfirmChangeTimeGet = viewModelCanConfirmChangeTime.get();
					}
				if((dirtyFlags & 0x4012l) != 0) {
					if(viewModelCanConfirmChangeTimeGet) {
							dirtyFlags |= 0x40000l;
					}
					else {
							dirtyFlags |= 0x20000l;
					}
				}
					// read (viewModel.getCanConfirmChangeTime().get()) ? VISIBLE : GONE
					confirmChangeTimeButtonVisibility = ((viewModelCanConfirmChangeTimeGet) ? (View.VISIBLE) : (View.GONE));
			}
			// The status text goes straight to statusView with no visibility rule; a null text is
			// passed on unchanged.
			if ((dirtyFlags & 0x4014l) != 0) {
					if (viewModel != null) {
						// read viewModel.getStatusText()
						viewModelStatusText = viewModel.getStatusText();
					}
					updateRegistration(2, viewModelStatusText);
				
				
					if (viewModelStatusText != null) {
						// read viewModel.getStatusText().get()
						viewModelStatusTextGet = viewModelStatusText.get();
					}
			}
			if ((dirtyFlags & 0x4018l) != 0) {
					if (viewModel != null) {
						// read viewModel.getCanService()
						viewModelCanService = viewModel.getCanService();
					}
					updateRegistration(3, viewModelCanService);
				
				
					if (viewModelCanService != null) {
						// read viewModel.getCanService().get()
						viewModelCanServiceGet = viewModelCanService.get();
					}
				if((dirtyFlags & 0x4018l) != 0) {
					if(viewModelCanServiceGet) {
							dirtyFlags |= 0x4000000l;
					}
					else {
							dirtyFlags |= 0x2000000l;
					}
				}
					// read (viewModel.getCanService().get()) ? VISIBLE : GONE
					startServiceButtonVisibility = ((viewModelCanServiceGet) ? (View.VISIBLE) : (View.GONE));
			}
			// The category text is refreshed on bit 0x20 or on a view model or full rebind.
			if ((dirtyFlags & 0x4030l) != 0) {
					if (viewModel != null) {
						// read viewModel.getCategory()
						viewModelCategory = viewModel.getCategory();
					}
					updateRegistration(5, viewModelCategory);
				
				
					if (viewModelCategory != null) {
						// read viewModel.getCategory().get()
						viewModelCategoryGet = viewModelCategory.get();
					}
			}
			// As with the other flags, a null ObservableBoolean reads as false, so rejectButton
			// becomes GONE.
			if ((dirtyFlags & 0x4050l) != 0) {
					if (viewModel != null) {
						// read viewModel.getCanRejectOrder()
						viewModelCanRejectOrder = viewModel.getCanRejectOrder();
					}
					updateRegistration(6, viewModelCanRejectOrder);
				
				
					if (viewModelCanRejectOrder != null) {
						// read viewModel.getCanRejectOrder().get()
						viewModelCanRejectOrderGet = viewModelCanRejectOrder.get();
					}
				if((dirtyFlags & 0x4050l) != 0) {
					if(viewModelCanRejectOrderGet) {
							dirtyFlags |= 0x10000l;
					}
					else {
							dirtyFlags |= 0x8000l;
					}
				}
					// read (viewModel.getCanRejectOrder().get()) ? VISIBLE : GONE
					rejectButtonVisibility = ((viewModelCanRejectOrderGet) ? (View.VISIBLE) : (View.GONE));
			}
			// Service time, change expire time, change service time and expire time each have
			// their own slot and bit, so one changed time rewrites one view's text only.
			if ((dirtyFlags & 0x4090l) != 0) {
					if (viewModel != null) {
						// read viewModel.getServiceTime()
						viewModelServiceTime = viewModel.getServiceTime();
					}
					updateRegistration(7, viewModelServiceTime);
				
				
					if (viewModelServiceTime != null) {
						// read viewModel.getServiceTime().get()
						viewModelServiceTimeGet = viewModelServiceTime.get();
					}
			}
			if ((dirtyFlags & 0x4110l) != 0) {
					if (viewModel != null) {
						// read viewModel.getChangeExpireTime()
						viewModelChangeExpireTime = viewModel.getChangeExpireTime();
					}
					updateRegistration(8, viewModelChangeExpireTime);
				
				
					if (viewModelChangeExpireTime != null) {
						// read viewModel.getChangeExpireTime().get()
						viewModelChangeExpireTimeGet = viewModelChangeExpireTime.get();
					}
			}
			if ((dirtyFlags & 0x4210l) != 0) {
					if (viewModel != null) {
						// read viewModel.getChangeServiceTime()
						viewModelChangeServiceTime = viewModel.getChangeServiceTime();
					}
					updateRegistration(9, viewModelChangeServiceTime);
				
				
					if (viewModelChangeServiceTime != null) {
						// read viewModel.getChangeServiceTime().get()
						viewModelChangeServiceTimeGet = viewModelChangeServiceTime.get();
					}
			}
			if ((dirtyFlags & 0x4410l) != 0) {
					if (viewModel != null) {
						// read viewModel.getExpireTime()
						viewModelExpireTime = viewModel.getExpireTime();
					}
					updateRegistration(10, viewModelExpireTime);
				
				
					if (viewModelExpireTime != null) {
						// read viewModel.getExpireTime().get()
						viewModelExpireTimeGet = viewModelExpireTime.get();
					}
			}
			// Example: a user name change leaves the mask at 0x800; of all the read blocks only
			// this 0x4810 one matches, and in the write phase only userNameView's text is set.
			if ((dirtyFlags & 0x4810l) != 0) {
					if (viewModel != null) {
						// read viewModel.getUserName()
						viewModelUserName = viewModel.getUserName();
					}
					updateRegistration(11, viewModelUserName);
				
				
					if (viewModelUserName != null) {
						// read viewModel.getUserName().get()
						viewModelUserNameGet = viewModelUserName.get();
					}
			}
			if ((dirtyFlags & 0x5010l) != 0) {
					if (viewModel != null) {
						// read viewModel.getOrderNo()
						viewModelOrderNo = viewModel.getOrderNo();
					}
					updateRegistration(12, viewModelOrderNo);
				
				
					if (viewModelOrderNo != null) {
						// read viewModel.getOrderNo().get()
						viewModelOrderNoGet = viewModelOrderNo.get();
					}
			}
			// Slot 13 is the last one; it matches case 13 in onFieldChange and sits within the
			// count of 14 passed to the superclass.
			if ((dirtyFlags & 0x6010l) != 0) {
					if (viewModel != null) {
						// read viewModel.getCanConfirmOrder()
						viewModelCanConfirmOrder = viewModel.getCanConfirmOrder();
					}
					updateRegistration(13, viewModelCanConfirmOrder);
				
				
					if (viewModelCanConfirmOrder != null) {
						// read viewModel.getCanConfirmOrder().get()
						viewModelCanConfirmOrderGet = viewModelCanConfirmOrder.get();
					}
				if((dirtyFlags & 0x6010l) != 0) {
					if(viewModelCanConfirmOrderGet) {
							dirtyFlags |= 0x1000000l;
					}
					else {
							dirtyFlags |= 0x800000l;
					}
				}
					// read (viewModel.getCanConfirmOrder().get()) ? VISIBLE : GONE
					confirmOrderButtonVisibility = ((viewModelCanConfirmOrderGet) ? (View.VISIBLE) : (View.GONE));
			}
		}
		// The write phase tests the same masks as the reads above, so each view gets only a value
		// read in this pass, and views outside the mask keep what they showed before.
		if ((dirtyFlags & 0x4010l) != 0) {
			// A null listener from a missing view model clears the click handler of the whole row
			// and of every button.
			this.rootLayout.setOnClickListener(viewModelItemClickListener);
			this.confirmOrderButton.setOnClickListener(viewModelConfirmOrderClickListener);
			this.rejectButton.setOnClickListener(viewModelRejectClickListener);
			this.confirmChangeTimeButton.setOnClickListener(viewModelConfirmChangeTimeClickListener);
			this.startServiceButton.setOnClickListener(viewModelStartServiceClickListener);
		}
		if ((dirtyFlags & 0x5010l) != 0) {
			TextViewBindingAdapter.setText(this.orderNoView, viewModelOrderNoGet);
		}
		if ((dirtyFlags & 0x4000l) != 0) {
			// constant attribute from the layout, applied only on a full rebind
			com.draroro.frame.util.TypefaceUtil.setBold(this.orderNoView, true);
		}
		// confirmOrderButton, rejectButton, confirmChangeTimeButton and startServiceButton each
		// follow their own flag independently, so any mix of them can be visible at once.
		if ((dirtyFlags & 0x6010l) != 0) {
			this.confirmOrderButton.setVisibility(confirmOrderButtonVisibility);
		}
		if ((dirtyFlags & 0x4050l) != 0) {
			this.rejectButton.setVisibility(rejectButtonVisibility);
		}
		if ((dirtyFlags & 0x4012l) != 0) {
			this.confirmChangeTimeButton.setVisibility(confirmChangeTimeButtonVisibility);
		}
		if ((dirtyFlags & 0x4810l) != 0) {
			TextViewBindingAdapter.setText(this.userNameView, viewModelUserNameGet);
		}
		if ((dirtyFlags & 0x4090l) != 0) {
			TextViewBindingAdapter.setText(this.serviceTimeView, viewModelServiceTimeGet);
		}
		if ((dirtyFlags & 0x4410l) != 0) {
			TextViewBindingAdapter.setText(this.expireTimeView, viewModelExpireTimeGet);
		}
		// changeExpireTimeView takes changeServiceTimeView's visibility. Both are shown only for service status 20.
		if ((dirtyFlags & 0x4011l) != 0) {
			// expireTimeView and the pair of change views are never VISIBLE together, because
			// their visibilities come from status 0 and status 20 respectively.
			this.expireTimeView.setVisibility(expireTimeViewVisibility);
			this.changeServiceTimeView.setVisibility(changeServiceTimeViewVisibility);
			this.changeExpireTimeView.setVisibility(changeServiceTimeViewVisibility);
		}
		// The change texts are set even while their views are GONE, so the text is already in
		// place when the status later becomes 20.
		if ((dirtyFlags & 0x4210l) != 0) {
			TextViewBindingAdapter.setText(this.changeServiceTimeView, viewModelChangeServiceTimeGet);
		}
		if ((dirtyFlags & 0x4110l) != 0) {
			TextViewBindingAdapter.setText(this.changeExpireTimeView, viewModelChangeExpireTimeGet);
		}
		if ((dirtyFlags & 0x4030l) != 0) {
			TextViewBindingAdapter.setText(this.categoryView, viewModelCategoryGet);
		}
		if ((dirtyFlags & 0x4014l) != 0) {
			TextViewBindingAdapter.setText(this.statusView, viewModelStatusTextGet);
		}
		// startServiceButton is handled last, but its value depends only on the can-service flag,
		// so the order of these writes does not change the result.
		if ((dirtyFlags & 0x4018l) != 0) {
			this.startServiceButton.setVisibility(startServiceButtonVisibility);
		}
	}
}
