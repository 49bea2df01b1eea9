/*
 * Restyles the NumberPicker's input EditText as it is added. It sets a text color resource and a
 * size of 18dp, and it uses reflection to replace the picker's private selection-divider drawable
 * with a color resource and set the divider height to 1. All three addView overloads pass the new
 * child to updateView, so the styling happens whichever overload adds the EditText.
 */
package com.ralretec.employer.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.blankj.utilcode.util.ConvertUtils;
import com.ralretec.employer.R;

import java.lang.reflect.Field;

public class ChangeTextStyleNumberPicker extends NumberPicker {
	
    public ChangeTextStyleNumberPicker(Context context) {
        super(context);
    }
 
    public ChangeTextStyleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public ChangeTextStyleNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
 
    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }
 
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }
 
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }
 
    /**
     * Children that are not EditText are left as they are, and the divider styling is applied
     * again each time an EditText is added.
     */
    public void updateView(View view) {
        if (view instanceof EditText) {
            EditText text = (EditText) view;
            text.setTextColor(getResources().getColor(R.color.text_color_222222));
            // dp2px already converts to pixels, so COMPLEX_UNIT_PX keeps the size at 18dp instead
            // of scaling it a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(18));
            setNumberPickerDividerColor(this);
        }
    }

	/**
	 * The fields are found by name among NumberPicker's declared fields. If no field has that name
	 * nothing changes, and reflection errors are printed and ignored.
	 */
	private void setNumberPickerDividerColor(NumberPicker mNumberPicker) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					ColorDrawable colorDrawable = new ColorDrawable(getResources()
							.getColor(R.color.line_color_e2e2e2));
					pf.set(mNumberPicker, colorDrawable);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		// The second scan looks for the divider height field the same way, and the loop stops at
		// the first match.
		Field[] pickerFields2 = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields2) {
			if (pf.getName().equals("mSelectionDividerHeight")) { // 分隔线的高度
				pf.setAccessible(true);
				try {
					// The int 1 is autoboxed and unboxed by Field.set into the int field.
					pf.set(mNumberPicker, 1);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}



}
