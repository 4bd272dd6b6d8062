// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog built in code with a title, a
// first-level NumberPicker, a second-level NumberPicker showing the chosen first option's entries,
// and cancel / submit buttons.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Dialog dialog;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private List<List<String>> options2;
    private int shown1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener,
                             String titleText, String cancelText, String submitText) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        Button cancel = new Button(context);
        cancel.setText(cancelText);
        Button submit = new Button(context);
        submit.setText(submitText);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));

        picker1 = new NumberPicker(context);
        picker2 = new NumberPicker(context);
        picker1.setWrapSelectorWheel(false);
        picker2.setWrapSelectorWheel(false);
        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> showOptions2(newVal));
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(picker1, new LinearLayout.LayoutParams(0, -2, 1));
        wheels.addView(picker2, new LinearLayout.LayoutParams(0, -2, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);

        cancel.setOnClickListener(v -> dialog.dismiss());
        // Only two levels are shown, so the third index is always 0.
        submit.setOnClickListener(v -> {
            // A first-level value set without the change listener still gets its own entries.
            if (picker1.getValue() != shown1) {
                showOptions2(picker1.getValue());
            }
            listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), 0, v);
            dialog.dismiss();
        });
    }

    /**
     * options2 holds one list per entry of options1, in the same order. The first entries are
     * chosen at the start.
     */
    public void setPicker(List<String> options1, List<List<String>> options2) {
        this.options2 = options2;
        setOptions(picker1, options1);
        showOptions2(0);
    }

    public void show() {
        dialog.show();
    }

    private void showOptions2(int index1) {
        shown1 = index1;
        setOptions(picker2, options2.get(index1));
    }

    private static void setOptions(NumberPicker picker, List<String> options) {
        // The old labels go first: the picker checks them against every new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(options.size() - 1);
        picker.setDisplayedValues(options.toArray(new String[0]));
        picker.setValue(0);
    }
}
