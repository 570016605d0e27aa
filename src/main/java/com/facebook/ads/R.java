package com.facebook.ads;

public final class R {
    public R() {
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = new int[]{2130968610, 2130968611, 2130968612};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968759, 2130968767, 2130968768};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968803, 2130968922, 2130968943, 2130968949};
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624180;
        public static final int TextAppearance_Compat_Notification_Info = 2131624181;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624182;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624183;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624184;
        public static final int TextAppearance_Compat_Notification_Media = 2131624185;
        public static final int TextAppearance_Compat_Notification_Time = 2131624186;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624187;
        public static final int TextAppearance_Compat_Notification_Title = 2131624188;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624189;
        public static final int Theme_IAPTheme = 2131624228;
        public static final int Widget_Compat_NotificationActionContainer = 2131624311;
        public static final int Widget_Compat_NotificationActionText = 2131624312;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131558435;
        public static final int status_bar_notification_info_overflow = 2131558475;
    }

    public static final class layout {
        public static final int notification_action = 2131427390;
        public static final int notification_action_tombstone = 2131427391;
        public static final int notification_media_action = 2131427392;
        public static final int notification_media_cancel_action = 2131427393;
        public static final int notification_template_big_media = 2131427394;
        public static final int notification_template_big_media_custom = 2131427395;
        public static final int notification_template_big_media_narrow = 2131427396;
        public static final int notification_template_big_media_narrow_custom = 2131427397;
        public static final int notification_template_custom_big = 2131427398;
        public static final int notification_template_icon_group = 2131427399;
        public static final int notification_template_lines_media = 2131427400;
        public static final int notification_template_media = 2131427401;
        public static final int notification_template_media_custom = 2131427402;
        public static final int notification_template_part_chronometer = 2131427403;
        public static final int notification_template_part_time = 2131427404;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361804;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class id {
        public static final int action0 = 2131296264;
        public static final int action_container = 2131296272;
        public static final int action_divider = 2131296274;
        public static final int action_image = 2131296275;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;
        public static final int async = 2131296293;
        public static final int auto = 2131296294;
        public static final int blocking = 2131296300;
        public static final int cancel_action = 2131296324;
        public static final int center = 2131296325;
        public static final int chronometer = 2131296330;
        public static final int end_padder = 2131296361;
        public static final int forever = 2131296378;
        public static final int icon = 2131296397;
        public static final int icon_group = 2131296398;
        public static final int info = 2131296413;
        public static final int italic = 2131296416;
        public static final int item_touch_helper_previous_elevation = 2131296417;
        public static final int line1 = 2131296431;
        public static final int line3 = 2131296432;
        public static final int media_actions = 2131296469;
        public static final int none = 2131296490;
        public static final int normal = 2131296491;
        public static final int notification_background = 2131296492;
        public static final int notification_main_column = 2131296493;
        public static final int notification_main_column_container = 2131296494;
        public static final int radio = 2131296511;
        public static final int right_icon = 2131296517;
        public static final int right_side = 2131296518;
        public static final int standard = 2131296566;
        public static final int status_bar_latest_event_content = 2131296568;
        public static final int text = 2131296579;
        public static final int text2 = 2131296580;
        public static final int time = 2131296592;
        public static final int title = 2131296593;
        public static final int toolbar = 2131296596;
        public static final int wrap_content = 2131296621;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230957;
        public static final int notification_bg = 2131230958;
        public static final int notification_bg_low = 2131230959;
        public static final int notification_bg_low_normal = 2131230960;
        public static final int notification_bg_low_pressed = 2131230961;
        public static final int notification_bg_normal = 2131230962;
        public static final int notification_bg_normal_pressed = 2131230963;
        public static final int notification_icon_background = 2131230964;
        public static final int notification_template_icon_bg = 2131230965;
        public static final int notification_template_icon_low_bg = 2131230966;
        public static final int notification_tile_bg = 2131230967;
        public static final int notify_panel_notification_icon_bg = 2131230968;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165923;
        public static final int compat_button_inset_vertical_material = 2131165924;
        public static final int compat_button_padding_horizontal_material = 2131165925;
        public static final int compat_button_padding_vertical_material = 2131165926;
        public static final int compat_control_corner_material = 2131165927;
        public static final int fastscroll_default_thickness = 2131165982;
        public static final int fastscroll_margin = 2131165983;
        public static final int fastscroll_minimum_range = 2131165984;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165992;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165993;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165994;
        public static final int notification_action_icon_size = 2131165995;
        public static final int notification_action_text_size = 2131165996;
        public static final int notification_big_circle_margin = 2131165997;
        public static final int notification_content_margin_start = 2131165998;
        public static final int notification_large_icon_height = 2131165999;
        public static final int notification_large_icon_width = 2131166000;
        public static final int notification_main_column_padding_top = 2131166001;
        public static final int notification_media_narrow_margin = 2131166002;
        public static final int notification_right_icon_size = 2131166003;
        public static final int notification_right_side_padding_top = 2131166004;
        public static final int notification_small_icon_background_padding = 2131166005;
        public static final int notification_small_icon_size_as_large = 2131166006;
        public static final int notification_subtext_size = 2131166007;
        public static final int notification_top_pad = 2131166008;
        public static final int notification_top_pad_large_text = 2131166009;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099887;
        public static final int notification_icon_bg_color = 2131099888;
        public static final int notification_material_background_media_default_color = 2131099889;
        public static final int primary_text_default_material_dark = 2131099895;
        public static final int ripple_material_light = 2131099901;
        public static final int secondary_text_default_material_dark = 2131099902;
        public static final int secondary_text_default_material_light = 2131099903;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int fastScrollEnabled = 2130968752;
        public static final int fastScrollHorizontalThumbDrawable = 2130968753;
        public static final int fastScrollHorizontalTrackDrawable = 2130968754;
        public static final int fastScrollVerticalThumbDrawable = 2130968755;
        public static final int fastScrollVerticalTrackDrawable = 2130968756;
        public static final int font = 2130968759;
        public static final int fontProviderAuthority = 2130968761;
        public static final int fontProviderCerts = 2130968762;
        public static final int fontProviderFetchStrategy = 2130968763;
        public static final int fontProviderFetchTimeout = 2130968764;
        public static final int fontProviderPackage = 2130968765;
        public static final int fontProviderQuery = 2130968766;
        public static final int fontStyle = 2130968767;
        public static final int fontWeight = 2130968768;
        public static final int layoutManager = 2130968803;
        public static final int reverseLayout = 2130968922;
        public static final int spanCount = 2130968943;
        public static final int stackFromEnd = 2130968949;
    }
}
