package wifi.connect.data.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many times a device was blocked on one Wi-Fi.
 */
@Entity(tableName = "intercept_wifi")
public class InterceptWifiEntity {
    @PrimaryKey
    @NonNull
    public String wifiName = "";
    public int count;

    public void setWifiName(@NonNull String wifiName) {
        this.wifiName = wifiName;
    }
}
