// Stand-in for Android-PickerView (com.bigkoo.pickerview): builds the options picker dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String titleText;
    private String cancelText;
    private String submitText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * Unset button texts pass on as null here and show blank; the library falls back to default
     * labels.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, titleText, cancelText, submitText);
    }
}
