// Stand-in for the analytics SDK's init settings.
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;
    public boolean i;
    public boolean b;
    public int mode;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void a(int value) {
        mode = value;
    }
}
