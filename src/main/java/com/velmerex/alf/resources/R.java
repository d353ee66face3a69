package com.velmerex.alf.resources;

/**
 * Wrapper class for accessing our resources from Java. It relies on resource
 * file structure.
 *
 */
public final class R {

	/**
	 * Accessor class for R.string
	 *
	 */
	public final static class string {
		public final static int app_name = 2131034181;
		public final static int bind_content = 2131034182;
		public final static int contract = 2131034191;
		public final static int facebook_app_id_nao = 2131034193;
		public final static int facebook_app_id_tst = 2131034194;
		public final static int firstruntitle = 2131034195;
		public final static int logintitle = 2131034200;
		public final static int logoutwarning = 2131034201;
		public final static int order_content = 2131034202;
		public final static int phonedialog_content = 2131034203;
		public final static int privacy = 2131034204;
		public final static int showuid_content = 2131034206;
		public final static int showuid_waring = 2131034207;
		public final static int user_regulations = 2131034208;
	}

	/**
	 * Accessor class for R.layout
	 *
	 */
	public final static class layout {
		public final static int accountbind = 2130903066;
		public final static int accountmanager = 2130903067;
		public final static int activity_logo = 2130903068;
		public final static int changepwd = 2130903069;
		public final static int customdialog = 2130903075;
		public final static int easy_touch_view = 2130903076;
		public final static int firstrun_dialog = 2130903077;
		public final static int hami = 2130903078;
		public final static int ingamepay = 2130903079;
		public final static int list_item = 2130903080;
		public final static int logindialog = 2130903081;
		public final static int newspage = 2130903088;
		public final static int orderrecords = 2130903104;
		public final static int phonelogin_dialog = 2130903105;
		public final static int policiesdialog = 2130903106;
		public final static int reward = 2130903107;
		public final static int sdk_child_item = 2130903108;
		public final static int sdk_custom = 2130903109;
		public final static int sdk_group_item = 2130903110;
		public final static int sdk_payment_layout = 2130903111;
		public final static int sdk_service_layout = 2130903112;
		public final static int servicedialog = 2130903116;
		public final static int setting = 2130903117;
		public final static int show_setting_table = 2130903118;
		public final static int showuid_dialog = 2130903119;
		public final static int spinner = 2130903120;
	}

	/**
	 * Accessor class for R.id
	 *
	 */
	public final static class id {
		public final static int bindaccount = 2131361915;
		public final static int UID = 2131361907;
		public final static int logout = 2131361917;
		public final static int lastlogin = 2131361911;
		public final static int logintype = 2131361913;
		public final static int createdate = 2131361909;
		public final static int typeAccount = 2131361953;
		public final static int btnLogin = 2131361920;
		public final static int textAccount = 2131361928;
		public final static int typePwd = 2131361931;
		public final static int findaccountlogin = 2131361954;
		public final static int login = 2131361959;
		public final static int btnFBLogin = 2131361968;
		public final static int btnPhoneLogin = 2131361969;
		public final static int back = 2131361952;
		public final static int RelativeLayout1 = 2131361899;
		public final static int RelativeLayout2 = 2131361914;
		public final static int contract = 2131362004;
		public final static int privacy = 2131362005;
		public final static int regulation = 2131362006;
		public final static int imageView1 = 2131361900;
		public final static int textView1 = 2131361902;
		public final static int textView2 = 2131361901;
		public final static int textView3 = 2131361904;
		public final static int textView4 = 2131361908;
		public final static int textView5 = 2131361910;
		public final static int textView6 = 2131361912;
		public final static int textView7 = 2131361918;
		public final static int textView8 = 2131361919;
		public final static int btnSDKLogin = 2131361967;
		public final static int btnLogout = 2131361925;
		public final static int scrollView = 2131361869;
		public final static int verify = 2131362000;
		public final static int memberrule = 2131361958;
		public final static int agree = 2131361957;
		public final static int seekBar = 2131362029;
		public final static int btnFBbind = 2131361905;
		public final static int btnPhonebind = 2131361906;
		public final static int close = 2131361903;
		public final static int btnRecover = 2131361970;
		public final static int phonefield = 2131361998;
		public final static int phonelogin = 2131362001;
		public final static int btnGetServerList = 2131361924;
		public final static int btnBuy = 2131361921;
		public final static int btnCancel = 2131361961;
		public final static int btnpaymentingame = 2131361922;
		public final static int btnService = 2131361923;
		public final static int btnHistory = 2131362027;
		public final static int btnLoginType = 2131361926;
		public final static int logTokenButton = 2131361927;
		public final static int textPwdconfirm = 2131361932;
		public final static int textPwd = 2131361930;
		public final static int typePwdconfirm = 2131361933;
		public final static int accountInfo = 2131361929;
		public final static int accountalert = 2131361934;
		public final static int changebtn = 2131361935;
		public final static int mWebview = 2131361960;
		public final static int touch_view_layout = 2131361955;
		public final static int easy_touch_view_imageview = 2131361956;
		public final static int changepwd = 2131361916;
		public final static int webViewpage = 2131361972;
		
