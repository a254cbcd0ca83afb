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
    };
}
