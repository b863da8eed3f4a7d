package com.zennora.free.business.clean.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.mfsw.R;

import sdk.GlobalContext;

/**
 * A minimal clean page: its title and, when it has a result page type, one button that finishes
 * into the clean result page with that type (0: no button).
 */
public class CleanPageActivity extends Activity {
    public final int titleRes;
    public final int pageType;

    public CleanPageActivity(int titleRes, int pageType) {
        this.titleRes = titleRes;
        this.pageType = pageType;
    }

    static Intent intentOf(Class<?> page) {
        return new Intent(GlobalContext.context, page);
    }

    public CharSequence pageTitle() {
        return getString(titleRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_page);
        ((TextView) findViewById(R.id.tv_clean_title)).setText(pageTitle());
        View button = findViewById(R.id.btn_clean);
        if (pageType == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setOnClickListener(v -> {
            startActivity(CommonResultActivity.createIntent(this, pageType));
            finish();
        });
    }
}
