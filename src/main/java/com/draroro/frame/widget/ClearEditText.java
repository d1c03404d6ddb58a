/*
 * An input field that shows a clear icon at its right edge and empties itself when a touch is
 * released over that icon. The constructor loads the icon and registers the view as its own focus
 * and text listener. Focus changes and text edits then toggle the icon by swapping the right
 * compound drawable. onTouchEvent checks that this drawable is present before testing where the
 * finger lifted.
 */
package com.draroro.frame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draroro.frame.DrawableIds;

/**
 * 带删除图标的输入框
 */
public class ClearEditText extends TextInputEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Kept with explicit bounds; a null right drawable means the icon is hidden.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Uses the standard edit-text style attribute so the field looks like a normal EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    private void initClearIcon() {
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), DrawableIds.ic_edit_clear);
        }
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, needs bounds set first, so
        // they are fixed to the icon's intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // Registering itself replaces any earlier focus listener, and a later
        // setOnFocusChangeListener call would stop the icon from reacting to focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 抬起手指的位置落在右侧清除图标范围内时清空文本
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, present only while the icon is visible.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only the x coordinate is tested, e.g. width 400, right padding 20 and icon width
                // 48 give a hit for x strictly between 332 and 380.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    setText("");
                }
            }
        }
        // The event still reaches the superclass, so cursor placement and focus behave normally.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is shown whenever there is text, even without focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        try {
            // Moves the cursor to the end after each setText; a null text throws here and the
            // catch ignores it.
            setSelection(text.length());
        } catch (Exception e) {
        }
    }

    public void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are kept, and only the right one is swapped.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
