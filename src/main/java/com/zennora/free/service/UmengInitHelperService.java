/*
 * Sets up statistics once when the service is created. It reads the channel, builds a stat config
 * for that channel, assigns it to the helper and initializes the helper. Binding is refused.
 */
package com.zennora.free.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import lib.app.wifi.stat.StatConfigs;
import lib.core.common.tools.ChannelUtils;
import lib.core.stat.StatInitHelper;

public class UmengInitHelperService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        String channel = ChannelUtils.getChannel();
        StatInitHelper helper = new StatInitHelper();
        helper.config = StatConfigs.create(channel);
        helper.init();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
