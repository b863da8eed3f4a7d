package com.zennora.free.business.clean.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zennora.mfsw.R;

/**
 * The clean result page for a page type of ResultPageConfig (trash 1, wx 3, notification 4,
 * phone speed 5, cooling 6, deep 7, fast 11).
 */
public class CommonResultActivity extends FragmentActivity {
    public int pageType;

    public static Intent createIntent(Context context, int pageType) {
        return new Intent(context, CommonResultActivity.class).putExtra("page_type", pageType);
    }

    /**
     * The page under which the result page of a type files its stats.
     */
    public static String getStatPage(int pageType) {
        switch (pageType) {
            case 1:
                return "clean_done";
            case 3:
                return "wechat_done";
            case 4:
                return "pushclean_done";
            case 5:
                return "speed_done";
            case 6:
                return "cooling_done";
            case 7:
                return "deepclean_done";
            case 11:
                return "fastclean_done";
            default:
                return "result_done";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("page_type", 0);
        setContentView(R.layout.activity_common_result);
    }
}
