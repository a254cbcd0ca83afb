package com.elbelix.xiaowan;

public final class R {
    public static final class styleable {
		public static final int[] AbsHListView = { 
			android.R.attr.listSelector,
			android.R.attr.drawSelectorOnTop,
			android.R.attr.scrollingCache,
			android.R.attr.cacheColorHint,
			android.R.attr.choiceMode,
			android.R.attr.smoothScrollbar,
			2130771976,
			2130771977
		};
		public static final int AbsHListView_android_cacheColorHint = 3;
		public static final int AbsHListView_android_choiceMode = 4;
		public static final int AbsHListView_android_drawSelectorOnTop = 1;
		public static final int AbsHListView_android_listSelector = 0;
		public static final int AbsHListView_android_scrollingCache = 2;
		public static final int AbsHListView_android_smoothScrollbar = 5;
		public static final int AbsHListView_hlv_stackFromRight = 6;
		public static final int AbsHListView_hlv_transcriptMode = 7;
		public static final int[] AutoLayout_Layout = {
			2130771978, 
			2130771979
		};
		public static final int AutoLayout_Layout_layout_auto_baseheight = 1;
		public static final int AutoLayout_Layout_layout_auto_basewidth = 0;
		public static final int[] BubbleImageView = {
			2130771980, 
			2130771981, 
			2130771982, 
			2130771983, 
            2130771984, 
            2130771985, 
		};
		public static final int BubbleImageView_bubble_angle = 4;
		public static final int BubbleImageView_bubble_arrowHeight = 2;
		public static final int BubbleImageView_bubble_arrowLocation = 5;
		public static final int BubbleImageView_bubble_arrowOffset = 3;
		public static final int BubbleImageView_bubble_arrowTop = 0;
		public static final int BubbleImageView_bubble_arrowWidth = 1;
		public static final int[] Chat = {
			2130771986, 
			2130771987, 
			2130771988, 
			2130771989, 
			2130771990, 
			2130771991, 
			2130771992, 
			2130771993, 
			2130771994, 
			2130771995, 
			2130771996, 
			2130771997, 
			2130771998,
			2130771999, 
			2130772000, 
			2130772001, 
			2130772002, 
			2130772003, 
			2130772004, 
			2130772005, 
			2130772006, 
			2130772007, 
			2130772008, 
			2130772009, 
			2130772010, 
			2130772011, 
			2130772012, 
			2130772013, 
			2130772014, 
			2130772015, 
			2130772016, 
			2130772017, 
			2130772018
		};
		public static final int Chat_bg = 1;
		public static final int Chat_chat_keyboard_btn_bg = 12;
		public static final int Chat_chat_left_text_bg = 25;
		public static final int Chat_chat_left_text_color = 27;
		public static final int Chat_chat_more_btn_bg = 3;
		public static final int Chat_chat_record_btn = 9;
		public static final int Chat_chat_record_btn_bg = 2;
		public static final int Chat_chat_record_text = 10;
		public static final int Chat_chat_right_text_bg = 26;
		public static final int Chat_chat_right_text_color = 28;
		public static final int Chat_chat_send_btn_bg = 5;
		public static final int Chat_chat_send_btn_color = 4;
		public static final int Chat_chat_send_edt_bg = 6;
		public static final int Chat_chat_send_edt_color = 7;
		public static final int Chat_chat_sendbar_bg_color = 11;
		public static final int Chat_chat_time_text_color = 29;
		public static final int Chat_chat_title_color = 8;
		public static final int Chat_chat_user_info_rl_bg = 30;
		public static final int Chat_fun_accross_bg = 20;
		public static final int Chat_fun_arraw_big_bg = 23;
		public static final int Chat_fun_arraw_small_bg = 24;
		public static final int Chat_fun_book_bg = 18;
		public static final int Chat_fun_emotion_bg = 14;
		public static final int Chat_fun_guess_bg = 21;
		public static final int Chat_fun_ll_bg = 13;
		public static final int Chat_fun_nav_bg = 17;
		public static final int Chat_fun_pic_bg = 15;
		public static final int Chat_fun_say_bg = 19;
		public static final int Chat_fun_text_color = 22;
		public static final int Chat_fun_video_bg = 16;
		public static final int Chat_theme_titile = 0;
		public static final int Chat_top_bar_rl_color = 31;
		public static final int Chat_xlistview_head_bg = 32;
		public static final int[] CirclePageIndicator = {
			android.R.attr.orientation, 
			android.R.attr.background, 
			2130772019, 
			2130772020, 
			2130772021, 
			2130772022, 
			2130772023, 
			2130772024, 
			2130772025
		};
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_fillColor = 3;
		public static final int CirclePageIndicator_pageColor = 4;
		public static final int CirclePageIndicator_radius = 5;
		public static final int CirclePageIndicator_snap = 6;
		public static final int CirclePageIndicator_strokeColor = 7;
		public static final int CirclePageIndicator_strokeWidths = 8;
		public static final int[] Emojicon = {
			2130772026, 
			2130772027, 
			2130772028, 
			2130772029, 
			2130772030
		};
		public static final int Emojicon_emojiconAlignment = 1;
		public static final int Emojicon_emojiconSize = 0;
		public static final int Emojicon_emojiconTextLength = 3;
		public static final int Emojicon_emojiconTextStart = 2;
		public static final int Emojicon_emojiconUseSystemDefault = 4;
		public static final int[] ExpandableHListView = {
			2130772031, 
			2130772032, 
			2130772033, 
			2130772034, 
			2130772035, 
			2130772036, 
			2130772037, 
			2130772038, 
			2130772039
		};
		public static final int ExpandableHListView_hlv_childDivider = 2;
		public static final int ExpandableHListView_hlv_childIndicator = 4;
		public static final int ExpandableHListView_hlv_childIndicatorGravity = 1;
		public static final int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;
		public static final int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;
		public static final int ExpandableHListView_hlv_groupIndicator = 3;
		public static final int ExpandableHListView_hlv_indicatorGravity = 0;
		public static final int ExpandableHListView_hlv_indicatorPaddingLeft = 5;
		public static final int ExpandableHListView_hlv_indicatorPaddingTop = 6;
		public static final int[] FlexibleRatingBar = {
			2130772040, 
			2130772041, 
			2130772042, 
			2130772043, 
			2130772044, 
			2130772045, 
			2130772046, 
			2130772047, 
			2130772048, 
			2130772049
		};
		public static final int FlexibleRatingBar_colorFillOff = 4;
		public static final int FlexibleRatingBar_colorFillOn = 3;
		public static final int FlexibleRatingBar_colorFillPressedOff = 6;
		public static final int FlexibleRatingBar_colorFillPressedOn = 5;
		public static final int FlexibleRatingBar_colorOutlineOff = 1;
		public static final int FlexibleRatingBar_colorOutlineOn = 0;
		public static final int FlexibleRatingBar_colorOutlinePressed = 2;
		public static final int FlexibleRatingBar_polygonRotation = 8;
		public static final int FlexibleRatingBar_polygonVertices = 7;
		public static final int FlexibleRatingBar_strokeWidth = 9;
		public static final int[] FlowLayout = {
			2130772050, 
			2130772051, 
			2130772052, 
			2130772053
		};
		public static final int FlowLayout_debugDraw = 3;
		public static final int FlowLayout_horizontalSpacing = 0;
		public static final int FlowLayout_orientation = 2;
		public static final int FlowLayout_verticalSpacing = 1;
		public static final int[] FlowLayout_LayoutParams = {
			2130772054, 
			2130772055, 
			2130772056
		};
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
		public static final int FlowLayout_LayoutParams_layout_newLine = 0;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
		public static final int[] HListView = {
			android.R.attr.entries, 
			android.R.attr.divider, 
			2130772057, 
			2130772058, 
			2130772059, 
			2130772060, 
			2130772061, 
			2130772062
		};
		public static final int HListView_android_divider = 1;
		public static final int HListView_android_entries = 0;
		public static final int HListView_hlv_dividerWidth = 2;
		public static final int HListView_hlv_footerDividersEnabled = 4;
		public static final int HListView_hlv_headerDividersEnabled = 3;
		public static final int HListView_hlv_measureWithChild = 7;
		public static final int HListView_hlv_overScrollFooter = 6;
		public static final int HListView_hlv_overScrollHeader = 5;
		public static final int[] LoadingImageView = {
			2130772063, 
			2130772064, 
			2130772065
		};
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] MenuDrawer = {
			2130772066, 
			2130772067, 
			2130772068, 
			2130772069, 
			2130772070, 
			2130772071, 
			2130772072, 
			2130772073, 
			2130772074, 
			2130772075, 
			2130772076, 
			2130772077, 
			2130772078, 
			2130772079, 
			2130772080, 
			2130772081
		};
		public static final int MenuDrawer_mdActiveIndicator = 3;
		public static final int MenuDrawer_mdAllowIndicatorAnimation = 9;
		public static final int MenuDrawer_mdContentBackground = 0;
		public static final int MenuDrawer_mdDrawOverlay = 14;
		public static final int MenuDrawer_mdDrawerClosedUpContentDescription = 13;
		public static final int MenuDrawer_mdDrawerOpenUpContentDescription = 12;
		public static final int MenuDrawer_mdDropShadow = 7;
		public static final int MenuDrawer_mdDropShadowColor = 6;
		public static final int MenuDrawer_mdDropShadowEnabled = 4;
		public static final int MenuDrawer_mdDropShadowSize = 5;
		public static final int MenuDrawer_mdMaxAnimationDuration = 10;
		public static final int MenuDrawer_mdMenuBackground = 1;
		public static final int MenuDrawer_mdMenuSize = 2;
		public static final int MenuDrawer_mdPosition = 15;
		public static final int MenuDrawer_mdSlideDrawable = 11;
		public static final int MenuDrawer_mdTouchBezelSize = 8;
		public static final int[] MetroLayout = {
			2130772082
		};
		public static final int MetroLayout_metro_divider = 0;
		public static final int[] PagerIndicator = {
			2130772083, 
			2130772084, 
			2130772085, 
			2130772086, 
			2130772087, 
			2130772088, 
			2130772089, 
			2130772090, 
			2130772091, 
			2130772092, 
			2130772093, 
			2130772094, 
			2130772095, 
			2130772096, 
			2130772097, 
			2130772098, 
			2130772099, 
			2130772100, 
			2130772101, 
			2130772102, 
			2130772103, 
			2130772104
		};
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
		public static final int[] PullScrollView = {
			2130772105, 
			2130772106, 
			2130772107, 
			2130772108
		};
		public static final int PullScrollView_header = 0;
		public static final int PullScrollView_headerHeight = 1;
		public static final int PullScrollView_headerTopHeight = 2;
		public static final int PullScrollView_headerVisibleHeight = 3;
		public static final int[] PullToRefresh = {
			2130772109, 
			2130772110, 
			2130772111, 
			2130772112, 
			2130772113, 
			2130772114, 
			2130772115, 
			2130772116, 
			2130772117, 
			2130772118, 
			2130772119, 
			2130772120, 
			2130772121, 
			2130772122,
			2130772123, 
			2130772124, 
			2130772125, 
			2130772126, 
			2130772127
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] RoundImageView = {
			2130772128, 
			2130772129, 
			2130772130, 
			2130772131, 
			2130772132
		};
		public static final int RoundImageView_borderColor = 2;
		public static final int RoundImageView_borderRadius = 1;
		public static final int RoundImageView_borderWidth = 0;
		public static final int RoundImageView_hoverColor = 3;
		public static final int RoundImageView_type = 4;
		public static final int[] SliderLayout = {
			2130772133, 
			2130772134, 
			2130772135, 
			2130772136
		};
		public static final int SliderLayout_auto_cycle = 1;
		public static final int SliderLayout_indicator_visibility = 0;
		public static final int SliderLayout_pager_animation = 2;
		public static final int SliderLayout_pager_animation_span = 3;
		public static final int[] SlidingLayer = {
			2130772137, 
			2130772138, 
			2130772139, 
			2130772140
		};
		public static final int SlidingLayer_close_on_tapEnabled = 2;
		public static final int SlidingLayer_shadow_drawable = 0;
		public static final int SlidingLayer_shadow_width = 1;
		public static final int SlidingLayer_stickTo = 3;
		public static final int[] SlidingMenu = {
			2130772141, 
			2130772142, 
			2130772143, 
			2130772144, 
			2130772145, 
			2130772146, 
			2130772147, 
			2130772148, 
			2130772149, 
			2130772150, 
			2130772151, 
			2130772152, 
			2130772153, 
			2130772154
		};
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
		public static final int[] SwipeBackLayout = {
			2130772155, 
			2130772156, 
			2130772157, 
			2130772158, 
			2130772159
		};
		public static final int SwipeBackLayout_edge_flag = 1;
		public static final int SwipeBackLayout_edge_size = 0;
		public static final int SwipeBackLayout_shadow_bottom = 4;
		public static final int SwipeBackLayout_shadow_left = 2;
		public static final int SwipeBackLayout_shadow_right = 3;
		public static final int[] SwipeListView = {
			2130772160, 
			2130772161, 
			2130772162, 
			2130772163, 
			2130772164, 
			2130772165, 
			2130772166, 
			2130772167, 
			2130772168, 
			2130772169
		};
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
		public static final int[] Switch = {
			2130772170, 
			2130772171, 
			2130772172, 
			2130772173, 
			2130772174, 
			2130772175, 
			2130772176, 
			2130772177
		};
		public static final int Switch_switchMinWidth = 6;
		public static final int Switch_switchPadding = 7;
		public static final int Switch_switchTextAppearance = 5;
		public static final int Switch_textOff = 3;
		public static final int Switch_textOn = 2;
		public static final int Switch_thumb = 0;
		public static final int Switch_thumbTextPadding = 4;
		public static final int Switch_track = 1;
		public static final int[] SwitchTextAppearance = {
			android.R.attr.textSize, 
			android.R.attr.typeface, 
			android.R.attr.textStyle, 
			android.R.attr.textColor, 
			android.R.attr.textColorHighlight, 
			android.R.attr.textColorHint, 
			android.R.attr.textColorLink
		};
		/**
		 * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		 * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		 * "<code>#<i>aarrggbb</i>.</code>"
		 * @attr name android:textColor
		 */
		public static final int SwitchTextAppearance_android_textColor = 3;
		/**
		 * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		 * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		 * "<code>#<i>aarrggbb</i>.</code>"
		 * @attr name android:textColorHighlight
		 */
		public static final int SwitchTextAppearance_android_textColorHighlight = 4;
		/**
		 * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		 * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		 * "<code>#<i>aarrggbb</i>.</code>"
		 * @attr name android:textColorHint
		 */
		public static final int SwitchTextAppearance_android_textColorHint = 5;
		/**
		 * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
		 * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		 * "<code>#<i>aarrggbb</i>.</code>"
		 * @attr name android:textColorLink
		 */
		public static final int SwitchTextAppearance_android_textColorLink = 6;
		/**
		 * <p>Must be a dimension value, which is a floating point number appended
		 * with a unit such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
		 * @attr name android:textSize
		 */
		public static final int SwitchTextAppearance_android_textSize = 0;
		/**
		 * <p>May be one of the following constant values.</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		 * <tr><td><code>normal</code></td><td>0</td><td>Normal text.</td></tr>
		 * <tr><td><code>bold</code></td><td>1</td><td>Bold text.</td></tr>
		 * <tr><td><code>italic</code></td><td>2</td><td>Italic text.</td></tr>
		 * </table>
		 * @attr name android:textStyle
		 */
		public static final int SwitchTextAppearance_android_textStyle = 2;
		/**
		 * <p>May be one of the following constant values.</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		 * <tr><td><code>normal</code></td><td>0</td><td>Normal typeface.</td></tr>
		 * <tr><td><code>sans</code></td><td>1</td><td>Sans serif.</td></tr>
		 * <tr><td><code>serif</code></td><td>2</td><td>Serif.</td></tr>
		 * <tr><td><code>monospace</code></td><td>3</td><td>Monospace.</td></tr>
		 * </table>
		 * @attr name android:typeface
		 */
		public static final int SwitchTextAppearance_android_typeface = 1;
		public static final int[] Themes = {
			2130772178, 
			2130772179
		};
		public static final int Themes_PagerIndicatorStyle = 1;
		public static final int Themes_SliderStyle = 0;
		public static final int[] myRadioButton = {
			2130772180
		};
		public static final int myRadioButton_size = 0;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AndroidImageSlider_Attractive_Rect_Blue=0x7f080001;
        public static final int AndroidImageSlider_Corner_Oval_Orange=0x7f080002;
        public static final int AndroidImageSlider_Magnifier_Oval_Black=0x7f080003;
        public static final int AnimationDialog=0x7f080004;
        public static final int Animations=0x7f080005;
        public static final int Animations_PopDownMenu=0x7f080006;
        public static final int Animations_PopDownMenu_Center=0x7f080007;
        public static final int Animations_PopDownMenu_Left=0x7f080008;
        public static final int Animations_PopDownMenu_Reflect=0x7f080009;
        public static final int Animations_PopDownMenu_Right=0x7f08000a;
        public static final int Animations_PopUpMenu=0x7f08000b;
        public static final int Animations_PopUpMenu_Center=0x7f08000c;
        public static final int Animations_PopUpMenu_Left=0x7f08000d;
        public static final int Animations_PopUpMenu_Reflect=0x7f08000e;
        public static final int Animations_PopUpMenu_Right=0x7f08000f;
        public static final int AppThem=0x7f080010;
        public static final int B1_Font=0x7f080011;
        public static final int B2_Font=0x7f080012;
        public static final int B3_Font=0x7f080013;
        public static final int B4_Font=0x7f080014;
        public static final int B4_Font_white=0x7f080015;
        public static final int B5_Font=0x7f080016;
        public static final int B6_Font=0x7f080017;
        public static final int B7_Font=0x7f080018;
        public static final int Btn_WithBuleBg_Font=0x7f080019;
        public static final int Btn_WithWhiteBg_Font=0x7f08001a;
        public static final int ButtonGreen=0x7f08001b;
        public static final int ButtonRed=0x7f08001c;
        public static final int ButtonWhite=0x7f08001d;
        public static final int C10_Font_white=0x7f08001e;
        public static final int C3_Font=0x7f08001f;
        public static final int C4_Font=0x7f080020;
        public static final int C4_Font_white=0x7f080021;
        public static final int C5_Font=0x7f080022;
        public static final int C6_Font=0x7f080023;
        public static final int C7_Font=0x7f080024;
        public static final int C8_Font=0x7f080025;
        public static final int C8_Font_white=0x7f080026;
        public static final int C9_Font=0x7f080027;
        public static final int C9_Font_white=0x7f080028;
        public static final int CustomWindowTitleBackground=0x7f080029;
        public static final int D1_Font=0x7f08002a;
        public static final int D2_Font=0x7f08002b;
        public static final int D3_Font=0x7f08002c;
        public static final int D3_Font_white=0x7f08002d;
        public static final int D4_Font=0x7f08002e;
        public static final int D5_Font=0x7f08002f;
        public static final int D6_Font=0x7f080030;
        public static final int D8_Font=0x7f080031;
        public static final int Default=0x7f080032;
        public static final int Default_AnimPullUp=0x7f080033;
        public static final int Default_NoTitleBar=0x7f080034;
        public static final int Default_SwipeBack=0x7f080035;
        public static final int Default_SwipeBack_NoTitleBar=0x7f080036;
        public static final int DialogStyle=0x7f080037;
        public static final int Dialogstyle=0x7f080038;
        public static final int E1_Font=0x7f080039;
        public static final int E2_Font=0x7f08003a;
        public static final int G1_Font=0x7f08003b;
        public static final int IconArrowRight=0x7f08003c;
        public static final int K1_Font=0x7f08003d;
        public static final int K2_Font_white=0x7f08003e;
        public static final int MENU_Font=0x7f08003f;
        public static final int MediaController_SeekBar=0x7f080040;
        public static final int MediaController_Text=0x7f080041;
        public static final int MenuDialogAnimation=0x7f080042;
        public static final int MenuDialogStyle=0x7f080043;
        public static final int MyThem=0x7f080044;
        public static final int NavPage=0x7f080045;
        public static final int P3_Font=0x7f080046;
        public static final int PopupAnimation=0x7f080047;
        public static final int Q4_Font=0x7f080048;
        public static final int R1_Font=0x7f080049;
        public static final int S2_Font=0x7f08004a;
        public static final int SwipeBackLayout=0x7f08004b;
        public static final int T4_Font=0x7f08004c;
        public static final int TextAppearanceSwitch=0x7f08004d;
        public static final int TextGrayS4_white=0x7f08004e;
        public static final int TextViewRefresh=0x7f08004f;
        public static final int TextViewTime=0x7f080050;
        public static final int TextViewTip=0x7f080051;
        public static final int TipsPopupWindowAnimation=0x7f080052;
        public static final int Widget=0x7f080053;
        public static final int Widget_MenuDrawer=0x7f080054;
        public static final int accuse_Font=0x7f080055;
        public static final int actAnimation=0x7f080056;
        public static final int address_item_small_text_style=0x7f080057;
        public static final int address_item_text_style=0x7f080058;
        public static final int animation_dialog=0x7f080059;
        public static final int bottom_bar_text_style=0x7f08005a;
        public static final int bottom_bar_text_style2=0x7f08005b;
        public static final int common_menu_dialog_btn_style=0x7f08005c;
        public static final int common_menu_dialog_cancel_btn_style=0x7f08005d;
        public static final int common_menu_dialog_content_style=0x7f08005e;
        public static final int common_menu_dialog_gray_btn_style=0x7f08005f;
        public static final int common_menu_dialog_layout_style=0x7f080060;
        public static final int common_menu_dialog_red_btn_style=0x7f080061;
        public static final int common_menu_dialog_title_style=0x7f080062;
        public static final int common_menu_dialog_txt_style=0x7f080063;
        public static final int common_menu_dialog_white_btn_style=0x7f080064;
        public static final int confirm_wanbi_text_style=0x7f080065;
        public static final int customAutoCompleteTextView=0x7f080066;
        public static final int customCheckBox=0x7f080067;
        public static final int customEditText=0x7f080068;
        public static final int customExpandableListView=0x7f080069;
        public static final int customListView=0x7f08006a;
        public static final int customRadioButton=0x7f08006b;
        public static final int goods_detail_bottom_small_text_right_style=0x7f08006c;
        public static final int goods_detail_simple_info_total_text_left_style=0x7f08006d;
        public static final int goods_detail_simple_info_total_text_right_style=0x7f08006e;
        public static final int goods_sort_top_text_style=0x7f08006f;
        public static final int home_tool_bar_text_style=0x7f080070;
        public static final int in_out__activity=0x7f080071;
        public static final int info_detail_left_text_style=0x7f080072;
        public static final int info_detail_right_text_style=0x7f080073;
        public static final int item_text_style=0x7f080074;
        public static final int list_group_item=0x7f080075;
        public static final int list_item=0x7f080076;
        public static final int login_Font=0x7f080077;
        public static final int login_editext_style=0x7f080078;
        public static final int my_collect_tab_text_style=0x7f080079;
        public static final int my_info_item_text_style=0x7f08007a;
        public static final int my_info_padding_event_text_style=0x7f08007b;
        public static final int my_info_text_style=0x7f08007c;
        public static final int my_message_item_text_style=0x7f08007d;
        public static final int my_order_title_text_style=0x7f08007e;
        public static final int mydialog=0x7f08007f;
        public static final int pullUpAnimation=0x7f080080;
        public static final int qZonePublishProgressStyle=0x7f080081;
        public static final int roomRatingBar=0x7f080082;
        public static final int second_fragment_comment_bar_text=0x7f080083;
        public static final int second_fragment_top_bar_mini_text=0x7f080084;
        public static final int second_fragment_top_bar_text=0x7f080085;
        public static final int setting_item_bottom=0x7f080086;
        public static final int setting_item_middle=0x7f080087;
        public static final int setting_item_single=0x7f080088;
        public static final int setting_item_text_style=0x7f080089;
        public static final int setting_item_top=0x7f08008a;
        public static final int switch_optimus=0x7f08008b;
        public static final int sys_msg_baseInfoContent_Font=0x7f08008c;
        public static final int sys_msg_baseInfo_Font=0x7f08008d;
        public static final int sys_msg_message_Font=0x7f08008e;
        public static final int sys_msg_nickname_Font=0x7f08008f;
        public static final int sys_msg_result_Font=0x7f080090;
        public static final int sys_msg_source_Font=0x7f080091;
        public static final int sys_msg_time_Font=0x7f080092;
        public static final int sys_msg_type_Font=0x7f080093;
        public static final int transcutestyle=0x7f080094;
        public static final int v5_ActionBar=0x7f080095;
        public static final int v5_ActionBarTitle=0x7f080096;
        public static final int v5_Robot_candidate_btn=0x7f080097;
        public static final int v5_custom_dialog=0x7f080098;
        public static final int v5_custom_progress_bar_large=0x7f080099;
        public static final int v5_list_item_top_date=0x7f08009a;
        public static final int v5_loading_dialog=0x7f08009b;
        public static final int v5_transparent_activity=0x7f08009c;
        public static final int xListStyle=0x7f08009d;
    }
    public static final class string {
    	    public static final int AddContact_SpinnerPrompt = 0x7f060078;
    	    public static final int BEFORE = 0x7f060079;
    	    public static final int BEFOREY_YESTERDAY = 0x7f06007a;
    	    public static final int DAY = 0x7f06007b;
    	    public static final int DAYS_AGO = 0x7f06007c;
    	    public static final int HOUR = 0x7f06007d;
    	    public static final int HOURS_AGO = 0x7f06007e;
    	    public static final int JUST_MINS = 0x7f06007f;
    	    public static final int MIN = 0x7f060080;
    	    public static final int MINS_AGO = 0x7f060081;
    	    public static final int MONTH = 0x7f060082;
    	    public static final int MONTH_AGO = 0x7f060083;
    	    public static final int MoveRosterEntryToGroupDialog_summ = 0x7f060084;
    	    public static final int MoveRosterEntryToGroupDialog_title = 0x7f060085;
    	    public static final int NewGroup_EditTextField_Hint = 0x7f060086;
    	    public static final int QQS_weibo = 0x7f060087;
    	    public static final int QQbrowser = 0x7f060088;
    	    public static final int QQbrowserNotInstalled = 0x7f060089;
    	    public static final int QQbrowser_install = 0x7f06008a;
    	    public static final int QQbrowser_upgrade = 0x7f06008b;
    	    public static final int RenameEntry_summ = 0x7f06008c;
    	    public static final int RenameEntry_title = 0x7f06008d;
    	    public static final int RenameGroup_summ = 0x7f06008e;
    	    public static final int RenameGroup_title = 0x7f06008f;
    	    public static final int VideoView_error_button = 0x7f060090;
    	    public static final int VideoView_error_text_invalid_progressive_playback = 0x7f060091;
    	    public static final int VideoView_error_text_unknown = 0x7f060092;
    	    public static final int VideoView_error_title = 0x7f060093;
    	    public static final int YEAR = 0x7f060094;
    	    public static final int YEAR_AGO = 0x7f060095;
    	    public static final int YESTERDAY = 0x7f060096;
    	    public static final int about = 0x7f060097;
    	    public static final int about_title = 0x7f060098;
    	    public static final int accept_invite_this_troop = 0x7f060099;
    	    public static final int accept_invite_troop = 0x7f06009a;
    	    public static final int accept_join_troop = 0x7f06009b;
    	    public static final int accept_my_requestion = 0x7f06009c;
    	    public static final int accept_my_requestion_and_add_me = 0x7f06009d;
    	    public static final int account = 0x7f06009e;
    	    public static final int account_cancel = 0x7f06009f;
    	    public static final int account_manage = 0x7f0600a0;
    	    public static final int account_not_match = 0x7f0600a1;
    	    public static final int accuse_info = 0x7f0600a2;
    	    public static final int action_settings = 0x7f0600a3;
    	    public static final int add = 0x7f0600a4;
    	    public static final int addFriend_Summ = 0x7f0600a5;
    	    public static final int addFriend_Title = 0x7f0600a6;
    	    public static final int addFriend_aliasHint = 0x7f0600a7;
    	    public static final int add_account = 0x7f0600a8;
    	    public static final int add_discussion_member_suc = 0x7f0600a9;
    	    public static final int add_friend = 0x7f0600aa;
    	    public static final int add_he_to_my_friend = 0x7f0600ab;
    	    public static final int add_me_as_friend = 0x7f0600ac;
    	    public static final int add_photo = 0x7f0600ad;
    	    public static final int add_shortcut = 0x7f0600ae;
    	    public static final int add_tags = 0x7f0600af;
    	    public static final int add_to_custom_emotion = 0x7f0600b0;
    	    public static final int add_to_custom_emotion_duplicate = 0x7f0600b1;
    	    public static final int add_to_emotion = 0x7f0600b2;
    	    public static final int add_troop = 0x7f0600b3;
    	    public static final int add_you = 0x7f0600b4;
    	    public static final int addcontactactivity_add = 0x7f0600b5;
    	    public static final int addcontacts_add = 0x7f0600b6;
    	    public static final int addcontacts_add_public_account = 0x7f0600b7;
    	    public static final int addcontacts_create_troop = 0x7f0600b8;
    	    public static final int addcontacts_look_for_friend = 0x7f0600b9;
    	    public static final int addcontacts_look_for_public_account = 0x7f0600ba;
    	    public static final int addcontacts_look_for_similarity = 0x7f0600bb;
    	    public static final int addcontacts_look_for_troop = 0x7f0600bc;
    	    public static final int addcontacts_public_account = 0x7f0600bd;
    	    public static final int addcontacts_scan = 0x7f0600be;
    	    public static final int addrosteritemaddgroupchoice = 0x7f0600bf;
    	    public static final int afternoon = 0x7f0600c0;
    	    public static final int agree = 0x7f0600c1;
    	    public static final int agree_and_add = 0x7f0600c2;
    	    public static final int aio_down_text = 0x7f0600c3;
    	    public static final int aio_favorite_new_tips = 0x7f0600c4;
    	    public static final int aio_group_mask_tip = 0x7f0600c5;
    	    public static final int aio_group_new_tip = 0x7f0600c6;
    	    public static final int aio_ime_action_label = 0x7f0600c7;
    	    public static final int aio_input_reply_text = 0x7f0600c8;
    	    public static final int aio_mall_emoticon_fail_sdcard_empty = 0x7f0600c9;
    	    public static final int aio_mall_emoticon_fail_sdcard_full = 0x7f0600ca;
    	    public static final int aio_open_file_fail = 0x7f0600cb;
    	    public static final int aio_press_speak_label = 0x7f0600cc;
    	    public static final int aio_resend = 0x7f0600cd;
    	    public static final int aio_resend_prompt = 0x7f0600ce;
    	    public static final int aio_yesterday = 0x7f0600cf;
    	    public static final int album_btn = 0x7f0600d0;
    	    public static final int album_in_uploading = 0x7f0600d1;
    	    public static final int album_is_empty = 0x7f0600d2;
    	    public static final int alert_not_troop_member = 0x7f0600d3;
    	    public static final int alert_troop_not_exist = 0x7f0600d4;
    	    public static final int all_contacts = 0x7f0600d5;
    	    public static final int all_members = 0x7f0600d6;
    	    public static final int all_rights_reserved = 0x7f0600d7;
    	    public static final int already = 0x7f0600d8;
    	    public static final int already_add = 0x7f0600d9;
    	    public static final int already_clear_history = 0x7f0600da;
    	    public static final int already_in_troop = 0x7f0600db;
    	    public static final int already_your_friend = 0x7f0600dc;
    	    public static final int answer = 0x7f0600dd;
    	    public static final int answer_error = 0x7f0600de;
    	    public static final int answer_not_null = 0x7f0600df;
    	    public static final int app_assistant_nick_name = 0x7f0600e0;
    	    public static final int app_error = 0x7f0600e1;
    	    public static final int app_error_message = 0x7f0600e2;
    	    public static final int app_information = 0x7f0600e3;
    	    public static final int app_name = 0x7f0600e4;
    	    public static final int app_share_default_msg = 0x7f0600e5;
    	    public static final int app_share_id_from = 0x7f0600e6;
    	    public static final int app_share_prefix = 0x7f0600e7;
    	    public static final int app_share_suffix = 0x7f0600e8;
    	    public static final int app_version = 0x7f0600e9;
    	    public static final int apply_join_this_troop = 0x7f0600ea;
    	    public static final int apply_join_troop = 0x7f0600eb;
    	    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0600ec;
    	    public static final int auth_google_play_services_client_google_display_name = 0x7f0600ed;
    	    public static final int auto_reply = 0x7f0600ee;
    	    public static final int auto_reply_content = 0x7f0600ef;
    	    public static final int auto_reply_open = 0x7f0600f0;
    	    public static final int auto_reply_prefix = 0x7f0600f1;
    	    public static final int auto_save_password = 0x7f0600f2;
    	    public static final int autoreply_hint = 0x7f0600f3;
    	    public static final int autoreply_switch_close = 0x7f0600f4;
    	    public static final int away_intro = 0x7f0600f5;
    	    public static final int back = 0x7f0600f6;
    	    public static final int back_to_gallery = 0x7f0600f7;
    	    public static final int before_yesterday = 0x7f0600f8;
    	    public static final int beizhu_name = 0x7f0600f9;
    	    public static final int besure_to_delete_friend = 0x7f0600fa;
    	    public static final int blank_refresh_btn = 0x7f0600fb;
    	    public static final int browser_forward = 0x7f0600fc;
    	    public static final int browser_more = 0x7f0600fd;
    	    public static final int browser_open_in_external_browseer = 0x7f0600fe;
    	    public static final int browser_open_in_qq_browseer = 0x7f0600ff;
    	    public static final int button_back = 0x7f060100;
    	    public static final int button_cancel = 0x7f060101;
    	    public static final int button_ok = 0x7f060102;
    	    public static final int can_not_set_birth_of_date = 0x7f060103;
    	    public static final int cancel = 0x7f060104;
    	    public static final int cancel_compress = 0x7f060105;
    	    public static final int cannot_choose_gif = 0x7f060106;
    	    public static final int cannot_choose_large_photo = 0x7f060107;
    	    public static final int cant_add_yourself = 0x7f060108;
    	    public static final int card_confirm_report_message = 0x7f060109;
    	    public static final int card_confirm_report_ok_btn = 0x7f06010a;
    	    public static final int card_confirm_report_title = 0x7f06010b;
    	    public static final int card_impeach = 0x7f06010c;
    	    public static final int card_impeach_fail = 0x7f06010d;
    	    public static final int card_impeach_loading = 0x7f06010e;
    	    public static final int card_impeach_success = 0x7f06010f;
    	    public static final int change_discussion_name_failed = 0x7f060110;
    	    public static final int change_discussion_name_loading = 0x7f060111;
    	    public static final int change_discussion_name_success = 0x7f060112;
    	    public static final int changing = 0x7f060113;
    	    public static final int chat_bg = 0x7f060114;
    	    public static final int chat_bubble_normal_title = 0x7f060115;
    	    public static final int chat_bubble_normal_to_svip = 0x7f060116;
    	    public static final int chat_bubble_normal_to_vip = 0x7f060117;
    	    public static final int chat_bubble_open_immediately = 0x7f060118;
    	    public static final int chat_bubble_open_membership_immediately = 0x7f060119;
    	    public static final int chat_bubble_open_title = 0x7f06011a;
    	    public static final int chat_bubble_set_fail = 0x7f06011b;
    	    public static final int chat_bubble_svip_title = 0x7f06011c;
    	    public static final int chat_bubble_toast = 0x7f06011d;
    	    public static final int chat_bubble_vip_title = 0x7f06011e;
    	    public static final int chat_bubble_vip_to_svip = 0x7f06011f;
    	    public static final int chat_delete = 0x7f060120;
    	    public static final int chat_exprot = 0x7f060121;
    	    public static final int chat_history = 0x7f060122;
    	    public static final int chat_option_title_default = 0x7f060123;
    	    public static final int chat_option_title_discussion = 0x7f060124;
    	    public static final int chat_option_title_friend = 0x7f060125;
    	    public static final int chat_option_title_troop = 0x7f060126;
    	    public static final int chat_send = 0x7f060127;
    	    public static final int chat_send_photo = 0x7f060128;
    	    public static final int chat_settings = 0x7f060129;
    	    public static final int chat_tool_send_file = 0x7f06012a;
    	    public static final int checking_upgrade = 0x7f06012b;
    	    public static final int choose_uploadfile = 0x7f06012c;
    	    public static final int choose_uploadfile_invalidate = 0x7f06012d;
    	    public static final int chooseaddr = 0x7f06012e;
    	    public static final int clean_chat_history_dlg_title2 = 0x7f06012f;
    	    public static final int clean_finish = 0x7f060130;
    	    public static final int clean_recent_list_title = 0x7f060131;
    	    public static final int cleaning = 0x7f060132;
    	    public static final int clear_account_del = 0x7f060133;
    	    public static final int clear_account_prompt = 0x7f060134;
    	    public static final int clear_account_title = 0x7f060135;
    	    public static final int clear_confirm = 0x7f060136;
    	    public static final int clear_location_msg = 0x7f060137;
    	    public static final int clear_location_title = 0x7f060138;
    	    public static final int clear_msg_history = 0x7f060139;
    	    public static final int clear_recent = 0x7f06013a;
    	    public static final int clear_tip = 0x7f06013b;
    	    public static final int clearing_location_prompt = 0x7f06013c;
    	    public static final int close = 0x7f06013d;
    	    public static final int com_tencent_open_appstore_dialog_confirm_text = 0x7f06013e;
    	    public static final int com_tencent_open_appstore_dialog_create_icon = 0x7f06013f;
    	    public static final int com_tencent_open_appstore_dialog_tips = 0x7f060140;
    	    public static final int comma = 0x7f060141;
    	    public static final int common_android_wear_notification_needs_update_text = 0x7f060000;
    	    public static final int common_android_wear_update_text = 0x7f060001;
    	    public static final int common_android_wear_update_title = 0x7f060002;
    	    public static final int common_google_play_services_api_unavailable_text = 0x7f060003;
    	    public static final int common_google_play_services_enable_button = 0x7f060004;
    	    public static final int common_google_play_services_enable_text = 0x7f060005;
    	    public static final int common_google_play_services_enable_title = 0x7f060006;
    	    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f060007;
    	    public static final int common_google_play_services_install_button = 0x7f060008;
    	    public static final int common_google_play_services_install_text_phone = 0x7f060009;
    	    public static final int common_google_play_services_install_text_tablet = 0x7f06000a;
    	    public static final int common_google_play_services_install_title = 0x7f06000b;
    	    public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
    	    public static final int common_google_play_services_invalid_account_title = 0x7f06000d;
    	    public static final int common_google_play_services_needs_enabling_title = 0x7f06000e;
    	    public static final int common_google_play_services_network_error_text = 0x7f06000f;
    	    public static final int common_google_play_services_network_error_title = 0x7f060010;
    	    public static final int common_google_play_services_notification_needs_update_title = 0x7f060011;
    	    public static final int common_google_play_services_notification_ticker = 0x7f060012;
    	    public static final int common_google_play_services_sign_in_failed_text = 0x7f060013;
    	    public static final int common_google_play_services_sign_in_failed_title = 0x7f060014;
    	    public static final int common_google_play_services_unknown_issue = 0x7f060015;
    	    public static final int common_google_play_services_unsupported_text = 0x7f060016;
    	    public static final int common_google_play_services_unsupported_title = 0x7f060017;
    	    public static final int common_google_play_services_update_button = 0x7f060018;
    	    public static final int common_google_play_services_update_text = 0x7f060019;
    	    public static final int common_google_play_services_update_title = 0x7f06001a;
    	    public static final int common_google_play_services_updating_text = 0x7f06001b;
    	    public static final int common_google_play_services_updating_title = 0x7f06001c;
    	    public static final int common_open_on_phone = 0x7f06001d;
    	    public static final int compress = 0x7f060142;
    	    public static final int compress_failed = 0x7f060143;
    	    public static final int confirm = 0x7f060144;
    	    public static final int confirm_delete = 0x7f060145;
    	    public static final int confirm_delete_discussion = 0x7f060146;
    	    public static final int confirm_delete_troop = 0x7f060147;
    	    public static final int confirm_disband_troop = 0x7f060148;
    	    public static final int confirm_export = 0x7f060149;
    	    public static final int confirm_forwardto_friend = 0x7f06014a;
    	    public static final int confirm_giveup_send_file = 0x7f06014b;
    	    public static final int confirm_giveup_send_pic = 0x7f06014c;
    	    public static final int confirm_quit_troop = 0x7f06014d;
    	    public static final int confirm_send = 0x7f06014e;
    	    public static final int contactactivity_publicaccount_add_tip = 0x7f06014f;
    	    public static final int contactactivity_tab_discussion = 0x7f060150;
    	    public static final int contactactivity_tab_friend = 0x7f060151;
    	    public static final int contactactivity_tab_troop = 0x7f060152;
    	    public static final int content_beyond = 0x7f060153;
    	    public static final int context_title_emo = 0x7f060154;
    	    public static final int context_title_gis = 0x7f060155;
    	    public static final int context_title_pic = 0x7f060156;
    	    public static final int context_title_ptt = 0x7f060157;
    	    public static final int context_title_text = 0x7f060158;
    	    public static final int conversation_cancel_need_handle_label = 0x7f060159;
    	    public static final int conversation_loading_label = 0x7f06015a;
    	    public static final int conversation_net_error_label = 0x7f06015b;
    	    public static final int conversation_set_need_handle_label = 0x7f06015c;
    	    public static final int conversion_msgsummary_file = 0x7f06015d;
    	    public static final int conversion_msgsummary_map = 0x7f06015e;
    	    public static final int conversion_msgsummary_pic = 0x7f06015f;
    	    public static final int conversion_msgsummary_ptt = 0x7f060160;
        public static final int modify_my_troopmember_card_sucess = 0x7f060314;

        public static final int monday = 0x7f060315;

        public static final int month = 0x7f060316;

        public static final int more = 0x7f060317;

        public static final int move = 0x7f060318;

        public static final int move_and_scaling = 0x7f060319;

        public static final int move_friend_no_change = 0x7f06031a;

        public static final int move_friend_success = 0x7f06031b;

        public static final int move_to_group = 0x7f06031c;

        public static final int multi_device_manage = 0x7f06031d;

        public static final int my_troopmember_card_txt = 0x7f06031e;

        public static final int my_two_dimensional_code = 0x7f06031f;

        public static final int mylocation_failed = 0x7f060320;

        public static final int mylocation_title = 0x7f060321;

        public static final int myself_troopmember_card_mail = 0x7f060322;

        public static final int myself_troopmember_card_phone = 0x7f060323;

        public static final int myself_troopmember_card_remark = 0x7f060324;

        public static final int myself_troopmember_card_sex = 0x7f060325;

        public static final int myself_troopmember_card_str = 0x7f060326;

        public static final int myself_troopmember_card_troopnick = 0x7f060327;

        public static final int name = 0x7f060328;

        public static final int nearby = 0x7f060329;

        public static final int nearby_friends = 0x7f06032a;

        public static final int nearby_friends_plug_desc = 0x7f06032b;

        public static final int neighbor_can_see_me = 0x7f06032c;

        public static final int neighbor_can_see_me_summary = 0x7f06032d;

        public static final int neighbor_can_zan_me = 0x7f06032e;

        public static final int netFailed = 0x7f06032f;

        public static final int net_connect_confirm = 0x7f060330;

        public static final int net_connect_tips = 0x7f060331;

        public static final int net_disable = 0x7f060332;

        public static final int net_error = 0x7f060333;

        public static final int net_error_tip = 0x7f060334;

        public static final int net_fail_hint = 0x7f060335;

        public static final int network_broken = 0x7f060336;

        public static final int new_msg = 0x7f060337;

        public static final int new_msg_notify = 0x7f060338;

        public static final int next = 0x7f060339;

        public static final int next_step = 0x7f06033a;

        public static final int nickname = 0x7f06033b;

        public static final int no = 0x7f06033c;

        public static final int no_auto_reply = 0x7f06033d;

        public static final int no_chat = 0x7f06033e;

        public static final int no_discussion = 0x7f06033f;

        public static final int no_intro = 0x7f060340;

        public static final int no_net_cant_fix = 0x7f060341;

        public static final int no_net_pls_tryagain_later = 0x7f060342;

        public static final int no_recommend_contact = 0x7f060343;

        public static final int no_search_local_friend = 0x7f060344;

        public static final int no_troop = 0x7f060345;

        public static final int none = 0x7f060346;

        public static final int none_close_plug = 0x7f060347;

        public static final int nosdcardnosend = 0x7f060348;

        public static final int not_fill = 0x7f060349;

        public static final int not_support_http = 0x7f06034a;

        public static final int notification_have = 0x7f06034b;

        public static final int notification_new_1000_msg = 0x7f06034c;

        public static final int notification_new_100_msg = 0x7f06034d;

        public static final int notification_title = 0x7f06034e;

        public static final int notification_you_recive = 0x7f06034f;

        public static final int notifyMsg = 0x7f060350;

        public static final int notifyTitle = 0x7f060351;

        public static final int null_account_prompt = 0x7f060352;

        public static final int nullstring = 0x7f060353;

        public static final int number_link_title = 0x7f060354;

        public static final int official_website = 0x7f060355;

        public static final int ok = 0x7f060356;

        public static final int ok_x = 0x7f060357;

        public static final int online_img_word = 0x7f060358;

        public static final int onlinefileopprompt = 0x7f060359;

        public static final int onlinefilerequestaccept = 0x7f06035a;

        public static final int onlinefilerequestignore = 0x7f06035b;

        public static final int onlinefilerequesttitle = 0x7f06035c;

        public static final int open = 0x7f06035d;

        public static final int open_auth_tip = 0x7f06035e;

        public static final int open_auth_title = 0x7f06035f;

        public static final int open_authority = 0x7f060360;

        public static final int open_close_all = 0x7f060361;

        public static final int open_login = 0x7f060362;

        public static final int open_other_account = 0x7f060363;

        public static final int open_qrcode_url_fail = 0x7f060364;

        public static final int open_return = 0x7f060365;

        public static final int open_show_all = 0x7f060366;

        public static final int open_switch_account = 0x7f060367;

        public static final int open_switch_account_msg = 0x7f060368;

        public static final int operation_waiting = 0x7f060369;

        public static final int pa_full_text = 0x7f06036a;

        public static final int pa_lbs_request_accept = 0x7f06036b;

        public static final int pa_lbs_request_deny = 0x7f06036c;

        public static final int pa_lbs_request_title = 0x7f06036d;

        public static final int pa_msg_txt = 0x7f06036e;

        public static final int pa_signature = 0x7f06036f;

        public static final int password = 0x7f060370;

        public static final int password_input_prompt = 0x7f060371;

        public static final int pc_push_msg = 0x7f060372;

        public static final int pc_push_msg_timeline_body = 0x7f060373;

        public static final int permission_group_tools_description = 0x7f060374;

        public static final int permission_group_tools_label = 0x7f060375;

        public static final int permission_receive_messages_description = 0x7f060376;

        public static final int permission_receive_messages_label = 0x7f060377;

        public static final int permission_write_providers_description = 0x7f060378;

        public static final int permission_write_providers_label = 0x7f060379;

        public static final int phone_bind_number = 0x7f06037a;

        public static final int phone_bind_number_pc_prompt = 0x7f06037b;

        public static final int phone_change_number = 0x7f06037c;

        public static final int phone_confirm = 0x7f06037d;

        public static final int phone_number_invalid = 0x7f06037e;

        public static final int phone_rebind_message = 0x7f06037f;

        public static final int phone_remark = 0x7f060380;

        public static final int phone_remark_prompt = 0x7f060381;

        public static final int phone_remark_qq_count = 0x7f060382;

        public static final int phone_remark_qq_count_none = 0x7f060383;

        public static final int phone_setting_title = 0x7f060384;

        public static final int phone_stop = 0x7f060385;

        public static final int phone_stop_prompt = 0x7f060386;

        public static final int phone_upload_message = 0x7f060387;

        public static final int phone_upload_no = 0x7f060388;

        public static final int phone_upload_title = 0x7f060389;

        public static final int phone_upload_yes = 0x7f06038a;

        public static final int phone_verify_prompt = 0x7f06038b;

        public static final int photo_album = 0x7f06038c;

        public static final int photo_confirm = 0x7f06038d;

        public static final int photo_menu_send_all_hd = 0x7f06038e;

        public static final int photo_menu_send_all_raw = 0x7f06038f;

        public static final int photo_menu_send_hd = 0x7f060390;

        public static final int photo_menu_send_raw = 0x7f060391;

        public static final int photo_preveiw_cancle = 0x7f060392;

        public static final int photo_preveiw_do_fail = 0x7f060393;

        public static final int photo_preveiw_doing = 0x7f060394;

        public static final int photo_preveiw_load_fail = 0x7f060395;

        public static final int photo_preveiw_loading = 0x7f060396;

        public static final int photo_preveiw_max_count_warn = 0x7f060397;

        public static final int photo_preveiw_portrait_cut = 0x7f060398;

        public static final int photo_preveiw_portrait_title = 0x7f060399;

        public static final int photo_preveiw_quit_send_photo = 0x7f06039a;

        public static final int photo_preveiw_reselection = 0x7f06039b;

        public static final int photo_preveiw_send = 0x7f06039c;

        public static final int photo_preveiw_send_dialog_msg = 0x7f06039d;

        public static final int photo_preveiw_sending = 0x7f06039e;

        public static final int photo_preveiw_title = 0x7f06039f;

        public static final int photo_send = 0x7f0603a0;

        public static final int photo_size = 0x7f0603a1;

        public static final int photo_wall_load_failed = 0x7f0603a2;

        public static final int photo_wall_loading_photo = 0x7f0603a3;

        public static final int photo_wall_loadmore = 0x7f0603a4;

        public static final int photo_wall_tip_guest = 0x7f0603a5;

        public static final int photo_wall_tip_host = 0x7f0603a6;

        public static final int photo_wall_title_hasphoto = 0x7f0603a7;

        public static final int photo_wall_title_nophoto = 0x7f0603a8;

        public static final int pic_doesnot_exist = 0x7f0603a9;

        public static final int pic_invalidate = 0x7f0603aa;

        public static final int pic_select_from_album = 0x7f0603ab;

        public static final int pic_select_from_camera = 0x7f0603ac;

        public static final int picture_add_custom_failed = 0x7f0603ad;

        public static final int picture_exist_replace = 0x7f0603ae;

        public static final int picture_not_exist = 0x7f0603af;

        public static final int picture_not_exist_or_destory = 0x7f0603b0;

        public static final int picture_not_exist_or_read_error = 0x7f0603b1;

        public static final int picture_save_failed = 0x7f0603b2;

        public static final int picture_saved = 0x7f0603b3;

        public static final int play_ptt = 0x7f0603b4;

        public static final int play_ptt_error = 0x7f0603b5;

        public static final int please_answer = 0x7f0603b6;

        public static final int plug_close = 0x7f0603b7;

        public static final int plug_close_state = 0x7f0603b8;

        public static final int plug_close_title = 0x7f0603b9;

        public static final int plug_detail_name = 0x7f0603ba;

        public static final int plug_mgr_name = 0x7f0603bb;

        public static final int plug_open = 0x7f0603bc;

        public static final int plug_open_state = 0x7f0603bd;

        public static final int plug_open_title = 0x7f0603be;

        public static final int pref_assistant = 0x7f0603bf;

        public static final int pref_chat_text_size = 0x7f0603c0;

        public static final int pref_chat_text_size_demo_wording = 0x7f0603c1;

        public static final int pref_chat_text_size_extra_large = 0x7f0603c2;

        public static final int pref_chat_text_size_large = 0x7f0603c3;

        public static final int pref_chat_text_size_middle = 0x7f0603c4;

        public static final int pref_chat_text_size_small = 0x7f0603c5;

        public static final int pref_chat_text_size_small_default = 0x7f0603c6;

        public static final int pref_chat_text_size_tips = 0x7f0603c7;

        public static final int pref_chatbubble = 0x7f0603c8;

        public static final int pref_clrloc_title = 0x7f0603c9;

        public static final int pref_key_send_msg_on_enter = 0x7f0603ca;

        public static final int pref_snap_title = 0x7f0603cb;

        public static final int preference1_summary5 = 0x7f0603cc;

        public static final int preference1_title2 = 0x7f0603cd;

        public static final int preference1_title3 = 0x7f0603ce;

        public static final int preference1_title4 = 0x7f0603cf;

        public static final int preference1_title5 = 0x7f0603d0;

        public static final int preference3_detailtraffic = 0x7f0603d1;

        public static final int preference3_title0 = 0x7f0603d2;

        public static final int preference3_title3 = 0x7f0603d3;

        public static final int preference4_title1 = 0x7f0603d4;

        public static final int press_again_backrun = 0x7f0603d5;

        public static final int preview = 0x7f0603d6;

        public static final int processing_failed = 0x7f0603d7;

        public static final int processing_picture = 0x7f0603d8;

        public static final int processing_success = 0x7f0603d9;

        public static final int prompt_err_email_invalid = 0x7f0603da;

        public static final int prompt_err_empty_input = 0x7f0603db;

        public static final int prompt_err_invalid_input = 0x7f0603dc;

        public static final int prompt_err_uin_too_long = 0x7f0603dd;

        public static final int prompt_err_uin_too_short = 0x7f0603de;

        public static final int ptt_load_failed = 0x7f0603df;

        public static final int ptt_send_failed = 0x7f0603e0;

        public static final int public_account_detail = 0x7f0603e1;

        public static final int public_account_follow = 0x7f0603e2;

        public static final int public_account_follow_tip = 0x7f0603e3;

        public static final int public_account_inequal_open_id = 0x7f0603e4;

        public static final int public_account_loadpage_error = 0x7f0603e5;

        public static final int public_account_max_limit = 0x7f0603e6;

        public static final int public_account_name = 0x7f0603e7;

        public static final int public_account_network_error = 0x7f0603e8;

        public static final int public_account_no_found = 0x7f0603e9;

        public static final int public_account_not_browser = 0x7f0603ea;

        public static final int public_account_search = 0x7f0603eb;

        public static final int public_account_unfollow = 0x7f0603ec;

        public static final int public_account_unfollow_tip = 0x7f0603ed;

        public static final int public_account_unfollow_tips = 0x7f0603ee;

        public static final int public_account_waiting = 0x7f0603ef;

        public static final int publishing = 0x7f0603f0;

        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f060075;

        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f060076;

        public static final int pull_to_refresh_from_bottom_release_label = 0x7f060077;

        public static final int pull_to_refresh_pull_label = 0x7f06001e;

        public static final int pull_to_refresh_refreshing_label = 0x7f06001f;

        public static final int pull_to_refresh_release_label = 0x7f060020;

        public static final int qq_2012_error = 0x7f0603f1;

        public static final int qq_impression = 0x7f0603f2;

        public static final int qq_status = 0x7f0603f3;

        public static final int qr_commit_password = 0x7f0603f4;

        public static final int qr_commit_verify_code = 0x7f0603f5;

        public static final int qr_committing_password = 0x7f0603f6;

        public static final int qr_committing_verify_code = 0x7f0603f7;

        public static final int qr_congratulations = 0x7f0603f8;

        public static final int qr_end_register = 0x7f0603f9;

        public static final int qr_exit_register = 0x7f0603fa;

        public static final int qr_input_mobile_num = 0x7f0603fb;

        public static final int qr_input_verify_code = 0x7f0603fc;

        public static final int qr_location = 0x7f0603fd;

        public static final int qr_login_now = 0x7f0603fe;

        public static final int qr_mobile_num = 0x7f0603ff;

        public static final int qr_mobile_verify = 0x7f060400;

        public static final int qr_password = 0x7f060401;

        public static final int qr_password_digits = 0x7f060402;

        public static final int qr_password_no_match = 0x7f060403;

        public static final int qr_password_rule = 0x7f060404;

        public static final int qr_password_rule_2 = 0x7f060405;

        public static final int qr_pls_input_mobile_num = 0x7f060406;

        public static final int qr_pls_re_set_password = 0x7f060407;

        public static final int qr_pls_read_service_protocol = 0x7f060408;

        public static final int qr_pls_set_password = 0x7f060409;

        public static final int qr_re_password = 0x7f06040a;

        public static final int qr_read_protocol = 0x7f06040b;

        public static final int qr_reget_verify_code = 0x7f06040c;

        public static final int qr_register = 0x7f06040d;

        public static final int qr_request_verify_code = 0x7f06040e;

        public static final int qr_select_location = 0x7f06040f;

        public static final int qr_sending_verify_code = 0x7f060410;

        public static final int qr_service_protocol = 0x7f060411;

        public static final int qr_set_password = 0x7f060412;

        public static final int qr_time_reget_verify_code = 0x7f060413;

        public static final int qr_verify_code = 0x7f060414;

        public static final int qr_veriry = 0x7f060415;

        public static final int qr_veriry_by_url = 0x7f060416;

        public static final int qrcode_card_save = 0x7f060417;

        public static final int qrcode_group_card = 0x7f060418;

        public static final int qrcode_group_card_tips = 0x7f060419;

        public static final int qrcode_open_url_title = 0x7f06041a;

        public static final int qrcode_save_fail = 0x7f06041b;

        public static final int qrcode_save_succ = 0x7f06041c;

        public static final int qrcode_scan_no_camera_tips = 0x7f06041d;

        public static final int qrcode_scan_open_fail_tips = 0x7f06041e;

        public static final int qrcode_user_card = 0x7f06041f;

        public static final int qrcode_user_card_tips = 0x7f060420;

        public static final int question = 0x7f060421;

        public static final int question1 = 0x7f060422;

        public static final int question2 = 0x7f060423;

        public static final int question3 = 0x7f060424;

        public static final int question4 = 0x7f060425;

        public static final int question5 = 0x7f060426;

        public static final int question_hint = 0x7f060427;

        public static final int quit = 0x7f060428;

        public static final int quit_troop = 0x7f060429;

        public static final int quit_troop_title = 0x7f06042a;

        public static final int qzone_cancel = 0x7f06042b;

        public static final int qzone_feed_left_back_title = 0x7f06042c;

        public static final int qzone_feedlist = 0x7f06042d;

        public static final int reach_album_acc_limit = 0x7f06042e;

        public static final int recent_chat_fragment_title = 0x7f06042f;

        public static final int recently_contacted_team = 0x7f060430;

        public static final int recomend_background = 0x7f060431;

        public static final int recommend_contact = 0x7f060432;

        public static final int recommend_title = 0x7f060433;

        public static final int record_copy = 0x7f060434;

        public static final int record_delete = 0x7f060435;

        public static final int record_resend = 0x7f060436;

        public static final int refresh_nearbylist = 0x7f060437;

        public static final int refresh_together = 0x7f060438;

        public static final int refuse_adding_friend = 0x7f060439;

        public static final int refuse_invite_this_troop = 0x7f06043a;

        public static final int refuse_invite_troop = 0x7f06043b;

        public static final int refuse_join_troop = 0x7f06043c;

        public static final int refuse_my_adding_requestion = 0x7f06043d;

        public static final int register2 = 0x7f06043e;

        public static final int remove_account = 0x7f06043f;

        public static final int remove_contains_record = 0x7f060440;

        public static final int rename = 0x7f060441;

        public static final int replace = 0x7f060442;

        public static final int replace_face_fail = 0x7f060443;

        public static final int report = 0x7f060444;

        public static final int report_confirm = 0x7f060445;

        public static final int report_loading = 0x7f060446;

        public static final int report_suc = 0x7f060447;

        public static final int report_title = 0x7f060448;

        public static final int request_add_me = 0x7f060449;

        public static final int request_failed = 0x7f06044a;

        public static final int request_prompt = 0x7f06044b;

        public static final int request_send_failed = 0x7f06044c;

        public static final int request_send_ok = 0x7f06044d;

        public static final int resend_message_title = 0x7f06044e;

        public static final int resend_ptt = 0x7f06044f;

        public static final int reupload = 0x7f060450;

        public static final int roam_msg_history = 0x7f060451;

        public static final int roster_contextmenu_contact_change_group = 0x7f060452;

        public static final int roster_contextmenu_contact_delete = 0x7f060453;

        public static final int roster_contextmenu_contact_delmsg = 0x7f060454;

        public static final int roster_contextmenu_contact_open_chat = 0x7f060455;

        public static final int roster_contextmenu_contact_rename = 0x7f060456;

        public static final int roster_contextmenu_contact_request_auth = 0x7f060457;

        public static final int roster_contextmenu_group_rename = 0x7f060458;

        public static final int roster_contextmenu_title = 0x7f060459;

        public static final int roster_group_rename_failed = 0x7f06045a;

        public static final int run_bg_ticker = 0x7f06045b;

        public static final int same_friend = 0x7f06045c;

        public static final int saturday = 0x7f06045d;

        public static final int save = 0x7f06045e;

        public static final int save_failed = 0x7f06045f;

        public static final int save_path = 0x7f060460;

        public static final int save_picture = 0x7f060461;

        public static final int say_hi = 0x7f060462;

        public static final int say_hi_to_me = 0x7f060463;

        public static final int say_hi_to_you = 0x7f060464;

        public static final int sc_MyFeedNotify_Qzone = 0x7f060465;

        public static final int sc_QQMsgNotify = 0x7f060466;

        public static final int sc_QQMsgNotify_Setting_2 = 0x7f060467;

        public static final int sc_QQMsgNotify_ShowContent = 0x7f060468;

        public static final int sc_QQMsgNotiry_time = 0x7f060469;

        public static final int sc_image = 0x7f06046a;

        public static final int sc_permdesc_account_notice = 0x7f06046b;

        public static final int sc_permlab_account_notice = 0x7f06046c;

        public static final int scan_qrcode = 0x7f06046d;

        public static final int scan_qrcode_no_network = 0x7f06046e;

        public static final int scan_qrcode_not_found = 0x7f06046f;

        public static final int scan_qrcode_out_of_memory = 0x7f060470;

        public static final int scan_qrcode_processing = 0x7f060471;

        public static final int scan_qrcode_result = 0x7f060472;

        public static final int scan_result_copy = 0x7f060473;

        public static final int scan_result_open = 0x7f060474;

        public static final int scan_result_share = 0x7f060475;

        public static final int sd_card_not_exist = 0x7f060476;

        public static final int sd_card_size_not_enough = 0x7f060477;

        public static final int sdcard_full_no_send = 0x7f060478;

        public static final int sdcard_not_available_remind = 0x7f060479;

        public static final int sdcard_not_available_title = 0x7f06047a;

        public static final int sdcard_not_exist = 0x7f06047b;

        public static final int sdcard_not_file_trans_disable = 0x7f06047c;

        public static final int sdcard_plug_out_remind = 0x7f06047d;

        public static final int sdcard_plug_out_title = 0x7f06047e;

        public static final int sdcard_unavailable = 0x7f06047f;

        public static final int search_empty_result = 0x7f060480;

        public static final int search_hint_buddy = 0x7f060481;

        public static final int search_hint_troop = 0x7f060482;

        public static final int search_local_friend = 0x7f060483;

        public static final int search_local_hint = 0x7f060484;

        public static final int search_no_result = 0x7f060485;

        public static final int search_qqfriends = 0x7f060486;

        public static final int search_qqgroup = 0x7f060487;

        public static final int searchdialog_find_contact_new = 0x7f060488;

        public static final int searching_troop = 0x7f060489;

        public static final int secretfile_msghistory_item = 0x7f06048a;

        public static final int secretfile_msgtab_item = 0x7f06048b;

        public static final int secretfile_photo_preveiw_label = 0x7f06048c;

        public static final int security_and_privacy = 0x7f06048d;

        public static final int select_album = 0x7f06048e;

        public static final int select_chat_bg = 0x7f06048f;

        public static final int select_discussion_member = 0x7f060490;

        public static final int select_friends = 0x7f060491;

        public static final int select_from_album = 0x7f060492;

        public static final int select_from_friend_team = 0x7f060493;

        public static final int select_from_here = 0x7f060494;

        public static final int select_member_cancel = 0x7f060495;

        public static final int select_member_finish = 0x7f060496;

        public static final int select_member_finish_x = 0x7f060497;

        public static final int select_member_multi_people_chat = 0x7f060498;

        public static final int select_member_return = 0x7f060499;

        public static final int select_member_start = 0x7f06049a;

        public static final int select_member_start_x = 0x7f06049b;

        public static final int select_troop_member = 0x7f06049c;

        public static final int send_discussion_msg_failed = 0x7f06049d;

        public static final int send_discussion_msg_failed_not_member = 0x7f06049e;

        public static final int send_discussion_msg_failed_troop_not_exist = 0x7f06049f;

        public static final int send_fail = 0x7f0604a0;

        public static final int send_file_is_tranfering = 0x7f0604a1;

        public static final int send_msg = 0x7f0604a2;

        public static final int send_ok = 0x7f0604a3;

        public static final int send_org_pic = 0x7f0604a4;

        public static final int send_report_fin = 0x7f0604a5;

        public static final int send_to_friend = 0x7f0604a6;

        public static final int sending = 0x7f0604a7;

        public static final int sending_request = 0x7f0604a8;

        public static final int sending_tips = 0x7f0604a9;

        public static final int set_XG_receive_pic = 0x7f0604aa;

        public static final int set_avatar_failed = 0x7f0604ab;

        public static final int set_background = 0x7f0604ac;

        public static final int set_beizhu_hint = 0x7f0604ad;

        public static final int set_c2c_msg_roaming_progress = 0x7f0604ae;

        public static final int set_enterkey_send = 0x7f0604af;

        public static final int set_launch_qzone = 0x7f0604b0;

        public static final int set_launch_qzone_toast = 0x7f0604b1;

        public static final int set_msgfilter = 0x7f0604b2;

        public static final int set_push = 0x7f0604b3;

        public static final int set_roam_msg_fail = 0x7f0604b4;

        public static final int set_screen_shot = 0x7f0604b5;

        public static final int set_screenshot_toast = 0x7f0604b6;

        public static final int set_status_failednet = 0x7f0604b7;

        public static final int set_top_on_msglist = 0x7f0604b8;

        public static final int set_traffic_data = 0x7f0604b9;

        public static final int setting = 0x7f0604ba;

        public static final int setting_about_description = 0x7f0604bb;

        public static final int setting_close = 0x7f0604bc;

        public static final int setting_help = 0x7f0604bd;

        public static final int setting_modify_fail = 0x7f0604be;

        public static final int setting_notify_icon = 0x7f0604bf;

        public static final int setting_notify_icon_skey = 0x7f0604c0;

        public static final int setting_open = 0x7f0604c1;

        public static final int settings_fragment_title = 0x7f0604c2;

        public static final int shangwu = 0x7f0604c3;

        public static final int share_app_word = 0x7f0604c4;

        public final static int share_btn_continue = 0x7f0604c5;
        public final static int share_failure = 0x7f0604c6;
        public final static int share_file_path_not_exist = 0x7f0604c7;
        public final static int share_pic_path_not_exist = 0x7f0604c8;
        public final static int share_recent_title = 0x7f0604c9;
        public final static int shield_cancel = 0x7f0604ca;
        public final static int shield_cancel_fail = 0x7f0604cb;
        public final static int shield_cancel_success = 0x7f0604cc;
        public final static int shield_fail = 0x7f0604cd;
        public final static int shield_success = 0x7f0604ce;
        public final static int shortcut_invalid = 0x7f0604cf;
        public final static int shortcut_invalid_msg = 0x7f0604d0;
        public final static int show_group_assitant_in_msglist = 0x7f0604d1;
        public final static int show_msg_content = 0x7f0604d2;
        public final static int show_msg_content_summary = 0x7f0604d3;
        public final static int silence_login = 0x7f0604d4;
        public final static int smartnote = 0x7f0604d5;
        public final static int smartnote_batch = 0x7f0604d6;
        public final static int smartnote_change_failed = 0x7f0604d7;
        public final static int smartnote_change_sucess = 0x7f0604d8;
        public final static int smartnote_select_all = 0x7f0604d9;
        public final static int smartnote_tip = 0x7f0604da;
        public final static int smartnote_unselect_all = 0x7f0604db;
        public final static int snap_full = 0x7f0604dc;
        public final static int snap_prompt = 0x7f0604dd;
        public final static int snap_prompt1 = 0x7f0604de;
        public final static int sound_and_vibrate = 0x7f0604df;
        public final static int sound_notify = 0x7f0604e0;
        public final static int sound_type = 0x7f0604e1;
        public final static int sound_type_classic = 0x7f0604e2;
        public final static int sound_type_office = 0x7f0604e3;
        public final static int sound_type_system = 0x7f0604e4;
        public final static int ssdk_alipay = 0x7f060021;
        public final static int ssdk_alipay_client_inavailable = 0x7f060022;
        public final static int ssdk_baidutieba = 0x7f0604e5;
        public final static int ssdk_baidutieba_client_inavailable = 0x7f0604e6;
        public final static int ssdk_bluetooth = 0x7f060023;
        public final static int ssdk_douban = 0x7f060024;
        public final static int ssdk_dropbox = 0x7f060025;
        public final static int ssdk_email = 0x7f060026;
        public final static int ssdk_evernote = 0x7f060027;
        public final static int ssdk_facebook = 0x7f060028;
        public final static int ssdk_facebookmessenger = 0x7f060029;
        public final static int ssdk_flickr = 0x7f06002a;
        public final static int ssdk_foursquare = 0x7f06002b;
        public final static int ssdk_google_plus_client_inavailable = 0x7f06002c;
        public final static int ssdk_googleplus = 0x7f06002d;
        public final static int ssdk_instagram = 0x7f06002e;
        public final static int ssdk_instagram_client_inavailable = 0x7f06002f;
        public final static int ssdk_instapager_email_or_password_incorrect = 0x7f060030;
        public final static int ssdk_instapager_login_html = 0x7f0604e7;
        public final static int ssdk_instapaper = 0x7f060031;
        public final static int ssdk_instapaper_email = 0x7f060032;
        public final static int ssdk_instapaper_login = 0x7f060033;
        public final static int ssdk_instapaper_logining = 0x7f060034;
        public final static int ssdk_instapaper_pwd = 0x7f060035;
        public final static int ssdk_kaixin = 0x7f060036;
        public final static int ssdk_kakaostory = 0x7f060037;
        public final static int ssdk_kakaostory_client_inavailable = 0x7f060038;
        public final static int ssdk_kakaotalk = 0x7f060039;
        public final static int ssdk_kakaotalk_client_inavailable = 0x7f06003a;
        public final static int ssdk_laiwang = 0x7f06003b;
        public final static int ssdk_laiwang_client_inavailable = 0x7f06003c;
        public final static int ssdk_laiwangmoments = 0x7f06003d;
        public final static int ssdk_line = 0x7f06003e;
        public final static int ssdk_line_client_inavailable = 0x7f06003f;
        public final static int ssdk_linkedin = 0x7f060040;
        public final static int ssdk_mingdao = 0x7f060041;
        public final static int ssdk_mingdao_share_content = 0x7f060042;
        public final static int ssdk_neteasemicroblog = 0x7f060043;
        public final static int ssdk_oks_cancel = 0x7f060044;
        public final static int ssdk_oks_finish = 0x7f060045;
        public final static int ssdk_oks_list_friends = 0x7f060046;
        public final static int ssdk_oks_multi_share = 0x7f060047;
        public final static int ssdk_oks_pull_to_refresh = 0x7f060048;
        public final static int ssdk_oks_refreshing = 0x7f060049;
        public final static int ssdk_oks_release_to_refresh = 0x7f06004a;
        public final static int ssdk_oks_select_a_friend = 0x7f06004b;
        public final static int ssdk_oks_select_one_plat_at_least = 0x7f06004c;
        public final static int ssdk_oks_shake2share = 0x7f06004d;
        public final static int ssdk_oks_share = 0x7f06004e;
        public final static int ssdk_oks_share_canceled = 0x7f06004f;
        public final static int ssdk_oks_share_completed = 0x7f060050;
        public final static int ssdk_oks_share_failed = 0x7f060051;
        public final static int ssdk_oks_share_to = 0x7f060052;
        public final static int ssdk_oks_sharing = 0x7f060053;
        public final static int ssdk_pinterest = 0x7f060054;
        public final static int ssdk_pinterest_client_inavailable = 0x7f060055;
        public final static int ssdk_pocket = 0x7f060056;
        public final static int ssdk_qq = 0x7f060057;
        public final static int ssdk_qq_client_inavailable = 0x7f060058;
        public final static int ssdk_qzone = 0x7f060059;
        public final static int ssdk_renren = 0x7f06005a;
        public final static int ssdk_share_to_baidutieba = 0x7f0604e8;
        public final static int ssdk_share_to_mingdao = 0x7f06005b;
        public final static int ssdk_share_to_qq = 0x7f06005c;
        public final static int ssdk_share_to_qzone = 0x7f06005d;
        public final static int ssdk_share_to_qzone_default = 0x7f06005e;
        public final static int ssdk_shortmessage = 0x7f06005f;
        public final static int ssdk_sinaweibo = 0x7f060060;
        public final static int ssdk_sohumicroblog = 0x7f060061;
        public final static int ssdk_sohusuishenkan = 0x7f060062;
        public final static int ssdk_tencentweibo = 0x7f060063;
        public final static int ssdk_tumblr = 0x7f060064;
        public final static int ssdk_twitter = 0x7f060065;
        public final static int ssdk_use_login_button = 0x7f060066;
        public final static int ssdk_vkontakte = 0x7f060067;
        public final static int ssdk_website = 0x7f060068;
        public final static int ssdk_wechat = 0x7f060069;
        public final static int ssdk_wechat_client_inavailable = 0x7f06006a;
        public final static int ssdk_wechatfavorite = 0x7f06006b;
        public final static int ssdk_wechatmoments = 0x7f06006c;
        public final static int ssdk_weibo_oauth_regiseter = 0x7f06006d;
        public final static int ssdk_weibo_upload_content = 0x7f06006e;
        public final static int ssdk_whatsapp = 0x7f06006f;
        public final static int ssdk_whatsapp_client_inavailable = 0x7f060070;
        public final static int ssdk_yixin = 0x7f060071;
        public final static int ssdk_yixin_client_inavailable = 0x7f060072;
        public final static int ssdk_yixinmoments = 0x7f060073;
        public final static int ssdk_youdao = 0x7f060074;
        public final static int start = 0x7f0604e9;
        public final static int status_available = 0x7f0604ea;
        public final static int status_away = 0x7f0604eb;
        public final static int status_busy = 0x7f0604ec;
        public final static int status_chat = 0x7f0604ed;
        public final static int status_dnd = 0x7f0604ee;
        public final static int status_iphone_online = 0x7f0604ef;
        public final static int status_mobile_online = 0x7f0604f0;
        public final static int status_offline = 0x7f0604f1;
        public final static int status_online = 0x7f0604f2;
        public final static int status_xa = 0x7f0604f3;
        public final static int str_ptt_ear_mode = 0x7f0604f4;
        public final static int str_ptt_normal_mode = 0x7f0604f5;
        public final static int str_refresh_failed_retry = 0x7f0604f6;
        public final static int str_refresh_lasttime = 0x7f0604f7;
        public final static int str_refresh_loadding = 0x7f0604f8;
        public final static int str_refresh_pull = 0x7f0604f9;
        public final static int str_refresh_release = 0x7f0604fa;
        public final static int str_refresh_success = 0x7f0604fb;
        public final static int str_start_syn = 0x7f0604fc;
        public final static int str_sync_roam_msg = 0x7f0604fd;
        public final static int strangetrooplist_loading_search = 0x7f0604fe;
        public final static int strangetrooplist_search_no_result = 0x7f0604ff;
        public final static int strangetrooplist_search_result = 0x7f060500;
        public final static int strangetrooplist_sort_by_active = 0x7f060501;
        public final static int strangetrooplist_sort_by_default = 0x7f060502;
        public final static int strangetrooplist_sort_by_member = 0x7f060503;
        public final static int submit_report = 0x7f060504;
        public final static int suggestUpdate = 0x7f060505;
        public final static int suggestUpdate_skip = 0x7f060506;
        public final static int suggestUpdate_skip_not_alpha = 0x7f060507;
        public final static int suggestUpdate_tips = 0x7f060508;
        public final static int suggestUpdate_tips_not_alpha = 0x7f060509;
        public final static int suggestUpdate_update = 0x7f06050a;
        public final static int suggestUpdate_update_not_alpha = 0x7f06050b;
        public final static int sui = 0x7f06050c;
        public final static int sunday = 0x7f06050d;
        public final static int switch_theme_tip = 0x7f06050e;
        public final static int sync_c2c_roaming_msg = 0x7f06050f;
        public final static int sync_c2c_roaming_msg_details = 0x7f060510;
        public final static int sysBroadcast = 0x7f060511;
        public final static int sysMsg = 0x7f060512;
        public final static int sysmsg_accept_invite_troop = 0x7f060513;
        public final static int sysmsg_addfriend_request = 0x7f060514;
        public final static int sysmsg_agree = 0x7f060515;
        public final static int sysmsg_agree_add_troop = 0x7f060516;
        public final static int sysmsg_download = 0x7f060517;
        public final static int sysmsg_invite_to_troop = 0x7f060518;
        public final static int sysmsg_join_to_troop = 0x7f060519;
        public final static int sysmsg_notify = 0x7f06051a;
        public final static int sysmsg_troop_request = 0x7f06051b;
        public final static int sysmsg_you_add_someone_to_friend = 0x7f06051c;
        public final static int sysmsg_you_agree_add_friend = 0x7f06051d;
        public final static int sysmsg_you_agree_add_troop = 0x7f06051e;
        public final static int sysmsg_you_are_agree_someone_add_troop = 0x7f06051f;
        public final static int sysmsg_you_are_agreed_to_friend = 0x7f060520;
        public final static int sysmsg_you_are_refuse_someone_add_troop = 0x7f060521;
        public final static int sysmsg_you_are_refused_to_friend = 0x7f060522;
        public final static int sysmsg_you_refuse_add_friend = 0x7f060523;
        public final static int sysmsg_you_refuse_add_troop = 0x7f060524;
        public final static int system_message = 0x7f060525;
        public final static int tab_title_chat = 0x7f060526;
        public final static int tab_title_discussion = 0x7f060527;
        public final static int tab_title_leba = 0x7f060528;
        public final static int tag = 0x7f060529;
        public final static int tag_category = 0x7f06052a;
        public final static int tag_changed = 0x7f06052b;
        public final static int tag_choose = 0x7f06052c;
        public final static int tag_edit = 0x7f06052d;
        public final static int tag_my_visitors = 0x7f06052e;
        public final static int tag_save_fail = 0x7f06052f;
        public final static int tag_save_loading = 0x7f060530;
        public final static int tag_save_success = 0x7f060531;
        public final static int tag_those_like_me = 0x7f060532;
        public final static int tams_dialog_title = 0x7f060533;
        public final static int tams_dialog_title_tips = 0x7f060534;
        public final static int textOff = 0x7f060535;
        public final static int textOn = 0x7f060536;
        public final static int the_lasted_version = 0x7f060537;
        public final static int theme_background = 0x7f060538;
        public final static int theme_download_network_tip = 0x7f060539;
        public final static int theme_is_not_support = 0x7f06053a;
        public final static int theme_update_tip = 0x7f06053b;
        public final static int thursday = 0x7f06053c;
        public final static int time_format = 0x7f06053d;
        public final static int time_limit_seconds = 0x7f06053e;
        public final static int time_limit_setting_title = 0x7f06053f;
        public final static int timeout_try_again = 0x7f060540;
        public final static int tip = 0x7f060541;
        public final static int tips = 0x7f060542;
        public final static int tips_sync_roam_msg = 0x7f060543;
        public final static int to = 0x7f060544;
        public final static int to_nearby = 0x7f060545;
        public final static int toast_sdcard_invalid = 0x7f060546;
        public final static int today = 0x7f060547;
        public final static int total_style = 0x7f060548;
        public final static int traffic_basic_im = 0x7f060549;
        public final static int traffic_camera = 0x7f06054a;
        public final static int traffic_file = 0x7f06054b;
        public final static int traffic_lbs = 0x7f06054c;
        public final static int traffic_pic = 0x7f06054d;
        public final static int traffic_ptt = 0x7f06054e;
        public final static int traffic_qzone = 0x7f06054f;
        public final static int traffic_sum = 0x7f060550;
        public final static int trafic_default = 0x7f060551;
        public final static int trafic_month = 0x7f060552;
        public final static int trafic_tip = 0x7f060553;
        public final static int trafic_today = 0x7f060554;
        public final static int troop_already_deleted = 0x7f060555;
        public final static int troop_assistant = 0x7f060556;
        public final static int troop_assistant_detail = 0x7f060557;
        public final static int troop_assistant_education_label = 0x7f060558;
        public final static int troop_assistant_education_ok = 0x7f060559;
        public final static int troop_assistant_education_setting = 0x7f06055a;
        public final static int troop_assistant_education_text = 0x7f06055b;
        public final static int troop_assistant_education_title = 0x7f06055c;
        public final static int troop_assistant_empty_notify = 0x7f06055d;
        public final static int troop_assistant_list_title = 0x7f06055e;
        public final static int troop_assistant_title = 0x7f06055f;
        public final static int troop_bar_code_str = 0x7f060560;
        public final static int troop_chat_setting_str = 0x7f060561;
        public final static int troop_class_ext = 0x7f060562;
        public final static int troop_filter_0 = 0x7f060563;
        public final static int troop_filter_1 = 0x7f060564;
        public final static int troop_filter_2 = 0x7f060565;
        public final static int troop_filter_3 = 0x7f060566;
        public final static int troop_filter_4 = 0x7f060567;
        public final static int troop_filter_5 = 0x7f060568;
        public final static int troop_filter_6 = 0x7f060569;
        public final static int troop_filter_7 = 0x7f06056a;
        public final static int troop_filter_8 = 0x7f06056b;
        public final static int troop_filter_9 = 0x7f06056c;
        public final static int troop_filter_setting_no_item = 0x7f06056d;
        public final static int troop_info = 0x7f06056e;
        public final static int troop_info_details = 0x7f06056f;
        public final static int troop_info_option_allow_all = 0x7f060570;
        public final static int troop_info_option_need_verify = 0x7f060571;
        public final static int troop_info_option_refuse_all = 0x7f060572;
        public final static int troop_invite_request_tips = 0x7f060573;
        public final static int troop_join_forbbiden = 0x7f060574;
        public final static int troop_member = 0x7f060575;
        public final static int troop_message_setting_fail = 0x7f060576;
        public final static int troop_name = 0x7f060577;
        public final static int troop_not_exist = 0x7f060578;
        public final static int troop_owner = 0x7f060579;
        public final static int troop_setting_secondary_title = 0x7f06057a;
        public final static int troopseed_create_qrcode_failed = 0x7f06057b;
        public final static int troopseed_create_troop_failed = 0x7f06057c;
        public final static int troopseed_create_troop_success = 0x7f06057d;
        public final static int troopseed_create_troop_tips = 0x7f06057e;
        public final static int troopseed_creating_qrcode = 0x7f06057f;
        public final static int troopseed_creating_troop = 0x7f060580;
        public final static int troopseed_fill_troop_info = 0x7f060581;
        public final static int troopseed_invite_over_flow = 0x7f060582;
        public final static int troopseed_left_button_back = 0x7f060583;
        public final static int troopseed_load_url_failed = 0x7f060584;
        public final static int troopseed_not_support = 0x7f060585;
        public final static int troopseed_save_qrcode_failed = 0x7f060586;
        public final static int troopseed_share_content_format = 0x7f060587;
        public final static int troopseed_title = 0x7f060588;
        public final static int troopseed_troop_list_view_entrence = 0x7f060589;
        public final static int troopseed_troop_share_failed = 0x7f06058a;
        public final static int troopseed_troop_share_success = 0x7f06058b;
        public final static int try_to_refresh = 0x7f06058c;
        public final static int tuesday = 0x7f06058d;
        public final static int unamed_discussion = 0x7f06058e;
        public final static int unamed_discussion_re = 0x7f06058f;
        public final static int unavailable_net_cant_download = 0x7f060590;
        public final static int unknow_app_share_id = 0x7f060591;
        public final static int unknown_error = 0x7f060592;
        public final static int update_qq_password = 0x7f060593;
        public final static int upgrade_account = 0x7f060594;
        public final static int upgrade_info_tip = 0x7f060595;
        public final static int upgrade_nexttime = 0x7f060596;
        public final static int upgrade_now = 0x7f060597;
        public final static int upload = 0x7f060598;
        public final static int upload_again = 0x7f060599;
        public final static int upload_face_change_static = 0x7f06059a;
        public final static int upload_failed_try_again = 0x7f06059b;
        public final static int upload_org_pic = 0x7f06059c;
        public final static int upload_photo_success = 0x7f06059d;
        public final static int upload_pic = 0x7f06059e;
        public final static int uploading = 0x7f06059f;
        public final static int uploading_avatar = 0x7f0605a0;
        public final static int user_agreement = 0x7f0605a1;
        public final static int user_confirm = 0x7f0605a2;
        public final static int v5_artificial_service = 0x7f0605a3;
        public final static int v5_btn_cancel = 0x7f0605a4;
        public final static int v5_btn_close_client = 0x7f0605a5;
        public final static int v5_btn_confirm = 0x7f0605a6;
        public final static int v5_btn_experience_robot = 0x7f0605a7;
        public final static int v5_btn_goto_chat = 0x7f0605a8;
        public final static int v5_btn_retry = 0x7f0605a9;
        public final static int v5_btn_text_send = 0x7f0605aa;
        public final static int v5_btn_text_speak = 0x7f0605ab;
        public final static int v5_chat_title = 0x7f0605ac;
        public final static int v5_chat_voice_cancel = 0x7f0605ad;
        public final static int v5_chat_voice_cancel_tips = 0x7f0605ae;
        public final static int v5_chat_voice_seconds_tips = 0x7f0605af;
        public final static int v5_chat_voice_short_tips = 0x7f0605b0;
        public final static int v5_chat_voice_title = 0x7f0605b1;
        public final static int v5_chat_voice_up_tips = 0x7f0605b2;
        public final static int v5_connect_error = 0x7f0605b3;
        public final static int v5_connect_no_network = 0x7f0605b4;
        public final static int v5_connect_timeout = 0x7f0605b5;
        public final static int v5_def_content_articles = 0x7f0605b6;
        public final static int v5_def_content_comment = 0x7f0605b7;
        public final static int v5_def_content_control = 0x7f0605b8;
        public final static int v5_def_content_event = 0x7f0605b9;
        public final static int v5_def_content_image = 0x7f0605ba;
        public final static int v5_def_content_link = 0x7f0605bb;
        public final static int v5_def_content_location = 0x7f0605bc;
        public final static int v5_def_content_music = 0x7f0605bd;
        public final static int v5_def_content_note = 0x7f0605be;
        public final static int v5_def_content_short_vedio = 0x7f0605bf;
        public final static int v5_def_content_switch_worker = 0x7f0605c0;
        public final static int v5_def_content_unsupport = 0x7f0605c1;
        public final static int v5_def_content_vedio = 0x7f0605c2;
        public final static int v5_def_content_voice = 0x7f0605c3;
        public final static int v5_def_title = 0x7f0605c4;
        public final static int v5_error_no_sdcard = 0x7f0605c5;
        public final static int v5_error_record_not_permit = 0x7f0605c6;
        public final static int v5_error_state_record = 0x7f0605c7;
        public final static int v5_error_unknown = 0x7f0605c8;
        public final static int v5_hot_question = 0x7f0605c9;
        public final static int v5_image_viewer = 0x7f0605ca;
        public final static int v5_item_see_more = 0x7f0605cb;
        public final static int v5_loading = 0x7f0605cc;
        public final static int v5_location = 0x7f0605cd;
        public final static int v5_msg_input_empty = 0x7f0605ce;
        public final static int v5_no_more_messages = 0x7f0605cf;
        public final static int v5_no_sdcard = 0x7f0605d0;
        public final static int v5_on_exit_service = 0x7f0605d1;
        public final static int v5_on_image_saveed = 0x7f0605d2;
        public final static int v5_on_location_empty = 0x7f0605d3;
        public final static int v5_open_by_browser = 0x7f0605d4;
        public final static int v5_permission_camera_deny = 0x7f0605d5;
        public final static int v5_permission_photo_deny = 0x7f0605d6;
        public final static int v5_refresh = 0x7f0605d7;
        public final static int v5_relative_question = 0x7f0605d8;
        public final static int v5_robot_msg_add = 0x7f0605d9;
        public final static int v5_robot_msg_del = 0x7f0605da;
        public final static int v5_robot_msg_send = 0x7f0605db;
        public final static int v5_save_image = 0x7f0605dc;
        public final static int v5_support_info = 0x7f0605dd;
        public final static int v5_title_connect_closed = 0x7f0605de;
        public final static int v5_title_on_connection = 0x7f0605df;
        public final static int v5_title_socket_timeout = 0x7f0605e0;
        public final static int v5_toast_hot_reqs_empty = 0x7f0605e1;
        public final static int v5_waiting_for_connection = 0x7f0605e2;
        public final static int verifycode = 0x7f0605e5;
        public final static int verifycode_input_prompt = 0x7f0605e6;
        public final static int verify_err_toast = 0x7f0605e3;
        public final static int verify_toast = 0x7f0605e4;
        public final static int version_expired = 0x7f0605e7;
        public final static int version_expired_msg = 0x7f0605e8;
        public final static int version_upgrade = 0x7f0605e9;
        public final static int versionnum = 0x7f0605ea;
        public final static int vibrate_notify = 0x7f0605eb;
        public final static int video = 0x7f0605ec;
        public final static int video_failed = 0x7f0605ed;
        public final static int video_receiver = 0x7f0605ee;
        public final static int video_refuse = 0x7f0605ef;
        public final static int video_unsupport_version = 0x7f0605f0;
        public final static int view_chat_history = 0x7f0605f1;
        public final static int visitor_none_prompt_line_1 = 0x7f0605f2;
        public final static int visitor_none_prompt_line_2 = 0x7f0605f3;
        public final static int visitor_none_prompt_line_3 = 0x7f0605f4;
        public final static int vitamio_init_decoders = 0x7f0605f5;
        public final static int vitamio_library_app_name = 0x7f0605f6;
        public final static int voted_me = 0x7f0605f7;
        public final static int voter_none_card_prompt_line1 = 0x7f0605f8;
        public final static int voter_none_card_prompt_line2 = 0x7f0605f9;
        public final static int voter_none_card_prompt_line3 = 0x7f0605fa;
        public final static int voter_none_prompt_line_1 = 0x7f0605fb;
        public final static int voter_none_prompt_line_3 = 0x7f0605fc;
        public final static int way_email_address = 0x7f0605fd;
        public final static int wednesday = 0x7f0605fe;
        public final static int wpa_sig_timeout = 0x7f0605ff;
        public final static int xlistview_footer_hint_normal = 0x7f060600;
        public final static int xlistview_footer_hint_ready = 0x7f060601;
        public final static int xlistview_header_hint_loading = 0x7f060602;
        public final static int xlistview_header_hint_normal = 0x7f060603;
        public final static int xlistview_header_hint_ready = 0x7f060604;
        public final static int xlistview_header_last_time = 0x7f060605;
        public final static int yes = 0x7f060606;
        public final static int yesterday = 0x7f060607;
        public final static int zan_failednet = 0x7f060608;
    }
    public static final class raw {
        public static final int office=0x7f050000;
    }
    public static final class menu {
        public static final int main = 0x7f0e0000;
    }
    public static final class layout {
        public static final int about = 2130903040;
        public static final int ac_image_pager = 2130903041;
        public static final int action_item_horizontal = 2130903042;
        public static final int action_item_vertical = 2130903043;
        public static final int activity_about_us = 2130903044;
        public static final int activity_add_addresss = 2130903045;
        public static final int activity_add_new_withdrawal_way = 2130903046;
        public static final int activity_address_manager = 2130903047;
        public static final int activity_agent_apply_rules = 2130903048;
        public static final int activity_apply_agent = 2130903049;
        public static final int activity_apply_agent_agreen = 2130903050;
        public static final int activity_apply_agent_done = 2130903051;
        public static final int activity_apply_for = 2130903052;
        public static final int activity_apply_return = 2130903053;
        public static final int activity_apply_seller = 2130903054;
        public static final int activity_base_title = 2130903055;
        public static final int activity_cashier_desktop = 2130903056;
        public static final int activity_coffers_user_manager = 2130903057;
        public static final int activity_comfirm_orders = 2130903058;
        public static final int activity_direction_viewpager = 2130903059;
        public static final int activity_discount_tickets = 2130903060;
        public static final int activity_distribute_order = 2130903061;
        public static final int activity_draw_detail = 2130903062;
        public static final int activity_draw_lottery = 2130903063;
        public static final int activity_edit_nickname = 2130903064;
        public static final int activity_edit_recommend_goods = 2130903065;
        public static final int activity_feekback = 2130903066;
        public static final int activity_forget_pwd = 2130903067;
        public static final int activity_goods_sort2 = 2130903068;
        public static final int activity_have_withdrawal = 2130903069;
        public static final int activity_image_detail = 2130903070;
        public static final int activity_img_browser = 2130903071;
        public static final int activity_key_word_search = 2130903072;
        public static final int activity_launch = 2130903073;
        public static final int activity_list = 2130903074;
        public static final int activity_listview_delete_slide_view_merge = 2130903075;
        public static final int activity_login = 2130903076;
        public static final int activity_logistics = 2130903077;
        public static final int activity_main = 2130903078;
        public static final int activity_mentor_bonus = 2130903079;
        public static final int activity_message = 2130903080;
        public static final int activity_more_video = 2130903081;
        public static final int activity_my_caffers = 2130903082;
        public static final int activity_my_collection = 2130903083;
        public static final int activity_my_discount_ticket = 2130903084;
        public static final int activity_my_info_detail = 2130903085;
        public static final int activity_my_order = 2130903086;
        public static final int activity_my_trace = 2130903087;
        public static final int activity_my_wanbi = 2130903088;
        public static final int activity_my_withdrawal_way = 2130903089;
        public static final int activity_new_address = 2130903090;
        public static final int activity_order_detail = 2130903091;
        public static final int activity_payments_details = 2130903092;
        public static final int activity_pic_preview = 2130903093;
        public static final int activity_public_comment = 2130903094;
        public static final int activity_receive_discount = 2130903095;
        public static final int activity_receive_wanbi = 2130903096;
        public static final int activity_recent_chat = 2130903097;
        public static final int activity_register = 2130903098;
        public static final int activity_reset_pwd = 2130903099;
        public static final int activity_return_goods = 2130903100;
        public static final int activity_return_goods_detail = 2130903101;
        public static final int activity_route_detail = 2130903102;
        public static final int activity_setting = 2130903103;
        public static final int activity_shopping_car = 2130903104;
        public static final int activity_shopping_car_empty = 2130903105;
        public static final int activity_subject_detail = 2130903106;
        public static final int activity_tag_fragment = 2130903107;
        public static final int activity_transaction_done = 2130903108;
        public static final int activity_use_wanbi = 2130903109;
        public static final int activity_user_withdrawal = 2130903110;
        public static final int activity_video_comment = 2130903111;
        public static final int activity_video_detail = 2130903112;
        public static final int activity_video_list = 2130903113;
        public static final int activity_video_play_online = 2130903114;
        public static final int activity_wanbi_detail = 2130903115;
        public static final int activity_web = 2130903116;
        public static final int activity_withdraw_detail = 2130903117;
        public static final int activity_yongjin_detail = 2130903118;
        public static final int activity_zoom_img = 2130903119;
        public static final int ad_agent_apply = 2130903120;
        public static final int ad_apply_for = 2130903121;
        public static final int ad_have_withdrawal = 2130903122;
        public static final int ad_location = 2130903123;
        public static final int ad_message = 2130903124;
        public static final int ad_my_withdrawal = 2130903125;
        public static final int ad_mywanbi = 2130903126;
        public static final int ad_to_trade = 2130903127;
        public static final int ad_user_management = 2130903128;
        public static final int ad_user_withdrawal = 2130903129;
        public static final int addrosteritemdialog = 2130903130;
        public static final int alert_maxversion = 2130903131;
        public static final int api_item_layout = 2130903132;
        public static final int at_agent_apply = 2130903133;
        public static final int at_footer_apply_for = 2130903134;
        public static final int at_head_apply_for = 2130903135;
        public static final int at_head_public_comment = 2130903136;
        public static final int at_into_map = 2130903137;
        public static final int at_location = 2130903138;
        public static final int at_main = 2130903139;
        public static final int at_message = 2130903140;
        public static final int at_money = 2130903141;
        public static final int at_resight_alert = 2130903142;
        public static final int at_store_location = 2130903143;
        public static final int at_stores_apply = 2130903144;
        public static final int at_to_trade = 2130903145;
        public static final int at_user_management = 2130903146;
        public static final int chat = 2130903147;
        public static final int chat_item_left = 2130903148;
        public static final int chat_item_right = 2130903149;
        public static final int common_menu_dialog_2btn_layout = 2130903150;
        public static final int contact_buddy_list_group = 2130903151;
        public static final int contact_list_item_for_buddy = 2130903152;
        public static final int custom_commen_title = 2130903153;
        public static final int custom_commen_title_rightview = 2130903154;
        public static final int custom_dialog = 2130903155;
        public static final int custom_progress_dialog = 2130903156;
        public static final int custom_toast = 2130903157;
        public static final int dialog_birthday_picker = 2130903158;
        public static final int dialog_choice_reason = 2130903159;
        public static final int dialog_choice_reason2 = 2130903160;
        public static final int dialog_coin_rules = 2130903161;
        public static final int dialog_confirm = 2130903162;
        public static final int dialog_confirm_ = 2130903163;
        public static final int dialog_confirm_layout = 2130903164;
        public static final int dialog_gender_picker = 2130903165;
        public static final int dialog_goods_property = 2130903166;
        public static final int dialog_loaction_picker = 2130903167;
        public static final int dialog_loading = 2130903168;
        public static final int dialog_notice_sent = 2130903169;
        public static final int dialog_photo_picker = 2130903170;
        public static final int dialog_record = 2130903171;
        public static final int dialog_service_choice = 2130903172;
        public static final int dialog_share_code = 2130903173;
        public static final int dialog_share_layout = 2130903174;
        public static final int dialog_to_be_agent = 2130903175;
        public static final int dl_agent_apply = 2130903176;
        public static final int dl_view = 2130903177;
        public static final int edittext_dialog = 2130903178;
        public static final int effect_pager_layout = 2130903179;
        public static final int face = 2130903180;
        public static final int feed_back_view = 2130903181;
        public static final int filter_footer = 2130903182;
        public static final int fragment_base_title = 2130903183;
        public static final int fragment_collected_goods = 2130903184;
        public static final int fragment_comment = 2130903185;
        public static final int fragment_detail_params = 2130903186;
        public static final int fragment_detail_second = 2130903187;
        public static final int fragment_detail_top = 2130903188;
        public static final int fragment_distribute_order = 2130903189;
        public static final int fragment_home = 2130903190;
        public static final int fragment_lazy_load = 2130903191;
        public static final int fragment_my_info = 2130903192;
        public static final int fragment_pic_detail = 2130903193;
        public static final int fragment_show_order = 2130903194;
        public static final int fragment_subject = 2130903195;
        public static final int fragment_suject = 2130903196;
        public static final int fragment_type = 2130903197;
        public static final int groupnameview = 2130903198;
        public static final int head_jifen_layout = 2130903199;
        public static final int horiz_separator = 2130903200;
        public static final int hv_detail = 2130903201;
        public static final int hv_home = 2130903202;
        public static final int hv_location = 2130903203;
        public static final int include_no_net = 2130903204;
        public static final int indicator_layout = 2130903205;
        public static final int item_address = 2130903206;
        public static final int item_bus_result = 2130903207;
        public static final int item_bus_segment = 2130903208;
        public static final int item_bus_segment_ex = 2130903209;
        public static final int item_classic_discount_ticket = 2130903210;
        public static final int item_comment = 2130903211;
        public static final int item_comment_img = 2130903212;
        public static final int item_comment_pic = 2130903213;
        public static final int item_confirm_order_type = 2130903214;
        public static final int item_confirm_orders = 2130903215;
        public static final int item_detail_pic = 2130903216;
        public static final int item_distribute_order = 2130903217;
        public static final int item_edit_recommend_goods = 2130903218;
        public static final int item_filter = 2130903219;
        public static final int item_filter_content = 2130903220;
        public static final int item_filter_tilte = 2130903221;
        public static final int item_filter_type_item = 2130903222;
        public static final int item_goods_deatail_simple_info = 2130903223;
        public static final int item_goods_detail_comment = 2130903224;
        public static final int item_goods_detail_comments = 2130903225;
        public static final int item_goods_detail_header = 2130903226;
        public static final int item_goods_detail_same_type = 2130903227;
        public static final int item_goods_detail_same_type_goods = 2130903228;
        public static final int item_goods_property_type = 2130903229;
        public static final int item_home_advertisement = 2130903230;
        public static final int item_home_daily_recomment = 2130903231;
        public static final int item_home_group = 2130903232;
        public static final int item_home_html5 = 2130903233;
        public static final int item_home_recomment = 2130903234;
        public static final int item_home_recomment_page = 2130903235;
        public static final int item_income_bonus = 2130903236;
        public static final int item_income_expenses = 2130903237;
        public static final int item_list_video = 2130903238;
        public static final int item_logistics_traces = 2130903239;
        public static final int item_message = 2130903240;
        public static final int item_more_video = 2130903241;
        public static final int item_my_try_goods = 2130903242;
        public static final int item_order = 2130903243;
        public static final int item_order_detail_goods = 2130903244;
        public static final int item_order_goods = 2130903245;
        public static final int item_pager_image_ex = 2130903246;
        public static final int item_property = 2130903247;
        public static final int item_receive_discount_ticket = 2130903248;
        public static final int item_receive_discount_ticket_type = 2130903249;
        public static final int item_retun = 2130903250;
        public static final int item_return_goods = 2130903251;
        public static final int item_return_process = 2130903252;
        public static final int item_service = 2130903253;
        public static final int item_shopping_car = 2130903254;
        public static final int item_show_order = 2130903255;
        public static final int item_show_order_img = 2130903256;
        public static final int item_sort_goods = 2130903257;
        public static final int item_subject = 2130903258;
        public static final int item_subject_detail = 2130903259;
        public static final int item_subject_pic = 2130903260;
        public static final int item_type = 2130903261;
        public static final int item_type_goods = 2130903262;
        public static final int item_type_goods_list = 2130903263;
        public static final int item_upload_enclosure = 2130903264;
        public static final int item_user_header = 2130903265;
        public static final int item_user_manager = 2130903266;
        public static final int item_video_detail_comment = 2130903267;
        public static final int item_yongjin_detail = 2130903268;
        public static final int layou_return_process = 2130903269;
        public static final int layout_apply_seller_footer = 2130903270;
        public static final int layout_goods = 2130903271;
        public static final int list_empty_view_key_word_search = 2130903272;
        public static final int list_footer_comfirm_order = 2130903273;
        public static final int list_footer_goods_detail_comments = 2130903274;
        public static final int list_footer_goods_property = 2130903275;
        public static final int list_footer_order_detail = 2130903276;
        public static final int list_footer_shopping_car = 2130903277;
        public static final int list_header_confirm_book = 2130903278;
        public static final int list_header_custom_indicator = 2130903279;
        public static final int list_header_goods_detail = 2130903280;
        public static final int list_header_goods_property = 2130903281;
        public static final int list_header_home_banner = 2130903282;
        public static final int list_header_order_detail = 2130903283;
        public static final int list_header_shooping_car = 2130903284;
        public static final int list_header_subject_detail = 2130903285;
        public static final int list_header_type = 2130903286;
        public static final int list_header_video_comment = 2130903287;
        public static final int list_header_video_list = 2130903288;
        public static final int list_item_user_manager = 2130903289;
        public static final int list_video_comment = 2130903290;
        public static final int list_wanibi_detail_info = 2130903291;
        public static final int login_help = 2130903292;
        public static final int loginpage = 2130903293;
        public static final int logistics_list_haeader = 2130903294;
        public static final int lv_xlistview = 2130903295;
        public static final int main_center_layout = 2130903296;
        public static final int main_left_layout = 2130903297;
        public static final int main_right_layout = 2130903298;
        public static final int main_settings_fragment = 2130903299;
        public static final int mediacontroller = 2130903300;
        public static final int menu = 2130903301;
        public static final int menu_filter = 2130903302;
        public static final int message_header = 2130903303;
        public static final int moverosterentrytogroupview = 2130903304;
        public static final int mt_no_net = 2130903305;
        public static final int net_status_bar_info_top = 2130903306;
        public static final int notification_item = 2130903307;
        public static final int pay_result = 2130903308;
        public static final int pdl_view = 2130903309;
        public static final int pic_popwindow = 2130903310;
        public static final int pop_top = 2130903311;
        public static final int pop_withdrawal_account = 2130903312;
        public static final int popup_horizontal = 2130903313;
        public static final int popup_vertical = 2130903314;
        public static final int pull_to_refresh_header_horizontal = 2130903315;
        public static final int pull_to_refresh_header_vertical = 2130903316;
        public static final int recent_chat_fragment = 2130903317;
        public static final int recent_listview_item = 2130903318;
        public static final int refund_reasons_item = 2130903319;
        public static final int render_type_default = 2130903320;
        public static final int render_type_text = 2130903321;
        public static final int render_type_zoom = 2130903322;
        public static final int route_activity = 2130903323;
        public static final int sdasad = 2130903324;
        public static final int search_box = 2130903325;
        public static final int select_tag_activity = 2130903326;
        public static final int slider_layout = 2130903327;
        public static final int slidingmenumain = 2130903328;
        public static final int splash = 2130903329;
        public static final int swipeback_layout = 2130903330;
        public static final int tag_discount = 2130903331;
        public static final int tag_key_word = 2130903332;
        public static final int text = 2130903333;
        public static final int toast_warn = 2130903334;
        public static final int v5_activity_client_chat = 2130903335;
        public static final int v5_activity_show_image = 2130903336;
        public static final int v5_activity_web_view = 2130903337;
        public static final int v5_dialog_warning = 2130903338;
        public static final int v5_ic_spitview_horizontal = 2130903339;
        public static final int v5_ic_spitview_vertical = 2130903340;
        public static final int v5_include_action_bar = 2130903341;
        public static final int v5_item_app = 2130903342;
        public static final int v5_item_chat_from_img = 2130903343;
        public static final int v5_item_chat_from_location = 2130903344;
        public static final int v5_item_chat_from_msg = 2130903345;
        public static final int v5_item_chat_from_voice = 2130903346;
        public static final int v5_item_chat_multi_news = 2130903347;
        public static final int v5_item_chat_news_head = 2130903348;
        public static final int v5_item_chat_news_item = 2130903349;
        public static final int v5_item_chat_single_news = 2130903350;
        public static final int v5_item_chat_tips = 2130903351;
        public static final int v5_item_chat_to_img = 2130903352;
        public static final int v5_item_chat_to_location = 2130903353;
        public static final int v5_item_chat_to_msg = 2130903354;
        public static final int v5_item_chat_to_voice = 2130903355;
        public static final int v5_item_divider = 2130903356;
        public static final int v5_item_emoticon = 2130903357;
        public static final int v5_item_ques_text = 2130903358;
        public static final int v5_item_toolbtn = 2130903359;
        public static final int v5_list_popup = 2130903360;
        public static final int v5_loading_dialog = 2130903361;
        public static final int v5_view_apps = 2130903362;
        public static final int v5_view_chat_layout = 2130903363;
        public static final int v5_view_emoticonstoolbar = 2130903364;
        public static final int v5_view_keyboardbar = 2130903365;
        public static final int v5_view_keyboardpopwindow = 2130903366;
        public static final int v5_view_robot_candidate = 2130903367;
        public static final int v5_view_toolbtn_right_simple = 2130903368;
        public static final int video_introduce = 2130903369;
        public static final int video_title_bar = 2130903370;
        public static final int xlistview_footer = 2130903371;
        public static final int xlistview_header = 2130903372;
        public static final int item_home_short_cut = 0x7f03014d;
        public static final int popview_wanbi = 0x7f03014e;
    }
    public static final class id {
        public static final int Accordion = 2131492934;
        public static final int AddContactAlias_EditTextField = 2131493260;
        public static final int AddContact_EditTextField = 2131493259;
        public static final int AddRosterItem_GroupName = 2131493261;
        public static final int Addcontact_Title = 2131493258;
        public static final int Background2Foreground = 2131492935;
        public static final int CubeIn = 2131492936;
        public static final int Default = 2131492937;
        public static final int DepthPage = 2131492938;
        public static final int Fade = 2131492939;
        public static final int FlipHorizontal = 2131492940;
        public static final int FlipPage = 2131492941;
        public static final int Foreground2Background = 2131492942;
        public static final int ImageView_qqfriend = 2131493459;
        public static final int ImageView_sinaweibo = 2131493463;
        public static final int QQ_account = 2131493015;
        public static final int Reason_lable = 2131493425;
        public static final int RotateDown = 2131492943;
        public static final int RotateUp = 2131492944;
        public static final int ShopLeftImg = 2131493327;
        public static final int Stack = 2131492945;
        public static final int Tablet = 2131492946;
        public static final int View_logistic_tracking_line1 = 2131493757;
        public static final int View_logistic_tracking_line2 = 2131493759;
        public static final int ZoomIn = 2131492947;
        public static final int ZoomOut = 2131492948;
        public static final int ZoomOutSlide = 2131492949;
        public static final int Zoom_pic = 2131493771;
        public static final int about = 2131493553;
        public static final int accountSetting = 2131493900;
        public static final int account_input = 2131493884;
        public static final int account_no = 2131493876;
        public static final int account_security = 2131493139;
        public static final int action_settings = 2131494100;
        public static final int ad_tv_account = 2131493256;
        public static final int add = 2131493791;
        public static final int add_img_btn = 2131493162;
        public static final int add_new_draw_way = 2131493208;
        public static final int add_shopping_car = 2131493056;
        public static final int add_slary = 2131493253;
        public static final int addres_layout = 2131493871;
        public static final int address = 2131493641;
        public static final int address_hint = 2131493863;
        public static final int address_list = 2131492983;
        public static final int address_manager = 2131493138;
        public static final int address_name = 2131493864;
        public static final int address_phone = 2131493865;
        public static final int adjust_height = 2131492917;
        public static final int adjust_width = 2131492918;
        public static final int adress = 2131493291;
        public static final int after_sales = 2131493677;
        public static final int age = 2131493280;
        public static final int agent_agreenment = 2131492990;
        public static final int agent_apply = 2131493546;
        public static final int agent_rules = 2131493465;
        public static final int agent_seller = 2131493548;
        public static final int agreement = 2131493288;
        public static final int aio_input_send_container = 2131493361;
        public static final int alipay_btn = 2131493036;
        public static final int all = 2131492952;
        public static final int all_comment = 2131493858;
        public static final int all_comment_count = 2131493502;
        public static final int all_comment_title = 2131493501;
        public static final int all_commnet_layout = 2131493500;
        public static final int all_order = 2131493062;
        public static final int alwaysScroll = 2131492880;
        public static final int api_function = 2131493267;
        public static final int appName = 2131493475;
        public static final int appSize = 2131493264;
        public static final int appVersion = 2131493476;
        public static final int app_information = 2131492958;
        public static final int apply_check_icon = 2131492988;
        public static final int apply_return_goods_title = 2131493843;
        public static final int apply_return_money = 2131493782;
        public static final int area = 2131493272;
        public static final int arrow_down = 2131493949;
        public static final int arrow_up = 2131493946;
        public static final int author_icon = 2131493794;
        public static final int auto_save_password = 2131493888;
        public static final int available_date = 2131493662;
        public static final int back = 2131493956;
        public static final int back_img = 2131493210;
        public static final int bad_comment_count = 2131493511;
        public static final int bad_comment_title = 2131493510;
        public static final int bad_commnet_layout = 2131493509;
        public static final int bar_view = 2131493061;
        public static final int baseline = 2131492902;
        public static final int birthday = 2131493135;
        public static final int birthday_manager = 2131493134;
        public static final int blank_name = 2131493005;
        public static final int blank_register_no = 2131493008;
        public static final int both = 2131492924;
        public static final int bottom = 2131492903;
        public static final int bottom_bar = 2131493048;
        public static final int bottom_layout = 2131493976;
        public static final int brand = 2131492956;
        public static final int btnCancel = 2131493379;
        public static final int btnLayout = 2131493401;
        public static final int btn_cancel = 2131493927;
        public static final int btn_cancel_search = 2131493983;
        public static final int btn_dialog_warning_left = 2131494016;
        public static final int btn_dialog_warning_middle = 2131494019;
        public static final int btn_dialog_warning_right = 2131494017;
        public static final int btn_exit_comfirm = 2131493378;
        public static final int btn_face = 2131494077;
        public static final int btn_multimedia = 2131494079;
        public static final int btn_open_in_browser = 2131493926;
        public static final int btn_pick_photo = 2131493943;
        public static final int btn_send = 2131494026;
        public static final int btn_take_photo = 2131493944;
        public static final int btn_voice = 2131494074;
        public static final int btn_voice_or_text = 2131494073;
        public static final int bttom_bar = 2131493041;
        public static final int bus_dir_icon = 2131493650;
        public static final int bus_dir_icon_down = 2131493652;
        public static final int bus_dir_icon_up = 2131493651;
        public static final int bus_expand_image = 2131493655;
        public static final int bus_item = 2131493653;
		public static final int location_red=0x7f0c01d2;
		public static final int login=0x7f0c03ff;
		public static final int loginInputView=0x7f0c03fb;
		public static final int loginlayout=0x7f0c03fe;
		public static final int login_btn=0x7f0c00e6;
		public static final int login_help_view=0x7f0c0404;
		public static final int login_out=0x7f0c0142;
		public static final int logistics_desc=0x7f0c0135;
		public static final int logistics_logo=0x7f0c00e9;
		public static final int logistics_name=0x7f0c00ed;
		public static final int logistics_orderno=0x7f0c00ef;
		public static final int logistics_state=0x7f0c00eb;
		public static final int logistics_traces=0x7f0c00f0;
		public static final int logistics_traces_desc=0x7f0c0381;
		public static final int logistics_traces_icon=0x7f0c037e;
		public static final int logistics_traces_time=0x7f0c0382;
		public static final int look_pic=0x7f0c0124;
		public static final int looks_Logistics=0x7f0c038a;
		public static final int lower_limit=0x7f0c031c;
		public static final int lower_limit2=0x7f0c0390;
		public static final int lv_have_withdrawal=0x7f0c00de;
		public static final int lv_list=0x7f0c01c9;
		public static final int lv_near=0x7f0c01b0;
		public static final int lv_pop_account=0x7f0c0439;
		public static final int lv_to_trade=0x7f0c01e8;
		public static final int lv_xlistview=0x7f0c011a;
		public static final int ly_foot_func=0x7f0c04c2;
		public static final int ly_tool=0x7f0c04c1;
		public static final int mail_company=0x7f0c0136;
		public static final int mail_price=0x7f0c03e1;
		public static final int main_left_fragment=0x7f0c040a;
		public static final int main_right_fragment=0x7f0c040b;
		public static final int male=0x7f0c0239;
		public static final int man_img=0x7f0c02e9;
		public static final int man_img2=0x7f0c02ea;
		public static final int man_img3=0x7f0c02eb;
		public static final int man_img4=0x7f0c02ec;
		public static final int man_title=0x7f0c02e7;
		public static final int man_title2=0x7f0c02e8;
		public static final int man_viewPager=0x7f0c02ee;
		public static final int manualOnly=0x7f0c003d;
		public static final int map_location=0x7f0c01af;
		public static final int margin=0x7f0c0014;
		public static final int marginBottom=0x7f0c0015;
		public static final int marginLeft=0x7f0c0016;
		public static final int marginRight=0x7f0c0017;
		public static final int marginTop=0x7f0c0018;
		public static final int maxHeight=0x7f0c0020;
		public static final int maxWidth=0x7f0c0021;
		public static final int mdActiveViewPosition=0x7f0c0005;
		public static final int mdContent=0x7f0c0006;
		public static final int mdMenu=0x7f0c0007;
		public static final int md__content=0x7f0c0008;
		public static final int md__drawer=0x7f0c0009;
		public static final int md__menu=0x7f0c000a;
		public static final int md__translationX=0x7f0c000b;
		public static final int md__translationY=0x7f0c000c;
		public static final int mediacontroller_file_name=0x7f0c0425;
		public static final int mediacontroller_play_pause=0x7f0c0421;
		public static final int mediacontroller_seekbar=0x7f0c0424;
		public static final int mediacontroller_time_current=0x7f0c0422;
		public static final int mediacontroller_time_total=0x7f0c0423;
		public static final int member_count=0x7f0c03f5;
		public static final int message=0x7f0c0237;
		public static final int message_img=0x7f0c027b;
		public static final int middle=0x7f0c0056;
		public static final int middle_comment_count=0x7f0c0284;
		public static final int middle_comment_title=0x7f0c0283;
		public static final int middle_commnet_layout=0x7f0c0282;
		public static final int minHeight=0x7f0c0022;
		public static final int minWidth=0x7f0c0023;
		public static final int miss_goods=0x7f0c022f;
		public static final int money_img=0x7f0c0278;
		public static final int month=0x7f0c0225;
		public static final int month_sign=0x7f0c0226;
		public static final int more_btn=0x7f0c0374;
		public static final int more_layout=0x7f0c0372;
		public static final int moverosterentrytogroupview=0x7f0c042c;
		public static final int moverosterentrytogroupview_gv=0x7f0c042e;
		public static final int moverosterentrytogroupview_summary=0x7f0c042d;
		public static final int msg=0x7f0c0261;
		public static final int msg_header_content=0x7f0c0429;
		public static final int msg_layout=0x7f0c01fe;
		public static final int msg_listView=0x7f0c01ee;
		public static final int my_collection=0x7f0c014c;
		public static final int my_college=0x7f0c02b0;
		public static final int my_invate_code=0x7f0c0110;
		public static final int my_order=0x7f0c029f;
		public static final int myinfo_img=0x7f0c01bf;
		public static final int myinfo_name=0x7f0c01c0;
		public static final int name=0x7f0c006b;
		public static final int name_edit=0x7f0c0079;
		public static final int name_layout=0x7f0c0108;
		public static final int nature=0x7f0c008f;
		public static final int net_status_bar=0x7f0c0430;
		public static final int net_status_bar_info_top=0x7f0c0431;
		public static final int net_status_bar_top=0x7f0c042f;
		public static final int new_appVersion=0x7f0c018f;
		public static final int new_comment=0x7f0c03cf;
		public static final int new_msg_led_switch=0x7f0c0415;
		public static final int new_msg_sound_switch=0x7f0c0413;
		public static final int new_msg_vibrator_switch=0x7f0c0414;
		public static final int newgroupinput=0x7f0c02be;
		public static final int next_step=0x7f0c00d4;
		public static final int nick=0x7f0c0410;
		public static final int nickname=0x7f0c0296;
		public static final int nickname_editor=0x7f0c00cc;
		public static final int nickname_layout=0x7f0c010a;
		public static final int nicname=0x7f0c010b;
		public static final int no_bonus=0x7f0c00f4;
		public static final int no_net_btn=0x7f0c0307;
		public static final int no_net_img=0x7f0c0305;
		public static final int no_net_lin=0x7f0c0304;
		public static final int no_net_txt=0x7f0c0306;
		public static final int none=0x7f0c0037;
		public static final int normal=0x7f0c0012;
		public static final int notificationPercent=0x7f0c0433;
		public static final int notificationProgress=0x7f0c0434;
		public static final int notificationTitle=0x7f0c0432;
		public static final int notify_run_background_switch=0x7f0c0412;
		public static final int ok=0x7f0c016a;
		public static final int ok_img=0x7f0c0162;
		public static final int old_appVersion=0x7f0c018e;
		public static final int one=0x7f0c035f;
		public static final int one_to_third_layout=0x7f0c035e;
		public static final int online_count=0x7f0c0207;
		public static final int online_mode=0x7f0c0209;
		public static final int order_created_date=0x7f0c0387;
		public static final int order_header=0x7f0c0385;
		public static final int order_list=0x7f0c0324;
		public static final int order_no=0x7f0c0137;
		public static final int order_state=0x7f0c0384;
		public static final int order_total_money=0x7f0c0389;
		public static final int original_price=0x7f0c033b;
		public static final int oval=0x7f0c003a;
		public static final int overdue=0x7f0c031d;
		public static final int padding=0x7f0c0019;
		public static final int paddingBottom=0x7f0c001a;
		public static final int paddingLeft=0x7f0c001b;
		public static final int paddingRight=0x7f0c001c;
		public static final int paddingTop=0x7f0c001d;
		public static final int padding_comment=0x7f0c02a6;
		public static final int padding_comment_count=0x7f0c02a7;
		public static final int padding_dilver=0x7f0c02a2;
		public static final int padding_dilver_count=0x7f0c02a3;
		public static final int padding_pay=0x7f0c00c8;
		public static final int padding_pay_count=0x7f0c02a1;
		public static final int padding_pay_text=0x7f0c02a0;
		public static final int padding_receive_goods=0x7f0c02a4;
		public static final int padding_receive_goods_count=0x7f0c02a5;
		public static final int padding_return=0x7f0c02a8;
		public static final int padding_return_count=0x7f0c02a9;
		public static final int pager=0x7f0c0066;
		public static final int paid=0x7f0c00c7;
		public static final int param_img=0x7f0c0289;
		public static final int password=0x7f0c03fd;
		public static final int percent=0x7f0c0160;
		public static final int phone=0x7f0c00cf;
		public static final int phone_edit=0x7f0c007a;
		public static final int phone_editor=0x7f0c00d1;
		public static final int phone_img=0x7f0c02f2;
		public static final int phone_img2=0x7f0c02f3;
		public static final int phone_img3=0x7f0c02f4;
		public static final int phone_img4=0x7f0c02f5;
		public static final int phone_number=0x7f0c006e;
		public static final int phone_title=0x7f0c02f0;
		public static final int phone_title2=0x7f0c02f1;
		public static final int phone_viewPager=0x7f0c02f7;
		public static final int photo=0x7f0c0243;
		public static final int pic_lsit=0x7f0c02b4;
		public static final int play_count=0x7f0c0378;
		public static final int play_count2=0x7f0c037c;
		public static final int point_circle2=0x7f0c039a;
		public static final int pop_layout=0x7f0c0436;
		public static final int pop_lin1=0x7f0c024c;
		public static final int popular=0x7f0c00d9;
		public static final int popular_text=0x7f0c00da;
		public static final int poweron_receiver_msg_switch=0x7f0c041b;
		public static final int price=0x7f0c00aa;
		public static final int price1=0x7f0c034f;
		public static final int price2=0x7f0c0353;
		public static final int price3=0x7f0c0357;
		public static final int price4=0x7f0c035b;
		public static final int price_sign=0x7f0c0146;
		public static final int price_text=0x7f0c00d8;
		public static final int private_money=0x7f0c0339;
		public static final int process_list=0x7f0c0134;
		public static final int progressBar=0x7f0c0161;
		public static final int progressBar1=0x7f0c012d;
		public static final int progress_txt=0x7f0c038c;
		public static final int progress_view=0x7f0c0125;
		public static final int progressbar=0x7f0c0240;
		public static final int property=0x7f0c038d;
		public static final int property_list=0x7f0c034a;
		public static final int property_type_list=0x7f0c023c;
		public static final int property_type_name=0x7f0c0349;
		public static final int province_city=0x7f0c0197;
		public static final int public_time=0x7f0c0377;
		public static final int public_time2=0x7f0c037b;
		public static final int pullDownFromTop=0x7f0c003e;
		public static final int pullFromEnd=0x7f0c003f;
		public static final int pullFromStart=0x7f0c0040;
		public static final int pullUpFromBottom=0x7f0c0041;
		public static final int pull_refresh_scrollview=0x7f0c0407;
		public static final int pull_to_refresh_image=0x7f0c043f;
		public static final int pull_to_refresh_progress=0x7f0c0440;
		public static final int pull_to_refresh_sub_text=0x7f0c0442;
		public static final int pull_to_refresh_text=0x7f0c0441;
		public static final int pulldoor_close_tips=0x7f0c03f8;
		public static final int pwd1=0x7f0c0131;
		public static final int pwd2=0x7f0c0132;
		public static final int pwd_editot=0x7f0c00e5;
		public static final int qq=0x7f0c00ce;
		public static final int query_order=0x7f0c0150;
		public static final int radio_a=0x7f0c01b2;
		public static final int radio_b=0x7f0c01b5;
		public static final int radio_c=0x7f0c01b8;
		public static final int radio_d=0x7f0c01bb;
		public static final int radio_e=0x7f0c01be;
		public static final int ratingBar=0x7f0c012b;
		public static final int realName=0x7f0c019e;
		public static final int receivable_discount_ticket_types=0x7f0c012c;
		public static final int receivable_discount_tickets=0x7f0c0394;
		public static final int receive_btn=0x7f0c0139;
		public static final int receive_text=0x7f0c0392;
		public static final int recent_del_btn=0x7f0c0447;
		public static final int recent_empty=0x7f0c0446;
		public static final int recent_list_item_msg=0x7f0c0449;
		public static final int recent_list_item_name=0x7f0c0448;
		public static final int recent_list_item_time=0x7f0c044a;
		public static final int recent_listview=0x7f0c0443;
		public static final int recevie_now=0x7f0c0391;
		public static final int recommends=0x7f0c014d;
		public static final int recomment_four=0x7f0c0359;
		public static final int recomment_goods_list=0x7f0c0368;
		public static final int recomment_header=0x7f0c034c;
		public static final int recomment_one=0x7f0c034d;
		public static final int recomment_three=0x7f0c0355;
		public static final int recomment_two=0x7f0c0351;
		public static final int record_dialog_img=0x7f0c0244;
		public static final int record_dialog_txt=0x7f0c0245;
		public static final int rect=0x7f0c003b;
		public static final int reduce=0x7f0c039e;
		public static final int refund_reason_text=0x7f0c044c;
		public static final int refund_reasons=0x7f0c0232;
		public static final int register_btn=0x7f0c00e7;
		public static final int reigster=0x7f0c0435;
		public static final int rel_1=0x7f0c03b5;
		public static final int rel_2=0x7f0c03b9;
		public static final int rel_3=0x7f0c03bd;
		public static final int rel_4=0x7f0c03c1;
		public static final int rel_5=0x7f0c03c5;
		public static final int rel_6=0x7f0c03ca;
		public static final int rel_apply_for=0x7f0c00fe;
		public static final int rel_car=0x7f0c0143;
		public static final int rel_card=0x7f0c0119;
		public static final int rel_goods=0x7f0c00b7;
		public static final int rel_img_down=0x7f0c0266;
		public static final int rel_money=0x7f0c02af;
		public static final int rel_p=0x7f0c01a9;
		public static final int rel_payments_details=0x7f0c00fd;
		public static final int rel_title_bar=0x7f0c009b;
		public static final int rel_top=0x7f0c02b7;
		public static final int rel_trade=0x7f0c00f8;
		public static final int rel_type=0x7f0c02b9;
		public static final int rel_vp_day=0x7f0c02d8;
		public static final int rel_vp_female=0x7f0c02e4;
		public static final int rel_vp_man=0x7f0c02ed;
		public static final int rel_vp_phone=0x7f0c02f6;
		public static final int rel_withdrawal=0x7f0c00fa;
		public static final int rel_withdrawal_money=0x7f0c00f1;
		public static final int rel_withdrawal_way=0x7f0c00fc;
		public static final int relativeLayout1=0x7f0c0200;
		public static final int return_goods=0x7f0c0246;
		public static final int return_introduce=0x7f0c0089;
		public static final int return_money=0x7f0c0088;
		public static final int return_money_label=0x7f0c0087;
		public static final int return_money_layout=0x7f0c0395;
		public static final int return_money_tab=0x7f0c0086;
		public static final int return_reason=0x7f0c0084;
		public static final int return_reason_label=0x7f0c0083;
		public static final int return_service_apply=0x7f0c0081;
		public static final int reveal=0x7f0c005a;
		public static final int right=0x7f0c0025;
		public static final int right_btn1=0x7f0c011d;
		public static final int right_btn2=0x7f0c011e;
		public static final int right_eidt_text=0x7f0c00a5;
		public static final int right_icon=0x7f0c0106;
		public static final int right_img=0x7f0c00a4;
		public static final int right_img_text=0x7f0c00a3;
		public static final int right_layout=0x7f0c00a0;
		public static final int right_line=0x7f0c03af;
		public static final int right_text=0x7f0c00a1;
		public static final int right_view_order=0x7f0c00a2;
		public static final int rlCommenTitle=0x7f0c020c;
		public static final int rl_content=0x7f0c04ae;
		public static final int rl_input=0x7f0c04bb;
		public static final int rl_multi_and_send=0x7f0c04be;
		public static final int rl_parent=0x7f0c04ad;
		public static final int rl_progress=0x7f0c0126;
		public static final int root=0x7f0c01ec;
		public static final int root_view=0x7f0c0099;
		public static final int rotate=0x7f0c0043;
		public static final int round=0x7f0c0045;
		public static final int route_bus=0x7f0c0456;
		public static final int route_drive=0x7f0c0455;
		public static final int route_map=0x7f0c01ae;
		public static final int route_title=0x7f0c013a;
		public static final int route_walk=0x7f0c0457;
		public static final int routemap_choose=0x7f0c0454;
		public static final int routemap_header=0x7f0c0450;
		public static final int rules=0x7f0c012e;
		public static final int sale_count1=0x7f0c0350;
		public static final int sale_count2=0x7f0c0354;
		public static final int sale_count3=0x7f0c0358;
		public static final int sale_count4=0x7f0c035c;
		public static final int saled_count=0x7f0c033c;
		public static final int same_type_goods_list=0x7f0c0345;
		public static final int save=0x7f0c021f;
		public static final int save_code_img=0x7f0c024b;
		public static final int score=0x7f0c03e5;
		public static final int score_order=0x7f0c03dc;
		public static final int scrollAreaLayout=0x7f0c03f9;
		public static final int scrollView=0x7f0c005b;
		public static final int scrollView1=0x7f0c0069;
		public static final int scroller=0x7f0c043b;
		public static final int scrollview=0x7f0c000d;
		public static final int secondline=0x7f0c013e;
		public static final int selected_view=0x7f0c000e;
		public static final int sell=0x7f0c00d6;
		public static final int sell_text=0x7f0c00d7;
		public static final int send_crash_switch=0x7f0c041c;
		public static final int send_layout=0x7f0c01f2;
		public static final int server=0x7f0c00bb;
		public static final int service=0x7f0c0082;
		public static final int service_icon=0x7f0c039b;
		public static final int service_name=0x7f0c039c;
		public static final int set_about=0x7f0c041f;
		public static final int set_default_address_btn=0x7f0c030c;
		public static final int set_feedback=0x7f0c041d;
		public static final int setting=0x7f0c02b3;
		public static final int settle=0x7f0c0148;
		public static final int shai_dan=0x7f0c03e3;
		public static final int share=0x7f0c024a;
		public static final int share_cancel=0x7f0c0258;
		public static final int share_right=0x7f0c00c3;
		public static final int shopMiddleImg=0x7f0c01d0;
		public static final int shopRightImg=0x7f0c01d1;
		public static final int shopping_car=0x7f0c00be;
		public static final int shopping_car_goods_img=0x7f0c0128;
		public static final int shopping_img=0x7f0c01bc;
		public static final int shopping_name=0x7f0c01bd;
		public static final int show_head_switch=0x7f0c0419;
		public static final int show_left_fragment_btn=0x7f0c0210;
		public static final int show_offline_roster_switch=0x7f0c0411;
		public static final int show_order_img=0x7f0c03a5;
		public static final int show_order_img_list=0x7f0c03a1;
		public static final int show_order_list=0x7f0c02b5;
		public static final int show_order_user_list=0x7f0c03a4;
		public static final int show_right_fragment_btn=0x7f0c0211;
		public static final int sign=0x7f0c00ab;
		public static final int silence_login=0x7f0c0403;
		public static final int sinfo_tv=0x7f0c04b8;
		public static final int singn=0x7f0c0388;
		public static final int six=0x7f0c0365;
		public static final int slider=0x7f0c03ee;
		public static final int slidingmenumain=0x7f0c0466;
		public static final int social=0x7f0c01a6;
		public static final int sound_and_vibrate=0x7f0c0416;
		public static final int specialty=0x7f0c01a3;
		public static final int sq=0x7f0c03b0;
		public static final int start=0x7f0c0031;
		public static final int state_label=0x7f0c0164;
		public static final int stateicon=0x7f0c0208;
		public static final int status=0x7f0c040f;
		public static final int statusIcon=0x7f0c040e;
		public static final int statusLayout=0x7f0c0189;
		public static final int stock_count=0x7f0c03e4;
		public static final int store_name=0x7f0c01aa;
		public static final int store_type=0x7f0c01cd;
		public static final int stores_context=0x7f0c01d3;
		public static final int stores_in_img=0x7f0c01e3;
		public static final int stores_left_img=0x7f0c01e0;
		public static final int stores_main=0x7f0c01cb;
		public static final int stores_main_img=0x7f0c01dd;
		public static final int stores_right_img=0x7f0c01e6;
		public static final int subVersion=0x7f0c005d;
		public static final int subject_detail_imgs=0x7f0c03ad;
		public static final int subject_img=0x7f0c01b9;
		public static final int subject_name=0x7f0c01ba;
		public static final int subject_preview=0x7f0c03a9;
		public static final int subject_title=0x7f0c03aa;
		public static final int submint_btn=0x7f0c0157;
		public static final int submit=0x7f0c008b;
		public static final int submit_btn=0x7f0c0076;
		public static final int submit_order2=0x7f0c00b6;
		public static final int suggest_reply=0x7f0c0140;
		public static final int suject_detail_list=0x7f0c014e;
		public static final int suject_list=0x7f0c02b8;
		public static final int surface_view=0x7f0c015e;
		public static final int swipe=0x7f0c0468;
		public static final int tab_a=0x7f0c01c1;
		public static final int tab_b=0x7f0c01c2;
		public static final int tab_c=0x7f0c01c3;
		public static final int tab_comment=0x7f0c028c;
		public static final int tab_d=0x7f0c01c4;
		public static final int tab_e=0x7f0c01c5;
		public static final int tab_params=0x7f0c028b;
		public static final int tab_pic_detail=0x7f0c028a;
		public static final int tab_public_books=0x7f0c028d;
		public static final int tab_view=0x7f0c00ca;
		public static final int tag_title=0x7f0c0462;
		public static final int tagview=0x7f0c0463;
		public static final int tagview2=0x7f0c0464;
		public static final int telphone=0x7f0c0095;
		public static final int text=0x7f0c0241;
		public static final int textSize=0x7f0c001e;
		public static final int textView1=0x7f0c0061;
		public static final int textView2=0x7f0c0114;
		public static final int textView3=0x7f0c00ad;
		public static final int textView4=0x7f0c03ce;
		public static final int text_flag=0x7f0c03c9;
		public static final int text_withdrawal=0x7f0c00f2;
		public static final int three=0x7f0c0361;
		public static final int ticket_list=0x7f0c0104;
		public static final int tickets_count=0x7f0c0393;
		public static final int tiger=0x7f0c009d;
		public static final int time=0x7f0c0187;
		public static final int time_hours=0x7f0c02d4;
		public static final int title=0x7f0c009c;
		public static final int title_back=0x7f0c013b;
		public static final int title_bar=0x7f0c009a;
		public static final int title_center=0x7f0c013c;
		public static final int title_layout=0x7f0c0336;
		public static final int title_list=0x7f0c04b2;
		public static final int title_message=0x7f0c03f0;
		public static final int tmp=0x7f0c0127;
		public static final int to_top=0x7f0c0149;
		public static final int top=0x7f0c0032;
		public static final int top_line=0x7f0c00a9;
		public static final int total_count=0x7f0c03e6;
		public static final int total_header=0x7f0c00b4;
		public static final int total_money=0x7f0c0397;
		public static final int total_price=0x7f0c0147;
		public static final int trace=0x7f0c029d;
		public static final int trace_count=0x7f0c029e;
		public static final int trace_list=0x7f0c0118;
		public static final int tracks=0x7f0c043c;
		public static final int tv_Order_no=0x7f0c0184;
		public static final int tv_account=0x7f0c0154;
		public static final int tv_accounts=0x7f0c016c;
		public static final int tv_addAddress=0x7f0c0078;
		public static final int tv_agent_apply=0x7f0c02ad;
		public static final int tv_agment=0x7f0c007d;
		public static final int tv_all=0x7f0c011f;
		public static final int tv_apply=0x7f0c00ff;
		public static final int tv_balance=0x7f0c0152;
		public static final int tv_bank_name=0x7f0c017e;
		public static final int tv_bank_num=0x7f0c0180;
		public static final int tv_call=0x7f0c00d5;
		public static final int tv_car_type=0x7f0c017f;
		public static final int tv_center=0x7f0c02c7;
		public static final int tv_changge=0x7f0c0249;
		public static final int tv_charge=0x7f0c02ca;
		public static final int tv_company=0x7f0c0194;
		public static final int tv_createTime=0x7f0c0182;
		public static final int tv_default=0x7f0c03ea;
		public static final int tv_description=0x7f0c016f;
		public static final int tv_dialog_warning_content=0x7f0c047d;
		public static final int tv_dialog_warning_content_secondlayer=0x7f0c047e;
		public static final int tv_eMail=0x7f0c025f;
		public static final int tv_end=0x7f0c0452;
		public static final int tv_free_shipping=0x7f0c033f;
		public static final int tv_help=0x7f0c02b2;
		public static final int tv_income=0x7f0c0120;
		public static final int tv_log_query=0x7f0c02c4;
		public static final int tv_merchants_phone=0x7f0c025b;
		public static final int tv_message=0x7f0c017b;
		public static final int tv_name=0x7f0c016e;
		public static final int tv_no_net=0x7f0c01c8;
		public static final int tv_not_renew=0x7f0c0191;
		public static final int tv_ordinary=0x7f0c01ea;
		public static final int tv_phone=0x7f0c025d;
		public static final int tv_province=0x7f0c019c;
		public static final int tv_renew=0x7f0c0192;
		public static final int tv_return=0x7f0c0247;
		public static final int tv_server_province=0x7f0c019a;
		public static final int tv_shopping_car=0x7f0c00bf;
		public static final int tv_special_project=0x7f0c02cd;
		public static final int tv_spending=0x7f0c0121;
		public static final int tv_srName=0x7f0c0181;
		public static final int tv_start=0x7f0c0451;
		public static final int tv_store_adress=0x7f0c0176;
		public static final int tv_store_apply=0x7f0c02ae;
		public static final int tv_store_distance=0x7f0c0177;
		public static final int tv_store_name=0x7f0c0175;
		public static final int tv_submit_withdrawal=0x7f0c011b;
		public static final int tv_time=0x7f0c017a;
		public static final int tv_title=0x7f0c0068;
		public static final int tv_trade=0x7f0c00f9;
		public static final int tv_value=0x7f0c0183;
		public static final int tv_vedio=0x7f0c02d0;
		public static final int tv_vip=0x7f0c01e9;
		public static final int tv_voice_second=0x7f0c0475;
		public static final int tv_voice_tips=0x7f0c0477;
		public static final int tv_voice_title=0x7f0c0476;
		public static final int tv_withdrawal=0x7f0c00fb;
		public static final int tv_withdrawal_context=0x7f0c0172;
        public static final int tv_withdrawal_money = 0x7f0c0156;
        public static final int tv_withdrawal_time = 0x7f0c0171;
        public static final int tv_withdrawal_type = 0x7f0c0170;
        public static final int tv_withdrawal_way = 0x7f0c0072;
        public static final int two = 0x7f0c0360;
        public static final int txt = 0x7f0c00df;
        public static final int txt_content = 0x7f0c0321;
        public static final int txt_name = 0x7f0c0320;
        public static final int txt_page = 0x7f0c0064;
        public static final int txt_time = 0x7f0c0322;
        public static final int txt_title = 0x7f0c0383;
        public static final int type = 0x7f0c0337;
        public static final int type1 = 0x7f0c0233;
        public static final int type_describe = 0x7f0c03ac;
        public static final int type_goods_list = 0x7f0c02bc;
        public static final int type_header_img = 0x7f0c03f2;
        public static final int type_img = 0x7f0c01b6;
        public static final int type_item_img = 0x7f0c03b1;
        public static final int type_list = 0x7f0c02bb;
        public static final int type_name = 0x7f0c01b7;
        public static final int unreadmsg = 0x7f0c044b;
        public static final int upgradeLayout = 0x7f0c005f;
        public static final int upload_img = 0x7f0c0323;
        public static final int upload_pic1 = 0x7f0c03b6;
        public static final int upload_pic2 = 0x7f0c03ba;
        public static final int upload_pic3 = 0x7f0c03be;
        public static final int upload_pic4 = 0x7f0c03c2;
        public static final int upload_pic5 = 0x7f0c03c6;
        public static final int upload_pic6 = 0x7f0c03cb;
        public static final int use_count_describe = 0x7f0c0235;
        public static final int use_coupon = 0x7f0c03df;
        public static final int use_rules = 0x7f0c02c0;
        public static final int use_tls = 0x7f0c0402;
        public static final int usecoin = 0x7f0c03e0;
        public static final int usedState = 0x7f0c0328;
        public static final int useful = 0x7f0c0327;
        public static final int user_agreement = 0x7f0c0130;
        public static final int user_icon = 0x7f0c03cd;
        public static final int username = 0x7f0c0109;
        public static final int v5_dialog_view = 0x7f0c04b3;
        public static final int v_spit = 0x7f0c0485;
        public static final int vcode_editot = 0x7f0c00d2;
        public static final int vertical = 0x7f0c0034;
        public static final int vertical_line = 0x7f0c0398;
        public static final int vertical_line2 = 0x7f0c0399;
        public static final int video = 0x7f0c0102;
        public static final int video_comment_list = 0x7f0c03f6;
        public static final int video_describe1 = 0x7f0c0376;
        public static final int video_describe2 = 0x7f0c037a;
        public static final int video_header_img = 0x7f0c03f3;
        public static final int video_img1 = 0x7f0c0375;
        public static final int video_img2 = 0x7f0c0379;
        public static final int video_list = 0x7f0c015d;
        public static final int video_preview_img = 0x7f0c0159;
        public static final int video_title = 0x7f0c04cb;
        public static final int videos = 0x7f0c00f5;
        public static final int view = 0x7f0c0484;
        public static final int viewPager = 0x7f0c034b;
        public static final int view_apv = 0x7f0c04b5;
        public static final int view_content = 0x7f0c00e2;
        public static final int view_eiv = 0x7f0c04b6;
        public static final int view_epv = 0x7f0c04c5;
        public static final int view_etv = 0x7f0c04c7;
        public static final int view_pager = 0x7f0c015c;
        public static final int view_spit = 0x7f0c04b7;
        public static final int view_spit1 = 0x7f0c04c4;
        public static final int view_spit2 = 0x7f0c04c6;
        public static final int visiable_new_msg_switch = 0x7f0c0417;
        public static final int visible = 0x7f0c0039;
        public static final int voice = 0x7f0c0201;
        public static final int voice_recorder = 0x7f0c01f5;
        public static final int vp_payments_details = 0x7f0c0123;
        public static final int vp_user_management = 0x7f0c01eb;
        public static final int waitting_comment = 0x7f0c0117;
        public static final int waitting_delivery = 0x7f0c0115;
        public static final int waitting_receive_goods = 0x7f0c0116;
        public static final int wan_bi_count = 0x7f0c03d9;
        public static final int wan_bi_useful = 0x7f0c03da;
        public static final int wanbi = 0x7f0c0297;
        public static final int wanbi_count = 0x7f0c0298;
        public static final int wanbi_count_editor = 0x7f0c0151;
        public static final int wanibi_layout = 0x7f0c03d8;
        public static final int webview = 0x7f0c000f;
        public static final int wechartNo = 0x7f0c019f;
        public static final int weichat_account = 0x7f0c0096;
        public static final int welcome_vapger = 0x7f0c0467;
        public static final int width = 0x7f0c001f;
        public static final int withdrawal = 0x7f0c00f7;
        public static final int withdrawal_bank = 0x7f0c0167;
        public static final int withdrawal_count = 0x7f0c0169;
        public static final int withdrawal_count_label = 0x7f0c0168;
        public static final int withdrawal_date = 0x7f0c0165;
        public static final int withdrawal_state_text = 0x7f0c0163;
        public static final int withdrawal_type = 0x7f0c0166;
        public static final int wx_edit = 0x7f0c007b;
        public static final int xiangce = 0x7f0c01f3;
        public static final int xlistview_footer_content = 0x7f0c04cc;
        public static final int xlistview_footer_hint_textview = 0x7f0c04ce;
        public static final int xlistview_footer_progressbar = 0x7f0c04cd;
        public static final int xlistview_header_arrow = 0x7f0c04d3;
        public static final int xlistview_header_content = 0x7f0c04d0;
        public static final int xlistview_header_hint_textview = 0x7f0c042b;
        public static final int xlistview_header_progressbar = 0x7f0c042a;
        public static final int xlistview_header_text = 0x7f0c04d1;
        public static final int xlistview_header_time = 0x7f0c04d2;
        public static final int xxx01 = 0x7f0c0405;
        public static final int xxx02 = 0x7f0c0406;
        public static final int year = 0x7f0c0223;
        public static final int year_sign = 0x7f0c0224;
        public static final int yongjin = 0x7f0c0331;
        public static final int yongjin_count = 0x7f0c0330;
        public static final int yuyin = 0x7f0c01f0;
        public static final int zan_btn = 0x7f0c03a3;
        public static final int ImageView_wechat = 0x7f0c04d5;
        public static final int ImageView_wechatmoments = 0x7f0c04d6;
        public static final int ad_tv_type = 0x7f0c04d7;
        public static final int book_btn = 0x7f0c04d8;
        public static final int business_license = 0x7f0c04d9;
        public static final int camera = 0x7f0c04da;
        public static final int cancel = 0x7f0c0238;
        public static final int cancle = 0x7f0c0220;
        public static final int cet_max_price = 0x7f0c04db;
        public static final int cet_min_price = 0x7f0c04dc;
        public static final int change = 0x7f0c04dd;
        public static final int check_all = 0x7f0c04de;
        public static final int check_all_img = 0x7f0c04df;
        public static final int check_all_text = 0x7f0c04e0;
        public static final int check_icon = 0x7f0c04e1;
        public static final int check_img = 0x7f0c04e2;
        public static final int check_mark = 0x7f0c04e3;
        public static final int check_marker = 0x7f0c04e4;
        public static final int cheeper_price = 0x7f0c04e5;
        public static final int chile_img = 0x7f0c04e6;
        public static final int chile_img2 = 0x7f0c04e7;
        public static final int chile_img3 = 0x7f0c04e8;
        public static final int chile_img4 = 0x7f0c04e9;
        public static final int chile_img5 = 0x7f0c04ea;
        public static final int chile_img6 = 0x7f0c04eb;
        public static final int chile_img7 = 0x7f0c04ec;
        public static final int chile_title = 0x7f0c04ed;
        public static final int chile_title2 = 0x7f0c04ee;
        public static final int city = 0x7f0c04ef;
        public static final int clear_btn = 0x7f0c04f0;
        public static final int clear_cache = 0x7f0c04f1;
        public static final int close_btn = 0x7f0c04f2;
        public static final int collect = 0x7f0c04f3;
        public static final int collection = 0x7f0c04f4;
        public static final int collection_count = 0x7f0c04f5;
        public static final int comfirm_book_list = 0x7f0c04f6;
        public static final int comment = 0x7f0c04f7;
        public static final int comment_browser = 0x7f0c04f8;
        public static final int comment_content = 0x7f0c04f9;
        public static final int comment_count = 0x7f0c04fa;
        public static final int comment_level = 0x7f0c04fb;
        public static final int comment_lsit = 0x7f0c04fc;
        public static final int comment_pic_list = 0x7f0c04fd;
        public static final int comments = 0x7f0c04fe;
        public static final int companyName = 0x7f0c04ff;
        public static final int composer_buttons_wrapper = 0x7f0c0500;
        public static final int condition_describe = 0x7f0c0501;
        public static final int confirm = 0x7f0c0138;
        public static final int contact_name = 0x7f0c0502;
        public static final int contact_phone = 0x7f0c0503;
        public static final int container = 0x7f0c0103;
        public static final int content = 0x7f0c0504;
        public static final int content_editor = 0x7f0c0505;
        public static final int copyright = 0x7f0c0062;
        public static final int count = 0x7f0c0506;
        public static final int coupon = 0x7f0c0507;
        public static final int coupon_count = 0x7f0c0508;
        public static final int createTime = 0x7f0c0509;
        public static final int current_state = 0x7f0c050a;
        public static final int cursor = 0x7f0c050b;
        public static final int custom_indicator = 0x7f0c050c;
        public static final int custom_name = 0x7f0c050d;
        public static final int day = 0x7f0c0227;
        public static final int day_img = 0x7f0c050e;
        public static final int day_img2 = 0x7f0c050f;
        public static final int day_img3 = 0x7f0c0510;
        public static final int day_img4 = 0x7f0c0511;
        public static final int day_sign = 0x7f0c0228;
        public static final int day_title = 0x7f0c0512;
        public static final int day_title2 = 0x7f0c0513;
        public static final int day_viewPager = 0x7f0c0514;
        public static final int delete_address = 0x7f0c0515;
        public static final int describe = 0x7f0c0516;
        public static final int describe1 = 0x7f0c0517;
        public static final int describe2 = 0x7f0c0518;
        public static final int description = 0x7f0c0268;
        public static final int detail1 = 0x7f0c0519;
        public static final int detail2 = 0x7f0c051a;
        public static final int detail_pic_preview = 0x7f0c051b;
        public static final int detail_second_pager = 0x7f0c051c;
        public static final int direction_ViewPager = 0x7f0c051d;
        public static final int discount_deductions = 0x7f0c051e;
        public static final int discount_layout = 0x7f0c051f;
        public static final int discount_price = 0x7f0c0520;
        public static final int discount_ticket_list = 0x7f0c0521;
        public static final int discounted_total_price = 0x7f0c0522;
        public static final int distance = 0x7f0c0523;
        public static final int done = 0x7f0c0524;
        public static final int dotLayout_day = 0x7f0c0525;
        public static final int dotLayout_female = 0x7f0c0526;
        public static final int dotLayout_man = 0x7f0c0527;
        public static final int dotLayout_phone = 0x7f0c0528;
        public static final int ed_server_province = 0x7f0c0529;
        public static final int edit_address = 0x7f0c052a;
        public static final int edit_address1 = 0x7f0c052b;
        public static final int edit_btn = 0x7f0c052c;
        public static final int edit_icon = 0x7f0c052d;
        public static final int editor = 0x7f0c0129;
        public static final int education = 0x7f0c052e;
        public static final int email = 0x7f0c052f;
        public static final int empty_view = 0x7f0c0530;
        public static final int endtime = 0x7f0c0531;
        public static final int et_account = 0x7f0c0532;
        public static final int et_bank_name = 0x7f0c0533;
        public static final int et_uNickName = 0x7f0c0534;
        public static final int fam_hand = 0x7f0c0535;
        public static final int female = 0x7f0c0536;
        public static final int female_img = 0x7f0c0537;
        public static final int female_img2 = 0x7f0c0538;
        public static final int female_img3 = 0x7f0c0539;
        public static final int female_img4 = 0x7f0c053a;
        public static final int female_img5 = 0x7f0c053b;
        public static final int female_img6 = 0x7f0c053c;
        public static final int female_img7 = 0x7f0c053d;
        public static final int female_title = 0x7f0c053e;
        public static final int female_title1 = 0x7f0c053f;
        public static final int female_viewPager = 0x7f0c0540;
        public static final int filter_type_item_list = 0x7f0c0541;
        public static final int five = 0x7f0c0542;
        public static final int flash_img = 0x7f0c0543;
        public static final int forget_pwd = 0x7f0c0544;
        public static final int four = 0x7f0c0545;
        public static final int four_to_six_parent = 0x7f0c0546;
        public static final int fragment_container = 0x7f0c0547;
        public static final int gender = 0x7f0c0548;
        public static final int gender_layout = 0x7f0c0549;
        public static final int get_code_view = 0x7f0c054a;
        public static final int get_rules = 0x7f0c054b;
        public static final int go_to_my_bank = 0x7f0c054c;
        public static final int good_comment_count = 0x7f0c054d;
        public static final int good_comment_title = 0x7f0c054e;
        public static final int good_commnet_layout = 0x7f0c054f;
        public static final int goods = 0x7f0c0550;
        public static final int goods_describe = 0x7f0c0551;
        public static final int goods_detail = 0x7f0c0552;
        public static final int goods_detail_img_list = 0x7f0c0553;
        public static final int goods_detail_item_same_type_img = 0x7f0c0554;
        public static final int goods_detail_same_type_name = 0x7f0c0555;
        public static final int goods_feature1 = 0x7f0c0556;
        public static final int goods_img = 0x7f0c0557;
        public static final int goods_list = 0x7f0c0558;
        public static final int goods_name = 0x7f0c0559;
        public static final int goods_name_editor = 0x7f0c055a;
        public static final int goods_provider_address = 0x7f0c055b;
        public static final int goods_title = 0x7f0c03d5;
        public static final int goods_total_price = 0x7f0c055c;
        public static final int goods_type_name = 0x7f0c055d;
        public static final int grid_parent = 0x7f0c055e;
        public static final int head = 0x7f0c055f;
        public static final int headImg = 0x7f0c0560;
        public static final int head_icon = 0x7f0c0561;
        public static final int head_layout = 0x7f0c0562;
        public static final int header = 0x7f0c0222;
        public static final int header_icon = 0x7f0c0563;
        public static final int header_layout = 0x7f0c0564;
        public static final int heder_img = 0x7f0c0565;
        public static final int heve_a_look = 0x7f0c0566;
        public static final int holder = 0x7f0c00e3;
        public static final int home = 0x7f0c0567;
        public static final int home_count = 0x7f0c0568;
        public static final int home_img = 0x7f0c0569;
        public static final int home_name = 0x7f0c056a;
        public static final int ic_net = 0x7f0c056b;
        public static final int icon1 = 0x7f0c056c;
        public static final int icon2 = 0x7f0c056d;
        public static final int id_city = 0x7f0c023e;
        public static final int id_district = 0x7f0c023f;
        public static final int id_province = 0x7f0c023d;
        public static final int idcard_frontage = 0x7f0c056e;
        public static final int idcard_reverse = 0x7f0c056f;
        public static final int imageView1 = 0x7f0c006a;
        public static final int imcome_user_logo = 0x7f0c0570;
        public static final int img = 0x7f0c00ba;
        public static final int img1 = 0x7f0c0571;
        public static final int img2 = 0x7f0c0572;
        public static final int img3 = 0x7f0c0573;
        public static final int img4 = 0x7f0c0574;
        public static final int img5 = 0x7f0c0575;
        public static final int img6 = 0x7f0c0576;
        public static final int img7 = 0x7f0c0577;
        public static final int img_center = 0x7f0c0578;
        public static final int img_charge = 0x7f0c0579;
        public static final int img_collect = 0x7f0c057a;
        public static final int img_down = 0x7f0c057b;
        public static final int img_get_coin = 0x7f0c057c;
        public static final int img_log_query = 0x7f0c057d;
        public static final int img_message = 0x7f0c057e;
        public static final int img_sort_goods = 0x7f0c057f;
        public static final int img_special_project = 0x7f0c0580;
        public static final int img_vedio = 0x7f0c0581;
        public static final int img_wanbi_detail = 0x7f0c0582;
        public static final int imgs = 0x7f0c0583;
        public static final int income = 0x7f0c0584;
        public static final int income_count = 0x7f0c0585;
        public static final int income_date = 0x7f0c0586;
        public static final int income_descript = 0x7f0c0587;
        public static final int income_detail = 0x7f0c0588;
        public static final int income_user_name = 0x7f0c0589;
        public static final int info_layout = 0x7f0c058a;
        public static final int introduce_editor = 0x7f0c058b;
        public static final int invate_code = 0x7f0c058c;
        public static final int item_name = 0x7f0c058d;
        public static final int item_title = 0x7f0c058e;
        public static final int item_title_layout = 0x7f0c058f;
        public static final int iv_bank_logo = 0x7f0c0590;
        public static final int iv_hand = 0x7f0c0591;
        public static final int iv_store_main = 0x7f0c0592;
        public static final int job = 0x7f0c0593;
        public static final int key_word_editor_text = 0x7f0c0594;
        public static final int key_word_layout = 0x7f0c0595;
        public static final int key_words_editor = 0x7f0c0596;
        public static final int know_btn = 0x7f0c0597;
        public static final int lay_center = 0x7f0c0598;
        public static final int lay_charge = 0x7f0c0599;
        public static final int lay_log_query = 0x7f0c059a;
        public static final int lay_special_project = 0x7f0c059b;
        public static final int lay_vedio = 0x7f0c059c;
        public static final int lay_weixin = 0x7f0c059d;
        public static final int left_back = 0x7f0c059e;
        public static final int left_gap = 0x7f0c05dd;
        public static final int left_img = 0x7f0c00a7;
        public static final int left_message = 0x7f0c059f;
        public static final int left_text = 0x7f0c05a0;
        public static final int level_value = 0x7f0c05a1;
        public static final int license_img = 0x7f0c05a2;
        public static final int license_img1 = 0x7f0c05a3;
        public static final int license_img2 = 0x7f0c05a4;
        public static final int license_img3 = 0x7f0c05a5;
        public static final int license_img4 = 0x7f0c05a6;
        public static final int license_img5 = 0x7f0c05a7;
        public static final int license_img6 = 0x7f0c05a8;
        public static final int like = 0x7f0c05a9;
        public static final int lin = 0x7f0c05aa;
        public static final int lin_1 = 0x7f0c05ab;
        public static final int lin_2 = 0x7f0c05ac;
        public static final int lin_3 = 0x7f0c05ad;
        public static final int lin_4 = 0x7f0c05ae;
        public static final int lin_5 = 0x7f0c05af;
        public static final int lin_6 = 0x7f0c05b0;
        public static final int lin_User_Management = 0x7f0c05b1;
        public static final int lin_account = 0x7f0c05b2;
        public static final int lin_business_license = 0x7f0c05b3;
        public static final int lin_call_phone = 0x7f0c05b4;
        public static final int lin_detail = 0x7f0c05b5;
        public static final int lin_idcard_frontage = 0x7f0c05b6;
        public static final int lin_idcard_reverse = 0x7f0c05b7;
        public static final int lin_lcation = 0x7f0c05b8;
        public static final int lin_menu = 0x7f0c05b9;
        public static final int lin_message = 0x7f0c05ba;
        public static final int lin_my_account = 0x7f0c05bb;
        public static final int lin_newVersion = 0x7f0c05bc;
        public static final int lin_private = 0x7f0c05bd;
        public static final int lin_province = 0x7f0c05be;
        public static final int lin_recomend = 0x7f0c05bf;
        public static final int lin_refund = 0x7f0c05c0;
        public static final int lin_right_share = 0x7f0c05c1;
        public static final int lin_server = 0x7f0c05c2;
        public static final int lin_share = 0x7f0c05c3;
        public static final int lin_shopping = 0x7f0c05c4;
        public static final int lin_store_main = 0x7f0c05c5;
        public static final int lin_stores_in_img = 0x7f0c05c6;
        public static final int lin_stores_left_img = 0x7f0c05c7;
        public static final int lin_stores_main_img = 0x7f0c05c8;
        public static final int lin_stores_right_img = 0x7f0c05c9;
        public static final int lin_to_map = 0x7f0c05ca;
        public static final int lin_top = 0x7f0c05cb;
        public static final int lin_wanbi = 0x7f0c05cc;
        public static final int list = 0x7f0c05cd;
        public static final int list_bonus = 0x7f0c05ce;
        public static final int ll_return_money = 0x7f0c05cf;
        public static final int loading_layout = 0x7f0c05d0;
        public static final int location = 0x7f0c05d1;
        public static final int location_detail = 0x7f0c05d2;
        public static final int menu_icon = 0x7f0c05d3;
        public static final int my_collection_btn = 0x7f0c05d4;
        public static final int receive_discount = 0x7f0c05d5;
        public static final int rel_pop = 0x7f0c05d6;
        public static final int tv_coinRule = 0x7f0c05d7;
        public static final int tv_coinRule_title = 0x7f0c05d8;
        public static final int tv_iKnow = 0x7f0c05d9;
        public static final int type_btn = 0x7f0c05da;
        public static final int upload_pic = 0x7f0c05db;
        public static final int video_subject = 0x7f0c05dc;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131558400;
        public static final int google_play_services_version = 2131558401;
    }
    public static final class drawable {
        public static final int action_item_btn = 0x7f020000;
        public static final int action_sheet_base_9 = 0x7f020001;
        public static final int action_sheet_button_cancel_click = 0x7f020002;
        public static final int action_sheet_button_cancel_normal = 0x7f020003;
        public static final int action_sheet_button_confirm_click = 0x7f020004;
        public static final int action_sheet_button_confirm_normal = 0x7f020005;
        public static final int action_sheet_button_delete_click = 0x7f020006;
        public static final int action_sheet_button_delete_normal = 0x7f020007;
        public static final int action_sheet_button_replace_click = 0x7f020008;
        public static final int action_sheet_button_replace_normal = 0x7f020009;
        public static final int add = 0x7f02000a;
        public static final int add_img = 0x7f02000b;
        public static final int add_img_btn = 0x7f02000c;
        public static final int add_return_img = 0x7f02000d;
        public static final int aio_face_popup_bg = 0x7f02000e;
        public static final int aio_keyboard = 0x7f02000f;
        public static final int aio_refresh = 0x7f020010;
        public static final int aio_refresh_nor = 0x7f020011;
        public static final int aio_refresh_over = 0x7f020012;
        public static final int aio_send_btn = 0x7f020013;
        public static final int aio_time_bg = 0x7f020014;
        public static final int aio_unread_bg = 0x7f020015;
        public static final int amap_end = 0x7f020016;
        public static final int amap_start = 0x7f020017;
        public static final int amap_through = 0x7f020018;
        public static final int app_address_delete = 0x7f020019;
        public static final int apply_bg = 0x7f02001a;
        public static final int arg_down = 0x7f02001b;
        public static final int arg_up = 0x7f02001c;
        public static final int arrow_down = 0x7f02001d;
        public static final int arrow_up = 0x7f02001e;
        public static final int as_input_frame = 0x7f02001f;
        public static final int balloon_l = 0x7f020020;
        public static final int balloon_l_pressed = 0x7f020021;
        public static final int balloon_l_selector = 0x7f020022;
        public static final int balloon_r = 0x7f020023;
        public static final int balloon_r_pressed = 0x7f020024;
        public static final int balloon_r_selector = 0x7f020025;
        public static final int bg_line_timepicker = 0x7f020026;
        public static final int biaoqing = 0x7f020027;
        public static final int bing_chat_checkbox_normal = 0x7f020028;
        public static final int border_bg = 0x7f020029;
        public static final int bubble_popup_arrow_down = 0x7f02002a;
        public static final int bubble_popup_arrow_up = 0x7f02002b;
        public static final int bubble_popup_bg_space = 0x7f02002c;
        public static final int bus = 0x7f02002d;
        public static final int bus_noml = 0x7f02002e;
        public static final int bus_slc = 0x7f02002f;
        public static final int car = 0x7f020030;
        public static final int car_noml = 0x7f020031;
        public static final int car_slc = 0x7f020032;
        public static final int card_avatar = 0x7f020033;
        public static final int change_roult = 0x7f020034;
        public static final int chat_input = 0x7f020035;
        public static final int chat_input_bar_bg_big = 0x7f020036;
        public static final int chat_input_pressed = 0x7f020037;
        public static final int chat_item_icon_bg_selector = 0x7f020038;
        public static final int chat_send_button_bg = 0x7f020039;
        public static final int chat_time_block = 0x7f02003a;
        public static final int check_normal_icon = 0x7f02003b;
        public static final int check_selected_icon = 0x7f02003c;
        public static final int checkbox_bg1 = 0x7f02003d;
        public static final int checkbox_selected = 0x7f02003e;
        public static final int checkbox_selected_press = 0x7f02003f;
        public static final int checkbox_unselect = 0x7f020040;
        public static final int checkbox_unselect_press = 0x7f020041;
        public static final int circle_friends_down = 0x7f020042;
        public static final int circle_friends_nor = 0x7f020043;
        public static final int circle_friends_selector = 0x7f020044;
        public static final int close_introduce = 0x7f020045;
        public static final int collected = 0x7f020046;
        public static final int collected_normal = 0x7f020047;
        public static final int collection_normal = 0x7f020048;
        public static final int collection_selected = 0x7f020049;
        public static final int comment_pic_bg = 0x7f02004a;
        public static final int common_actionsheet_bg = 0x7f02004b;
        public static final int common_arrow_right_selector = 0x7f02004c;
        public static final int common_btn_black_actionsheet = 0x7f02004d;
        public static final int common_btn_gray_actionsheet = 0x7f02004e;
        public static final int common_btn_green = 0x7f02004f;
        public static final int common_btn_green_actionsheet = 0x7f020050;
        public static final int common_btn_red = 0x7f020051;
        public static final int common_btn_red_actionsheet = 0x7f020052;
        public static final int common_btn_white = 0x7f020053;
        public static final int common_dialog_btn_cancel = 0x7f020054;
        public static final int common_dialog_btn_confirm = 0x7f020055;
        public static final int common_full_open_on_phone = 0x7f020056;
        public static final int common_ic_googleplayservices = 0x7f020057;
        public static final int common_list_group_item_background = 0x7f020058;
        public static final int common_list_item_background = 0x7f020059;
        public static final int common_loading3 = 0x7f02005a;
        public static final int common_loading3_0 = 0x7f02005b;
        public static final int common_loading3_1 = 0x7f02005c;
        public static final int common_loading3_10 = 0x7f02005d;
        public static final int common_loading3_11 = 0x7f02005e;
        public static final int common_loading3_2 = 0x7f02005f;
        public static final int common_loading3_3 = 0x7f020060;
        public static final int common_loading3_4 = 0x7f020061;
        public static final int common_loading3_5 = 0x7f020062;
        public static final int common_loading3_6 = 0x7f020063;
        public static final int common_loading3_7 = 0x7f020064;
        public static final int common_loading3_8 = 0x7f020065;
        public static final int common_loading3_9 = 0x7f020066;
        public static final int common_loading4 = 0x7f020067;
        public static final int common_loading4_0 = 0x7f020068;
        public static final int common_loading4_1 = 0x7f020069;
        public static final int common_loading4_10 = 0x7f02006a;
        public static final int common_loading4_11 = 0x7f02006b;
        public static final int common_loading4_2 = 0x7f02006c;
        public static final int common_loading4_3 = 0x7f02006d;
        public static final int common_loading4_4 = 0x7f02006e;
        public static final int common_loading4_5 = 0x7f02006f;
        public static final int common_loading4_6 = 0x7f020070;
        public static final int common_loading4_7 = 0x7f020071;
        public static final int common_loading4_8 = 0x7f020072;
        public static final int common_loading4_9 = 0x7f020073;
        public static final int common_strip_setting_bg = 0x7f020074;
        public static final int common_strip_setting_bottom = 0x7f020075;
        public static final int common_strip_setting_middle = 0x7f020076;
        public static final int common_strip_setting_top = 0x7f020077;
        public static final int contact_list_item_buddy_name_text_color = 0x7f020078;
        public static final int contact_list_item_buddy_signature_text_color2 = 0x7f020079;
        public static final int contact_user_null_bg = 0x7f02007a;
        public static final int conversation_bg_logo = 0x7f02007b;
        public static final int cover_default_bg = 0x7f02007c;
        public static final int coversation_bg = 0x7f02007d;
        public static final int cross = 0x7f02007e;
        public static final int dark_red_bg = 0x7f02007f;
        public static final int dark_red_circle_drawable = 0x7f020080;
        public static final int dark_red_conner_bg = 0x7f020081;
        public static final int deep_yellow_round_bg = 0x7f020082;
        public static final int default_pic_loading_back = 0x7f020083;
        public static final int default_ptr_flip = 0x7f020084;
        public static final int default_ptr_flip1 = 0x7f020085;
        public static final int default_ptr_rotate = 0x7f020086;
        public static final int default_ptr_rotate1 = 0x7f020087;
        public static final int default_user_icon = 0x7f020088;
        public static final int default_video_header_img = 0x7f020089;
        public static final int defualt_head_icon = 0x7f02008a;
        public static final int defualt_service_icon = 0x7f02008b;
        public static final int delete_holder_bg = 0x7f02008c;
        public static final int delete_icon_normal = 0x7f02008d;
        public static final int dialog_bg = 0x7f02008e;
        public static final int dialog_coin_rules_bg = 0x7f02008f;
        public static final int dialog_load = 0x7f020090;
        public static final int dialog_round_rules_bg = 0x7f020091;
        public static final int dir1 = 0x7f020092;
        public static final int dir10 = 0x7f020093;
        public static final int dir11 = 0x7f020094;
        public static final int dir12 = 0x7f020095;
        public static final int dir13 = 0x7f020096;
        public static final int dir14 = 0x7f020097;
        public static final int dir15 = 0x7f020098;
        public static final int dir2 = 0x7f020099;
        public static final int dir3 = 0x7f02009a;
        public static final int dir4 = 0x7f02009b;
        public static final int dir5 = 0x7f02009c;
        public static final int dir6 = 0x7f02009d;
        public static final int dir7 = 0x7f02009e;
        public static final int dir8 = 0x7f02009f;
        public static final int dir9 = 0x7f0200a0;
        public static final int dir_end = 0x7f0200a1;
        public static final int dir_start = 0x7f0200a2;
        public static final int dir_station = 0x7f0200a3;
        public static final int discount_info_bg = 0x7f0200a4;
        public static final int discount_red_bg = 0x7f0200a5;
        public static final int dot = 0x7f0200a6;
        public static final int dot_focus = 0x7f0200a7;
        public static final int e003 = 0x7f0200a8;
        public static final int e00c = 0x7f0200a9;
        public static final int e00d = 0x7f0200aa;
        public static final int e00e = 0x7f0200ab;
        public static final int e00f = 0x7f0200ac;
        public static final int e010 = 0x7f0200ad;
        public static final int e011 = 0x7f0200ae;
        public static final int e012 = 0x7f0200af;
        public static final int e018 = 0x7f0200b0;
        public static final int e022 = 0x7f0200b1;
        public static final int e023 = 0x7f0200b2;
        public static final int e032 = 0x7f0200b3;
        public static final int e034 = 0x7f0200b4;
        public static final int e03c = 0x7f0200b5;
        public static final int e041 = 0x7f0200b6;
        public static final int e04b = 0x7f0200b7;
        public static final int e056 = 0x7f0200b8;
        public static final int e057 = 0x7f0200b9;
        public static final int e059 = 0x7f0200ba;
        public static final int e05a = 0x7f0200bb;
        public static final int e105 = 0x7f0200bc;
        public static final int e106 = 0x7f0200bd;
        public static final int e107 = 0x7f0200be;
        public static final int e108 = 0x7f0200bf;
        public static final int e10f = 0x7f0200c0;
        public static final int e111 = 0x7f0200c1;
        public static final int e11c = 0x7f0200c2;
        public static final int e11d = 0x7f0200c3;
        public static final int e12f = 0x7f0200c4;
        public static final int e13b = 0x7f0200c5;
        public static final int e13e = 0x7f0200c6;
        public static final int e13f = 0x7f0200c7;
        public static final int e140 = 0x7f0200c8;
        public static final int e14c = 0x7f0200c9;
        public static final int e154 = 0x7f0200ca;
        public static final int e155 = 0x7f0200cb;
        public static final int e207 = 0x7f0200cc;
        public static final int e20c = 0x7f0200cd;
        public static final int e20d = 0x7f0200ce;
        public static final int e20e = 0x7f0200cf;
        public static final int e20f = 0x7f0200d0;
        public static final int e306 = 0x7f0200d1;
        public static final int e308 = 0x7f0200d2;
        public static final int e309 = 0x7f0200d3;
        public static final int e30c = 0x7f0200d4;
        public static final int e311 = 0x7f0200d5;
        public static final int e313 = 0x7f0200d6;
        public static final int e318 = 0x7f0200d7;
        public static final int e319 = 0x7f0200d8;
        public static final int e31b = 0x7f0200d9;
        public static final int e31d = 0x7f0200da;
        public static final int e31e = 0x7f0200db;
        public static final int e31f = 0x7f0200dc;
        public static final int e322 = 0x7f0200dd;
        public static final int e323 = 0x7f0200de;
        public static final int e34b = 0x7f0200df;
        public static final int e34d = 0x7f0200e0;
        public static final int e40a = 0x7f0200e1;
        public static final int e40b = 0x7f0200e2;
        public static final int e40d = 0x7f0200e3;
        public static final int e40e = 0x7f0200e4;
        public static final int e40f = 0x7f0200e5;
        public static final int e41d = 0x7f0200e6;
        public static final int e41f = 0x7f0200e7;
        public static final int e42a = 0x7f0200e8;
        public static final int edit_icon = 0x7f0200e9;
        public static final int edit_text = 0x7f0200ea;
        public static final int education_avatar_finger = 0x7f0200eb;
        public static final int education_top = 0x7f0200ec;
        public static final int emotion_del_down = 0x7f0200ed;
        public static final int emotion_del_normal = 0x7f0200ee;
        public static final int emotion_del_selector = 0x7f0200ef;
        public static final int emotions = 0x7f0200f0;
        public static final int empty_shopping_car_icon = 0x7f0200f1;
        public static final int end = 0x7f0200f2;
        public static final int end_roult = 0x7f0200f3;
        public static final int f_static_000 = 0x7f0200f4;
        public static final int f_static_001 = 0x7f0200f5;
        public static final int f_static_002 = 0x7f0200f6;
        public static final int f_static_003 = 0x7f0200f7;
        public static final int f_static_004 = 0x7f0200f8;
        public static final int f_static_005 = 0x7f0200f9;
        public static final int f_static_006 = 0x7f0200fa;
        public static final int f_static_007 = 0x7f0200fb;
        public static final int f_static_008 = 0x7f0200fc;
        public static final int f_static_009 = 0x7f0200fd;
        public static final int f_static_010 = 0x7f0200fe;
        public static final int f_static_011 = 0x7f0200ff;
        public static final int f_static_012 = 0x7f020100;
        public static final int f_static_013 = 0x7f020101;
        public static final int f_static_014 = 0x7f020102;
        public static final int f_static_015 = 0x7f020103;
        public static final int f_static_016 = 0x7f020104;
        public static final int f_static_017 = 0x7f020105;
        public static final int f_static_018 = 0x7f020106;
        public static final int f_static_019 = 0x7f020107;
        public static final int f_static_020 = 0x7f020108;
        public static final int f_static_021 = 0x7f020109;
        public static final int f_static_022 = 0x7f02010a;
        public static final int f_static_023 = 0x7f02010b;
        public static final int f_static_024 = 0x7f02010c;
        public static final int f_static_025 = 0x7f02010d;
        public static final int f_static_026 = 0x7f02010e;
        public static final int f_static_027 = 0x7f02010f;
        public static final int f_static_028 = 0x7f020110;
        public static final int f_static_029 = 0x7f020111;
        public static final int f_static_030 = 0x7f020112;
        public static final int f_static_031 = 0x7f020113;
        public static final int f_static_032 = 0x7f020114;
        public static final int f_static_033 = 0x7f020115;
        public static final int f_static_034 = 0x7f020116;
        public static final int f_static_035 = 0x7f020117;
        public static final int f_static_036 = 0x7f020118;
        public static final int f_static_037 = 0x7f020119;
        public static final int f_static_038 = 0x7f02011a;
        public static final int f_static_039 = 0x7f02011b;
        public static final int f_static_040 = 0x7f02011c;
        public static final int f_static_041 = 0x7f02011d;
        public static final int f_static_042 = 0x7f02011e;
        public static final int f_static_043 = 0x7f02011f;
        public static final int f_static_044 = 0x7f020120;
        public static final int f_static_045 = 0x7f020121;
        public static final int f_static_046 = 0x7f020122;
        public static final int f_static_047 = 0x7f020123;
        public static final int f_static_048 = 0x7f020124;
        public static final int f_static_049 = 0x7f020125;
        public static final int f_static_050 = 0x7f020126;
        public static final int f_static_051 = 0x7f020127;
        public static final int f_static_052 = 0x7f020128;
        public static final int f_static_053 = 0x7f020129;
        public static final int f_static_054 = 0x7f02012a;
        public static final int f_static_055 = 0x7f02012b;
        public static final int f_static_056 = 0x7f02012c;
        public static final int f_static_057 = 0x7f02012d;
        public static final int f_static_058 = 0x7f02012e;
        public static final int f_static_059 = 0x7f02012f;
        public static final int f_static_060 = 0x7f020130;
        public static final int f_static_061 = 0x7f020131;
        public static final int f_static_062 = 0x7f020132;
        public static final int f_static_063 = 0x7f020133;
        public static final int f_static_064 = 0x7f020134;
        public static final int f_static_065 = 0x7f020135;
        public static final int f_static_066 = 0x7f020136;
        public static final int f_static_067 = 0x7f020137;
        public static final int f_static_068 = 0x7f020138;
        public static final int f_static_069 = 0x7f020139;
        public static final int f_static_070 = 0x7f02013a;
        public static final int f_static_071 = 0x7f02013b;
        public static final int f_static_072 = 0x7f02013c;
        public static final int f_static_073 = 0x7f02013d;
        public static final int f_static_074 = 0x7f02013e;
        public static final int f_static_075 = 0x7f02013f;
        public static final int f_static_076 = 0x7f020140;
        public static final int f_static_077 = 0x7f020141;
        public static final int f_static_078 = 0x7f020142;
        public static final int f_static_079 = 0x7f020143;
        public static final int f_static_080 = 0x7f020144;
        public static final int f_static_081 = 0x7f020145;
        public static final int f_static_082 = 0x7f020146;
        public static final int f_static_083 = 0x7f020147;
        public static final int f_static_084 = 0x7f020148;
        public static final int f_static_085 = 0x7f020149;
        public static final int f_static_086 = 0x7f02014a;
        public static final int f_static_087 = 0x7f02014b;
        public static final int f_static_088 = 0x7f02014c;
        public static final int f_static_089 = 0x7f02014d;
        public static final int f_static_090 = 0x7f02014e;
        public static final int f_static_091 = 0x7f02014f;
        public static final int f_static_092 = 0x7f020150;
        public static final int f_static_093 = 0x7f020151;
        public static final int f_static_094 = 0x7f020152;
        public static final int f_static_095 = 0x7f020153;
        public static final int f_static_096 = 0x7f020154;
        public static final int f_static_097 = 0x7f020155;
        public static final int f_static_098 = 0x7f020156;
        public static final int f_static_099 = 0x7f020157;
        public static final int f_static_100 = 0x7f020158;
        public static final int f_static_101 = 0x7f020159;
        public static final int f_static_102 = 0x7f02015a;
        public static final int f_static_103 = 0x7f02015b;
        public static final int f_static_104 = 0x7f02015c;
        public static final int f_static_105 = 0x7f02015d;
        public static final int f_static_106 = 0x7f02015e;
        public static final int filter = 0x7f02015f;
        public static final int filter_down = 0x7f020160;
        public static final int filter_type_item_norlmal_bg = 0x7f020161;
        public static final int filter_up = 0x7f020162;
        public static final int firstpage = 0x7f020163;
        public static final int flash = 0x7f020164;
        public static final int forthpage = 0x7f020165;
        public static final int goods_detli_home = 0x7f020166;
        public static final int goods_ok = 0x7f020167;
        public static final int goods_params_picker = 0x7f020168;
        public static final int grey_coner_bg = 0x7f020169;
        public static final int hand = 0x7f02016a;
        public static final int home_right_icon_withe = 0x7f02016b;
        public static final int ic_launcher = 0x7f02016c;
        public static final int icon = 0x7f02016d;
        public static final int icon_store = 0x7f02016e;
        public static final int im_av_l1 = 0x7f02016f;
        public static final int im_av_l2 = 0x7f020170;
        public static final int im_av_l_bg=0x7f020171;
        public static final int im_av_r1=0x7f020172;
        public static final int im_av_r2=0x7f020173;
        public static final int im_av_r_bg=0x7f020174;
        public static final int img_order=0x7f020175;
        public static final int indicator_arrow=0x7f020176;
        public static final int indicator_bg_bottom=0x7f020177;
        public static final int indicator_bg_top=0x7f020178;
        public static final int indicator_corner_bg=0x7f020179;
        public static final int indicator_expanded=0x7f02017a;
        public static final int indicator_unexpanded=0x7f02017b;
        public static final int keyboad=0x7f02017c;
        public static final int launch_icon=0x7f02017d;
        public static final int left_back=0x7f02017e;
        public static final int level_check=0x7f02017f;
        public static final int level_normal=0x7f020180;
        public static final int line=0x7f020181;
        public static final int list_conversation_press=0x7f020182;
        public static final int list_newmessage2=0x7f020183;
        public static final int list_selector_background=0x7f020184;
        public static final int list_selector_background_disabled=0x7f020185;
        public static final int loadding_progress=0x7f020186;
        public static final int loading_01=0x7f020187;
        public static final int loading_dialog_round_bg=0x7f020188;
        public static final int location=0x7f020189;
        public static final int location_orange=0x7f02018a;
        public static final int location_per=0x7f02018b;
        public static final int location_red=0x7f02018c;
        public static final int location_white=0x7f02018d;
        public static final int login_button_nor=0x7f02018e;
        public static final int login_button_press=0x7f02018f;
        public static final int login_default_avatar=0x7f020190;
        public static final int login_default_avatar_offline=0x7f020191;
        public static final int login_input=0x7f020192;
        public static final int logistics_traces_normal=0x7f020193;
        public static final int logistics_traces_selected=0x7f020194;
        public static final int logistics_traces_selector=0x7f020195;
        public static final int lv_icon=0x7f020196;
        public static final int lv_icon_w=0x7f020197;
        public static final int man=0x7f020198;
        public static final int map_call=0x7f020199;
        public static final int mediacontroller_button=0x7f02019a;
        public static final int mediacontroller_pause=0x7f02019b;
        public static final int mediacontroller_play=0x7f02019c;
        public static final int message=0x7f02019d;
        public static final int message_is=0x7f02019e;
        public static final int money=0x7f02019f;
        public static final int msg_tip_bg=0x7f0201a0;
        public static final int net_warning=0x7f0201a1;
        public static final int net_warning_bar_bg=0x7f0201a2;
        public static final int net_warning_redirect=0x7f0201a3;
        public static final int no_net=0x7f0201a4;
        public static final int notify_general=0x7f0201a5;
        public static final int notify_newmessage=0x7f0201a6;
        public static final int ok_big=0x7f0201a7;
        public static final int padding_comment=0x7f0201a8;
        public static final int padding_count_bg=0x7f0201a9;
        public static final int padding_dilver=0x7f0201aa;
        public static final int padding_pay=0x7f0201ab;
        public static final int padding_receive_goods=0x7f0201ac;
        public static final int pay_weixin_icon=0x7f0201ad;
        public static final int pd_icon_edit=0x7f0201ae;
        public static final int popover_base=0x7f0201af;
        public static final int popover_button_gray_click=0x7f0201b0;
        public static final int popover_button_gray_normal=0x7f0201b1;
        public static final int popover_button_white_click=0x7f0201b2;
        public static final int popover_button_white_normal=0x7f0201b3;
        public static final int popup_background=0x7f0201b4;
        public static final int preview_btn_bg_press=0x7f02031d;
        public static final int progress_receivepic=0x7f0201b5;
        public static final int progress_rotate=0x7f0201b6;
        public static final int property_normal_bg=0x7f0201b7;
        public static final int property_selected_bg=0x7f0201b8;
        public static final int qf000=0x7f0201b9;
        public static final int qf001=0x7f0201ba;
        public static final int qf002=0x7f0201bb;
        public static final int qf003=0x7f0201bc;
        public static final int qf004=0x7f0201bd;
        public static final int qf005=0x7f0201be;
        public static final int qf006=0x7f0201bf;
        public static final int qf007=0x7f0201c0;
        public static final int qf008=0x7f0201c1;
        public static final int qf009=0x7f0201c2;
        public static final int qf010=0x7f0201c3;
        public static final int qf011=0x7f0201c4;
        public static final int qf012=0x7f0201c5;
        public static final int qf013=0x7f0201c6;
        public static final int qf014=0x7f0201c7;
        public static final int qf015=0x7f0201c8;
        public static final int qf016=0x7f0201c9;
        public static final int qf017=0x7f0201ca;
        public static final int qf018=0x7f0201cb;
        public static final int qf019=0x7f0201cc;
        public static final int qf020=0x7f0201cd;
        public static final int qf021=0x7f0201ce;
        public static final int qf022=0x7f0201cf;
        public static final int qf023=0x7f0201d0;
        public static final int qf024=0x7f0201d1;
        public static final int qf025=0x7f0201d2;
        public static final int qf026=0x7f0201d3;
        public static final int qf027=0x7f0201d4;
        public static final int qf028=0x7f0201d5;
        public static final int qf029=0x7f0201d6;
        public static final int qf030=0x7f0201d7;
        public static final int qf031=0x7f0201d8;
        public static final int qf032=0x7f0201d9;
        public static final int qf033=0x7f0201da;
        public static final int qf034=0x7f0201db;
        public static final int qf035=0x7f0201dc;
        public static final int qf036=0x7f0201dd;
        public static final int qf037=0x7f0201de;
        public static final int qf038=0x7f0201df;
        public static final int qf039=0x7f0201e0;
        public static final int qf040=0x7f0201e1;
        public static final int qf041=0x7f0201e2;
        public static final int qf042=0x7f0201e3;
        public static final int qf043=0x7f0201e4;
        public static final int qf044=0x7f0201e5;
        public static final int qf045=0x7f0201e6;
        public static final int qf046=0x7f0201e7;
        public static final int qf047=0x7f0201e8;
        public static final int qf048=0x7f0201e9;
        public static final int qf049=0x7f0201ea;
        public static final int qf050=0x7f0201eb;
        public static final int qf051=0x7f0201ec;
        public static final int qf052=0x7f0201ed;
        public static final int qf053=0x7f0201ee;
        public static final int qf054=0x7f0201ef;
        public static final int qf055=0x7f0201f0;
        public static final int qf056=0x7f0201f1;
        public static final int qf057=0x7f0201f2;
        public static final int qf058=0x7f0201f3;
        public static final int qf059=0x7f0201f4;
        public static final int qf060=0x7f0201f5;
        public static final int qf061=0x7f0201f6;
        public static final int qf062=0x7f0201f7;
        public static final int qf063=0x7f0201f8;
        public static final int qf064=0x7f0201f9;
        public static final int qf065=0x7f0201fa;
        public static final int qf066=0x7f0201fb;
        public static final int qf067=0x7f0201fc;
        public static final int qf068=0x7f0201fd;
        public static final int qf069=0x7f0201fe;
        public static final int qf070=0x7f0201ff;
        public static final int qf071=0x7f020200;
        public static final int qf072=0x7f020201;
        public static final int qf073=0x7f020202;
        public static final int qf074=0x7f020203;
        public static final int qf075=0x7f020204;
        public static final int qf076=0x7f020205;
        public static final int qf077=0x7f020206;
        public static final int qf078=0x7f020207;
        public static final int qf079=0x7f020208;
        public static final int qf080=0x7f020209;
        public static final int qf081=0x7f02020a;
        public static final int qf082=0x7f02020b;
        public static final int qf083=0x7f02020c;
        public static final int qf084=0x7f02020d;
        public static final int qf085=0x7f02020e;
        public static final int qf086=0x7f02020f;
        public static final int qf087=0x7f020210;
        public static final int qf088=0x7f020211;
        public static final int qf089=0x7f020212;
        public static final int qf090=0x7f020213;
        public static final int qf091=0x7f020214;
        public static final int qf092=0x7f020215;
        public static final int qf093=0x7f020216;
        public static final int qf094=0x7f020217;
        public static final int qf095=0x7f020218;
        public static final int qf096=0x7f020219;
        public static final int qf097=0x7f02021a;
        public static final int qf098=0x7f02021b;
        public static final int qf099=0x7f02021c;
        public static final int qqfriend_down=0x7f02021d;
        public static final int qqfriend_nor=0x7f02021e;
        public static final int qqfriend_selector=0x7f02021f;
        public static final int qqzone_down=0x7f020220;
        public static final int qqzone_nor=0x7f020221;
        public static final int qqzone_selector=0x7f020222;
        public static final int quick_action_division=0x7f020223;
        public static final int qzone_edit_face_drawable=0x7f020224;
        public static final int ratingbar_drawable=0x7f020225;
        public static final int recent_chat_showleft_normal=0x7f020226;
        public static final int recent_chat_showleft_pressed=0x7f020227;
        public static final int recent_chat_showright_normal=0x7f020228;
        public static final int recent_chat_showright_pressed=0x7f020229;
        public static final int record_animate_01=0x7f02022a;
        public static final int record_animate_02=0x7f02022b;
        public static final int record_animate_03=0x7f02022c;
        public static final int record_animate_04=0x7f02022d;
        public static final int record_animate_05=0x7f02022e;
        public static final int record_animate_06=0x7f02022f;
        public static final int record_animate_07=0x7f020230;
        public static final int record_animate_08=0x7f020231;
        public static final int record_animate_09=0x7f020232;
        public static final int record_animate_10=0x7f020233;
        public static final int record_animate_11=0x7f020234;
        public static final int record_animate_12=0x7f020235;
        public static final int record_animate_13=0x7f020236;
        public static final int record_animate_14=0x7f020237;
        public static final int record_bg=0x7f020238;
        public static final int record_cancel=0x7f020239;
        public static final int red_del_btn_bg=0x7f02023a;
        public static final int red_del_btn_bg_nor=0x7f02023b;
        public static final int red_del_btn_bg_pre=0x7f02023c;
        public static final int red_round_bg=0x7f02023d;
        public static final int reduce=0x7f02023e;
        public static final int reducecount=0x7f02023f;
        public static final int refresh_arrow_2=0x7f020240;
        public static final int return_goods=0x7f020241;
        public static final int right_icon=0x7f020242;
        public static final int right_img=0x7f020243;
        public static final int right_img_white=0x7f020244;
        public static final int roult=0x7f020245;
        public static final int sc_publish_spinner=0x7f020246;
        public static final int sc_publish_spinner_temp=0x7f020247;
        public static final int scrollbar_handle_vertical=0x7f020248;
        public static final int scrubber_control_disabled_holo=0x7f020249;
        public static final int scrubber_control_focused_holo=0x7f02024a;
        public static final int scrubber_control_normal_holo=0x7f02024b;
        public static final int scrubber_control_pressed_holo=0x7f02024c;
        public static final int scrubber_control_selector_holo=0x7f02024d;
        public static final int scrubber_primary_holo=0x7f02024e;
        public static final int scrubber_progress_horizontal_holo_dark=0x7f02024f;
        public static final int scrubber_secondary_holo=0x7f020250;
        public static final int scrubber_track_holo_dark=0x7f020251;
        public static final int search_bar_bg=0x7f020252;
        public static final int search_box_cancel_btn_bg=0x7f020253;
        public static final int search_icon=0x7f020254;
        public static final int secondpage=0x7f020255;
        public static final int server=0x7f020256;
        public static final int setting_add_account_white=0x7f020257;
        public static final int sh_bg=0x7f020258;
        public static final int shadow_bottom=0x7f020259;
        public static final int shadow_left=0x7f02025a;
        public static final int shadow_right=0x7f02025b;
        public static final int shape_bg=0x7f02025c;
        public static final int shape_drek=0x7f02025d;
        public static final int shape_line=0x7f02025e;
        public static final int shape_shopping_car=0x7f02025f;
        public static final int shopping_car_round_bg=0x7f020260;
        public static final int showleft_selector=0x7f020261;
        public static final int showright_selector=0x7f020262;
        public static final int sina_weibo_down=0x7f020263;
        public static final int sina_weibo_nor=0x7f020264;
        public static final int sina_weibo_selector=0x7f020265;
        public static final int skin_aio_input_bar_bg=0x7f020266;
        public static final int skin_aio_input_bar_bg_big=0x7f020267;
        public static final int skin_aio_input_bg=0x7f020268;
        public static final int skin_aio_keyboard_nor=0x7f020269;
        public static final int skin_aio_keyboard_pressed=0x7f02026a;
        public static final int skin_aio_send_button_disabled=0x7f02026b;
        public static final int skin_aio_send_button_normal=0x7f02026c;
        public static final int skin_aio_send_button_pressed=0x7f02026d;
        public static final int skin_common_btn_green_disable=0x7f02026e;
        public static final int skin_common_btn_green_normal=0x7f02026f;
        public static final int skin_common_btn_green_pressed=0x7f020270;
        public static final int skin_common_btn_red_disabled=0x7f020271;
        public static final int skin_common_btn_red_pressed=0x7f020272;
        public static final int skin_common_btn_red_unpressed=0x7f020273;
        public static final int skin_common_btn_white_disabled=0x7f020274;
        public static final int skin_common_btn_white_pressed=0x7f020275;
        public static final int skin_common_btn_white_unpressed=0x7f020276;
        public static final int skin_group_list_item_normal=0x7f020277;
        public static final int skin_group_list_item_pressed=0x7f020278;
        public static final int skin_header_bar_bg=0x7f020279;
        public static final int skin_header_btn_indicative_normal=0x7f02027a;
        public static final int skin_header_btn_indicative_press=0x7f02027b;
        public static final int skin_header_btn_normal=0x7f02027c;
        public static final int skin_header_btn_press=0x7f02027d;
        public static final int skin_icon_arrow_right_normal=0x7f02027e;
        public static final int skin_icon_arrow_right_pressed=0x7f02027f;
        public static final int skin_indicator_expanded=0x7f020280;
        public static final int skin_indicator_unexpanded=0x7f020281;
        public static final int skin_list_item_normal=0x7f020282;
        public static final int skin_list_item_pressed=0x7f020283;
        public static final int skin_qz_icon_face_click=0x7f020284;
        public static final int skin_qz_icon_face_nor=0x7f020285;
        public static final int skin_searchbar_bg=0x7f020286;
        public static final int skin_searchbar_button_normal=0x7f020287;
        public static final int skin_searchbar_button_pressed=0x7f020288;
        public static final int skin_searchbar_icon=0x7f020289;
        public static final int skin_searchbar_input=0x7f02028a;
        public static final int skin_setting_strip_bg_pressed=0x7f02028b;
        public static final int skin_setting_strip_bg_unpressed=0x7f02028c;
        public static final int skin_setting_strip_bottom_pressed=0x7f02028d;
        public static final int skin_setting_strip_bottom_unpressed=0x7f02028e;
        public static final int skin_setting_strip_middle_pressed=0x7f02028f;
        public static final int skin_setting_strip_middle_unpressed=0x7f020290;
        public static final int skin_setting_strip_top_pressed=0x7f020291;
        public static final int skin_setting_strip_top_unpressed=0x7f020292;
        public static final int skin_switch_thumb_activited=0x7f020293;
        public static final int skin_switch_thumb_activited_pressed=0x7f020294;
        public static final int skin_switch_thumb_disabled=0x7f020295;
        public static final int skin_switch_thumb_disabled_pressed=0x7f020296;
        public static final int skin_switch_track=0x7f020297;
        public static final int slc_click_back=0x7f020298;
        public static final int slc_white_grey=0x7f020299;
        public static final int sp_gray=0x7f02029a;
        public static final int sp_stroke_gray=0x7f02029b;
        public static final int splash_bg=0x7f02029c;
        public static final int splash_mixed_bg=0x7f02029d;
        public static final int splash_repeat=0x7f02029e;
        public static final int splash_repeat_img=0x7f02029f;
        public static final int ssdk_oks_classic_platform_corners_bg=0x7f0202a0;
        public static final int ssdk_oks_skyblue_platform_list_item=0x7f0202a1;
        public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f0202a2;
        public static final int ssdk_oks_skyblue_platform_list_selector=0x7f0202a3;
        public static final int start=0x7f0202a4;
        public static final int start_grey=0x7f0202a5;
        public static final int start_red=0x7f0202a6;
        public static final int start_roult=0x7f0202a7;
        public static final int status_busy=0x7f0202a8;
        public static final int status_invisible=0x7f0202a9;
        public static final int status_invisible_btn=0x7f0202aa;
        public static final int status_leave=0x7f0202ab;
        public static final int status_online=0x7f0202ac;
        public static final int status_online_btn=0x7f0202ad;
        public static final int status_qme=0x7f0202ae;
        public static final int status_shield=0x7f0202af;
        public static final int store=0x7f0202b0;
        public static final int subject_care_bg=0x7f0202b1;
        public static final int switch_inner=0x7f0202b2;
        public static final int tag_key_word_normal=0x7f0202b3;
        public static final int terminal_icon_ios=0x7f0202b4;
        public static final int terminal_icon_ios_online=0x7f0202b5;
        public static final int terminal_icon_ios_pressed=0x7f0202b6;
        public static final int terminal_icon_mobile=0x7f0202b7;
        public static final int terminal_icon_mobile_online=0x7f0202b8;
        public static final int terminal_icon_mobile_pressed=0x7f0202b9;
        public static final int terminal_icon_pc=0x7f0202ba;
        public static final int terminal_icon_pc_online=0x7f0202bb;
        public static final int terminal_icon_pc_pressed=0x7f0202bc;
        public static final int textview_style=0x7f0202bd;
        public static final int thirdpage=0x7f0202be;
        public static final int tiger=0x7f0202bf;
        public static final int top=0x7f0202c0;
        public static final int top_button_right_selector=0x7f0202c1;
        public static final int trans=0x7f02031e;
        public static final int trans_draw=0x7f0202c2;
        public static final int trans_drawable=0x7f0202c3;
        public static final int transaction_success=0x7f0202c4;
        public static final int user_icon_bg=0x7f0202c5;
        public static final int v5_btn_chat_record_selector=0x7f0202c6;
        public static final int v5_btn_chat_send_bg=0x7f0202c7;
        public static final int v5_btn_multi_bg=0x7f0202c8;
        public static final int v5_btn_redo_refresh_selector=0x7f0202c9;
        public static final int v5_btn_selector=0x7f0202ca;
        public static final int v5_btn_softkeyboard_bg=0x7f0202cb;
        public static final int v5_btn_voice_or_text_bg=0x7f0202cc;
        public static final int v5_chat_animation_blank=0x7f0202cd;
        public static final int v5_chat_animation_left_white1=0x7f0202ce;
        public static final int v5_chat_animation_left_white2=0x7f0202cf;
        public static final int v5_chat_animation_left_white3=0x7f0202d0;
        public static final int v5_chat_animation_right_gray1=0x7f0202d1;
        public static final int v5_chat_animation_right_gray2=0x7f0202d2;
        public static final int v5_chat_animation_right_gray3=0x7f0202d3;
        public static final int v5_chat_date_textview_bg=0x7f0202d4;
        public static final int v5_chat_record_circle=0x7f0202d5;
        public static final int v5_chat_tips_textview_bg=0x7f0202d6;
        public static final int v5_chat_voice_bg=0x7f0202d7;
        public static final int v5_chat_voice_bg_press=0x7f0202d8;
        public static final int v5_chatfrom_bg_normal=0x7f0202d9;
        public static final int v5_chatfrom_bg_pressed=0x7f0202da;
        public static final int v5_chatfrom_bg_robot_normal=0x7f0202db;
        public static final int v5_chatfrom_bg_robot_pressed=0x7f0202dc;
        public static final int v5_chatto_bg_normal=0x7f0202dd;
        public static final int v5_chatto_bg_pressed=0x7f0202de;
        public static final int v5_common_click_bg=0x7f0202df;
        public static final int v5_custom_progress=0x7f0202e0;
        public static final int v5_dialog_warning_left_selector=0x7f0202e1;
        public static final int v5_dialog_warning_left_txt_selector=0x7f0202e2;
        public static final int v5_dialog_warning_middle_selector=0x7f0202e3;
        public static final int v5_dialog_warning_middle_txt_selector=0x7f0202e4;
        public static final int v5_dialog_warning_right_selector=0x7f0202e5;
        public static final int v5_dialog_warning_right_txt_selector=0x7f0202e6;
        public static final int v5_edit_input_border_bg_active=0x7f0202e7;
        public static final int v5_edit_input_border_bg_normal=0x7f0202e8;
        public static final int v5_ic_redo_normal=0x7f0202e9;
        public static final int v5_ic_redo_pressed=0x7f0202ea;
        public static final int v5_icon_add_normal=0x7f0202eb;
        public static final int v5_icon_add_press=0x7f0202ec;
        public static final int v5_icon_camera=0x7f0202ed;
        public static final int v5_icon_del=0x7f0202ee;
        public static final int v5_icon_emoji=0x7f0202ef;
        public static final int v5_icon_face_normal=0x7f0202f0;
        public static final int v5_icon_photo=0x7f0202f1;
        public static final int v5_icon_ques=0x7f0202f2;
        public static final int v5_icon_relative_ques=0x7f0202f3;
        public static final int v5_icon_softkeyboard_normal=0x7f0202f4;
        public static final int v5_icon_softkeyboard_press=0x7f0202f5;
        public static final int v5_icon_voice_normal=0x7f0202f6;
        public static final int v5_icon_voice_press=0x7f0202f7;
        public static final int v5_icon_worker=0x7f0202f8;
        public static final int v5_img_src_loading=0x7f0202f9;
        public static final int v5_iv_face=0x7f0202fa;
        public static final int v5_iv_face_pressed=0x7f0202fb;
        public static final int v5_list_from_robot_bg=0x7f0202fc;
        public static final int v5_list_from_textview_bg=0x7f0202fd;
        public static final int v5_list_news_layout_bg=0x7f0202fe;
        public static final int v5_list_news_layout_bg_small=0x7f0202ff;
        public static final int v5_list_to_textview_bg=0x7f020300;
        public static final int v5_location_title_bg=0x7f020301;
        public static final int v5_pop_list_bg=0x7f020302;
        public static final int v5_pop_list_selector=0x7f020303;
        public static final int v5_ques_bg_selector=0x7f020304;
        public static final int v5_robot_item_bg_selector=0x7f020305;
        public static final int v5_transparent_shape=0x7f020306;
        public static final int v5_white_shape=0x7f020307;
        public static final int v_line=0x7f020308;
        public static final int voice_to_short=0x7f020309;
        public static final int wallk_noml=0x7f02030a;
        public static final int wallk_slc=0x7f02030b;
        public static final int wanbi_detail=0x7f02030c;
        public static final int week_black3_circle_drawable=0x7f02030d;
        public static final int wheel_location_bg=0x7f02030e;
        public static final int wheel_location_val=0x7f02030f;
        public static final int wheel_val=0x7f020310;
        public static final int whit_pop_round_bg=0x7f020311;
        public static final int whit_sloid_round_bg=0x7f020312;
        public static final int white_round_bg=0x7f020313;
        public static final int wxin_down=0x7f020314;
        public static final int wxin_nor=0x7f020315;
        public static final int wxin_selector=0x7f020316;
        public static final int xiangce=0x7f020317;
        public static final int xmpp_grey_round_bg=0x7f020318;
        public static final int xmpp_round_grey_bg=0x7f020319;
        public static final int yi_zan=0x7f02031a;
        public static final int yuyin=0x7f02031b;
        public static final int zhi_fu_bao=0x7f02031c;
        public static final int btn_icon_bg_transant = 0x7f02031f;
        public static final int charge = 0x7f020320;
        public static final int query_goods = 0x7f020321;
        public static final int query_subject = 0x7f020322;
        public static final int receive_ticket = 0x7f020323;
        public static final int vedio_suject = 0x7f020324;
    }
    public static final class color {
        public static final int act_background = 2131427328;
        public static final int action_sheet_curr_point = 2131427329;
        public static final int action_sheet_point = 2131427330;
        public static final int add_reduce_bg_color = 2131427331;
        public static final int background = 2131427332;
        public static final int bg = 2131427333;
        public static final int black = 2131427334;
        public static final int blue = 2131427335;
        public static final int border_color = 2131427336;
        public static final int border_gray = 2131427337;
        public static final int button_reply_normal = 2131427338;
        public static final int chat_background = 2131427339;
        public static final int chat_bubble_btn_text = 2131427340;
        public static final int chat_time = 2131427341;
        public static final int circle_bg = 2131427342;
        public static final int color_bai = 2131427343;
        public static final int color_bai_8 = 2131427344;
        public static final int color_divider = 2131427345;
        public static final int color_hei = 2131427346;
        public static final int color_hei_8 = 2131427347;
        public static final int color_lan = 2131427348;
        public static final int color_zhonghui = 2131427349;
        public static final int common_action_bar_splitter = 2131427350;
        public static final int common_bg = 2131427351;
        public static final int common_signin_btn_dark_text_default = 2131427352;
        public static final int common_signin_btn_dark_text_disabled = 2131427353;
        public static final int common_signin_btn_dark_text_focused = 2131427354;
        public static final int common_signin_btn_dark_text_pressed = 2131427355;
        public static final int common_signin_btn_default_background = 2131427356;
        public static final int common_signin_btn_light_text_default = 2131427357;
        public static final int common_signin_btn_light_text_disabled = 2131427358;
        public static final int common_signin_btn_light_text_focused = 2131427359;
        public static final int common_signin_btn_light_text_pressed = 2131427360;
        public static final int common_signin_btn_text_dark = 2131427504;
        public static final int common_signin_btn_text_light = 2131427505;
        public static final int contact_category_text = 2131427361;
        public static final int contact_category_text_focused = 2131427362;
        public static final int custom_theme_color = 2131427363;
        public static final int dark_red = 2131427364;
        public static final int dark_red_oth = 2131427365;
        public static final int darkgrey = 2131427366;
        public static final int default_circle_indicator_fill_color = 2131427367;
        public static final int default_circle_indicator_page_color = 2131427368;
        public static final int default_circle_indicator_stroke_color = 2131427369;
        public static final int gray = 2131427370;
        public static final int green = 2131427371;
        public static final int grey = 2131427372;
        public static final int half_transparent = 2131427373;
        public static final int halftransparent = 2131427374;
        public static final int info_card_qzonepic_default = 2131427375;
        public static final int launcher_color = 2131427376;
        public static final int line = 2131427377;
        public static final int line_c = 2131427378;
        public static final int link_color = 2131427379;
        public static final int login_findpass_button_selector = 2131427506;
        public static final int login_out_bg = 2131427380;
        public static final int login_title_color = 2131427381;
        public static final int md__defaultBackground = 2131427382;
        public static final int mediacontroller_bg = 2131427383;
        public static final int mediacontroller_bg_pressed = 2131427384;
        public static final int navpage = 2131427385;
        public static final int offline_color = 2131427386;
        public static final int phone_bg = 2131427387;
        public static final int possible_result_points = 2131427388;
        public static final int province_line_border = 2131427389;
        public static final int qq_normal = 2131427390;
        public static final int qzone_feeditem_nor = 2131427391;
        public static final int qzone_feeditem_sel = 2131427392;
        public static final int red = 2131427393;
        public static final int redx = 2131427394;
        public static final int result_view = 2131427395;
        public static final int sc_black = 2131427396;
        public static final int sc_gray = 2131427397;
        public static final int sc_name = 2131427398;
        public static final int sc_transparent = 2131427399;
        public static final int sc_transparent_background = 2131427400;
        public static final int sc_transparent_black = 2131427401;
        public static final int sc_white = 2131427402;
        public static final int screenshot_normal = 2131427403;
        public static final int screenshot_pressed = 2131427404;
        public static final int setting_aio_text_size_normal = 2131427405;
        public static final int setting_bg = 2131427406;
        public static final int shopping_bottom_bar_bg = 2131427407;
        public static final int sidebar_item_background_activated_dark = 2131427408;
        public static final int skin_aio_send_button = 2131427507;
        public static final int skin_bar_text = 2131427508;
        public static final int skin_black = 2131427509;
        public static final int skin_black_group_item = 2131427510;
        public static final int skin_blue = 2131427511;
        public static final int skin_blue_item = 2131427512;
        public static final int skin_button = 2131427513;
        public static final int skin_color_button = 2131427514;
        public static final int skin_dark_gray = 2131427515;
        public static final int skin_dark_gray_item = 2131427516;
        public static final int skin_gray2 = 2131427517;
        public static final int skin_gray2_item = 2131427518;
        public static final int skin_gray3 = 2131427519;
        public static final int skin_gray3_item = 2131427520;
        public static final int skin_gray_group_item = 2131427521;
        public static final int skin_hint_input = 2131427522;
        public static final int skin_input = 2131427523;
        public static final int skin_menu = 2131427524;
        public static final int skin_search_button = 2131427525;
        public static final int sos_selected = 2131427409;
        public static final int sqqname = 2131427410;
        public static final int tag_textview1 = 2131427411;
        public static final int tag_textview2 = 2131427412;
        public static final int tag_textview3 = 2131427413;
        public static final int text_black = 2131427414;
        public static final int text_black_disabled = 2131427415;
        public static final int text_gray = 2131427416;
        public static final int text_shadow_color = 2131427417;
        public static final int text_white = 2131427418;
        public static final int text_white_disabled = 2131427419;
        public static final int textcolor = 2131427420;
        public static final int thirty_transparent_black = 2131427421;
        public static final int title_bg = 2131427422;
        public static final int title_red_color = 2131427423;
        public static final int top = 2131427424;
        public static final int top_line_color = 2131427425;
        public static final int transparent = 2131427426;
        public static final int twenty_transparent_black = 2131427427;
        public static final int v5_base_action_bar_bg = 2131427428;
        public static final int v5_base_action_bar_border_bg = 2131427429;
        public static final int v5_base_action_bar_dark_bg = 2131427430;
        public static final int v5_base_action_bar_text_color = 2131427431;
        public static final int v5_base_color_text_dark_gray = 2131427432;
        public static final int v5_base_item_divider = 2131427433;
        public static final int v5_base_item_select = 2131427434;
        public static final int v5_black = 2131427435;
        public static final int v5_blue = 2131427436;
        public static final int v5_bottom_candidate_bg_normal = 2131427437;
        public static final int v5_bottom_candidate_bg_pressed = 2131427438;
        public static final int v5_btn_chat_send_normal = 2131427439;
        public static final int v5_btn_chat_send_pressed = 2131427440;
        public static final int v5_btn_select = 2131427441;
        public static final int v5_btn_send_textcolor = 2131427442;
        public static final int v5_common_bg = 2131427443;
        public static final int v5_content_empty_tips_bg_color = 2131427444;
        public static final int v5_content_empty_tips_text_color = 2131427445;
        public static final int v5_dark_gray = 2131427446;
        public static final int v5_dialog_btn_bg = 2131427447;
        public static final int v5_dialog_btn_bg_normal = 2131427448;
        public static final int v5_dialog_content_bg = 2131427449;
        public static final int v5_dialog_divider_h = 2131427450;
        public static final int v5_dialog_divider_v = 2131427451;
        public static final int v5_dialog_left_btn_bg_normal = 2131427452;
        public static final int v5_dialog_left_btn_bg_pressed = 2131427453;
        public static final int v5_dialog_mid_btn_bg_normal = 2131427454;
        public static final int v5_dialog_mid_btn_bg_pressed = 2131427455;
        public static final int v5_dialog_option_item_bg_pressed = 2131427456;
        public static final int v5_dialog_option_item_boder = 2131427457;
        public static final int v5_dialog_right_btn_bg_pressed = 2131427458;
        public static final int v5_dialog_text_color = 2131427459;
        public static final int v5_dialog_warning_btn_bg_pressed = 2131427460;
        public static final int v5_dialog_warning_btn_boder = 2131427461;
        public static final int v5_green = 2131427462;
        public static final int v5_horizontal_divider = 2131427463;
        public static final int v5_horizontal_vertical = 2131427464;
        public static final int v5_key_bar_bg = 2131427465;
        public static final int v5_list_chat_blank_bg = 2131427466;
        public static final int v5_list_item_date_bg = 2131427467;
        public static final int v5_list_item_date_text = 2131427468;
        public static final int v5_list_item_tips_bg = 2131427469;
        public static final int v5_list_to_textview_color = 2131427470;
        public static final int v5_orange = 2131427471;
        public static final int v5_ques_bg_normal = 2131427472;
        public static final int v5_ques_bg_select = 2131427473;
        public static final int v5_red = 2131427474;
        public static final int v5_robot_add_bg_normal = 2131427475;
        public static final int v5_robot_add_bg_pressed = 2131427476;
        public static final int v5_robot_send_bg_normal = 2131427477;
        public static final int v5_robot_send_bg_pressed = 2131427478;
        public static final int v5_spilt_line = 2131427479;
        public static final int v5_toolbar_btn_nomal = 2131427480;
        public static final int v5_toolbar_btn_select = 2131427481;
        public static final int v5_toolbar_spilt_line = 2131427482;
        public static final int v5_transparent = 2131427483;
        public static final int v5_transparent_9 = 2131427484;
        public static final int v5_transparent_black = 2131427485;
        public static final int v5_transparent_gray = 2131427486;
        public static final int v5_warning_text_color = 2131427487;
        public static final int v5_white = 2131427488;
        public static final int v5_yellow = 2131427489;
        public static final int video_bg_color = 2131427490;
        public static final int viewfinder_mask = 2131427491;
        public static final int week_black = 2131427492;
        public static final int week_black2 = 2131427493;
        public static final int week_black3 = 2131427494;
        public static final int week_black4 = 2131427495;
        public static final int week_black5 = 2131427496;
        public static final int week_line = 2131427497;
        public static final int week_white = 2131427498;
        public static final int white = 2131427499;
        public static final int whitet = 2131427500;
        public static final int window_bg = 2131427501;
        public static final int yellow = 2131427502;
        public static final int yellow_apply = 2131427503;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165185;
        public static final int activity_vertical_margin = 2131165186;
        public static final int ad_height = 2131165187;
        public static final int aio_bubble_padding_align_error = 2131165188;
        public static final int aio_bubble_padding_align_head = 2131165189;
        public static final int aio_bubble_padding_align_head2 = 2131165190;
        public static final int aio_bubble_padding_bottom = 2131165191;
        public static final int aio_bubble_padding_top = 2131165192;
        public static final int aio_content_padding = 2131165193;
        public static final int aio_padding_left = 2131165194;
        public static final int aio_padding_right = 2131165195;
        public static final int aio_padding_top = 2131165196;
        public static final int aio_share_padding = 2131165197;
        public static final int aio_text_padding_align_error = 2131165198;
        public static final int aio_text_padding_align_head = 2131165199;
        public static final int aio_text_padding_bottom = 2131165200;
        public static final int aio_text_padding_top = 2131165201;
        public static final int aio_text_size_extra_large = 2131165202;
        public static final int aio_text_size_large = 2131165203;
        public static final int aio_text_size_middle = 2131165204;
        public static final int aio_text_size_small = 2131165205;
        public static final int aio_text_size_small_stable = 2131165206;
        public static final int aio_timestamp_padding_bottom = 2131165207;
        public static final int aio_timestamp_padding_top = 2131165208;
        public static final int album_cover_width = 2131165209;
        public static final int album_grid_space = 2131165210;
        public static final int baby_info_padding = 2131165211;
        public static final int big_title_text_size = 2131165212;
        public static final int bottom_bar_height = 2131165213;
        public static final int comment_header_size = 2131165214;
        public static final int common_margin_10 = 2131165216;
        public static final int common_menu_dialog_layout_btn_marginBottom = 2131165217;
        public static final int common_menu_dialog_layout_btn_marginTop = 2131165218;
        public static final int common_menu_dialog_layout_cancel_marginBottom = 2131165219;
        public static final int common_menu_dialog_layout_cancel_marginTop = 2131165220;
        public static final int common_menu_dialog_layout_paddingLR = 2131165221;
        public static final int common_menu_dialog_tile_marginBottom = 2131165222;
        public static final int common_menu_dialog_tile_marginTop = 2131165223;
        public static final int common_menu_dialog_tilte_paddingLR = 2131165224;
        public static final int common_margin = 2131165215;
        public static final int confirm_books_padding = 2131165225;
        public static final int contat_buddy_list_name_width = 2131165184;
        public static final int daily_recommend_img_height = 2131165226;
        public static final int dataline_msg_item_image_height = 2131165227;
        public static final int dataline_msg_item_image_width = 2131165228;
        public static final int default_circle_indicator_radius = 2131165229;
        public static final int default_circle_indicator_stroke_width = 2131165230;
        public static final int default_subject_detail_header_height = 2131165231;
        public static final int default_subject_detail_img_height = 2131165232;
        public static final int detail_p_activity_v = 2131165233;
        public static final int dialogBase_btnArea_magrinLeft = 2131165234;
        public static final int dialogBase_btnArea_magrinRight = 2131165235;
        public static final int dialogBase_btnArea_magrinTop = 2131165236;
        public static final int dialogBase_btnHeight = 2131165237;
        public static final int dialogBase_listWidth = 2131165238;
        public static final int dialogBase_titleHeight = 2131165239;
        public static final int dialogBase_titleIconMargin = 2131165240;
        public static final int dialogBase_width = 2131165241;
        public static final int dp800 = 2131165242;
        public static final int dp_80 = 2131165243;
        public static final int editext_height = 2131165244;
        public static final int fastscroll_overlay_size = 2131165245;
        public static final int fastscroll_thumb_height = 2131165246;
        public static final int fastscroll_thumb_width = 2131165247;
        public static final int font_size_extra_small = 2131165248;
        public static final int font_size_large = 2131165249;
        public static final int font_size_middle = 2131165250;
        public static final int font_size_small = 2131165251;
        public static final int gallery_space = 2131165252;
        public static final int gd_arrow_offset = 2131165253;
        public static final int goods_detail_img_height = 2131165254;
        public static final int goods_detail_item_padding = 2131165255;
        public static final int goods_detail_same_type_img_height = 2131165256;
        public static final int goods_detail_same_type_list_height = 2131165257;
        public static final int goods_detail_same_type_width = 2131165258;
        public static final int goods_detail_title_bar = 2131165259;
        public static final int goods_sort_img_height = 2131165260;
        public static final int group_img_gap = 2131165261;
        public static final int group_img_height = 2131165262;
        public static final int header_footer_left_right_padding = 2131165263;
        public static final int header_footer_top_bottom_padding = 2131165264;
        public static final int home_WebView_height = 2131165265;
        public static final int home_activity_title_bar = 2131165266;
        public static final int home_banner_height = 2131165267;
        public static final int home_bottom_bar_height = 2131165268;
        public static final int home_daily_choiceness_height = 2131165269;
        public static final int home_padding = 2131165270;
        public static final int indicator_corner_radius = 2131165271;
        public static final int indicator_internal_padding = 2131165272;
        public static final int indicator_right_padding = 2131165273;
        public static final int info_card_info_marginBottom = 2131165274;
        public static final int info_card_level_icon_size = 2131165275;
        public static final int info_card_middle_item_txtsize = 2131165276;
        public static final int info_card_moreinfo_item_paddingLR = 2131165277;
        public static final int info_card_moreinfo_item_paddingTB = 2131165278;
        public static final int item_comment_img_height = 2131165279;
        public static final int item_detail_pic_height = 2131165280;
        public static final int item_type_goods_img_height = 2131165281;
        public static final int item_type_header_height = 2131165282;
        public static final int layout_common_xlistview_paddingLR = 2131165283;
        public static final int left_space = 2131165284;
        public static final int lite_activity_horizontal_margin = 2131165285;
        public static final int lite_activity_vertical_margin = 2131165286;
        public static final int margin = 2131165287;
        public static final int marker_item_size = 2131165288;
        public static final int menu_filter_item_padding = 2131165289;
        public static final int midle_title_text_size = 2131165290;
        public static final int mini_text_size = 2131165291;
        public static final int my_info_bg_height = 2131165292;
        public static final int my_info_padding_event_padding = 2131165293;
        public static final int my_info_user_icon_size = 2131165294;
        public static final int my_order_padding = 2131165295;
        public static final int nav_height = 2131165296;
        public static final int nav_padding_top = 2131165297;
        public static final int phone_country_code_padding = 2131165298;
        public static final int phone_country_code_width = 2131165299;
        public static final int photo_list_cell_edge_padding = 2131165300;
        public static final int photo_list_cell_horizontal_spacing = 2131165301;
        public static final int photo_list_cell_vertical_spacing = 2131165302;
        public static final int photo_wall_host_avatar_size = 2131165303;
        public static final int photo_wall_lr = 2131165304;
        public static final int photo_wall_title_marginBottom = 2131165305;
        public static final int photo_wall_top = 2131165306;
        public static final int popup_win_height = 2131165307;
        public static final int px120 = 2131165308;
        public static final int px20 = 2131165309;
        public static final int px370 = 2131165310;
        public static final int px740 = 2131165311;
        public static final int px_106 = 2131165312;
        public static final int px_12 = 2131165313;
        public static final int px_156 = 2131165314;
        public static final int px_22 = 2131165315;
        public static final int px_24 = 2131165316;
        public static final int px_48 = 2131165317;
        public static final int px_72 = 2131165318;
        public static final int px_80 = 2131165319;
        public static final int recent_list_foot_height = 2131165320;
        public static final int recent_list_head_height = 2131165321;
        public static final int recent_list_net_bar_height = 2131165322;
        public static final int recent_no_chat_height = 2131165323;
        public static final int refresh_header_height = 2131165324;
        public static final int search_troop_filter_width = 2131165325;
        public static final int service_icon_size = 2131165326;
        public static final int setting_item_height = 2131165327;
        public static final int setting_item_padding = 2131165328;
        public static final int setting_tips_marginBottom = 2131165329;
        public static final int setting_tips_marginLeft = 2131165330;
        public static final int setting_tips_marginRight = 2131165331;
        public static final int setting_tips_marginTop = 2131165332;
        public static final int shopping_car_item_img_height = 2131165333;
        public static final int show_order_img_height = 2131165334;
        public static final int small_text_size = 2131165335;
        public static final int sp_10 = 2131165336;
        public static final int sp_14 = 2131165337;
        public static final int sp_16 = 2131165338;
        public static final int sp_18 = 2131165339;
        public static final int state_drawable_bg = 2131165340;
        public static final int suject_item_height = 2131165341;
        public static final int tag_corner_radius = 2131165342;
        public static final int tag_horizontal_spacing = 2131165343;
        public static final int tag_vertical_spacing = 2131165344;
        public static final int textSize15sp = 2131165345;
        public static final int textSize20sp = 2131165346;
        public static final int textSizeS2 = 2131165347;
        public static final int textSizeS3 = 2131165348;
        public static final int textSizeS4 = 2131165349;
        public static final int text_size_title = 2131165350;
        public static final int tip_layout_padding = 2131165351;
        public static final int title_bar_height = 2131165352;
        public static final int title_size = 2131165353;
        public static final int title_text_size = 2131165354;
        public static final int type_item_height = 2131165355;
        public static final int type_lsit_width = 2131165356;
        public static final int v5_activity_horizontal_margin = 2131165357;
        public static final int v5_activity_vertical_margin = 2131165358;
        public static final int v5_bar_height = 2131165359;
        public static final int v5_base_action_bar_height = 2131165360;
        public static final int v5_base_action_bar_title_size = 2131165361;
        public static final int v5_base_line_width_s = 2131165362;
        public static final int v5_bubble_arrow_height = 2131165363;
        public static final int v5_bubble_arrow_offset = 2131165364;
        public static final int v5_bubble_arrow_top = 2131165365;
        public static final int v5_bubble_arrow_width = 2131165366;
        public static final int v5_bubble_image_radius = 2131165367;
        public static final int v5_chat_list_avatar_radius = 2131165368;
        public static final int v5_chat_list_avatar_wh = 2131165369;
        public static final int v5_chat_list_bubble_avatar_margin = 2131165370;
        public static final int v5_chat_list_horizontal_padding = 2131165371;
        public static final int v5_chat_list_item_content_hr_matgin = 2131165372;
        public static final int v5_chat_list_item_minH = 2131165373;
        public static final int v5_chat_list_vertical_padding = 2131165374;
        public static final int v5_chat_list_voice_layout_minH = 2131165375;
        public static final int v5_chat_list_voice_second_minW = 2131165376;
        public static final int v5_chat_list_voice_text_size = 2131165377;
        public static final int v5_chat_list_voice_wh = 2131165378;
        public static final int v5_chat_send_btn_text_size = 2131165379;
        public static final int v5_chat_text_emoji_iconsize = 2131165380;
        public static final int v5_chat_text_line_spacing = 2131165381;
        public static final int v5_content_empty_tips_text_size = 2131165382;
        public static final int v5_dialog_border_width = 2131165383;
        public static final int v5_dialog_content_text_size = 2131165384;
        public static final int v5_dialog_corner_radius = 2131165385;
        public static final int v5_dialog_title_text_size = 2131165386;
        public static final int v5_dialog_width = 2131165387;
        public static final int v5_horizontalspit_view_height = 2131165388;
        public static final int v5_indicator_margin = 2131165389;
        public static final int v5_info_item_margin_h = 2131165390;
        public static final int v5_info_item_padding_inner = 2131165391;
        public static final int v5_info_item_padding_inner_v = 2131165392;
        public static final int v5_news_bg_radius = 2131165393;
        public static final int v5_option_btn_radius = 2131165394;
        public static final int v5_verticalspit_view_width = 2131165395;
        public static final int v5_warning_border_width = 2131165396;
        public static final int v5_warning_mid_btn_radius = 2131165397;
        public static final int v5_warning_side_btn_radius = 2131165398;
        public static final int video_detail_padding = 2131165399;
        public static final int video_list_header_height = 2131165400;
        public static final int video_list_item_height = 2131165401;
        public static final int video_view_height = 2131165402;
        public static final int voice_menu_height = 2131165403;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0a0000;
        public static final int default_circle_indicator_snap=0x7f0a0001;
    }
    public static final class attr {
        public static final int PagerIndicatorStyle=0x7f0100d3;
        public static final int SliderStyle=0x7f0100d2;
        public static final int SwipeBackLayoutStyle=0x7f010000;
        public static final int auto_cycle=0x7f0100a6;
        public static final int behindOffset=0x7f0100b0;
        public static final int behindScrollScale=0x7f0100b2;
        public static final int behindWidth=0x7f0100b1;
        public static final int bg=0x7f010013;
        public static final int borderColor=0x7f0100a2;
        public static final int borderRadius=0x7f0100a1;
        public static final int borderWidth=0x7f0100a0;
        public static final int bubble_angle=0x7f010010;
        public static final int bubble_arrowHeight=0x7f01000e;
        public static final int bubble_arrowLocation=0x7f010011;
        public static final int bubble_arrowOffset=0x7f01000f;
        public static final int bubble_arrowTop=0x7f01000c;
        public static final int bubble_arrowWidth=0x7f01000d;
        public static final int centered=0x7f010033;
        public static final int chat_keyboard_btn_bg=0x7f01001e;
        public static final int chat_left_text_bg=0x7f01002b;
        public static final int chat_left_text_color=0x7f01002d;
        public static final int chat_more_btn_bg=0x7f010015;
        public static final int chat_record_btn=0x7f01001b;
        public static final int chat_record_btn_bg=0x7f010014;
        public static final int chat_record_text=0x7f01001c;
        public static final int chat_right_text_bg=0x7f01002c;
        public static final int chat_right_text_color=0x7f01002e;
        public static final int chat_send_btn_bg=0x7f010017;
        public static final int chat_send_btn_color=0x7f010016;
        public static final int chat_send_edt_bg=0x7f010018;
        public static final int chat_send_edt_color=0x7f010019;
        public static final int chat_sendbar_bg_color=0x7f01001d;
        public static final int chat_time_text_color=0x7f01002f;
        public static final int chat_title_color=0x7f01001a;
        public static final int chat_user_info_rl_bg=0x7f010030;
        public static final int circleCrop=0x7f010061;
        public static final int close_on_tapEnabled=0x7f0100ab;
        public static final int colorFillOff=0x7f01004c;
        public static final int colorFillOn=0x7f01004b;
        public static final int colorFillPressedOff=0x7f01004e;
        public static final int colorFillPressedOn=0x7f01004d;
        public static final int colorOutlineOff=0x7f010049;
        public static final int colorOutlineOn=0x7f010048;
        public static final int colorOutlinePressed=0x7f01004a;
        public static final int debugDraw=0x7f010055;
        public static final int edge_flag=0x7f0100bc;
        public static final int edge_size=0x7f0100bb;
        public static final int emojiconAlignment=0x7f01003b;
        public static final int emojiconSize=0x7f01003a;
        public static final int emojiconTextLength=0x7f01003d;
        public static final int emojiconTextStart=0x7f01003c;
        public static final int emojiconUseSystemDefault=0x7f01003e;
        public static final int fadeDegree=0x7f0100b8;
        public static final int fadeEnabled=0x7f0100b7;
        public static final int fillColor=0x7f010034;
        public static final int fun_accross_bg=0x7f010026;
        public static final int fun_arraw_big_bg=0x7f010029;
        public static final int fun_arraw_small_bg=0x7f01002a;
        public static final int fun_book_bg=0x7f010024;
        public static final int fun_emotion_bg=0x7f010020;
        public static final int fun_guess_bg=0x7f010027;
        public static final int fun_ll_bg=0x7f01001f;
        public static final int fun_nav_bg=0x7f010023;
        public static final int fun_pic_bg=0x7f010021;
        public static final int fun_say_bg=0x7f010025;
        public static final int fun_text_color=0x7f010028;
        public static final int fun_video_bg=0x7f010022;
        public static final int header=0x7f010089;
        public static final int headerHeight=0x7f01008a;
        public static final int headerTopHeight=0x7f01008b;
        public static final int headerVisibleHeight=0x7f01008c;
        public static final int hlv_absHListViewStyle=0x7f010001;
        public static final int hlv_childDivider=0x7f010041;
        public static final int hlv_childIndicator=0x7f010043;
        public static final int hlv_childIndicatorGravity=0x7f010040;
        public static final int hlv_childIndicatorPaddingLeft=0x7f010046;
        public static final int hlv_childIndicatorPaddingTop=0x7f010047;
        public static final int hlv_dividerWidth=0x7f010059;
        public static final int hlv_expandableListViewStyle=0x7f010002;
        public static final int hlv_footerDividersEnabled=0x7f01005b;
        public static final int hlv_groupIndicator=0x7f010042;
        public static final int hlv_headerDividersEnabled=0x7f01005a;
        public static final int hlv_indicatorGravity=0x7f01003f;
        public static final int hlv_indicatorPaddingLeft=0x7f010044;
        public static final int hlv_indicatorPaddingTop=0x7f010045;
        public static final int hlv_listPreferredItemWidth=0x7f010003;
        public static final int hlv_listViewStyle=0x7f010004;
        public static final int hlv_measureWithChild=0x7f01005e;
        public static final int hlv_overScrollFooter=0x7f01005d;
        public static final int hlv_overScrollHeader=0x7f01005c;
        public static final int hlv_stackFromRight=0x7f010008;
        public static final int hlv_transcriptMode=0x7f010009;
        public static final int horizontalSpacing=0x7f010052;
        public static final int hoverColor=0x7f0100a3;
        public static final int imageAspectRatio=0x7f010060;
        public static final int imageAspectRatioAdjust=0x7f01005f;
        public static final int indicator_visibility=0x7f0100a5;
        public static final int layout_auto_baseheight=0x7f01000b;
        public static final int layout_auto_basewidth=0x7f01000a;
        public static final int layout_horizontalSpacing=0x7f010057;
        public static final int layout_newLine=0x7f010056;
        public static final int layout_verticalSpacing=0x7f010058;
        public static final int mdActiveIndicator=0x7f010065;
        public static final int mdAllowIndicatorAnimation=0x7f01006b;
        public static final int mdContentBackground=0x7f010062;
        public static final int mdDrawOverlay=0x7f010070;
        public static final int mdDrawerClosedUpContentDescription=0x7f01006f;
        public static final int mdDrawerOpenUpContentDescription=0x7f01006e;
        public static final int mdDropShadow=0x7f010069;
        public static final int mdDropShadowColor=0x7f010068;
        public static final int mdDropShadowEnabled=0x7f010066;
        public static final int mdDropShadowSize=0x7f010067;
        public static final int mdMaxAnimationDuration=0x7f01006c;
        public static final int mdMenuBackground=0x7f010063;
        public static final int mdMenuSize=0x7f010064;
        public static final int mdPosition=0x7f010071;
        public static final int mdSlideDrawable=0x7f01006d;
        public static final int mdTouchBezelSize=0x7f01006a;
        public static final int menuDrawerStyle=0x7f010005;
        public static final int metro_divider=0x7f010072;
        public static final int mode=0x7f0100ad;
        public static final int orientation=0x7f010054;
        public static final int padding_bottom=0x7f010080;
        public static final int padding_left=0x7f01007d;
        public static final int padding_right=0x7f01007e;
        public static final int padding_top=0x7f01007f;
        public static final int pageColor=0x7f010035;
        public static final int pager_animation=0x7f0100a7;
        public static final int pager_animation_span=0x7f0100a8;
        public static final int polygonRotation=0x7f010050;
        public static final int polygonVertices=0x7f01004f;
        public static final int ptrAdapterViewBackground=0x7f01009d;
        public static final int ptrAnimationStyle=0x7f010099;
        public static final int ptrDrawable=0x7f010093;
        public static final int ptrDrawableBottom=0x7f01009f;
        public static final int ptrDrawableEnd=0x7f010095;
        public static final int ptrDrawableStart=0x7f010094;
        public static final int ptrDrawableTop=0x7f01009e;
        public static final int ptrHeaderBackground=0x7f01008e;
        public static final int ptrHeaderSubTextColor=0x7f010090;
        public static final int ptrHeaderTextAppearance=0x7f010097;
        public static final int ptrHeaderTextColor=0x7f01008f;
        public static final int ptrListViewExtrasEnabled=0x7f01009b;
        public static final int ptrMode=0x7f010091;
        public static final int ptrOverScroll=0x7f010096;
        public static final int ptrRefreshableViewBackground=0x7f01008d;
        public static final int ptrRotateDrawableWhilePulling=0x7f01009c;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01009a;
        public static final int ptrShowIndicator=0x7f010092;
        public static final int ptrSubHeaderTextAppearance=0x7f010098;
        public static final int radius=0x7f010036;
        public static final int selected_color=0x7f010075;
        public static final int selected_drawable=0x7f010077;
        public static final int selected_height=0x7f01007a;
        public static final int selected_padding_bottom=0x7f010084;
        public static final int selected_padding_left=0x7f010081;
        public static final int selected_padding_right=0x7f010082;
        public static final int selected_padding_top=0x7f010083;
        public static final int selected_width=0x7f010079;
        public static final int selectorDrawable=0x7f0100ba;
        public static final int selectorEnabled=0x7f0100b9;
        public static final int shadowDrawable=0x7f0100b5;
        public static final int shadowWidth=0x7f0100b6;
        public static final int shadow_bottom=0x7f0100bf;
        public static final int shadow_drawable=0x7f0100a9;
        public static final int shadow_left=0x7f0100bd;
        public static final int shadow_right=0x7f0100be;
        public static final int shadow_width=0x7f0100aa;
        public static final int shape=0x7f010074;
        public static final int size=0x7f0100d4;
        public static final int snap=0x7f010037;
        public static final int stickTo=0x7f0100ac;
        public static final int strokeColor=0x7f010038;
        public static final int strokeWidth=0x7f010051;
        public static final int strokeWidths=0x7f010039;
        public static final int swipeActionLeft=0x7f0100c8;
        public static final int swipeActionRight=0x7f0100c9;
        public static final int swipeAnimationTime=0x7f0100c1;
        public static final int swipeBackView=0x7f0100c6;
        public static final int swipeCloseAllItemsWhenMoveList=0x7f0100c4;
        public static final int swipeFrontView=0x7f0100c5;
        public static final int swipeMode=0x7f0100c7;
        public static final int swipeOffsetLeft=0x7f0100c2;
        public static final int swipeOffsetRight=0x7f0100c3;
        public static final int swipeOpenOnLongPress=0x7f0100c0;
        public static final int switchMinWidth=0x7f0100d0;
        public static final int switchPadding=0x7f0100d1;
        public static final int switchStyle=0x7f010006;
        public static final int switchTextAppearance=0x7f0100cf;
        public static final int textOff=0x7f0100cd;
        public static final int textOn=0x7f0100cc;
        public static final int theme_titile=0x7f010012;
        public static final int thumb=0x7f0100ca;
        public static final int thumbTextPadding=0x7f0100ce;
        public static final int top_bar_rl_color=0x7f010031;
        public static final int touchModeAbove=0x7f0100b3;
        public static final int touchModeBehind=0x7f0100b4;
        public static final int track=0x7f0100cb;
        public static final int type=0x7f0100a4;
        public static final int unselected_color=0x7f010076;
        public static final int unselected_drawable=0x7f010078;
        public static final int unselected_height=0x7f01007c;
        public static final int unselected_padding_bottom=0x7f010088;
        public static final int unselected_padding_left=0x7f010085;
        public static final int unselected_padding_right=0x7f010086;
        public static final int unselected_padding_top=0x7f010087;
        public static final int unselected_width=0x7f01007b;
        public static final int verticalSpacing=0x7f010053;
        public static final int viewAbove=0x7f0100ae;
        public static final int viewBehind=0x7f0100af;
        public static final int visibility=0x7f010073;
        public static final int vpiCirclePageIndicatorStyle=0x7f010007;
        public static final int xlistview_head_bg=0x7f010032;
    }
    public static final class array {
        public static final int account_type=0x7f090000;
        public static final int chang_reason=0x7f090001;
        public static final int refund_goods_reason=0x7f090002;
        public static final int refund_reason=0x7f090003;
        public static final int v5_chat_func=0x7f090004;
        public static final int v5_chat_func_icon=0x7f090005;
    }
    public static final class anim {
        public static final int activity_2_enter_in=0x7f040000;
        public static final int activity_2_enter_out=0x7f040001;
        public static final int activity_back=0x7f040002;
        public static final int activity_finish=0x7f040003;
        public static final int activity_new=0x7f040004;
        public static final int activity_out=0x7f040005;
        public static final int connection=0x7f040006;
        public static final int decelerate_cubic=0x7f040007;
        public static final int dialog_enter=0x7f040008;
        public static final int dialog_exit=0x7f040009;
        public static final int disappear=0x7f04000a;
        public static final int grow_from_bottom=0x7f04000b;
        public static final int grow_from_bottomleft_to_topright=0x7f04000c;
        public static final int grow_from_bottomright_to_topleft=0x7f04000d;
        public static final int grow_from_top=0x7f04000e;
        public static final int grow_from_topleft_to_bottomright=0x7f04000f;
        public static final int grow_from_topright_to_bottomleft=0x7f040010;
        public static final int in_to=0x7f040011;
        public static final int out_to_left=0x7f040012;
        public static final int out_to_right=0x7f040013;
        public static final int pump_bottom=0x7f040014;
        public static final int pump_top=0x7f040015;
        public static final int rail=0x7f040016;
        public static final int sc_popup_enter=0x7f040017;
        public static final int sc_popup_exit=0x7f040018;
        public static final int shrink_from_bottom=0x7f040019;
        public static final int shrink_from_bottomleft_to_topright=0x7f04001a;
        public static final int shrink_from_bottomright_to_topleft=0x7f04001b;
        public static final int shrink_from_top=0x7f04001c;
        public static final int shrink_from_topleft_to_bottomright=0x7f04001d;
        public static final int shrink_from_topright_to_bottomleft=0x7f04001e;
        public static final int slide_in_from_bottom=0x7f04001f;
        public static final int slide_in_from_bottom_=0x7f040020;
        public static final int slide_in_from_top=0x7f040021;
        public static final int slide_out_to_bottom=0x7f040022;
        public static final int slide_out_to_top=0x7f040023;
        public static final int tips_slip_in_top=0x7f040024;
        public static final int tips_slip_out_top=0x7f040025;
        public static final int v5_anim_leftwhite_voice=0x7f040026;
        public static final int v5_anim_rightgray_voice=0x7f040027;
        public static final int v5_round_loading=0x7f040028;
    }
}
