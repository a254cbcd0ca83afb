package com.selrelio.xx;

/*
 * 自动生成的头文件
 */
public final class R {

    public static final class style {
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131230721;
        public static final int AndroidImageSlider_Corner_Oval_Orange = 2131230722;
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131230723;
        public static final int Animations = 2131230725;
        public static final int Animations_PopDownMenu = 2131230726;
        public static final int Animations_PopDownMenu_Center = 2131230727;
        public static final int Animations_PopDownMenu_Left = 2131230728;
        public static final int Animations_PopDownMenu_Reflect = 2131230729;
        public static final int Animations_PopDownMenu_Right = 2131230730;
        public static final int Animations_PopUpMenu = 2131230731;
        public static final int Animations_PopUpMenu_Center = 2131230732;
        public static final int Animations_PopUpMenu_Left = 2131230733;
        public static final int Animations_PopUpMenu_Reflect = 2131230734;
        public static final int Animations_PopUpMenu_Right = 2131230735;
        public static final int B1_Font = 2131230737;
        public static final int B2_Font = 2131230738;
        public static final int B3_Font = 2131230739;
        public static final int B4_Font = 2131230740;
        public static final int B4_Font_white = 2131230741;
        public static final int B5_Font = 2131230742;
        public static final int B6_Font = 2131230743;
        public static final int B7_Font = 2131230744;
        public static final int Btn_WithBuleBg_Font = 2131230745;
        public static final int Btn_WithWhiteBg_Font = 2131230746;
        public static final int ButtonGreen = 2131230747;
        public static final int ButtonRed = 2131230748;
        public static final int ButtonWhite = 2131230749;
        public static final int C10_Font_white = 2131230750;
        public static final int C3_Font = 2131230751;
        public static final int C4_Font = 2131230752;
        public static final int C4_Font_white = 2131230753;
        public static final int C5_Font = 2131230754;
        public static final int C6_Font = 2131230755;
        public static final int C7_Font = 2131230756;
        public static final int C8_Font = 2131230757;
        public static final int C8_Font_white = 2131230758;
        public static final int C9_Font = 2131230759;
        public static final int C9_Font_white = 2131230760;
        public static final int CustomWindowTitleBackground = 2131230761;
        public static final int D1_Font = 2131230762;
        public static final int D2_Font = 2131230763;
        public static final int D3_Font = 2131230764;
        public static final int D3_Font_white = 2131230765;
        public static final int D4_Font = 2131230766;
        public static final int D5_Font = 2131230767;
        public static final int D6_Font = 2131230768;
        public static final int D8_Font = 2131230769;
        public static final int Default = 2131230770;
        public static final int Default_AnimPullUp = 2131230771;
        public static final int Default_NoTitleBar = 2131230772;
        public static final int Default_SwipeBack = 2131230773;
        public static final int Default_SwipeBack_NoTitleBar = 2131230774;
        public static final int DialogStyle = 2131230775;
        public static final int Dialogstyle = 2131230776;
        public static final int E1_Font = 2131230777;
        public static final int E2_Font = 2131230778;
        public static final int G1_Font = 2131230779;
        public static final int IconArrowRight = 2131230780;
        public static final int K1_Font = 2131230781;
        public static final int K2_Font_white = 2131230782;
        public static final int MENU_Font = 2131230783;
        public static final int MenuDialogAnimation = 2131230786;
        public static final int MenuDialogStyle = 2131230787;
        public static final int P3_Font = 2131230790;
        public static final int PopupAnimation = 2131230791;
        public static final int Q4_Font = 2131230792;
        public static final int R1_Font = 2131230793;
        public static final int S2_Font = 2131230794;
        public static final int SwipeBackLayout = 2131230795;
        public static final int T4_Font = 2131230796;
        public static final int TextAppearanceSwitch = 2131230797;
        public static final int TextGrayS4_white = 2131230798;
        public static final int TextViewRefresh = 2131230799;
        public static final int TextViewTime = 2131230800;
        public static final int TextViewTip = 2131230801;
        public static final int TipsPopupWindowAnimation = 2131230802;
        public static final int accuse_Font = 2131230805;
        public static final int actAnimation = 2131230806;
        public static final int animation_dialog = 2131230809;
        public static final int common_menu_dialog_btn_style = 2131230812;
        public static final int common_menu_dialog_cancel_btn_style = 2131230813;
        public static final int common_menu_dialog_content_style = 2131230814;
        public static final int common_menu_dialog_gray_btn_style = 2131230815;
        public static final int common_menu_dialog_layout_style = 2131230816;
        public static final int common_menu_dialog_red_btn_style = 2131230817;
        public static final int common_menu_dialog_title_style = 2131230818;
        public static final int common_menu_dialog_txt_style = 2131230819;
        public static final int common_menu_dialog_white_btn_style = 2131230820;
        public static final int customAutoCompleteTextView = 2131230822;
        public static final int customCheckBox = 2131230823;
        public static final int customEditText = 2131230824;
        public static final int customExpandableListView = 2131230825;
        public static final int customListView = 2131230826;
        public static final int customRadioButton = 2131230827;
        public static final int list_group_item = 2131230837;
        public static final int list_item = 2131230838;
        public static final int login_Font = 2131230839;
        public static final int pullUpAnimation = 2131230848;
        public static final int qZonePublishProgressStyle = 2131230849;
        public static final int setting_item_bottom = 2131230854;
        public static final int setting_item_middle = 2131230855;
        public static final int setting_item_single = 2131230856;
        public static final int setting_item_top = 2131230858;
        public static final int switch_optimus = 2131230859;
        public static final int sys_msg_baseInfoContent_Font = 2131230860;
        public static final int sys_msg_baseInfo_Font = 2131230861;
        public static final int sys_msg_message_Font = 2131230862;
        public static final int sys_msg_nickname_Font = 2131230863;
        public static final int sys_msg_result_Font = 2131230864;
        public static final int sys_msg_source_Font = 2131230865;
        public static final int sys_msg_time_Font = 2131230866;
        public static final int sys_msg_type_Font = 2131230867;
    }

