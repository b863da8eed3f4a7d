/*
 * Saves a user-given name for a device on the local network. run builds a DeviceMark that pairs
 * markName with the device's deviceId and inserts it through the view model's repository DAO.
 */
package wifi.connect.data;

import com.zennora.lib.ui.data.LocalAreaNetViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import wifi.connect.data.room.DeviceMark;
import wifi.connect.data.room.LocalAreaRepository;
import wifi.connect.data.room.WifiDao;

public final class LocalAreaNetMarkRunnable implements Runnable {
    public final LocalAreaNetViewModel viewModel;
    public final String markName;
    public final LocalDevice localDevice;

    public LocalAreaNetMarkRunnable(LocalAreaNetViewModel localAreaNetViewModel, String markName, LocalDevice localDevice) {
        this.viewModel = localAreaNetViewModel;
        this.markName = markName;
        this.localDevice = localDevice;
    }

    public final void run() {
        LocalAreaNetViewModel localAreaNetViewModel = this.viewModel;
        String markName = this.markName;
        LocalDevice localDevice = this.localDevice;
        // These Kotlin null checks throw at once if the view model, name or device is null, before
        // any record is built.
        Intrinsics.checkNotNullParameter(localAreaNetViewModel, "this$0");
        Intrinsics.checkNotNullParameter(markName, "$markName");
        Intrinsics.checkNotNullParameter(localDevice, "$localDevice");
        DeviceMark deviceMark = new DeviceMark();
        Intrinsics.checkNotNullParameter(markName, "<set-?>");
        deviceMark.markName = markName;
        // Only the device's id is copied into the mark, so the stored mark is keyed by that id
        // rather than by the LocalDevice object.
        String deviceId = localDevice.deviceId;
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        deviceMark.deviceId = deviceId;
        LocalAreaRepository repository = (LocalAreaRepository) localAreaNetViewModel.repository.getValue();
        // A null repository throws here, while a repository whose dao is null skips the insert
        // without any error.
        Objects.requireNonNull(repository);
        WifiDao wifiDao = repository.dao;
        if (wifiDao != null) {
            wifiDao.insertMark(deviceMark);
        }
    }
}
