/*
 * Two-option dialog built around a RadioGroup. The caller sets the two labels with
 * setContentString, may preselect one by its text, and is called back through selectOk on OK. It
 * then reads the choice with getCurrentSelectString; the dialog does not dismiss itself.
 */
package com.ixvafen.zhangduo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvafen.zhangduo.R;

/**
 * 二选一弹窗（如性别），点确定回调ActionListenter
 */
public class SelectTwoDialog extends Dialog {
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private RadioGroup rgSelect;
    private ActionListenter listener;

    public SelectTwoDialog(Context context) {
        super(context);
        // The layout is set in the constructor, so the setters can use the views right away,
        // before show.
        setContentView(R.layout.dialog_select_two);
        rgSelect = findViewById(R.id.rg_select);
        rbOne = findViewById(R.id.rb_one);
        rbTwo = findViewById(R.id.rb_two);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK does nothing.
                if (listener != null) {
                    listener.selectOk();
                }
            }
        });
    }

    public void setContentString(String one, String two) {
        rbOne.setText(one);
        rbTwo.setText(two);
    }

    //选中与文字相同的一项
    public void setCurrentSelectString(String text) {
        // Compares with the labels set by setContentString; text must be non-null, and text
        // matching neither label leaves the current check unchanged.
        if (text.equals(rbOne.getText().toString())) {
            rbOne.setChecked(true);
        } else if (text.equals(rbTwo.getText().toString())) {
            rbTwo.setChecked(true);
        }
    }

    //未选择时为空
    public String getCurrentSelectString() {
        int id = rgSelect.getCheckedRadioButtonId();
        // Maps the checked id back to its label: rb_one gives the first label, rb_two the second,
        // and -1 (nothing checked) the empty string.
        return id == R.id.rb_one ? rbOne.getText().toString() : id == R.id.rb_two ? rbTwo.getText().toString() : "";
    }

    public void setOnActionListener(ActionListenter listener) {
        this.listener = listener;
    }

    public interface ActionListenter {
        void selectOk();
    }
}
