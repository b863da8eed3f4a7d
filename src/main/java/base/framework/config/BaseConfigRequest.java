package base.framework.config;

import org.json.JSONObject;

/**
 * A config asked for with parameters: ConfigClient.request posts buildParams() under
 * getConfigName().
 */
public abstract class BaseConfigRequest {
    public abstract String getConfigName();

    public abstract JSONObject buildParams();
}
