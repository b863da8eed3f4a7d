package com.talrobex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.mfsw.R;

/**
 * Shows a hint over a page that could not load: its message and, when the action text is not
 * blank, a button that runs reloadAction.
 */
public class HintView extends LinearLayout {
    public enum HintType { NETWORK_ERROR }

    public Runnable reloadAction;
    private final TextView messageView;
    private final TextView actionView;

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hint_view, this, true);
        messageView = findViewById(R.id.hint_message);
        actionView = findViewById(R.id.hint_action);
        actionView.setOnClickListener(v -> {
            if (reloadAction != null) {
                reloadAction.run();
            }
        });
    }

    public void showHint(HintType type, String message, String action) {
        messageView.setText(message);
        actionView.setText(action);
        actionView.setVisibility(action == null || action.trim().isEmpty() ? GONE : VISIBLE);
    }
}