		//laptop
		public final static int linear = 2131362003;
		public final static int relativelayout = 2131362002;
		public final static int orderList = 2131361996;
		public final static int orderNumber = 2131361962;
		public final static int orderDate = 2131361963;
		public final static int orderAmount = 2131361964;
		public final static int orderServername = 2131361965;
		public final static int nationspinner = 2131361997;
		public final static int showcontent = 2131362008;
		public final static int layNewPost = 2131362009;
		public final static int scrollView1 = 2131362007;
		public final static int Content = 2131362012;
		public final static int edTitle = 2131362024;
		public final static int edContent = 2131362025;
		public final static int noHistory = 2131362023;
		public final static int laptop_list = 2131362022;
		public final static int layHistory = 2131362021;
		public final static int btnGetcode = 2131362015;
		public final static int btnSend  = 2131362028;
		public final static int btnNewPost = 2131362026;
		
		//Set
		public final static int setting_table = 2131362031;
		public final static int textView = 2131362030;
		
		public final static int rewardspinner = 2131362011;
		public final static int serialNumber = 2131362013;
		public final static int showUID = 2131362033;
		public final static int showPwd = 2131362034;
		public final static int typeverification = 2131361999;
		
		//Logo
		public final static int linearLayout1 = 2131362014;
		public final static int LinearLayout2 = 2131362035;
		public final static int LinearLayout1 = 2131361966;
		public final static int TextView01 = 2131362010;
		
		public final static int laptop = 2131362018;
		public final static int btnReply = 2131362019;
		public final static int btnCopycode = 2131362016;
		public final static int timeShow = 2131362017;
		public final static int webView = 2131362020;
		public final static int screenshot = 2131362032;
	}
	
	
	public final static class color {
		public final static int blue_grey_500 = 2131296267;
		public final static int blue_grey_600 = 2131296268;
		public final static int blue_grey_700 = 2131296269;
		public final static int blue_grey_800 = 2131296270;
		public final static int blue_grey_900 = 2131296271;
		public final static int colorAccent = 2131296284;
		public final static int colorPrimary = 2131296285;
		public final static int colorPrimaryDark = 2131296286;
		public final static int transparent = 2131296355;
	}
	
	public final static class style {
		public final static int AppBaseTheme = 2131165195;
		public final static int AppTheme = 2131165344;
		public final static int UnityThemeSelector = 2131165229;
		public final static int Theme_Transparent = 2131165474;
		public final static int AnimationPreview = 2131165343;
	}
	
	/**
	 * Accessor class for R.drawable
	 *
	 */
	public final static class drawable {
		public final static int back = 2130837596;
		public final static int bg2 = 2130837597;
		public final static int box_d = 2130837598;
		public final static int box_n = 2130837599;
		public final static int btn = 2130837600;
		public final static int btna = 2130837601;
		public final static int btnphone = 2130837603;
		public final static int btnfb = 2130837602;
		public final static int button_d = 2130837605;
		public final static int button_loginfb = 2130837606;
		public final static int button_loginfindaccount = 2130837607;
		public final static int button_loginphone = 2130837608;
		public final static int button_loginplaynow = 2130837609;
		public final static int button_style = 2130837610;
		public final static int icon = 2130837670;
		public final static int close = 2130837611;
		public final static int cp_logo = 2130837659;
		public final static int cp_main = 2130837660;
		public final static int recover = 2130837705;
		public final static int fb = 2130837661;
		public final static int password = 2130837704;
		public final static int button_change = 2130837604;
		public final static int ring = 2130837706;
		public final static int general_account = 2130837662;
		public final static int general_order = 2130837663;
		public final static int general_reward = 2130837664;
		public final static int general_service = 2130837665;
		public final static int ic_launcher = 2130837668;
		public final static int ic_stat_ic_notification = 2130837669;
		public final static int icon_nac = 2130837671;
		public final static int icon_nac_36 = 2130837672;
		public final static int layout_bg = 2130837673;
		public final static int list = 2130837674;
		public final static int login_fb = 2130837675;
		public final static int login_fba = 2130837676;
		public final static int login_findaccount = 2130837677;
		public final static int login_findaccount_a = 2130837678;
		public final static int login_phone = 2130837679;
		public final static int login_phone_a = 2130837680;
		public final static int login_playnow = 2130837681;
		public final static int login_playnowa = 2130837682;
		public final static int loginout = 2130837683;
		public final static int s_button_d = 2130837707;
		public final static int s_button_n = 2130837708;
		public final static int sdk_background = 2130837709;
		public final static int sdk_btn_send = 2130837712;
		public final static int mob = 2130837693;
		public final static int welcome = 2130837729;
		public final static int touch_fans = 2130837721;
		public final static int touch_order = 2130837724;
		public final static int touch_announcement = 2130837720;
		public final static int touch_hami = 2130837722;
		public final static int service = 2130837718;
		public final static int touch_reward = 2130837725;
		public final static int touch_account = 2130837719;
		public final static int touch_service = 2130837726;
		public final static int touch_ic = 2130837723;
		public final static int transparent = 2130837727;
		
		public final static int whitecorner = 2130837730;
		public final static int sdk_cancel = 2130837714;
		public final static int sdk_login = 2130837716;
		public final static int sdk_logout = 2130837717;
		public final static int sdk_buy = 2130837713;
		public final static int sdk_bg = 2130837710;
		public final static int sdk_btn = 2130837711;
		public final static int sdk_fblogin = 2130837715;
		
	}
	
	public final static class anim {
		public final static int clockwise = 2130968586;
		public final static int my_alpha_action = 2130968587;
		public final static int my_scale_action = 2130968588;		
	}
	
	public final static class dimen {
		public final static int activity_horizontal_margin = 2131099669;
		public final static int activity_vertical_margin = 2131099725;
	}
	
	
}
