/*
 * Builds the request parameters for the result-page config: the numeric page type given at
 * construction is turned into a text key sent as result_page_type, and the built object is logged
 * before it is returned.
 */
package app.clean.result;

import base.framework.common.log.LogUtil;
import base.framework.config.BaseConfigRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultPageConfig extends BaseConfigRequest {
    public final int pageType;

    public ResultPageConfig(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public String getConfigName() {
        return "resultPageConfig";
    }

    @Override
    public JSONObject buildParams() {
        JSONObject jSONObject = new JSONObject();
        try {
            String resultPageType = "";
            // Unmatched page types keep the empty string, so the key is always present; for
            // example pageType 6 yields {"result_page_type":"cooling"} and pageType 2 yields an
            // empty value.
            switch (this.pageType) {
                case 5:
                    resultPageType = "phone_speed";
                    break;
                case 1:
                    resultPageType = "trash_clean";
                    break;
                case 3:
                    resultPageType = "wx_clean";
                    break;
                case 6:
                    resultPageType = "cooling";
                    break;
                case 4:
                    resultPageType = "notification_clean";
                    break;
                case 11:
                    resultPageType = "fast_clean";
                    break;
                case 7:
                    resultPageType = "deep_clean";
                    break;
            }
            jSONObject.put("result_page_type", resultPageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.log("ad_log", "params: " + jSONObject.toString());
        return jSONObject;
    }
}
