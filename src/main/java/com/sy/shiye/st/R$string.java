package com.sy.shiye.st;

/**
 * Each constant is an Android resource ID for one string in the app's packaged resource table.
 * Android lays these IDs out as 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry
 * index. The package byte 0x7F marks the app's own resources, while 0x01 marks the platform's
 * android.R. Every value in this class shares the prefix 0x7F09, so only the low 16 bits vary. For
 * example, the lowest value 2131296256 is 0x7F090000 (entry 0), and the highest, 2131297182, is
 * 0x7F09039E (entry 926). That span holds 927 IDs, the same as the number of constants declared
 * here. A number must match the entry with that index in the packaged table. If it points at a
 * different entry, getString returns the wrong text. If it points at no entry, getString throws
 * Resources.NotFoundException.
 */
public final class R$string {
  /**
   * The order of declarations here is not the order of IDs. This constant is entry 1, and the next
   * one is entry 0. Code that walks the fields by reflection sees declaration order, not numeric
   * order.
   */
  public static final int com_sina_weibo_sdk_login = 2131296257;
  /**
   * This is the lowest ID in the class, 2131296256 (entry 0), even though it is declared second.
   */
  public static final int com_sina_weibo_sdk_login_with_weibo_account = 2131296256;
  public static final int com_sina_weibo_sdk_logout = 2131296258;
  /**
   * The entry index is the value minus 2131296256. Here that is 2131296259 - 2131296256 = 3.
   */
  public static final int spb_default_speed = 2131296259;
  /**
   * 2131296260 is 0x7F090004, entry 4 in the string table.
   */
  public static final int app_name = 2131296260;
  public static final int pull_to_refresh_pull_label = 2131296261;
  public static final int pull_to_refresh_release_label = 2131296262;
  public static final int pull_to_refresh_refreshing_label = 2131296263;
  public static final int pull_to_refresh_footer_release_label = 2131296264;
  public static final int pull_to_refresh_footer_pull_label = 2131296265;
  public static final int pull_to_refresh_footer_refreshing_label = 2131296266;
  public static final int not_data_refresh = 2131296267;
  public static final int loginout_msg2 = 2131296268;
  public static final int errcode_success = 2131296269;
  public static final int errcode_cancel = 2131296270;
  public static final int errcode_deny = 2131296271;
  public static final int errcode_unknown = 2131296272;
  public static final int xlistview_header_hint_normal = 2131296273;
  public static final int xlistview_header_hint_ready = 2131296274;
  public static final int xlistview_header_hint_loading = 2131296275;
  public static final int xlistview_header_last_time = 2131296276;
  public static final int xlistview_footer_hint_normal = 2131296277;
  public static final int xlistview_footer_hint_ready = 2131296278;
  public static final int left_tv01 = 2131296279;
  public static final int left_tv02 = 2131296280;
  public static final int left_tv03 = 2131296281;
  public static final int left_tv04 = 2131296282;
  public static final int left_tv05 = 2131296283;
  public static final int left_tv06 = 2131296284;
  public static final int left_tv07 = 2131296285;
  /**
   * The numeric suffix in a name does not follow the ID order. left_tv09 is 2131296286 and
   * left_tv08 is 2131296287, one higher. Do not compute one constant from another by adding its
   * suffix difference.
   */
  public static final int left_tv09 = 2131296286;
  public static final int left_tv08 = 2131296287;
  public static final int left_tv10 = 2131296288;
  public static final int left_tv11 = 2131296289;
  public static final int left_tv12 = 2131296290;
  public static final int left_tv13 = 2131296291;
  public static final int left_tv14 = 2131296292;
  public static final int left_tv15 = 2131296293;
  public static final int left_tv16 = 2131296294;
  public static final int left_tv17 = 2131296295;
  public static final int left_tv18 = 2131296296;
  public static final int left_tv19 = 2131296297;
  public static final int left_tv20 = 2131296298;
  public static final int left_tv21 = 2131296299;
  public static final int left_tv22 = 2131296300;
  public static final int left_tv23 = 2131296301;
  public static final int left_tv24 = 2131296302;
  public static final int left_tv25 = 2131296303;
  public static final int left_tv26 = 2131296304;
  public static final int left_tv27 = 2131296305;
  public static final int left_tv28 = 2131296306;
  public static final int left_tv29 = 2131296307;
  public static final int left_tv30 = 2131296308;
  public static final int left_tv31 = 2131296309;
  public static final int middle_tv01 = 2131296310;
  public static final int middle_tv02 = 2131296311;
  public static final int middle_tv03 = 2131296312;
  public static final int middle_tv04 = 2131296313;
  public static final int middle_tv05 = 2131296314;
  public static final int middle_tv06 = 2131296315;
  /**
   * middle_tv21 sits between middle_tv06 and middle_tv07 in both declaration and value
   * (2131296316). The suffix sequence and the ID sequence are independent.
   */
  public static final int middle_tv21 = 2131296316;
  public static final int middle_tv07 = 2131296317;
  public static final int middle_tv08 = 2131296318;
  public static final int middle_tv09 = 2131296319;
  public static final int middle_tv10 = 2131296320;
  public static final int middle_tv11 = 2131296321;
  public static final int middle_tv12 = 2131296322;
  public static final int middle_tv13 = 2131296323;
  public static final int middle_tv14 = 2131296324;
  public static final int middle_tv15 = 2131296325;
  public static final int middle_tv16 = 2131296326;
  public static final int middle_tv17 = 2131296327;
  /**
   * middle_tv22 (2131296328) lies numerically between middle_tv17 and middle_tv18.
   */
  public static final int middle_tv22 = 2131296328;
  public static final int middle_tv18 = 2131296329;
  public static final int middle_tv19 = 2131296330;
  public static final int middle_tv20 = 2131296331;
  public static final int middle_tv23 = 2131296332;
  public static final int middle_tv24 = 2131296333;
  public static final int middle_tv25 = 2131296334;
  public static final int middle_tv26 = 2131296335;
  public static final int middle_tv27 = 2131296336;
  /**
   * No middle_tv28 or middle_tv29 is declared. The IDs still run on without a gap, from 2131296336
   * to 2131296337.
   */
  public static final int middle_tv30 = 2131296337;
  public static final int middle_tv31 = 2131296338;
  public static final int middle_tv32 = 2131296339;
  public static final int middle_tv33 = 2131296340;
  public static final int middle_tv34 = 2131296341;
  public static final int middle_tv35 = 2131296342;
  /**
   * news_tv04 and news_tv05 hold lower IDs than news_tv01 to news_tv03. Any ordering by ID puts
   * them first.
   */
  public static final int news_tv04 = 2131296343;
  public static final int news_tv05 = 2131296344;
  public static final int news_tv01 = 2131296345;
  public static final int news_tv02 = 2131296346;
  public static final int news_tv03 = 2131296347;
  /**
   * general_tv04 has the lowest ID of its group, 2131296348, one below general_tv01.
   */
  public static final int general_tv04 = 2131296348;
  public static final int general_tv01 = 2131296349;
  public static final int general_tv02 = 2131296350;
  public static final int general_tv03 = 2131296351;
  public static final int general_tv05 = 2131296352;
  public static final int general_tv06 = 2131296353;
  public static final int r_menu_tv01 = 2131296354;
  public static final int r_menu_tv02 = 2131296355;
  public static final int r_menu_tv03 = 2131296356;
  public static final int r_menu_tv04 = 2131296357;
  public static final int r_menu_tv05 = 2131296358;
  public static final int login_tv01 = 2131296359;
  public static final int login_tv02 = 2131296360;
  public static final int login_tv03 = 2131296361;
  public static final int login_tv04 = 2131296362;
  public static final int login_tv05 = 2131296363;
  public static final int login_tv06 = 2131296364;
  public static final int login_tv07 = 2131296365;
  public static final int login_tv08 = 2131296366;
  public static final int login_tv09 = 2131296367;
  public static final int login_tv10 = 2131296368;
  public static final int phonelogin_tv01 = 2131296369;
  public static final int phonelogin_tv02 = 2131296370;
  public static final int phonelogin_tv03 = 2131296371;
  public static final int phonelogin_tv04 = 2131296372;
  public static final int phonelogin_tv05 = 2131296373;
  public static final int phonelogin_tv06 = 2131296374;
  public static final int phonelogin_tv07 = 2131296375;
  public static final int register_tv01 = 2131296376;
  public static final int register_tv02 = 2131296377;
  /**
   * Within the register_ group, the suffixes 07, 08, 11 and 13 are interleaved with the others.
   * The values still climb by one per line.
   */
  public static final int register_tv07 = 2131296378;
  public static final int register_tv03 = 2131296379;
  public static final int register_tv08 = 2131296380;
  public static final int register_tv11 = 2131296381;
  public static final int register_tv04 = 2131296382;
  public static final int register_tv05 = 2131296383;
  public static final int register_tv06 = 2131296384;
  public static final int register_tv09 = 2131296385;
  public static final int register_tv10 = 2131296386;
  public static final int register_tv13 = 2131296387;
  public static final int register_tv12 = 2131296388;
  public static final int register_tv14 = 2131296389;
  public static final int register_auth_btn = 2131296390;
  public static final int register_agin = 2131296391;
  public static final int register_huoqu = 2131296392;
  public static final int news_d_tv01 = 2131296393;
  public static final int news_d_tv02 = 2131296394;
  public static final int news_d_tv03 = 2131296395;
  public static final int news_d_tv04 = 2131296396;
  public static final int news_d_tv05 = 2131296397;
  public static final int notice_tv01 = 2131296398;
  public static final int i_valtab_tv01 = 2131296399;
  public static final int i_valtab_tv02 = 2131296400;
  public static final int i_valtab_tv03 = 2131296401;
  public static final int i_valtab_tv04 = 2131296402;
  public static final int i_valtab_tv05 = 2131296403;
  public static final int i_valtab_tv06 = 2131296404;
  public static final int i_valtab_tv07 = 2131296405;
  public static final int ic_tv01 = 2131296406;
  public static final int ic_tv02 = 2131296407;
  public static final int ic_tv03 = 2131296408;
  public static final int ic_tv04 = 2131296409;
  public static final int ic_tv05 = 2131296410;
  public static final int ic_tv06 = 2131296411;
  public static final int ic_tv07 = 2131296412;
  public static final int ic_tv08 = 2131296413;
  public static final int iv_tv01 = 2131296414;
  public static final int iv_tv02 = 2131296415;
  public static final int iv_tv03 = 2131296416;
  public static final int iv_tv04 = 2131296417;
  public static final int iv_tv05 = 2131296418;
  public static final int iv_tv06 = 2131296419;
  public static final int iv_tv07 = 2131296420;
  public static final int iv_tv08 = 2131296421;
  public static final int i_cf_tv01 = 2131296422;
  public static final int i_cf_tv02 = 2131296423;
  public static final int i_cf_tv03 = 2131296424;
  public static final int i_cf_tv04 = 2131296425;
  public static final int i_cf_tv05 = 2131296426;
  public static final int i_cf_tv06 = 2131296427;
  public static final int i_cf_tv07 = 2131296428;
  public static final int i_cf_tv08 = 2131296429;
  public static final int i_cf_tv09 = 2131296430;
  public static final int i_cf_tv10 = 2131296431;
  public static final int i_cf_tv11 = 2131296432;
  public static final int g_e_tv01 = 2131296433;
  public static final int g_e_tv02 = 2131296434;
  public static final int g_e_tv03 = 2131296435;
  public static final int g_tensharehtv01 = 2131296436;
  public static final int g_resumetv = 2131296437;
  public static final int main_bttv01 = 2131296438;
  public static final int main_bttv02 = 2131296439;
  public static final int main_bttv03 = 2131296440;
  public static final int g_cp_tv01 = 2131296441;
  /**
   * host, port and serverName are string resources like every entry here. Reading them gives text,
   * so any numeric use means parsing the returned string. Calling getInteger with one of these IDs
   * throws Resources.NotFoundException, because the entry is not an integer resource.
   */
  public static final int host = 2131296442;
  public static final int port = 2131296443;
  public static final int serverName = 2131296444;
  public static final int message_invalid_username_password = 2131296445;
  public static final int message_server_unavailable = 2131296446;
  public static final int unrecoverable_error = 2131296447;
  public static final int data_tv01 = 2131296448;
  public static final int data_tv02 = 2131296449;
  public static final int data_tv03 = 2131296450;
  public static final int data_tv04 = 2131296451;
  public static final int data_d_tv01 = 2131296452;
  public static final int data_d_tv02 = 2131296453;
  public static final int data_d_tv03 = 2131296454;
  public static final int data_d_tv04 = 2131296455;
  public static final int data_d_tv05 = 2131296456;
  public static final int share_rp_tv01 = 2131296457;
  public static final int share_rp_tv02 = 2131296458;
  public static final int share_rp_tv03 = 2131296459;
  public static final int share_rp_tv04 = 2131296460;
  public static final int share_rp_tv08 = 2131296461;
  public static final int share_rp_tv05 = 2131296462;
  public static final int share_rp_tv06 = 2131296463;
  public static final int share_rp_tv07 = 2131296464;
  public static final int share_rp_tv09 = 2131296465;
  public static final int share_rp_tv10 = 2131296466;
  public static final int idg_tv01 = 2131296467;
  public static final int idg_tv02 = 2131296468;
  public static final int pfs_tv01 = 2131296469;
  public static final int pfs_tv02 = 2131296470;
  public static final int pfs_tv05 = 2131296471;
  public static final int pfs_tv03 = 2131296472;
  public static final int pfs_tv04 = 2131296473;
  public static final int pfs_tv06 = 2131296474;
  public static final int ipo_tv01 = 2131296475;
  public static final int ipo_tv02 = 2131296476;
  public static final int ipo_tv03 = 2131296477;
  public static final int ipo_tv04 = 2131296478;
  public static final int ipo_tv05 = 2131296479;
  public static final int ipo_tv06 = 2131296480;
  public static final int ipo_tv08 = 2131296481;
  public static final int ipo_tv09 = 2131296482;
  public static final int ipo_tv10 = 2131296483;
  public static final int ipo_title = 2131296484;
  /**
   * ipo_title and ashareindex_title sit between ipo_tv10 and ipo_tv07. ipo_tv07 (2131296486) has a
   * higher ID than ipo_tv10 (2131296483).
   */
  public static final int ashareindex_title = 2131296485;
  public static final int ipo_tv07 = 2131296486;
  public static final int issue_tv01 = 2131296487;
  public static final int enquiry_tv01 = 2131296488;
  public static final int beforehand_tv01 = 2131296489;
  public static final int subscribe_tv01 = 2131296490;
  public static final int gb_tv01 = 2131296491;
  public static final int pfs_dialog_tv01 = 2131296492;
  public static final int pfs_dialog_tv02 = 2131296493;
  public static final int pfs_dialog_tv03 = 2131296494;
  public static final int pfs_dialog_tv04 = 2131296495;
  public static final int pfs_dialog_tv05 = 2131296496;
  public static final int pfs_dialog_tv06 = 2131296497;
  public static final int pfs_dialog_tv07 = 2131296498;
  public static final int pfs_dialog_tv08 = 2131296499;
  public static final int pfs_dialog_tv09 = 2131296500;
  public static final int pfs_dialog_tv10 = 2131296501;
  public static final int pfs_dialog_tv11 = 2131296502;
  public static final int st_tv01 = 2131296503;
  public static final int pfs_dd_dialogtv01 = 2131296504;
  public static final int pfs_dd_dialogtv02 = 2131296505;
  public static final int pfs_dd_dialogtv04 = 2131296506;
  public static final int pfs_dd_dialogtv05 = 2131296507;
  public static final int pfs_dd_dialogtv07 = 2131296508;
  public static final int pfs_dd_dialogtv08 = 2131296509;
  public static final int pfs_dd_dialogtv03 = 2131296510;
  public static final int pfs_dd_dialogtv06 = 2131296511;
  public static final int pfs_dd_dialogtv09 = 2131296512;
  public static final int pfs_dd_dialogtv10 = 2131296513;
  public static final int note_tv01 = 2131296514;
  public static final int note_tv02 = 2131296515;
  public static final int cpl_userinfo_tv01 = 2131296516;
  public static final int cpl_userinfo_tv02 = 2131296517;
  public static final int cpl_userinfo_tv03 = 2131296518;
  public static final int cpl_userinfo_tv04 = 2131296519;
  public static final int account_tv01 = 2131296520;
  public static final int account_tv02 = 2131296521;
  public static final int account_tv05 = 2131296522;
  public static final int account_tv03 = 2131296523;
  public static final int account_tv04 = 2131296524;
  public static final int account_tv06 = 2131296525;
  public static final int account_tv07 = 2131296526;
  /**
   * st_tv07 is the first of the second st_ block. Its value, 2131296527, is far from st_tv01
   * (2131296503), so the st_ names do not share a contiguous range.
   */
  public static final int st_tv07 = 2131296527;
  public static final int st_tv02 = 2131296528;
  public static final int st_tv03 = 2131296529;
  public static final int st_tv04 = 2131296530;
  /**
   * st_tv12 and st_tv012 are distinct constants with different IDs, 2131296531 and 2131296541. A
   * leading zero in the suffix makes a different name, so the two must not be swapped for each
   * other.
   */
  public static final int st_tv12 = 2131296531;
  public static final int st_tv13 = 2131296532;
  public static final int st_tv14 = 2131296533;
  public static final int st_tv15 = 2131296534;
  public static final int st_tv16 = 2131296535;
  public static final int st_tv05 = 2131296536;
  public static final int st_tv06 = 2131296537;
  public static final int st_tv08 = 2131296538;
  public static final int st_tv09 = 2131296539;
  /**
   * st_tv010, st_tv012 and st_tv011 are declared in that order, and their values rise in that same
   * order: 2131296540, 2131296541, 2131296542.
   */
  public static final int st_tv010 = 2131296540;
  public static final int st_tv012 = 2131296541;
  public static final int st_tv011 = 2131296542;
  public static final int st_tv013 = 2131296543;
  public static final int newview_d_tv01 = 2131296544;
  public static final int newview_d_tv02 = 2131296545;
  public static final int newview_d_tv03 = 2131296546;
  public static final int newview_d_tv04 = 2131296547;
  public static final int stairs_tv01 = 2131296548;
  public static final int stairs_tv02 = 2131296549;
  public static final int stairs_tv03 = 2131296550;
  public static final int stairs_tv04 = 2131296551;
  public static final int stairs_tv05 = 2131296552;
  public static final int stairs_tv06 = 2131296553;
  public static final int stairs_tv07 = 2131296554;
  public static final int stairs_tv08 = 2131296555;
  public static final int stairs_tv09 = 2131296556;
  public static final int stairs_tv10 = 2131296557;
  public static final int stairs_tv11 = 2131296558;
  public static final int stairs_tv12 = 2131296559;
  public static final int stairs_tv13 = 2131296560;
  public static final int stairs_tv14 = 2131296561;
  public static final int stairs_tv15 = 2131296562;
  public static final int stairs_tv16 = 2131296563;
  public static final int special_tv01 = 2131296564;
  public static final int special_tv05 = 2131296565;
  public static final int special_tv02 = 2131296566;
  public static final int special_tv03 = 2131296567;
  public static final int special_tv04 = 2131296568;
  public static final int special_tv06 = 2131296569;
  public static final int special_tv07 = 2131296570;
  public static final int update_nicktv01 = 2131296571;
  public static final int update_nicktv02 = 2131296572;
  public static final int myview_tv01 = 2131296573;
  public static final int myview_tv02 = 2131296574;
  public static final int myview_tv03 = 2131296575;
  public static final int myview_tv06 = 2131296576;
  public static final int myview_tv07 = 2131296577;
  public static final int myview_tv04 = 2131296578;
  public static final int myview_tv05 = 2131296579;
  public static final int myview_tv08 = 2131296580;
  public static final int myview_tv09 = 2131296581;
  public static final int myview_tv10 = 2131296582;
  public static final int preview_tv01 = 2131296583;
  public static final int preview_tv02 = 2131296584;
  /**
   * Despite the names, txt_size37, txt_size22 and txt_size30 are string IDs in the same 0x7F09
   * range. The digits in their names are not their values.
   */
  public static final int txt_size37 = 2131296585;
  public static final int txt_size22 = 2131296586;
  public static final int txt_size30 = 2131296587;
  public static final int host_tv01 = 2131296588;
  public static final int host_tv02 = 2131296589;
  public static final int host_tv03 = 2131296590;
  public static final int host_tv04 = 2131296591;
  public static final int headline_tv01 = 2131296592;
  public static final int headline_tv02 = 2131296593;
  public static final int studyreport_tv01 = 2131296594;
  public static final int studyreport_tv04 = 2131296595;
  public static final int studyreport_tv02 = 2131296596;
  public static final int studyreport_tv03 = 2131296597;
  public static final int chinaeconomy_tv01 = 2131296598;
  public static final int chinaeconomy_tv02 = 2131296599;
  public static final int chinaeconomy_tv03 = 2131296600;
  public static final int chinaeconomy_tv04 = 2131296601;
  public static final int chinaeconomy_tv05 = 2131296602;
  public static final int chinaeconomy_title = 2131296603;
  public static final int rg_ids_tv01 = 2131296604;
  public static final int rg_ids_tv02 = 2131296605;
  public static final int rg_ids_tv03 = 2131296606;
  public static final int policy_tv01 = 2131296607;
  public static final int policy_tv02 = 2131296608;
  public static final int policy_tv03 = 2131296609;
  public static final int host_filter_tv01 = 2131296610;
  public static final int dividend_tv01 = 2131296611;
  public static final int change_ps_tv01 = 2131296612;
  public static final int change_ps_tv02 = 2131296613;
  public static final int change_ps_tv03 = 2131296614;
  public static final int change_ps_tv04 = 2131296615;
  public static final int reset_ps_tv01 = 2131296616;
  public static final int reset_ps_tv02 = 2131296617;
  public static final int reset_ps_tv03 = 2131296618;
  public static final int feedback_tv01 = 2131296619;
  public static final int feedback_tv02 = 2131296620;
  public static final int feedback_tv03 = 2131296621;
  public static final int a_share_index_tv01 = 2131296622;
  public static final int a_share_index_tv00 = 2131296623;
  public static final int a_share_index_tv02 = 2131296624;
  public static final int a_share_index_tv03 = 2131296625;
  public static final int a_share_index_tv04 = 2131296626;
  public static final int a_share_index_tv05 = 2131296627;
  public static final int a_share_index_tv06 = 2131296628;
  public static final int a_share_index_tv07 = 2131296629;
  public static final int a_share_index_tv08 = 2131296630;
  public static final int a_share_index_tv09 = 2131296631;
  public static final int a_share_index_tv10 = 2131296632;
  public static final int news_guide_tv01 = 2131296633;
  public static final int news_guide_tv02 = 2131296634;
  public static final int news_guide_tv03 = 2131296635;
  public static final int news_guide_tv04 = 2131296636;
  public static final int news_guide_tv05 = 2131296637;
  public static final int news_guide_tv06 = 2131296638;
  public static final int news_guide_tv07 = 2131296639;
  public static final int news_guide_tv08 = 2131296640;
  public static final int news_guide_tv09 = 2131296641;
  public static final int news_guide_tv10 = 2131296642;
  public static final int news_guide_tv11 = 2131296643;
  public static final int news_guide_tv12 = 2131296644;
  public static final int news_guide_tv13 = 2131296645;
  public static final int topic_tv01 = 2131296646;
  public static final int topic_tv02 = 2131296647;
  public static final int version_tv01 = 2131296648;
  public static final int version_tv02 = 2131296649;
  public static final int version_tv03 = 2131296650;
  public static final int version_tv04 = 2131296651;
  public static final int version_tv05 = 2131296652;
  public static final int version_tv06 = 2131296653;
  public static final int version_tv07 = 2131296654;
  public static final int version_tv08 = 2131296655;
  public static final int version_tv09 = 2131296656;
  public static final int version_tv10 = 2131296657;
  public static final int version_tv11 = 2131296658;
  public static final int version_tv12 = 2131296659;
  public static final int ok_tv01 = 2131296660;
  public static final int ok_tv02 = 2131296661;
  public static final int history_tv01 = 2131296662;
  public static final int history_tv02 = 2131296663;
  public static final int add_tv = 2131296664;
  public static final int newsnotice_tv01 = 2131296665;
  public static final int newsnotice_tv02 = 2131296666;
  public static final int newsnotice_tv03 = 2131296667;
  public static final int newsnotice_tv04 = 2131296668;
  public static final int newsnotice_tv07 = 2131296669;
  public static final int newsnotice_tv08 = 2131296670;
  public static final int newsnotice_tv09 = 2131296671;
  public static final int newsnotice_tv05 = 2131296672;
  public static final int rg_ids_dialog_tv01 = 2131296673;
  public static final int rg_deal_tv01 = 2131296674;
  public static final int rg_deal_tv02 = 2131296675;
  public static final int community_tv01 = 2131296676;
  public static final int community_tv02 = 2131296677;
  public static final int community_tv03 = 2131296678;
  public static final int community_tv04 = 2131296679;
  public static final int community_tv05 = 2131296680;
  public static final int community_tv06 = 2131296681;
  public static final int vl_tabtv01 = 2131296682;
  public static final int vl_tabtv02 = 2131296683;
  public static final int vl_tabtv03 = 2131296684;
  public static final int vl_tabtv04 = 2131296685;
  public static final int vl_tabtv05 = 2131296686;
  public static final int vl_tabtv06 = 2131296687;
  public static final int vl_tabtv07 = 2131296688;
  public static final int vl_tabtv08 = 2131296689;
  public static final int vl_tabtv09 = 2131296690;
  public static final int vl_tabtv10 = 2131296691;
  public static final int kline_tv01 = 2131296692;
  public static final int kline_tv02 = 2131296693;
  public static final int kline_tv03 = 2131296694;
  public static final int kline_tv04 = 2131296695;
  public static final int kline_tv05 = 2131296696;
  public static final int kline_tv06 = 2131296697;
  public static final int kline_tv07 = 2131296698;
  public static final int kline_tv08 = 2131296699;
  public static final int release_msg_tv01 = 2131296700;
  public static final int release_msg_tv02 = 2131296701;
  public static final int attention_cp_tv01 = 2131296702;
  public static final int attention_cp_tv02 = 2131296703;
  public static final int help_dialog_tv01 = 2131296704;
  public static final int market_tv01 = 2131296705;
  public static final int market_tv02 = 2131296706;
  public static final int market_tv03 = 2131296707;
  public static final int market_tv04 = 2131296708;
  public static final int market_tv05 = 2131296709;
  public static final int ranking_tv01 = 2131296710;
  public static final int ranking_tv02 = 2131296711;
  public static final int ranking_tv03 = 2131296712;
  public static final int turnoverrate_tv01 = 2131296713;
  public static final int turnoverrate_tv02 = 2131296714;
  public static final int turnoverrate_tv03 = 2131296715;
  public static final int turnoverrate_tv04 = 2131296716;
  public static final int turnoverrate_tv05 = 2131296717;
  public static final int turnoverrate_tv06 = 2131296718;
  /**
   * In this trio the values are out of line order. turnoverrate_tv08 is 2131296721, while tv09
   * (2131296719) and tv07 (2131296720) come after it in the file but hold lower IDs. The trio
   * together covers 2131296719 to 2131296721 with no gap.
   */
  public static final int turnoverrate_tv08 = 2131296721;
  public static final int turnoverrate_tv09 = 2131296719;
  public static final int turnoverrate_tv07 = 2131296720;
  /**
   * turnoverrate_tv10 resumes the one-per-line run at 2131296722, after the reordered trio above.
   */
  public static final int turnoverrate_tv10 = 2131296722;
  public static final int bigdata_tv01 = 2131296723;
  public static final int bigdata_tv02 = 2131296724;
  public static final int bigdata_tv03 = 2131296725;
  public static final int bigdata_tv04 = 2131296726;
  public static final int bigdata_tv05 = 2131296727;
  public static final int bigdata_tv06 = 2131296728;
  public static final int bigdata_tv07 = 2131296729;
  public static final int bigdata_tv08 = 2131296730;
  public static final int bigdata_tv09 = 2131296731;
  public static final int bigdata_tv10 = 2131296732;
  public static final int bigdata_tv11 = 2131296733;
  public static final int bigdata_tv12 = 2131296734;
  public static final int bigdata_tv13 = 2131296735;
  public static final int bigdata_tv14 = 2131296736;
  public static final int bigdata_tv15 = 2131296737;
  public static final int bigdata_tv16 = 2131296738;
  public static final int bigdata_tv17 = 2131296739;
  public static final int bigdata_tv18 = 2131296740;
  public static final int bigdata_tv19 = 2131296741;
  public static final int bigdata_tv20 = 2131296742;
  public static final int bigdata_tv21 = 2131296743;
  public static final int bigdata_tv22 = 2131296744;
  public static final int bigdata_tv23 = 2131296745;
  /**
   * bigdata_tv26 (2131296746) has a lower ID than bigdata_tv24 and bigdata_tv25, which follow it.
   */
  public static final int bigdata_tv26 = 2131296746;
  public static final int bigdata_tv24 = 2131296747;
  public static final int bigdata_tv25 = 2131296748;
  public static final int bigdata_tv27 = 2131296749;
  public static final int bigdata_tv28 = 2131296750;
  public static final int bigdata_tv29 = 2131296751;
  public static final int bigdata_tv30 = 2131296752;
  public static final int bigdata_tv31 = 2131296753;
  public static final int bigdata_tv32 = 2131296754;
  /**
   * No bigdata_tv33 to bigdata_tv37 is declared. The IDs continue without a gap from bigdata_tv32
   * (2131296754) to bigdata_tv38 (2131296755).
   */
  public static final int bigdata_tv38 = 2131296755;
  public static final int bigdata_tv39 = 2131296756;
  public static final int bigdata_tv40 = 2131296757;
  public static final int bigdata_tv41 = 2131296758;
  public static final int bigdata_tv42 = 2131296759;
  public static final int bigdata_tv43 = 2131296760;
  public static final int bigdata_tv44 = 2131296761;
  public static final int bigdata_tv45 = 2131296762;
  public static final int bigdata_tv46 = 2131296763;
  public static final int bigdata_tv47 = 2131296764;
  public static final int bigdata_tv48 = 2131296765;
  public static final int bigdata_tv49 = 2131296766;
  public static final int bigdata_tv50 = 2131296767;
  public static final int bigdata_tv51 = 2131296768;
  public static final int bigdata_tv52 = 2131296769;
  /**
   * bigdata_tv54 (2131296770) is one below bigdata_tv53 (2131296771).
   */
  public static final int bigdata_tv54 = 2131296770;
  public static final int bigdata_tv53 = 2131296771;
  /**
   * bigdata_tv60 (2131296772) falls between bigdata_tv53 and bigdata_tv55 by value.
   */
  public static final int bigdata_tv60 = 2131296772;
  public static final int bigdata_tv55 = 2131296773;
  public static final int bigdata_tv56 = 2131296774;
  public static final int bigdata_tv57 = 2131296775;
  public static final int bigdata_tv58 = 2131296776;
  public static final int bigdata_tv59 = 2131296777;
  public static final int bigdata_tv61 = 2131296778;
  public static final int bigdata_tv62 = 2131296779;
  public static final int bigdata_tv63 = 2131296780;
  public static final int bigdata_tv64 = 2131296781;
  public static final int bigdata_tv65 = 2131296782;
  public static final int bigdata_tv66 = 2131296783;
  public static final int bigdata_tv67 = 2131296784;
  /**
   * These three values are declared out of numeric order. bigdata is 2131296785, stairs is
   * 2131296787, and newview is 2131296786.
   */
  public static final int bigdata_deletetip = 2131296785;
  public static final int stairs_deletetip = 2131296787;
  public static final int newview_deletetip = 2131296786;
  public static final int rg_id_idea_tv1 = 2131296788;
  public static final int mynews_tv01 = 2131296789;
  public static final int mynews_tv02 = 2131296790;
  public static final int mynews_tv03 = 2131296791;
  public static final int mynews_tv04 = 2131296792;
  public static final int mynews_tv07 = 2131296793;
  public static final int mynews_tv05 = 2131296794;
  public static final int mynews_tv06 = 2131296795;
  public static final int mynews_tv08 = 2131296796;
  public static final int mynews_tv09 = 2131296797;
  public static final int hf_tv01 = 2131296798;
  public static final int share_txt1 = 2131296799;
  public static final int share_txt2 = 2131296800;
  public static final int share_txt3 = 2131296801;
  public static final int share_txt4 = 2131296802;
  public static final int newview_nulltxt = 2131296803;
  public static final int zq_tv01 = 2131296804;
  public static final int zq_tv02 = 2131296805;
  public static final int zq_tv03 = 2131296806;
  public static final int zq_tv04 = 2131296807;
  public static final int zq_tv05 = 2131296808;
  public static final int zq_tv06 = 2131296809;
  public static final int zq_tv07 = 2131296810;
  public static final int zq_tv08 = 2131296811;
  public static final int zq_tv09 = 2131296812;
  public static final int zq_tv10 = 2131296813;
  public static final int zq_def = 2131296814;
  public static final int relogin_txt = 2131296815;
  public static final int cctv_txt01 = 2131296816;
  public static final int cctv_txt03 = 2131296817;
  public static final int cctv_txt02 = 2131296818;
  public static final int attention_company_del = 2131296819;
  public static final int attention_company_top = 2131296820;
  public static final int attention_company_del_dialog = 2131296821;
  public static final int attention_money_del_dialog = 2131296822;
  public static final int attention_industry_del_dialog = 2131296823;
  public static final int attention_idea_del_dialog = 2131296824;
  public static final int attention_company_namecode = 2131296825;
  public static final int attention_company_drag = 2131296826;
  public static final int attention_company_checkall = 2131296827;
  public static final int attention_company_edit = 2131296828;
  public static final int attention_company_complete = 2131296829;
  public static final int attention_company_cancel = 2131296830;
  public static final int custom_group_del = 2131296831;
  public static final int sns_grounp_tv1 = 2131296832;
  public static final int sns_grounp_tv2 = 2131296833;
  public static final int sns_grounp_tv3 = 2131296834;
  public static final int sns_grounp_tv4 = 2131296835;
  public static final int sns_grounp_tv5 = 2131296836;
  public static final int sns_grounp_tv6 = 2131296837;
  public static final int sns_grounp_tv7 = 2131296838;
  /**
   * sns_friendinfo_tv10 and sns_friendinfo_tv9 have the lowest IDs in this block.
   * sns_friendinfo_tv1 is declared much further down, with value 2131296924.
   */
  public static final int sns_friendinfo_tv10 = 2131296839;
  public static final int sns_friendinfo_tv9 = 2131296840;
  public static final int sns_friendinfo_tv2 = 2131296841;
  public static final int sns_friendinfo_tv3 = 2131296842;
  public static final int sns_friendinfo_tv4 = 2131296843;
  public static final int sns_friendinfo_tv5 = 2131296844;
  public static final int sns_friendinfo_tv6 = 2131296845;
  public static final int sns_friendinfo_tv7 = 2131296846;
  public static final int sns_friendinfo_tv8 = 2131296847;
  public static final int sns_friendinfo_tv11 = 2131296848;
  public static final int sns_friendinfo_tv12 = 2131296849;
  public static final int sns_friendinfo_tv13 = 2131296850;
  public static final int sns_main_tv1 = 2131296851;
  public static final int sns_main_tv2 = 2131296852;
  public static final int sns_main_tv3 = 2131296853;
  public static final int sns_main_tv4 = 2131296854;
  public static final int sns_main_tv5 = 2131296855;
  public static final int sns_main_tv6 = 2131296856;
  public static final int sns_main_tv7 = 2131296857;
  public static final int sns_main_tv8 = 2131296858;
  public static final int sns_main_tv9 = 2131296859;
  public static final int sns_main_tv10 = 2131296860;
  public static final int sns_chat_tv1 = 2131296861;
  public static final int sns_chat_tv2 = 2131296862;
  public static final int sns_chat_tv3 = 2131296863;
  public static final int sns_chat_tv4 = 2131296864;
  public static final int sns_chat_tv5 = 2131296865;
  public static final int sns_chat_tv6 = 2131296866;
  public static final int sns_chat_tv7 = 2131296867;
  public static final int sns_chat_tv8 = 2131296868;
  public static final int sns_searchfriend_tv1 = 2131296869;
  public static final int sns_searchfriend_tv2 = 2131296870;
  public static final int sns_searchfriend_tv3 = 2131296871;
  public static final int maintab_tv1 = 2131296872;
  public static final int maintab_tv2 = 2131296873;
  public static final int maintab_tv3 = 2131296874;
  public static final int maintab_tv4 = 2131296875;
  public static final int maintab_tv5 = 2131296876;
  public static final int maintab_tv6 = 2131296877;
  public static final int maintab_tv7 = 2131296878;
  public static final int maintab_tv8 = 2131296879;
  public static final int maintab_tv9 = 2131296880;
  public static final int maintab_tv10 = 2131296881;
  public static final int maintab_tv11 = 2131296882;
  public static final int maintab_tv12 = 2131296883;
  public static final int optional_tv01 = 2131296884;
  public static final int optional_tv02 = 2131296885;
  public static final int optional_tv03 = 2131296886;
  public static final int optional_tv05 = 2131296887;
  public static final int optional_tv06 = 2131296888;
  public static final int optional_tv04 = 2131296889;
  public static final int as_marketbtn_tv1 = 2131296890;
  public static final int as_marketbtn_tv2 = 2131296891;
  public static final int as_marketbtn_tv3 = 2131296892;
  public static final int as_marketbtn_tv4 = 2131296893;
  public static final int as_marketbtn_tv5 = 2131296894;
  public static final int as_marketbtn_tv6 = 2131296895;
  public static final int as_marketbtn_tv10 = 2131296896;
  public static final int as_marketbtn_tv7 = 2131296897;
  public static final int as_marketbtn_tv8 = 2131296898;
  public static final int as_marketbtn_tv9 = 2131296899;
  public static final int as_marketbtn2_tv1 = 2131296900;
  public static final int as_marketbtn2_tv2 = 2131296901;
  public static final int as_marketbtn2_tv3 = 2131296902;
  public static final int as_marketbtn2_tv4 = 2131296903;
  public static final int send_tv = 2131296904;
  public static final int msg_push_tv1 = 2131296905;
  public static final int msg_push_tv2 = 2131296906;
  public static final int msg_push_tv3 = 2131296907;
  public static final int msg_push_tv4 = 2131296908;
  public static final int msg_push_tv5 = 2131296909;
  public static final int msg_push_tv6 = 2131296910;
  public static final int msg_push_tv7 = 2131296911;
  public static final int msg_push_tv8 = 2131296912;
  public static final int msg_push_tv9 = 2131296913;
  public static final int msg_push_tv10 = 2131296914;
  public static final int msg_push_tv11 = 2131296915;
  public static final int msg_push_tv12 = 2131296916;
  public static final int msg_push_tv13 = 2131296917;
  public static final int msg_push_tv14 = 2131296918;
  public static final int msg_push_tv15 = 2131296919;
  public static final int msg_push_tv16 = 2131296920;
  public static final int msg_push_tv17 = 2131296921;
  public static final int msg_push_tv18 = 2131296922;
  public static final int msg_push_tv19 = 2131296923;
  /**
   * sns_friendinfo_tv1 is separated from the other sns_friendinfo_ names. Its ID follows
   * msg_push_tv19 (2131296923), not the rest of its group.
   */
  public static final int sns_friendinfo_tv1 = 2131296924;
  public static final int kline_conditiontv1 = 2131296925;
  public static final int kline_conditiontv2 = 2131296926;
  public static final int kline_conditiontv3 = 2131296927;
  public static final int kline_conditiontv4 = 2131296928;
  public static final int kline_conditiontv5 = 2131296929;
  public static final int kline_conditiontv6 = 2131296930;
  public static final int kline_conditiontv7 = 2131296931;
  public static final int kline_conditiontv8 = 2131296932;
  public static final int kline_conditiontv9 = 2131296933;
  public static final int kline_conditiontv10 = 2131296934;
  public static final int notification_cp_tv1 = 2131296935;
  public static final int notification_cp_tv2 = 2131296936;
  public static final int notification_cp_tv3 = 2131296937;
  public static final int notification_cp_tv4 = 2131296938;
  public static final int notification_cp_tv5 = 2131296939;
  public static final int technical_tv1 = 2131296940;
  public static final int technical_tv2 = 2131296941;
  public static final int technical_tv3 = 2131296942;
  public static final int technical_tv4 = 2131296943;
  public static final int technical_tv5 = 2131296944;
  public static final int sns_answer_tv1 = 2131296945;
  public static final int sns_answer_tv2 = 2131296946;
  public static final int sns_answer_tv3 = 2131296947;
  public static final int sns_answer_tv4 = 2131296948;
  public static final int scan_text = 2131296949;
  public static final int scan_text2 = 2131296950;
  public static final int kline_full_tv0 = 2131296951;
  public static final int kline_full_tv1 = 2131296952;
  public static final int kline_full_tv2 = 2131296953;
  public static final int kline_full_tv3 = 2131296954;
  public static final int kline_full_tv4 = 2131296955;
  public static final int kline_full_tv5 = 2131296956;
  public static final int global_tv = 2131296957;
  public static final int sns_chart_modletv1 = 2131296958;
  public static final int sns_chart_modletv2 = 2131296959;
  public static final int sns_chart_modletv3 = 2131296960;
  public static final int m_dash_title1 = 2131296961;
  public static final int m_dash_title2 = 2131296962;
  public static final int money_cc_tv1 = 2131296963;
  public static final int money_cc_tv2 = 2131296964;
  public static final int money_cc_tv3 = 2131296965;
  public static final int money_cc_tv4 = 2131296966;
  public static final int money_cc_tv5 = 2131296967;
  public static final int money_tv1 = 2131296968;
  public static final int money_tv2 = 2131296969;
  public static final int money_tv3 = 2131296970;
  public static final int money_tv4 = 2131296971;
  public static final int money_tv5 = 2131296972;
  public static final int money_tv6 = 2131296973;
  public static final int money_tv7 = 2131296974;
  public static final int money_tv8 = 2131296975;
  public static final int money_tv9 = 2131296976;
  public static final int money_tv10 = 2131296977;
  public static final int money_tv11 = 2131296978;
  public static final int money_tv12 = 2131296979;
  public static final int money_tv13 = 2131296980;
  public static final int money_tv14 = 2131296981;
  public static final int money_tv15 = 2131296982;
  public static final int money_tv16 = 2131296983;
  /**
   * No money_tv17 or money_tv18 is declared. money_tv16 is 2131296983 and money_tv19 is
   * 2131296984.
   */
  public static final int money_tv19 = 2131296984;
  public static final int money_tv20 = 2131296985;
  public static final int money_tv21 = 2131296986;
  public static final int money_tv22 = 2131296987;
  public static final int money_tv23 = 2131296988;
  public static final int money_tv24 = 2131296989;
  public static final int money_tv25 = 2131296990;
  public static final int money_tv26 = 2131296991;
  public static final int money_tv27 = 2131296992;
  public static final int money_tv28 = 2131296993;
  public static final int money_tv29 = 2131296994;
  public static final int money_tv30 = 2131296995;
  public static final int money_tv31 = 2131296996;
  public static final int money_tv32 = 2131296997;
  public static final int money_tv33 = 2131296998;
  public static final int money_tv34 = 2131296999;
  public static final int money_tv35 = 2131297000;
  /**
   * money_tv37 (2131297001) has a lower ID than money_tv36 (2131297002).
   */
  public static final int money_tv37 = 2131297001;
  public static final int money_tv36 = 2131297002;
  /**
   * No money_tv38 is declared. money_tv39 follows money_tv36 directly at 2131297003.
   */
  public static final int money_tv39 = 2131297003;
  public static final int money_tv40 = 2131297004;
  public static final int money_tv41 = 2131297005;
  public static final int money_tv42 = 2131297006;
  public static final int money_tv43 = 2131297007;
  public static final int money_tv44 = 2131297008;
  public static final int money_tv45 = 2131297009;
  public static final int money_tv46 = 2131297010;
  public static final int money_tv47 = 2131297011;
  public static final int money_tv48 = 2131297012;
  public static final int money_tv49 = 2131297013;
  public static final int money_tv50 = 2131297014;
  public static final int money_tv51 = 2131297015;
  public static final int money_tv52 = 2131297016;
  public static final int money_tv53 = 2131297017;
  public static final int money_tv54 = 2131297018;
  public static final int money_tv55 = 2131297019;
  public static final int sns_integral_tv1 = 2131297020;
  public static final int sns_integral_tv2 = 2131297021;
  public static final int sns_integral_tv3 = 2131297022;
  public static final int sns_integral_tv4 = 2131297023;
  public static final int sns_integral_tv5 = 2131297024;
  public static final int sns_integral_tv6 = 2131297025;
  public static final int transaction_tv00 = 2131297026;
  public static final int transaction_tv01 = 2131297027;
  public static final int transaction_tv02 = 2131297028;
  public static final int transaction_tv03 = 2131297029;
  public static final int transaction_tv04 = 2131297030;
  public static final int transaction_tv05 = 2131297031;
  public static final int transaction_tv06 = 2131297032;
  public static final int transaction_tv07 = 2131297033;
  public static final int transaction_tv08 = 2131297034;
  public static final int transaction_tv09 = 2131297035;
  public static final int transaction_tv10 = 2131297036;
  public static final int us_val_tv1 = 2131297037;
  public static final int us_val_tv2 = 2131297038;
  public static final int us_val_tv3 = 2131297039;
  public static final int us_val_tv4 = 2131297040;
  public static final int us_val_tv5 = 2131297041;
  public static final int us_val_tv6 = 2131297042;
  public static final int us_val_tv7 = 2131297043;
  public static final int us_val_tv8 = 2131297044;
  public static final int us_val_tv9 = 2131297045;
  public static final int us_val_tv10 = 2131297046;
  public static final int us_val_tv11 = 2131297047;
  public static final int us_val_tv12 = 2131297048;
  public static final int us_val_tv13 = 2131297049;
  public static final int us_val_tv14 = 2131297050;
  public static final int us_val_tv15 = 2131297051;
  public static final int us_val_tv16 = 2131297052;
  public static final int vip_pay_tv01 = 2131297053;
  public static final int vip_pay_tv02 = 2131297054;
  public static final int vip_pay_tv03 = 2131297055;
  public static final int vip_pay_tv04 = 2131297056;
  public static final int vip_pay_tv05 = 2131297057;
  public static final int vip_pay_tv06 = 2131297058;
  /**
   * vip_pay_tv09 and vip_pay_tv10 hold lower IDs than vip_pay_tv07 and vip_pay_tv08.
   */
  public static final int vip_pay_tv09 = 2131297059;
  public static final int vip_pay_tv10 = 2131297060;
  public static final int vip_pay_tv07 = 2131297061;
  public static final int vip_pay_tv08 = 2131297062;
  public static final int vip_pay_tv11 = 2131297063;
  public static final int homepager_tv1 = 2131297064;
  public static final int homepager_tv2 = 2131297065;
  public static final int homepager_tv3 = 2131297066;
  public static final int homepager_tv4 = 2131297067;
  public static final int homepager_tv5 = 2131297068;
  public static final int homepager_tv6 = 2131297069;
  public static final int homepager_tv7 = 2131297070;
  public static final int homepager_tv8 = 2131297071;
  public static final int homepager_tv9 = 2131297072;
  public static final int homepager_tv10 = 2131297073;
  public static final int homepager_tv11 = 2131297074;
  /**
   * homepager_tv14 (2131297075) comes before homepager_tv12 and homepager_tv13 by value.
   */
  public static final int homepager_tv14 = 2131297075;
  public static final int homepager_tv12 = 2131297076;
  public static final int homepager_tv13 = 2131297077;
  public static final int homepager_tv15 = 2131297078;
  public static final int homepager_tv16 = 2131297079;
  public static final int ideatheme_tv1 = 2131297080;
  public static final int ideatheme_tv2 = 2131297081;
  public static final int ideatheme_tv3 = 2131297082;
  public static final int ideatheme_tv4 = 2131297083;
  public static final int ideatheme_tv5 = 2131297084;
  public static final int ideatheme_tv6 = 2131297085;
  public static final int ideatheme_tv7 = 2131297086;
  public static final int ideatheme_tv8 = 2131297087;
  public static final int ideatheme_tv9 = 2131297088;
  public static final int ideatheme_tv10 = 2131297089;
  public static final int ideatheme_tv11 = 2131297090;
  public static final int ideatheme_tv12 = 2131297091;
  public static final int money_lctv1 = 2131297092;
  public static final int money_lctv2 = 2131297093;
  public static final int money_lctv3 = 2131297094;
  public static final int money_lctv4 = 2131297095;
  public static final int money_lctv5 = 2131297096;
  public static final int money_lctv6 = 2131297097;
  public static final int us_stock_tv1 = 2131297098;
  public static final int us_stock_tv2 = 2131297099;
  public static final int us_stock_tv3 = 2131297100;
  public static final int us_stock_tv4 = 2131297101;
  public static final int vippolicy_tv1 = 2131297102;
  public static final int vippolicy_tv2 = 2131297103;
  public static final int vippolicy_tv3 = 2131297104;
  public static final int vippolicy_tv4 = 2131297105;
  public static final int vippolicy_tv5 = 2131297106;
  public static final int vippolicy_tv6 = 2131297107;
  public static final int vippolicy_tv7 = 2131297108;
  public static final int vippolicy_tv8 = 2131297109;
  public static final int vippolicy_tv9 = 2131297110;
  /**
   * vippolicy_tv11 (2131297111) is one below vippolicy_tv10 (2131297112).
   */
  public static final int vippolicy_tv11 = 2131297111;
  public static final int vippolicy_tv10 = 2131297112;
  public static final int vippolicy_tv12 = 2131297113;
  public static final int vippolicy_tv13 = 2131297114;
  public static final int vippolicy_tv14 = 2131297115;
  public static final int vippolicy_tv15 = 2131297116;
  public static final int vippolicy_tv16 = 2131297117;
  public static final int vippolicy_tv17 = 2131297118;
  public static final int vippolicy_tv18 = 2131297119;
  /**
   * vippolicy_tv21 (2131297120) comes before vippolicy_tv19 and vippolicy_tv20 by value.
   */
  public static final int vippolicy_tv21 = 2131297120;
  public static final int vippolicy_tv19 = 2131297121;
  public static final int vippolicy_tv20 = 2131297122;
  public static final int vippolicy_tv22 = 2131297123;
  public static final int vippolicy_tv23 = 2131297124;
  public static final int vippolicy_tv24 = 2131297125;
  public static final int vippolicy_tv25 = 2131297126;
  public static final int diagnose_stock_tv1 = 2131297127;
  public static final int diagnose_stock_tv2 = 2131297128;
  public static final int diagnose_stock_tv3 = 2131297129;
  public static final int sns_crown_tv1 = 2131297130;
  public static final int sns_crown_tv2 = 2131297131;
  public static final int sns_crown_tv3 = 2131297132;
  public static final int sns_crown_tv4 = 2131297133;
  public static final int sns_crown_tv5 = 2131297134;
  public static final int sns_crown_tv6 = 2131297135;
  public static final int sns_crown_tv7 = 2131297136;
  public static final int phone_tip = 2131297137;
  public static final int sns_roomman_tv0 = 2131297138;
  public static final int sns_roomman_tv1 = 2131297139;
  public static final int sns_roomman_tv2 = 2131297140;
  public static final int sns_roomman_tv3 = 2131297141;
  public static final int sns_roomman_tv4 = 2131297142;
  public static final int sns_roomman_tv5 = 2131297143;
  public static final int sns_roomman_tv6 = 2131297144;
  public static final int sns_roomman_tv7 = 2131297145;
  public static final int sns_roomman_tv8 = 2131297146;
  public static final int sns_roomman_tv9 = 2131297147;
  public static final int sns_roomman_tv10 = 2131297148;
  public static final int sns_roomman_tv11 = 2131297149;
  public static final int sns_roomman_tv12 = 2131297150;
  public static final int sns_roomman_tv13 = 2131297151;
  public static final int sns_roomman_tv14 = 2131297152;
  public static final int sns_roomman_tv15 = 2131297153;
  public static final int sns_roomman_tv16 = 2131297154;
  public static final int sns_roomman_tv17 = 2131297155;
  public static final int sns_roomman_tv18 = 2131297156;
  public static final int sns_roomman_tv19 = 2131297157;
  public static final int sns_roomman_tv20 = 2131297158;
  public static final int sns_roomman_tv21 = 2131297159;
  public static final int sns_roomman_tv22 = 2131297160;
  public static final int sns_roomman_tv23 = 2131297161;
  public static final int sns_roomman_tv24 = 2131297162;
  public static final int sns_roomman_tv25 = 2131297163;
  public static final int sns_roomman_tv26 = 2131297164;
  public static final int sns_roomman_tv27 = 2131297165;
  public static final int sns_roomman_tv28 = 2131297166;
  public static final int sns_roomman_tv29 = 2131297167;
  public static final int sns_roomman_tv30 = 2131297168;
  public static final int sns_roomman_tv31 = 2131297169;
  public static final int sns_roomman_tv32 = 2131297170;
  public static final int sns_roomman_tv33 = 2131297171;
  public static final int sns_roomman_tv34 = 2131297172;
  public static final int sns_roomman_tv35 = 2131297173;
  public static final int sns_roomman_tv36 = 2131297174;
  public static final int sns_roomman_tv37 = 2131297175;
  public static final int sns_roomman_tv38 = 2131297176;
  public static final int sns_roomman_tv39 = 2131297177;
  public static final int sns_roomman_tv40 = 2131297178;
  public static final int sns_roomman_tv41 = 2131297179;
  public static final int sns_roomman_tv42 = 2131297180;
  public static final int sns_roomman_tv43 = 2131297181;
  /**
   * This is the highest ID in the class, 2131297182 = 0x7F09039E, entry 926. A new string entry
   * would take the next index, 927, only if the packaged table assigns it that index. The number
   * must come from the table, not from adding one here.
   */
  public static final int sns_roomman_tv44 = 2131297182;
}
