/*
 * Remote config handler for key smartConnectConfig that sets the shared static smartConnectTimes
 * from the smart_connect_time field. It keeps 3 when the fetch fails, when the JSON is null, or
 * when the value falls outside 0 to 3.
 */
package app.wifi.function.model;

import common.core.config.BaseConfig;
import common.core.log.Logger;

import org.json.JSONObject;

public final class SmartConnectConfig extends BaseConfig {

    /**
     * Static and shared by every instance; 3 until a config result changes it.
     */
    public static int smartConnectTimes = 3;

    @Override
    public boolean onConfigResult(boolean success, JSONObject json) {
        Logger.logInfo("smart_connect_config", "smartConnectConfig, " + success + ", " + json);
        if (!success || json == null) {
            Logger.log("smart_connect_config", "使用默认配置3次");
        } else {
            Logger.log("smart_connect_config", json.toString());
            // optInt also yields 3 when the key is absent. Example: 5 or -1 are reset to 3 below,
            // while 0 is kept.
            smartConnectTimes = json.optInt("smart_connect_time", 3);
            if (smartConnectTimes > 3 || smartConnectTimes < 0) {
                smartConnectTimes = 3;
            }
            Logger.log("smart_connect_config", "从网络拿到智能连接次数配置 " + smartConnectTimes + '次');
        }
        // Returns true on every path, the failure path included.
        return true;
    }

    @Override
    public String getConfigKey() {
        return "smartConnectConfig";
    }
}
