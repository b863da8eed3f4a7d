/*
 * Handles a lock-screen tap by reporting the "lockscreen"/"into_app" event and starting
 * CoolingDownActivity. Unlike the other two lock-screen click listeners, it leaves the lock
 * activity open, since finish is never called.
 */
package app.lockscreen;

import android.view.View;

import business.stat.StatHelper;
import com.talrobex.framework.base.BaseFrameActivity;
import com.zennora.free.business.clean.act.CoolingDownActivity;
import com.zennora.free.business.lockscreen.BaseLockActivity;

public final class LockScreenCoolDownListener implements View.OnClickListener {

    public final BaseLockActivity activity;

    public LockScreenCoolDownListener(BaseLockActivity baseLockActivity) {this.activity = baseLockActivity;}

    @Override
    public final void onClick(View view) {
        BaseFrameActivity activity = this.activity;

        StatHelper.getInstance().report("lockscreen", "into_app");

        activity.startActivity(CoolingDownActivity.createIntent());
    }
}
