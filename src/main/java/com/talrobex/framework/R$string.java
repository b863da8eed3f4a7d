/*
 * Holds the integer identifiers of string resources, one public static final int per string, which
 * code passes to Android lookups such as Resources.getString to get the text. The class has no
 * methods or mutable state, so there is no call order to keep. Each field is a compile-time
 * constant, so Java copies its value into any class that reads it, and a class compiled against an
 * old value keeps that value until it is recompiled.
 */
package com.talrobex.framework;

/**
 * The class is final and has only static fields, so code uses it through the class name and never
 * creates or extends it.
 */
public final class R$string {
    /**
     * The fields from here through abc_toolbar_collapse_description rise by exactly one each, from
     * 2131689479 to 2131689505: 27 fields across 26 steps.
     */
    public static final int abc_action_bar_home_description = 2131689479;
    public static final int abc_action_bar_up_description = 2131689480;
    public static final int abc_action_menu_overflow_description = 2131689481;
    public static final int abc_action_mode_done = 2131689482;
    public static final int abc_activity_chooser_view_see_all = 2131689483;
    public static final int abc_activitychooserview_choose_application = 2131689484;
    public static final int abc_capital_off = 2131689485;
    public static final int abc_capital_on = 2131689486;
    public static final int abc_menu_alt_shortcut_label = 2131689487;
    public static final int abc_menu_ctrl_shortcut_label = 2131689488;
    public static final int abc_menu_delete_shortcut_label = 2131689489;
    public static final int abc_menu_enter_shortcut_label = 2131689490;
    public static final int abc_menu_function_shortcut_label = 2131689491;
    public static final int abc_menu_meta_shortcut_label = 2131689492;
    public static final int abc_menu_shift_shortcut_label = 2131689493;
    public static final int abc_menu_space_shortcut_label = 2131689494;
    public static final int abc_menu_sym_shortcut_label = 2131689495;
    public static final int abc_prepend_shortcut_label = 2131689496;
    public static final int abc_search_hint = 2131689497;
    public static final int abc_searchview_description_clear = 2131689498;
    public static final int abc_searchview_description_query = 2131689499;
    public static final int abc_searchview_description_search = 2131689500;
    public static final int abc_searchview_description_submit = 2131689501;
    public static final int abc_searchview_description_voice = 2131689502;
    public static final int abc_shareactionprovider_share_with = 2131689503;
    public static final int abc_shareactionprovider_share_with_application = 2131689504;
    public static final int abc_toolbar_collapse_description = 2131689505;
    /**
     * From app_name on, values still rise in the names' alphabetical order but skip numbers, such
     * as 2131689505 to 2131689541, so code must use each name and never work out one id from
     * another.
     */
    public static final int app_name = 2131689541;
    public static final int appbar_scrolling_view_behavior = 2131689558;
    public static final int bottom_sheet_behavior = 2131689608;
    public static final int character_counter_content_description = 2131689619;
    public static final int character_counter_pattern = 2131689621;
    /**
     * When an id is passed to getString with format arguments, the arguments must match the
     * placeholders in the resource text, which this class does not show.
     */
    public static final int day_format = 2131689773;
    public static final int fab_transformation_scrim_behavior = 2131689823;
    public static final int fab_transformation_sheet_behavior = 2131689824;
    public static final int full_time_format = 2131689850;
    public static final int goto_feedback = 2131689865;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689869;
    public static final int hour_format = 2131689876;
    public static final int list_load_end = 2131689951;
    public static final int list_load_failed = 2131689952;
    public static final int list_loading_more = 2131689953;
    /**
     * Code must use loadding spelled exactly as declared.
     */
    public static final int loadding = 2131689981;
    public static final int minute_format = 2131690017;
    public static final int mtrl_chip_close_icon_content_description = 2131690032;
    public static final int network_loading_error = 2131690108;
    public static final int network_no_data = 2131690109;
    public static final int no_result = 2131690120;
    public static final int no_result_tips = 2131690121;
    public static final int password_toggle_content_description = 2131690191;
    public static final int path_password_eye = 2131690192;
    public static final int path_password_eye_mask_strike_through = 2131690193;
    public static final int path_password_eye_mask_visible = 2131690194;
    public static final int path_password_strike_through = 2131690195;
    public static final int re_load = 2131690246;
    public static final int search_menu_title = 2131690270;
    public static final int seconds_format = 2131690271;
    public static final int see_detail = 2131690274;
    public static final int status_bar_notification_info_overflow = 2131690322;
    /**
     * This last field has the highest value in the class, 2131690559.
     */
    public static final int verify_network_error_dialog_msg = 2131690559;
}
