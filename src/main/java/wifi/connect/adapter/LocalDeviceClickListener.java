/*
 * Click listener for one row of LocalDeviceAdapter that forwards the row's device and position to
 * the adapter's onItemClick callback. The device and position are fixed when the listener is
 * built, so a click reports the values from that bind. Nothing happens while no callback is set.
 */
package wifi.connect.adapter;

import android.view.View;

import com.zennora.lib.ui.adapter.LocalDeviceAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import wifi.connect.data.LocalDevice;

public final class LocalDeviceClickListener implements View.OnClickListener {
    public final LocalDeviceAdapter adapter;
    public final LocalDevice item;
    public final int position;

    public LocalDeviceClickListener(LocalDeviceAdapter localDeviceAdapter, LocalDevice localDevice, int position) {
        this.adapter = localDeviceAdapter;
        this.item = localDevice;
        this.position = position;
    }

    public final void onClick(View view) {
        LocalDeviceAdapter localDeviceAdapter = this.adapter;
        LocalDevice localDevice = this.item;
        Intrinsics.checkNotNullParameter(localDeviceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(localDevice, "$item");
        Function2 onItemClick = localDeviceAdapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(localDevice, this.position);
        }
    }
}
