package mobile.caller.tracker.number;

public final class R {
    public static final class anim {
        public static final int aa=0x7f040000;
    }
    public static final class attr {
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070002;
        public static final int frame_height=0x7f070001;
        public static final int frame_width=0x7f070000;
    }
    public static final class drawable {
        public static final int aircel=0x7f020000;
        public static final int airtel=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int arrow_down=0x7f020003;
        public static final int arrow_up=0x7f020004;
        public static final int back=0x7f020005;
        public static final int bsnl=0x7f020006;
        public static final int buttonselector=0x7f020007;
        public static final int call_icon=0x7f020008;
        public static final int custom=0x7f02002d;
        public static final int datacom=0x7f020009;
        public static final int dolphin=0x7f02000a;
        public static final int down=0x7f02000b;
        public static final int dummy=0x7f02000c;
        public static final int etisalat=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon_apps=0x7f02000f;
        public static final int icon_block=0x7f020010;
        public static final int icon_contact=0x7f020011;
        public static final int icon_isd=0x7f020012;
        public static final int icon_log=0x7f020013;
        public static final int icon_rate=0x7f020014;
        public static final int icon_sett=0x7f020015;
        public static final int icon_std=0x7f020016;
        public static final int icon_track=0x7f020017;
        public static final int idea=0x7f020018;
        public static final int incomming=0x7f020019;
        public static final int left=0x7f02001a;
        public static final int list_button=0x7f02001b;
        public static final int loop=0x7f02001c;
        public static final int missed=0x7f02001d;
        public static final int mts=0x7f02001e;
        public static final int outgoning=0x7f02001f;
        public static final int ping=0x7f020020;
        public static final int popup=0x7f020021;
        public static final int relaince=0x7f020022;
        public static final int round=0x7f020023;
        public static final int spice=0x7f020024;
        public static final int stel=0x7f020025;
        public static final int tatadocomo=0x7f020026;
        public static final int tataindicom=0x7f020027;
        public static final int transparentbg=0x7f02002e;
        public static final int ttwentyfour=0x7f020028;
        public static final int uninor=0x7f020029;
        public static final int videocon=0x7f02002a;
        public static final int virgen=0x7f02002b;
        public static final int vodafone=0x7f02002c;
    }
    public static final class id {
        public static final int RelativeLayout01=0x7f050041;
        public static final int activate_deactivate=0x7f05000a;
        public static final int alllist=0x7f05000f;
        public static final int apl_main_total_text=0x7f050042;
        public static final int arrow_down=0x7f05004a;
        public static final int arrow_up=0x7f050049;
        public static final int back=0x7f05003c;
        public static final int blockAll=0x7f050014;
        public static final int blockFromList=0x7f050016;
        public static final int blockUnsaved=0x7f050015;
        public static final int btnAdd=0x7f050019;
        public static final int btnSave=0x7f050006;
        public static final int btnShow=0x7f05001a;
        public static final int calling_icon=0x7f050058;
        public static final int calltype=0x7f05001f;
        public static final int cancelBlocker=0x7f050017;
        public static final int contact=0x7f050025;
        public static final int contactDetails=0x7f05001e;
        public static final int contactList=0x7f05001b;
        public static final int contactName=0x7f05001d;
        public static final int contactPic=0x7f05001c;
        public static final int contactpic=0x7f050024;
        public static final int date=0x7f050021;
        public static final int divider=0x7f05002d;
        public static final int divider_left=0x7f050029;
        public static final int duration=0x7f050020;
        public static final int editNumber=0x7f050005;
        public static final int entercode=0x7f050055;
        public static final int enterisdcode=0x7f05003e;
        public static final int enternumber=0x7f050045;
        public static final int expandable_three_lines_icon_text_child_view_left_icon=0x7f050026;
        public static final int expandable_three_lines_icon_text_child_view_line1_text1=0x7f05002e;
        public static final int expandable_three_lines_icon_text_child_view_line1_text2=0x7f05002f;
        public static final int expandable_three_lines_icon_text_child_view_line2=0x7f050030;
        public static final int expandable_three_lines_icon_text_child_view_line3=0x7f050031;
        public static final int expandable_three_lines_icon_text_child_view_line_under_left_icon=0x7f050027;
        public static final int expandable_three_lines_icon_text_child_view_line_under_right_icon=0x7f05002b;
        public static final int expandable_three_lines_icon_text_child_view_right_icon=0x7f05002a;
        public static final int expandable_three_lines_icon_text_view_left_icon=0x7f050032;
        public static final int expandable_three_lines_icon_text_view_line1_text1=0x7f050036;
        public static final int expandable_three_lines_icon_text_view_line1_text2=0x7f050037;
        public static final int expandable_three_lines_icon_text_view_line2=0x7f050038;
        public static final int expandable_three_lines_icon_text_view_line3=0x7f050039;
        public static final int expandable_three_lines_icon_text_view_line_under_right_icon=0x7f050034;
        public static final int expandable_three_lines_icon_text_view_right_icon=0x7f050033;
        public static final int filler=0x7f05002c;
        public static final int filler2=0x7f050035;
        public static final int filler_left=0x7f050028;
        public static final int imageView1=0x7f05004b;
        public static final int imageView2=0x7f05004c;
        public static final int imageView3=0x7f05004d;
        public static final int imageView4=0x7f05004e;
        public static final int imageView5=0x7f05004f;
        public static final int imageView6=0x7f050050;
        public static final int imageView7=0x7f050051;
        public static final int imageView8=0x7f050052;
        public static final int imageView9=0x7f050053;
        public static final int isd=0x7f05003b;
        public static final int isdcode=0x7f05003f;
        public static final int iv=0x7f05005a;
        public static final int label_text=0x7f050059;
        public static final int linearLay=0x7f050023;
        public static final int linearLayout=0x7f050009;
        public static final int linearLayout1=0x7f05003d;
        public static final int loc_tv=0x7f050044;
        public static final int map=0x7f050043;
        public static final int menu_cancel=0x7f05005d;
        public static final int menu_delete=0x7f05005c;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int radGroup1=0x7f050013;
        public static final int radio0=0x7f05000c;
        public static final int radio1=0x7f05000d;
        public static final int radio2=0x7f05000e;
        public static final int relativeLayout1=0x7f050018;
        public static final int rg=0x7f05000b;
        public static final int satellite=0x7f050002;
        public static final int scroller=0x7f050047;
        public static final int searchnumber=0x7f050046;
        public static final int startAppBanner=0x7f050008;
        public static final int std=0x7f050054;
        public static final int stdcode=0x7f050056;
        public static final int tableLayout1=0x7f050010;
        public static final int tableRow1=0x7f050011;
        public static final int terrain=0x7f050003;
        public static final int text=0x7f05003a;
        public static final int text1=0x7f050040;
        public static final int textView=0x7f05005b;
        public static final int textView1=0x7f050004;
        public static final int textView11=0x7f050012;
        public static final int textView2=0x7f050007;
        public static final int thumbnail=0x7f050057;
        public static final int time=0x7f050022;
        public static final int tracks=0x7f050048;
    }
    public static final class layout {
        public static final int add_number=0x7f030000;
        public static final int all_region=0x7f030001;
        public static final int blocker=0x7f030002;
        public static final int call_log=0x7f030003;
        public static final int calllog_row=0x7f030004;
        public static final int confrim=0x7f030005;
        public static final int contact_activity=0x7f030006;
        public static final int contact_row=0x7f030007;
        public static final int expandable_child_view=0x7f030008;
        public static final int expandable_group_view=0x7f030009;
        public static final int isd_dialog=0x7f03000a;
        public static final int isdfinder=0x7f03000b;
        public static final int list_numbers=0x7f03000c;
        public static final int list_row=0x7f03000d;
        public static final int mainscreen=0x7f03000e;
        public static final int mapconfirmation=0x7f03000f;
        public static final int mobile_locator=0x7f030010;
        public static final int popupview=0x7f030011;
        public static final int start=0x7f030012;
        public static final int std_dialog=0x7f030013;
        public static final int stdfinder=0x7f030014;
        public static final int toast_bottom=0x7f030015;
        public static final int toast_middle=0x7f030016;
        public static final int toast_top=0x7f030017;
        public static final int tracker_dialog=0x7f030018;
    }
    public static final class menu {
        public static final int items_menu=0x7f090000;
    }
    public static final class string {
        public static final int Exit=0x7f06000f;
        public static final int Rate_Now=0x7f06000e;
        public static final int action_settings=0x7f06000c;
        public static final int app_name=0x7f06000b;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_unknown_issue=0x7f060009;
        public static final int common_google_play_services_update_button=0x7f06000a;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int hello_world=0x7f06000d;
    }
    public static final class style {
        public static final int PreferencesTheme=0x7f080000;
        public static final int Theme=0x7f08000c;
        public static final int Theme_Transparent=0x7f080001;
        public static final int background_default=0x7f08000b;
        public static final int default_radio_btn_text=0x7f08000a;
        public static final int large_body_text=0x7f080006;
        public static final int large_button_text=0x7f080007;
        public static final int large_radio_btn_text=0x7f080009;
        public static final int large_title_text=0x7f080005;
        public static final int small_body_text=0x7f080003;
        public static final int small_button_text=0x7f080004;
        public static final int small_radio_btn_text=0x7f080008;
        public static final int small_title_text=0x7f080002;
    }
    public static final class styleable {
        public static final int[] MapAttrs = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
