/*
 * Defines the feature-shortcut rows shown on a result page, each carrying an action key, icon,
 * texts, button label and stat event name. Rows come from the fixed factory methods, from a JSON
 * object, or from createEntries, which picks four shortcuts for a given page type. The type code
 * 4098 marks these rows in a multi-type list; banner rows reuse this class with their own code.
 */
package app.clean.result.banner;

import android.content.Context;

import com.zennora.mfsw.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResultEntry extends ResultItem {
    /**
     * Action key such as trash_clean or phone_speed; the same keys appear as result_page_type
     * values in the page config request.
     */
    public String action;
    public int iconRes;
    public String title;
    public String description;
    public String buttonText;
    /**
     * Stat event name, e.g. clean_done; rows built from JSON get an empty one.
     */
    public String statEvent;
    public String imageUrl;
    public String url;
    /**
     * Set only by the JSON constructor, where a missing key means true.
     */
    public boolean useSystemWeb;
    public boolean enabled;


    /**
     * Leaves every field at its default; the banner row calls it and sets only its own fields.
     */
    public ResultEntry() {
    }

    public ResultEntry(String action, int iconRes, String title, String description, String buttonText, String statEvent) {
        this.action = action;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.statEvent = statEvent;
    }

    /**
     * A null object leaves every field at its Java default. optString gives an empty string for a
     * missing key, so a row from {"title":"A"} has title A, empty action, url and texts, and
     * useSystemWeb true.
     */
    public ResultEntry(JSONObject data) {
        if (data == null) {
            return;
        }
        action = data.optString("action");
        imageUrl = data.optString("imgUrl");
        title = data.optString("title");
        description = data.optString("desc");
        buttonText = data.optString("btnText");
        url = data.optString("url");
        useSystemWeb = data.optBoolean("useSystemWeb", true);
        statEvent = defaultStatEvent();
    }

    /**
     * Always empty; being final, subclasses cannot change the event a JSON row gets.
     */
    public final String defaultStatEvent() {
        return "";
    }

    @Override
    public int getItemType() {
        return 4098;
    }

    @Override
    public void onBind() {
    }

    public static ResultEntry createPhoneSpeedEntry(Context context) {
        return new ResultEntry("phone_speed", R.drawable.result_entry_icon_phone_boost,
                context.getString(R.string.common_result_boost_title),
                context.getString(R.string.common_result_boost_desc),
                context.getString(R.string.common_result_boost_btn),
                "speed_done");
    }

    public static ResultEntry createCoolingEntry(Context context) {
        return new ResultEntry("cooling", R.drawable.monitor_item_one_key_cooling,
                context.getString(R.string.common_result_cooling_title),
                context.getString(R.string.common_result_cooling_desc),
                context.getString(R.string.common_result_cooling_btn),
                "cooling_done");
    }

    public static ResultEntry createDeepCleanEntry(Context context) {
        return new ResultEntry("deep_clean", R.drawable.monitor_item_super_clean,
                context.getString(R.string.common_result_deep_boost_title),
                context.getString(R.string.common_result_deep_boost_desc),
                context.getString(R.string.common_result_deep_boost_btn),
                "deepclean_done");
    }

    public static ResultEntry createNotificationCleanEntry(Context context) {
        return new ResultEntry("notification_clean", R.drawable.result_entry_icon_notification_clean,
                context.getString(R.string.common_result_fast_clean_title),
                context.getString(R.string.common_result_fast_clean_desc),
                context.getString(R.string.common_result_fast_clean_btn),
                "pushclean_done");
    }

    public static ResultEntry createTrashCleanEntry(Context context) {
        return new ResultEntry("trash_clean", R.drawable.result_entry_icon_trash_clean,
                context.getString(R.string.common_result_trash_clean_title),
                context.getString(R.string.common_result_trash_clean_desc),
                context.getString(R.string.common_result_trash_clean_btn),
                "clean_done");
    }

    /**
     * Returns four shortcuts for the page type, leaving out the page's own feature: with the page
     * config's codes 1 trash, 3 wx, 4 notification, 5 phone speed, 6 cooling and 7 deep clean,
     * page 1 gets cooling, boost, notification and deep clean but no trash row. Page 11 gets a
     * trash row instead of deep clean. Any other type gives an empty list, never null.
     */
    public static List<ResultItem> createEntries(Context context, int pageType) {
        ArrayList<ResultItem> list = new ArrayList<>();
        switch (pageType) {
            case 1:
                list.add(ResultEntry.createCoolingEntry(context));
                list.add(ResultEntry.createPhoneSpeedEntry(context));
                list.add(ResultEntry.createNotificationCleanEntry(context));
                list.add(ResultEntry.createDeepCleanEntry(context));
                break;
            case 11:
                list.add(ResultEntry.createCoolingEntry(context));
                list.add(ResultEntry.createPhoneSpeedEntry(context));
                list.add(ResultEntry.createNotificationCleanEntry(context));
                list.add(ResultEntry.createTrashCleanEntry(context));
                break;
            case 3:
                list.add(ResultEntry.createPhoneSpeedEntry(context));
                list.add(ResultEntry.createCoolingEntry(context));
                list.add(ResultEntry.createNotificationCleanEntry(context));
                list.add(ResultEntry.createDeepCleanEntry(context));
                break;
            case 4:
                list.add(ResultEntry.createPhoneSpeedEntry(context));
                list.add(ResultEntry.createCoolingEntry(context));
                // Only the notification page lists the wx row, built inline rather than by a
                // factory.
                list.add(new ResultEntry("wx_clean", R.drawable.result_entry_icon_wx,
                        context.getString(R.string.common_result_wx_clean_title),
                        context.getString(R.string.common_result_wx_clean_desc),
                        context.getString(R.string.common_result_wx_clean_btn),
                        "wechat_done"));
                list.add(ResultEntry.createDeepCleanEntry(context));
                break;
            case 5:
                list.add(ResultEntry.createCoolingEntry(context));
                list.add(ResultEntry.createTrashCleanEntry(context));
                list.add(ResultEntry.createNotificationCleanEntry(context));
                list.add(ResultEntry.createDeepCleanEntry(context));
                break;
            case 6:
                list.add(ResultEntry.createPhoneSpeedEntry(context));
                list.add(ResultEntry.createTrashCleanEntry(context));
                list.add(ResultEntry.createNotificationCleanEntry(context));
                list.add(ResultEntry.createDeepCleanEntry(context));
                break;
            case 7:
                list.add(ResultEntry.createPhoneSpeedEntry(context));
                list.add(ResultEntry.createCoolingEntry(context));
                list.add(ResultEntry.createTrashCleanEntry(context));
                list.add(ResultEntry.createNotificationCleanEntry(context));
                break;
            default:
                break;
        }
        return list;
    }
}
