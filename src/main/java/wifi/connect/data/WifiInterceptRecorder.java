/*
 * Counts how often each Wi-Fi network, by SSID, is recorded as intercepted, using WifiDatabase.
 * run reads the current SSID and does nothing when it is null or empty. Otherwise it looks up
 * records for that SSID and either saves a new one with count 1 or increments and saves the first
 * one found. The shared INSTANCE holds no state, so repeated runs act only through the database.
 */
package wifi.connect.data;

import com.zennora.lib.ui.data.db.WifiDatabase;

import java.util.List;

import app.util.AppUtils;
import common.net.NetworkState;
import kotlin.jvm.internal.Intrinsics;

import wifi.connect.data.room.InterceptWifiEntity;
import wifi.connect.data.room.WifiDao;

public final class WifiInterceptRecorder implements Runnable {
    public static final WifiInterceptRecorder INSTANCE = new WifiInterceptRecorder();

    public final void run() {
        boolean ssidEmpty;
        String ssid = NetworkState.getSsid();
        boolean listEmpty = true;
        if (ssid == null || ssid.length() == 0) {
            ssidEmpty = true;
        } else {
            ssidEmpty = false;
        }
        if (!ssidEmpty) {
            Intrinsics.checkNotNullParameter(AppUtils.getApplication(), "application");
            WifiDatabase wifiDatabase = WifiDatabase.instance.getValue();
            Intrinsics.checkNotNullExpressionValue(wifiDatabase, "wifiDatabase");
            WifiDao wifiDao = wifiDatabase.wifiDao();
            List<InterceptWifiEntity> list = null;
            // Without a DAO the lookup is skipped, the list counts as empty, and the new entity is
            // built but not saved.
            if (wifiDao != null) {
                list = wifiDao.queryInterceptWifi(ssid);
            }
            if (list != null && !list.isEmpty()) {
                listEmpty = false;
            }
            if (listEmpty) {
                InterceptWifiEntity newEntity = new InterceptWifiEntity();
                newEntity.count = 1;
                newEntity.setWifiName(ssid);
                if (wifiDao != null) {
                    wifiDao.saveInterceptWifi(newEntity);
                }
            } else {
                // Only the first matching record is updated; for example, a stored count of 2 for
                // SSID "Home" becomes 3.
                InterceptWifiEntity existingEntity = list.get(0);
                existingEntity.count++;
                Intrinsics.checkNotNullParameter(existingEntity, "interceptWifiEntity");
                if (wifiDao != null) {
                    wifiDao.saveInterceptWifi(existingEntity);
                }
            }
        }
    }
}
