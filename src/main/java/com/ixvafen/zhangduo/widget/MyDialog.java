/*
 * Dialog with a text field whose right-hand button passes the dialog and the trimmed input to the
 * DCListener given at construction. The dialog does not dismiss itself, so the listener decides
 * whether to close it.
 */
package com.ixvafen.zhangduo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.zhangduo.R;

/**
 * 输入推荐人邀请码的弹窗，点确定时把输入内容交给DCListener
 */
public class MyDialog extends Dialog {
    private DCListener listener;

    public MyDialog(Context context, DCListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my);
        // Views are looked up in onCreate, after setContentView, because the constructor sets no
        // layout.
        final EditText edText = findViewById(R.id.ed_text);
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so text of only spaces arrives as an empty string; listener
                // must be non-null when the button is clicked.
                listener.onRightBtnClick(MyDialog.this, edText.getText().toString().trim());
            }
        });
    }

    public interface DCListener {
        void onRightBtnClick(Dialog dialog, String ed_text);
    }
}
