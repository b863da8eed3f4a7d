/*
 * Room database wifi.db holds device marks and intercepted Wi-Fi entries. It is built lazily from
 * the application context on first access to instance, so one database object serves the whole
 * process.
 */
package com.zennora.lib.ui.data.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import wifi.connect.data.room.DeviceMark;
import wifi.connect.data.room.InterceptWifiEntity;
import wifi.connect.data.room.WifiDao;

@Database(entities = {DeviceMark.class, InterceptWifiEntity.class}, version = 1, exportSchema = false)
public abstract class WifiDatabase extends RoomDatabase {
    public static final Lazy<WifiDatabase> instance = LazyKt.lazy(() ->
            Room.databaseBuilder(AppUtils.getApplication(), WifiDatabase.class, "wifi.db").build());

    public abstract WifiDao wifiDao();
}
