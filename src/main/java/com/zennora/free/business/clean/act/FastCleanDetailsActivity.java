/*
 * A fast clean page whose title carries the scanned trash size: start passes the size as the
 * "size" extra, and pageTitle reads it back and adds it to the plain title. The 11 given to the
 * superclass is the value getStatPage maps to "fastclean_done".
 */
package com.zennora.free.business.clean.act;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;

import com.zennora.mfsw.R;

public class FastCleanDetailsActivity extends CleanPageActivity {
    public FastCleanDetailsActivity() {
        super(R.string.clean_page_fast_clean, 11);
    }

    /**
     * Opens the details with the scanned trash size in bytes (-1: unknown).
     */
    public static void start(Context context, long size) {
        context.startActivity(new Intent(context, FastCleanDetailsActivity.class).putExtra("size", size));
    }

    @Override
    public CharSequence pageTitle() {
        long size = getIntent().getLongExtra("size", -1L);
        // Only negative sizes drop the size, such as the default -1 when the extra is missing, so
        // a size of 0 still yields the title plus a formatted zero size.
        return size < 0 ? getString(titleRes) : getString(titleRes) + " " + Formatter.formatFileSize(this, size);
    }
}
