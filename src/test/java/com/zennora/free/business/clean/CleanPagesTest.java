/*
 * Checks that the clean button on the cooling page starts CommonResultActivity with page_type 6
 * and finishes the cooling page, so back does not return to it.
 */
package com.zennora.free.business.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zennora.free.business.clean.act.CoolingDownActivity;
import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.mfsw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanPagesTest {
    @Test
    public void cleanButtonFinishesIntoResultPageOfItsType() {
        CoolingDownActivity page = Robolectric.buildActivity(CoolingDownActivity.class, CoolingDownActivity.createIntent()).setup().get();
        page.findViewById(R.id.btn_clean).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonResultActivity.class.getName(), next.getComponent().getClassName());
        // 6 is the same page type CommonResultActivityTest opens for its screen-ad case.
        assertEquals(6, next.getIntExtra("page_type", 0));
        assertTrue(page.isFinishing());
    }
}
