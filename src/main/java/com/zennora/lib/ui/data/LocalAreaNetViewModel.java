package com.zennora.lib.ui.data;

import com.zennora.lib.ui.data.db.WifiDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import framework.utils.log.LogUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import lib.core.common.thread.ThreadUtils;
import wifi.connect.data.LocalAreaNetMarkRunnable;
import wifi.connect.data.LocalDevice;
import wifi.connect.data.room.DeviceMark;
import wifi.connect.data.room.LocalAreaRepository;

/**
 * The LAN page's data: the devices of the system's neighbour table, named by their marks.
 * Database work runs on io, the app's background thread (ThreadUtils), one task after another.
 */
public final class LocalAreaNetViewModel {
    public static File neighbourTable = new File("/proc/net/arp");
    public static final ExecutorService io = ThreadUtils.EXECUTOR;

    public final Lazy<LocalAreaRepository> repository = LazyKt.lazy(() ->
            new LocalAreaRepository(WifiDatabase.instance.getValue().wifiDao()));

    /**
     * Reads the neighbour table (IP, HW type, flags, HW address, mask, device); entries without a
     * resolved hardware address are left out. Runs on io.
     */
    public List<LocalDevice> loadDevices() {
        Map<String, String> marks = new HashMap<>();
        for (DeviceMark mark : repository.getValue().dao.queryMarks()) {
            marks.put(mark.deviceId, mark.markName);
        }
        List<LocalDevice> devices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(neighbourTable))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 4 || "0x0".equals(parts[2]) || "00:00:00:00:00:00".equals(parts[3])) {
                    continue;
                }
                LocalDevice device = new LocalDevice();
                device.address = parts[0];
                device.deviceId = parts[3];
                String mark = marks.get(device.deviceId);
                device.name = mark == null ? device.deviceId : mark;
                devices.add(device);
            }
        } catch (IOException e) {
            LogUtil.warn("lan", "neighbour table unreadable", e);
        }
        return devices;
    }

    public void mark(LocalDevice device, String markName) {
        io.execute(new LocalAreaNetMarkRunnable(this, markName, device));
    }
}
