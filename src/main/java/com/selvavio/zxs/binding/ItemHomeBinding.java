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
 * Binds one home list row to a HomeViewModel. Each observable read from the view model owns one
 * bit in mDirtyFlags. Bit 0x10 means the view model itself changed and 0x4000 means a full rebind.
 * Every refresh mask below is "own bit | 0x10 | 0x4000", so either of those two refreshes
 * everything.
 */
public class ItemHomeBinding extends HomeBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final Button firstButton;
	@NonNull
	private final Button secondButton;
	@NonNull
	private final Button thirdButton;
	@NonNull
	private final TextView subtitleView;
	@NonNull
	private final TextView detailView;
	@NonNull
	private final TextView infoView;
	@NonNull
	private final TextView tagView;
	@NonNull
	private final TextView secondTagView;
	@NonNull
	private final TextView priceView;
	@NonNull
	private final TextView nameView;
	@NonNull
	private final Button actionButton;
	
	/**
	 * Starts with all bits set so that any check made before the constructor's invalidateAll()
	 * sees pending work. invalidateAll() then narrows it to the full-rebind bit.
	 */
	private long mDirtyFlags = -1l;
	
	public ItemHomeBinding(DataBindingComponent bindingComponent, View root) {
		// The layout maps to 13 views, bindings[0] to bindings[12]. The array order, not the field
		// order, decides which view each field gets.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ItemHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 14 is the number of observable slots, local field ids 0 to 13. These ids must match the
		// updateRegistration calls in executeBindings and the cases in onFieldChange.
		super(bindingComponent, root, 14
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag on each bound view so the tag is free at run time. The root view
		// is tagged separately by setRootTag.
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.firstButton = (Button) bindings[10];
		this.firstButton.setTag(null);
		this.secondButton = (Button) bindings[11];
		this.secondButton.setTag(null);
		this.thirdButton = (Button) bindings[12];
		this.thirdButton.setTag(null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag(null);
		this.detailView = (TextView) bindings[3];
		this.detailView.setTag(null);
		this.infoView = (TextView) bindings[4];
		this.infoView.setTag(null);
		this.tagView = (TextView) bindings[5];
		this.tagView.setTag(null);
		this.secondTagView = (TextView) bindings[6];
		this.secondTagView.setTag(null);
		this.priceView = (TextView) bindings[7];
		this.priceView.setTag(null);
		this.nameView = (TextView) bindings[8];
		this.nameView.setTag(null);
		this.actionButton = (Button) bindings[9];
		this.actionButton.setTag(null);
		setRootTag(root);
		// Schedules the first bind. Nothing is shown until executeBindings runs.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags rather than ORing them. 0x4000 alone is enough because every mask
			// in executeBindings includes it.
			mDirtyFlags = 0x4000l;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reads under the same lock that executeBindings uses to take and clear the flags. A
			// concurrent change is therefore either seen here or picked up by the next bind.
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
		// getTypeIndex().
		switch (localFieldId) {
			case 0:
				return onChangeObservableInt0((android.databinding.ObservableInt) object, fieldId);
			case 1:
				return onChangeObservable1((android.databinding.ObservableBoolean) object, fieldId);
			case 2:
				return onChangeStringField2((android.databinding.ObservableField<String>) object, fieldId);
			case 3:
				return onChangeObservable3((android.databinding.ObservableBoolean) object, fieldId);
			case 4:
				return onChangeViewModel((HomeViewModel) object, fieldId);
			case 5:
				return onChangeStringField5((android.databinding.ObservableField<String>) object, fieldId);
			case 6:
				return onChangeObservable6((android.databinding.ObservableBoolean) object, fieldId);
			case 7:
				return onChangeStringField7((android.databinding.ObservableField<String>) object, fieldId);
			case 8:
				return onChangeStringField8((android.databinding.ObservableField<String>) object, fieldId);
			case 9:
				return onChangeStringField9((android.databinding.ObservableField<String>) object, fieldId);
			case 10:
				return onChangeStringField10((android.databinding.ObservableField<String>) object, fieldId);
			case 11:
				return onChangeStringField11((android.databinding.ObservableField<String>) object, fieldId);
			case 12:
				return onChangeStringField12((android.databinding.ObservableField<String>) object, fieldId);
			case 13:
				return onChangeObservable13((android.databinding.ObservableBoolean) object, fieldId);
		}
		// An unknown slot marks nothing dirty and requests no rebind.
		return false;
	}
	private boolean onChangeViewModel(HomeViewModel viewModel, int fieldId) {
		switch (fieldId) {
			// Only a change reported as BR._all sets the bit. Any other fieldId is ignored and
			// returns false, so no rebind follows.
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x10l;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeObservableInt0(android.databinding.ObservableInt ObservableInt0, int fieldId) {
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
	private boolean onChangeObservable6(android.databinding.ObservableBoolean Observable6, int fieldId) {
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
	private boolean onChangeObservable3(android.databinding.ObservableBoolean Observable3, int fieldId) {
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
	private boolean onChangeObservable1(android.databinding.ObservableBoolean Observable1, int fieldId) {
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
	private boolean onChangeStringField2(android.databinding.ObservableField<String> StringField2, int fieldId) {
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
	private boolean onChangeStringField8(android.databinding.ObservableField<String> StringField8, int fieldId) {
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
	private boolean onChangeStringField9(android.databinding.ObservableField<String> StringField9, int fieldId) {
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
	private boolean onChangeStringField5(android.databinding.ObservableField<String> StringField5, int fieldId) {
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
	private boolean onChangeStringField12(android.databinding.ObservableField<String> StringField12, int fieldId) {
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
	private boolean onChangeStringField11(android.databinding.ObservableField<String> StringField11, int fieldId) {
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
	private boolean onChangeStringField7(android.databinding.ObservableField<String> StringField7, int fieldId) {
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
	private boolean onChangeStringField10(android.databinding.ObservableField<String> StringField10, int fieldId) {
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
	private boolean onChangeObservable13(android.databinding.ObservableBoolean Observable13, int fieldId) {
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
	
	@Override
	public boolean setVariable(int variableId,@Nullable Object variable) {
		boolean variableSet = true;
		// Variable id 1 is the only one this layout accepts. For any other id, nothing is stored
		// and false is returned.
		if (1 == variableId) {
			setViewModel((HomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	public void setViewModel(@Nullable HomeViewModel viewModel) {
		// Slot 4 listens to the view model itself. Re-registering first drops the listener on the
		// previous view model, so that object's changes stop reaching this row.
		updateRegistration(4, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			// Setting 0x10 refreshes every view, because all masks include it.
			mDirtyFlags |= 0x10l;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock. Changes that arrive during the bind set
		// fresh bits and cause another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The view model may be null. Then every observable stays null, texts are set to null, and
		// booleans stay false, so all four buttons and tagView become GONE. The int stays 0, so
		// infoView becomes VISIBLE.
		final HomeViewModel viewModel = this.viewModel;
		ObservableInt viewModelTypeIndex = null;
		int viewModelTypeIndexGet = 0;
		boolean viewModelTypeIndexInt20 = false;
		boolean viewModelTypeIndexInt0 = false;
		int tagViewVisibility = 0;
		int infoViewVisibility = 0;
		View.OnClickListener viewModelItemClickListener = null;
		View.OnClickListener viewModelFirstButtonClickListener = null;
		View.OnClickListener viewModelSecondButtonClickListener = null;
		View.OnClickListener viewModelThirdButtonClickListener = null;
		View.OnClickListener viewModelActionClickListener = null;
		ObservableBoolean viewModelThirdButtonVisible = null;
		boolean viewModelThirdButtonVisibleGet = false;
		int thirdButtonVisibility = 0;
		ObservableField<String> viewModelNameText = null;
		String viewModelNameTextGet = null;
		ObservableBoolean viewModelActionButtonVisible = null;
		boolean viewModelActionButtonVisibleGet = false;
		int actionButtonVisibility = 0;
		ObservableField<String> viewModelPriceText = null;
		String viewModelPriceTextGet = null;
		ObservableBoolean viewModelSecondButtonVisible = null;
		boolean viewModelSecondButtonVisibleGet = false;
		int secondButtonVisibility = 0;
		ObservableField<String> viewModelDetailText = null;
		String viewModelDetailTextGet = null;
		ObservableField<String> viewModelSecondTagText = null;
		String viewModelSecondTagTextGet = null;
		ObservableField<String> viewModelTagText = null;
		String viewModelTagTextGet = null;
		ObservableField<String> viewModelInfoText = null;
		String viewModelInfoTextGet = null;
		ObservableField<String> viewModelSubtitleText = null;
		String viewModelSubtitleTextGet = null;
		ObservableField<String> viewModelTitleText = null;
		String viewModelTitleTextGet = null;
		ObservableBoolean viewModelFirstButtonVisible = null;
		boolean viewModelFirstButtonVisibleGet = false;
		int firstButtonVisibility = 0;
		
		// 0x7fff covers the 15 bits that trigger reads, from 0x1 up to 0x4000.
		if ((dirtyFlags & 0x7fffl) != 0) {
			
			// 0x4011 is full rebind, view model, or type index changed.
			if ((dirtyFlags & 0x4011l) != 0) {
					if (viewModel != null) {
						// read viewModel.getTypeIndex()
						viewModelTypeIndex = viewModel.getBadgeCount();
					}
					// Registers in slot 0 even when the value is null. This also unregisters the
					// previously observed ObservableInt, so a replaced instance no longer triggers
					// rebinds.
					updateRegistration(0, viewModelTypeIndex);
				
				
					if (viewModelTypeIndex != null) {
						// read viewModel.getTypeIndex().get()
						viewModelTypeIndexGet = viewModelTypeIndex.get();
					}
					// read viewModel.getTypeIndex().get() == 20
					viewModelTypeIndexInt20 = viewModelTypeIndexGet == 20;
					// read viewModel.getTypeIndex().get() == 0
					viewModelTypeIndexInt0 = viewModelTypeIndexGet == 0;
				if((dirtyFlags & 0x4011l) != 0) {
					if(viewModelTypeIndexInt20) {
							// The bits from 0x8000 upward are set only on the local copy. They are
							// never tested again in this method and are not written back to
							// mDirtyFlags.
							dirtyFlags |= 0x100000l;
					}
					else {
							dirtyFlags |= 0x80000l;
					}
				}
				if((dirtyFlags & 0x4011l) != 0) {
					if(viewModelTypeIndexInt0) {
							dirtyFlags |= 0x400000l;
					}
					else {
							dirtyFlags |= 0x200000l;
					}
				}
					// read (viewModel.getTypeIndex().get() == 20) ? VISIBLE : GONE
					tagViewVisibility = ((viewModelTypeIndexInt20) ? (View.VISIBLE) : (View.GONE));
					// read (viewModel.getTypeIndex().get() == 0) ? VISIBLE : GONE
					infoViewVisibility = ((viewModelTypeIndexInt0) ? (View.VISIBLE) : (View.GONE));
			}
			// Listeners have no observable of their own. They are refreshed only when the view
			// model is set or on a full rebind, so replacing a listener inside the same view model
			// is not picked up on its own.
			if ((dirtyFlags & 0x4010l) != 0) {
					if (viewModel != null) {
						// read viewModel.getThirdButtonClickListener()
						viewModelThirdButtonClickListener = viewModel.getVipClickListener();
						// read viewModel.getSecondButtonClickListener()
						viewModelSecondButtonClickListener = viewModel.getSettingClickListener();
						// read viewModel.getFirstButtonClickListener()
						viewModelFirstButtonClickListener = viewModel.getAvatarClickListener();
						// read viewModel.getItemClickListener()
						viewModelItemClickListener = viewModel.getLogoutClickListener();
						// read viewModel.getActionClickListener()
						viewModelActionClickListener = viewModel.getMessageClickListener();
					}
			}
			if ((dirtyFlags & 0x4012l) != 0) {
					if (viewModel != null) {
						// read viewModel.getThirdButtonVisible()
						viewModelThirdButtonVisible = viewModel.getShareVisible();
					}
					// Same pattern as every slot below: register the holder, even if it is null,
					// then read it. A null holder yields false, so the button is GONE.
					updateRegistration(1, viewModelThirdButtonVisible);
				
				
					if (viewModelThirdButtonVisible != null) {
						// read viewModel.getThirdButtonVisible().get()
						viewModelThirdButtonVisibleGet = viewModelThirdButtonVisible.get();
					}
				if((dirtyFlags & 0x4012l) != 0) {
					if(viewModelThirdButtonVisibleGet) {
							dirtyFlags |= 0x40000l;
					}
					else {
							dirtyFlags |= 0x20000l;
					}
				}
					// read (viewModel.getThirdButtonVisible().get()) ? VISIBLE : GONE
					thirdButtonVisibility = ((viewModelThirdButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
			}
			if ((dirtyFlags & 0x4014l) != 0) {
					if (viewModel != null) {
						// read viewModel.getNameText()
						viewModelNameText = viewModel.getNickname();
					}
					// A null holder or null value passes null to setText.
					updateRegistration(2, viewModelNameText);
				
				
					if (viewModelNameText != null) {
						// read viewModel.getNameText().get()
						viewModelNameTextGet = viewModelNameText.get();
					}
			}
			if ((dirtyFlags & 0x4018l) != 0) {
					if (viewModel != null) {
						// read viewModel.getActionButtonVisible()
						viewModelActionButtonVisible = viewModel.getLoggedIn();
					}
					updateRegistration(3, viewModelActionButtonVisible);
				
				
					if (viewModelActionButtonVisible != null) {
						// read viewModel.getActionButtonVisible().get()
						viewModelActionButtonVisibleGet = viewModelActionButtonVisible.get();
					}
				if((dirtyFlags & 0x4018l) != 0) {
					if(viewModelActionButtonVisibleGet) {
							dirtyFlags |= 0x4000000l;
					}
					else {
							dirtyFlags |= 0x2000000l;
					}
				}
					// read (viewModel.getActionButtonVisible().get()) ? VISIBLE : GONE
					actionButtonVisibility = ((viewModelActionButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
			}
			if ((dirtyFlags & 0x4030l) != 0) {
					if (viewModel != null) {
						// read viewModel.getPriceText()
						viewModelPriceText = viewModel.getVersionText();
					}
					updateRegistration(5, viewModelPriceText);
				
				
					if (viewModelPriceText != null) {
						// read viewModel.getPriceText().get()
						viewModelPriceTextGet = viewModelPriceText.get();
					}
			}
			if ((dirtyFlags & 0x4050l) != 0) {
					if (viewModel != null) {
						// read viewModel.getSecondButtonVisible()
						viewModelSecondButtonVisible = viewModel.getVipVisible();
					}
					updateRegistration(6, viewModelSecondButtonVisible);
				
				
					if (viewModelSecondButtonVisible != null) {
						// read viewModel.getSecondButtonVisible().get()
						viewModelSecondButtonVisibleGet = viewModelSecondButtonVisible.get();
					}
				if((dirtyFlags & 0x4050l) != 0) {
					if(viewModelSecondButtonVisibleGet) {
							dirtyFlags |= 0x10000l;
					}
					else {
							dirtyFlags |= 0x8000l;
					}
				}
					// read (viewModel.getSecondButtonVisible().get()) ? VISIBLE : GONE
					secondButtonVisibility = ((viewModelSecondButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
			}
			if ((dirtyFlags & 0x4090l) != 0) {
					if (viewModel != null) {
						// read viewModel.getDetailText()
						viewModelDetailText = viewModel.getClassInfo();
					}
					updateRegistration(7, viewModelDetailText);
				
				
					if (viewModelDetailText != null) {
						// read viewModel.getDetailText().get()
						viewModelDetailTextGet = viewModelDetailText.get();
					}
			}
			if ((dirtyFlags & 0x4110l) != 0) {
					if (viewModel != null) {
						// read viewModel.getSecondTagText()
						viewModelSecondTagText = viewModel.getStudyTime();
					}
					updateRegistration(8, viewModelSecondTagText);
				
				
					if (viewModelSecondTagText != null) {
						// read viewModel.getSecondTagText().get()
						viewModelSecondTagTextGet = viewModelSecondTagText.get();
					}
			}
			if ((dirtyFlags & 0x4210l) != 0) {
					if (viewModel != null) {
						// read viewModel.getTagText()
						viewModelTagText = viewModel.getStudyDays();
					}
					updateRegistration(9, viewModelTagText);
				
				
					if (viewModelTagText != null) {
						// read viewModel.getTagText().get()
						viewModelTagTextGet = viewModelTagText.get();
					}
			}
			if ((dirtyFlags & 0x4410l) != 0) {
					if (viewModel != null) {
						// read viewModel.getInfoText()
						viewModelInfoText = viewModel.getScore();
					}
					updateRegistration(10, viewModelInfoText);
				
				
					if (viewModelInfoText != null) {
						// read viewModel.getInfoText().get()
						viewModelInfoTextGet = viewModelInfoText.get();
					}
			}
			if ((dirtyFlags & 0x4810l) != 0) {
					if (viewModel != null) {
						// read viewModel.getSubtitleText()
						viewModelSubtitleText = viewModel.getLevel();
					}
					updateRegistration(11, viewModelSubtitleText);
				
				
					if (viewModelSubtitleText != null) {
						// read viewModel.getSubtitleText().get()
						viewModelSubtitleTextGet = viewModelSubtitleText.get();
					}
			}
			// 0x5010 is the title bit 0x1000 plus the view model and full-rebind bits.
			if ((dirtyFlags & 0x5010l) != 0) {
					if (viewModel != null) {
						// read viewModel.getTitleText()
						viewModelTitleText = viewModel.getPhone();
					}
					updateRegistration(12, viewModelTitleText);
				
				
					if (viewModelTitleText != null) {
						// read viewModel.getTitleText().get()
						viewModelTitleTextGet = viewModelTitleText.get();
					}
			}
			// 0x6010 is the first-button bit 0x2000 plus the view model and full-rebind bits.
			if ((dirtyFlags & 0x6010l) != 0) {
					if (viewModel != null) {
						// read viewModel.getFirstButtonVisible()
						viewModelFirstButtonVisible = viewModel.getUpdateAvailable();
					}
					updateRegistration(13, viewModelFirstButtonVisible);
				
				
					if (viewModelFirstButtonVisible != null) {
						// read viewModel.getFirstButtonVisible().get()
						viewModelFirstButtonVisibleGet = viewModelFirstButtonVisible.get();
					}
				if((dirtyFlags & 0x6010l) != 0) {
					if(viewModelFirstButtonVisibleGet) {
							dirtyFlags |= 0x1000000l;
					}
					else {
							dirtyFlags |= 0x800000l;
					}
				}
					// read (viewModel.getFirstButtonVisible().get()) ? VISIBLE : GONE
					firstButtonVisibility = ((viewModelFirstButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
			}
		}
		// Set together with the reads at 0x4010, so a null view model sets null listeners. This
		// removes the earlier ones from the root row and from all buttons.
		if ((dirtyFlags & 0x4010l) != 0) {
			this.rootLayout.setOnClickListener(viewModelItemClickListener);
			this.firstButton.setOnClickListener(viewModelFirstButtonClickListener);
			this.secondButton.setOnClickListener(viewModelSecondButtonClickListener);
			this.thirdButton.setOnClickListener(viewModelThirdButtonClickListener);
			this.actionButton.setOnClickListener(viewModelActionClickListener);
		}
		if ((dirtyFlags & 0x5010l) != 0) {
			TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
		}
		// Runs only on a full rebind. Setting the view model later does not reapply it.
		if ((dirtyFlags & 0x4000l) != 0) {
			// constant attribute from the layout, applied only on a full rebind
			com.draroro.frame.util.TypefaceUtil.setBold(this.titleView, true);
		}
		if ((dirtyFlags & 0x6010l) != 0) {
			this.firstButton.setVisibility(firstButtonVisibility);
		}
		if ((dirtyFlags & 0x4050l) != 0) {
			this.secondButton.setVisibility(secondButtonVisibility);
		}
		if ((dirtyFlags & 0x4012l) != 0) {
			this.thirdButton.setVisibility(thirdButtonVisibility);
		}
		if ((dirtyFlags & 0x4810l) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleTextGet);
		}
		if ((dirtyFlags & 0x4090l) != 0) {
			TextViewBindingAdapter.setText(this.detailView, viewModelDetailTextGet);
		}
		if ((dirtyFlags & 0x4410l) != 0) {
			TextViewBindingAdapter.setText(this.infoView, viewModelInfoTextGet);
		}
		// secondTagView takes tagView's visibility. Both are shown only for type index 20.
		if ((dirtyFlags & 0x4011l) != 0) {
			this.infoView.setVisibility(infoViewVisibility);
			this.tagView.setVisibility(tagViewVisibility);
			this.secondTagView.setVisibility(tagViewVisibility);
		}
		if ((dirtyFlags & 0x4210l) != 0) {
			TextViewBindingAdapter.setText(this.tagView, viewModelTagTextGet);
		}
		if ((dirtyFlags & 0x4110l) != 0) {
			TextViewBindingAdapter.setText(this.secondTagView, viewModelSecondTagTextGet);
		}
		if ((dirtyFlags & 0x4030l) != 0) {
			TextViewBindingAdapter.setText(this.priceView, viewModelPriceTextGet);
		}
		if ((dirtyFlags & 0x4014l) != 0) {
			TextViewBindingAdapter.setText(this.nameView, viewModelNameTextGet);
		}
		if ((dirtyFlags & 0x4018l) != 0) {
			this.actionButton.setVisibility(actionButtonVisibility);
		}
	}
}
