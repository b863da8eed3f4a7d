/*
 * Image loader callback that puts a loaded drawable into the iv_icon view of the view holder given
 * at construction; on failure the view is left as it was.
 */
package app.clean.result.flow;

import android.graphics.drawable.Drawable;

import com.talrobex.framework.adapter.BaseViewHolder;
import com.zennora.free.business.clean.result.adapter.BaseInforFlowAdapter;
import com.zennora.mfsw.R;

import base.framework.util.ImageLoader;

public class InforFlowIconBinder implements ImageLoader.Callback {
    public final BaseViewHolder holder;

    public InforFlowIconBinder(BaseInforFlowAdapter adapter, BaseViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onLoaded(Drawable drawable) {
        holder.setImageDrawable(R.id.iv_icon, drawable);
    }
}
