package com.welvenor.baselibrary.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Enables a button only while every watched field holds text and {@link #canEnable()} agrees.
 * The check runs on each text change and once at construction.
 */
public class LoginButtonWatcher implements TextWatcher {

    private final View button;
    private final EditText[] fields;

    public LoginButtonWatcher(View button, EditText... fields) {
        this.button = button;
        this.fields = fields;
        for (EditText field : fields) {
            field.addTextChangedListener(this);
        }
        onTextChanged(null, 0, 0, 0);
    }

    /**
     * An extra condition beyond filled fields, such as a ticked agreement box.
     */
    public boolean canEnable() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Callers also run this by hand, with null and zeros, when the extra condition changes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean enabled = canEnable();
        for (EditText field : fields) {
            enabled &= !TextUtils.isEmpty(field.getText());
        }
        button.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