    public static final class styleable {

        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidths = 8;
        public static final int PagerIndicator_padding_bottom = 13;
        public static final int PagerIndicator_padding_left = 10;
        public static final int PagerIndicator_padding_right = 11;
        public static final int PagerIndicator_padding_top = 12;
        public static final int PagerIndicator_selected_color = 2;
        public static final int PagerIndicator_selected_drawable = 4;
        public static final int PagerIndicator_selected_height = 7;
        public static final int PagerIndicator_selected_padding_bottom = 17;
        public static final int PagerIndicator_selected_padding_left = 14;
        public static final int PagerIndicator_selected_padding_right = 15;
        public static final int PagerIndicator_selected_padding_top = 16;
        public static final int PagerIndicator_selected_width = 6;
        public static final int PagerIndicator_shape = 1;
        public static final int PagerIndicator_unselected_color = 3;
        public static final int PagerIndicator_unselected_drawable = 5;
        public static final int PagerIndicator_unselected_height = 9;
        public static final int PagerIndicator_unselected_padding_bottom = 21;
        public static final int PagerIndicator_unselected_padding_left = 18;
        public static final int PagerIndicator_unselected_padding_right = 19;
        public static final int PagerIndicator_unselected_padding_top = 20;
        public static final int PagerIndicator_unselected_width = 8;
        public static final int PagerIndicator_visibility = 0;
        /** Adapter View Background */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        /** Drawable to use as the bottom Drawable */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /** Background of the View that displays refreshing status */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /** Header Text Appearance */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /** Text Color of the Header */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /** Mode of Operation */
        public static final int PullToRefresh_ptrMode = 4;
        /** Over_scroll Mode */
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /** Sub Header Text Appearance */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int RoundImageView_borderColor = 2;
        public static final int RoundImageView_borderRadius = 1;
        public static final int RoundImageView_borderWidth = 0;
        public static final int RoundImageView_hoverColor = 3;
        public static final int SliderLayout_auto_cycle = 1;
        public static final int SliderLayout_indicator_visibility = 0;
        public static final int SliderLayout_pager_animation = 2;
        public static final int SliderLayout_pager_animation_span = 3;
        /** Close the layer when user clicks on tap. **/
        public static final int SlidingLayer_close_on_tapEnabled = 2;
        /** What drawable to use as the shadow. **/
        public static final int SlidingLayer_shadow_drawable = 0;
        /** The width of the shadow. **/
        public static final int SlidingLayer_shadow_width = 1;
        public static final int SlidingLayer_stickTo = 3;
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int SwipeBackLayout_edge_flag = 1;
        public static final int SwipeBackLayout_edge_size = 0;
        /** The direction of shadow for the bottom edge. */
        public static final int SwipeBackLayout_shadow_bottom = 4;
        /** The direction of shadow for the left edge. */
        public static final int SwipeBackLayout_shadow_left = 2;
        /** The direction of shadow for the right edge. */
        public static final int SwipeBackLayout_shadow_right = 3;
        public static final int SwipeListView_swipeActionLeft = 8;
        public static final int SwipeListView_swipeActionRight = 9;
        public static final int SwipeListView_swipeAnimationTime = 1;
        public static final int SwipeListView_swipeBackView = 6;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        public static final int SwipeListView_swipeFrontView = 5;
        public static final int SwipeListView_swipeMode = 7;
        public static final int SwipeListView_swipeOffsetLeft = 2;
        public static final int SwipeListView_swipeOffsetRight = 3;
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        public static final int SwitchTextAppearance_android_textColor = 3;
        public static final int SwitchTextAppearance_android_textColorHighlight = 4;
        public static final int SwitchTextAppearance_android_textColorHint = 5;
        public static final int SwitchTextAppearance_android_textColorLink = 6;
        public static final int SwitchTextAppearance_android_textSize = 0;
        public static final int SwitchTextAppearance_android_textStyle = 2;
        public static final int SwitchTextAppearance_android_typeface = 1;
        /** Minimum width for the switch component */
        public static final int Switch_switchMinWidth = 6;
        public static final int Switch_switchPadding = 7;
        /** TextView text appearance in switch. */
        public static final int Switch_switchTextAppearance = 5;
        /** Text to use for when the switch is in the OFF state. */
        public static final int Switch_textOff = 3;
        /** Text to use for when the switch is in the ON state. */
        public static final int Switch_textOn = 2;
        /** Drawable to use as the "thumb" that switches back and forth. */
        public static final int Switch_thumb = 0;
        /** Amount of padding on either side of text within the switch thumb. */
        public static final int Switch_thumbTextPadding = 4;
        /** Drawable to use as the "track" that the switch thumb slides within. */
        public static final int Switch_track = 1;
        public static final int Themes_PagerIndicatorStyle = 1;
        public static final int Themes_SliderStyle = 0;
        public static final int[] CirclePageIndicator = {
                android.R.attr.orientation, android.R.attr.background, 2130772019, 2130772020,
                2130772021, 2130772022, 2130772023, 2130772024, 2130772025 };
        public static final int[] PagerIndicator = { 2130772083, 2130772084, 2130772085,
                2130772086, 2130772087, 2130772088, 2130772089,
                2130772090, 2130772091, 2130772092,
                2130772093, 2130772094, 2130772095,
                2130772096, 2130772097, 2130772098,
                2130772099, 2130772100, 2130772101,
                2130772102, 2130772103, 2130772104 };
        public static final int[] PullToRefresh = { 2130772109, 2130772110,
                2130772111, 2130772112, 2130772113, 2130772114,
                2130772115, 2130772116, 2130772117, 2130772118,
                2130772119, 2130772120, 2130772121,
                2130772122, 2130772123,
                2130772124, 2130772125, 2130772126,
                2130772127 };
        public static final int[] RoundImageView = { 2130772128, 2130772129, 2130772130,
                2130772131, 2130772132 };
        public static final int[] SliderLayout = { 2130772133, 2130772134, 2130772135,
                2130772136 };
        public static final int[] SlidingLayer = { 2130772137, 2130772138, 2130772139,
                2130772140 };
        public static final int[] SlidingMenu = { 2130772141, 2130772142,
                2130772143, 2130772144,
                2130772145, 2130772146,
                2130772147, 2130772148,
                2130772149, 2130772150,
                2130772151, 2130772152,
                2130772153, 2130772154 };
        public static final int[] SwipeBackLayout = { 2130772155, 2130772156, 2130772157,
                2130772158, 2130772159 };
        public static final int[] SwipeListView = { 2130772160, 2130772161,
                2130772162, 2130772163, 2130772164,
                2130772165, 2130772166, 2130772167, 2130772168,
                2130772169 };
        public static final int[] Switch = { 2130772170, 2130772171, 2130772172,
                2130772173, 2130772174,
                2130772175, 2130772176,
                2130772177 };
        public static final int[] SwitchTextAppearance = { android.R.attr.textSize, android.R.attr.typeface,
                android.R.attr.textStyle, android.R.attr.textColor,
                android.R.attr.textColorHighlight, android.R.attr.textColorHint,
                android.R.attr.textColorLink };
        public static final int[] Themes = { 2130772178,
                2130772179 };
    }

