package wifi.connect.data.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A name the user gave a device of the local network.
 */
@Entity(tableName = "device_mark")
public class DeviceMark {
    @PrimaryKey
    @NonNull
    public String deviceId = "";
    public String markName;
}
