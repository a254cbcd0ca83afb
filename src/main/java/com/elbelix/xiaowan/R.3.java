package com.elbelix.xiaowan;

public final class R {

    public static final class string {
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
    }
}