    public static final class string {
        public static final int AddContact_SpinnerPrompt = 2131099768;
        public static final int BEFORE = 2131099769;
        public static final int BEFOREY_YESTERDAY = 2131099770;
        public static final int DAY = 2131099771;
        public static final int DAYS_AGO = 2131099772;
        public static final int HOUR = 2131099773;
        public static final int HOURS_AGO = 2131099774;
        public static final int JUST_MINS = 2131099775;
        public static final int MIN = 2131099776;
        public static final int MINS_AGO = 2131099777;
        public static final int MONTH = 2131099778;
        public static final int MONTH_AGO = 2131099779;
        public static final int MoveRosterEntryToGroupDialog_summ = 2131099780;
        public static final int MoveRosterEntryToGroupDialog_title = 2131099781;
        public static final int NewGroup_EditTextField_Hint = 2131099782;
        public static final int QQS_weibo = 2131099783;
        public static final int QQbrowser = 2131099784;
        public static final int QQbrowserNotInstalled = 2131099785;
        public static final int QQbrowser_install = 2131099786;
        public static final int QQbrowser_upgrade = 2131099787;
        public static final int RenameEntry_summ;
        public static final int RenameEntry_title;
        public static final int RenameGroup_summ;
        public static final int RenameGroup_title;
        public static final int YEAR = 2131099796;
        public static final int YEAR_AGO = 2131099797;
        public static final int YESTERDAY = 2131099798;
        public static final int about = 2131099799;
        public static final int about_title = 2131099800;
        public static final int accept_invite_this_troop = 2131099801;
        public static final int accept_invite_troop = 2131099802;
        public static final int accept_join_troop = 2131099803;
        public static final int accept_my_requestion = 2131099804;
        public static final int accept_my_requestion_and_add_me = 2131099805;
        public static final int account = 2131099806;
        public static final int account_cancel = 2131099807;
        public static final int account_manage = 2131099808;
        public static final int account_not_match = 2131099809;
        public static final int accuse_info = 2131099810;
        public static final int add = 2131099812;
        public static final int addFriend_Summ = 2131099813;
        public static final int addFriend_Title;
        public static final int addFriend_aliasHint = 2131099815;
        public static final int add_account = 2131099816;
        public static final int add_discussion_member_suc = 2131099817;
        public static final int add_friend;
        public static final int add_he_to_my_friend = 2131099819;
        public static final int add_me_as_friend = 2131099820;
        public static final int add_photo = 2131099821;
        public static final int add_shortcut = 2131099822;
        public static final int add_tags = 2131099823;
        public static final int add_to_custom_emotion = 2131099824;
        public static final int add_to_custom_emotion_duplicate = 2131099825;
        public static final int add_to_emotion = 2131099826;
        public static final int add_troop = 2131099827;
        public static final int add_you = 2131099828;
    }
}
