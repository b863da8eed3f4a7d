/*
 * Room access for device marks and per-network block counts; each save replaces any row with the
 * same key, so it also updates.
 */
package wifi.connect.data.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WifiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMark(DeviceMark deviceMark);

    @Query("SELECT * FROM device_mark")
    List<DeviceMark> queryMarks();

    /**
     * Since wifiName is the primary key, this gives at most one row, or an empty list when there
     * is none.
     */
    @Query("SELECT * FROM intercept_wifi WHERE wifiName = :wifiName")
    List<InterceptWifiEntity> queryInterceptWifi(String wifiName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveInterceptWifi(InterceptWifiEntity interceptWifiEntity);
}
