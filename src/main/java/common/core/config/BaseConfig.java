package common.core.config;

import org.json.JSONObject;

/**
 * A config fetched from the config server under getConfigKey(); ConfigClient.fetch delivers the
 * result on the main thread, (false, null) when the server fails or is down.
 */
public abstract class BaseConfig {
    public abstract String getConfigKey();

    /** Returns whether the result was taken. */
    public abstract boolean onConfigResult(boolean success, JSONObject json);
}
