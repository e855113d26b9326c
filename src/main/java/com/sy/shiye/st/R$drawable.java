package com.sy.shiye.st;

/**
 * Drawable resource ids of the generated R table.
 */
public final class R$drawable {
        /**
         * Every id here has the form 0x7fTTEEEE. The top byte 0x7f is the package id Android gives
         * the app's own resources, TT = 0x02 is the type shared by every drawable in this class,
         * and EEEE is the entry index. The low 16 bits allow at most 65536 drawables, and every
         * value stays below 0x7fffffff, so the int is never negative.
         */
        public static final int account_item_bg=0x7f020000;
        /**
         * Names are in plain character-code order. This one follows account_item_bg because '_'
         * (0x5f) sorts before 'b' (0x62), so "item_" comes before "itemb".
         */
        public static final int account_itembg01=0x7f020001;
        public static final int account_itembg01_bg=0x7f020002;
        public static final int account_itembg01_p=0x7f020003;
        /**
         * Within one prefix, a shorter name sorts first and digits decide next. That places
         * account_itembg01, then account_itembg01_bg and account_itembg01_p, ahead of
         * account_itembg02 at 0x7f020004.
         */
        public static final int account_itembg02=0x7f020004;
        public static final int account_itembg02_bg=0x7f020005;
        public static final int account_itembg02_p=0x7f020006;
        public static final int account_itemgo=0x7f020007;
        /**
         * Because ids follow name order, a new drawable whose name sorts before an entry moves
         * that entry and every later one up by one. Code must look ids up through these fields
         * rather than store the raw numbers.
         */
        public static final int ad_closebtn=0x7f020008;
        public static final int aid_btn=0x7f020009;
        public static final int aid_btn_bg=0x7f02000a;
        public static final int aid_btn_p=0x7f02000b;
        public static final int aid_item=0x7f02000c;
        public static final int aid_item_p=0x7f02000d;
        public static final int aid_letterbg=0x7f02000e;
        public static final int aid_lsitem_bg=0x7f02000f;
        public static final int aijianzhengquan=0x7f020010;
        public static final int anxinzhengquan=0x7f020011;
        public static final int arrow_down=0x7f020012;
        public static final int arrow_up=0x7f020013;
        public static final int ashareindex_newsitemline2=0x7f020014;
        public static final int ashareindex_newspiontline=0x7f020015;
        public static final int ashareindex_newspiontline2=0x7f020016;
        public static final int ashareindex_newstimebg=0x7f020017;
        public static final int ashareindex_newstopicon1=0x7f020018;
        public static final int ashareindex_newstopicon2=0x7f020019;
        public static final int ashareindex_newstopicon3=0x7f02001a;
        public static final int ashareindex_newstopicon4=0x7f02001b;
        public static final int ashareindex_newstopicon5=0x7f02001c;
        public static final int ashareindex_topbg01=0x7f02001d;
        public static final int ashareindex_topbg02=0x7f02001e;
        public static final int asi_itembg=0x7f02001f;
        public static final int asi_itembtn=0x7f020020;
        public static final int asi_itembtn_p=0x7f020021;
        public static final int asi_itemline=0x7f020022;
        public static final int attenion_cp_diviicon=0x7f020023;
        public static final int attention_company_del_pop=0x7f020024;
        public static final int attention_company_del_pop2=0x7f020025;
        public static final int attention_company_del_top_pop=0x7f020026;
        public static final int attention_company_del_top_selected=0x7f020027;
        public static final int back_btn=0x7f020028;
        public static final int back_btn_p=0x7f020029;
        /**
         * backbtn_bg follows back_btn and back_btn_p for the same reason as the account entries.
         * '_' sorts before 'b', so "back_" comes before "backb".
         */
        public static final int backbtn_bg=0x7f02002a;
        public static final int ban1=0x7f02002b;
        /**
         * A name that is a prefix of another sorts first. So ban1 (0x7f02002b) comes before
         * ban1_select (0x7f02002c), and ban2 comes after both.
         */
        public static final int ban1_select=0x7f02002c;
        public static final int ban2=0x7f02002d;
        public static final int ban2_select=0x7f02002e;
        public static final int ban3=0x7f02002f;
        public static final int ban3_select=0x7f020030;
        public static final int bar_details_adjust_3=0x7f020031;
        public static final int bar_details_adjust_bg=0x7f020032;
        public static final int bar_select=0x7f020033;
        public static final int bar_select_pressed=0x7f020034;
        public static final int barline_build_division_1=0x7f020035;
        public static final int beijinggaohuazhengquan=0x7f020036;
        /**
         * This name sorts ahead of every bigdata_ entry because its fifth character '1' (0x31) is
         * lower than 'd' (0x64). It takes index 0x37, and bigdata_ac_typeicon05_0 follows at 0x38.
         */
        public static final int bigda1ta_ol_d_listitemicon=0x7f020037;
        public static final int bigdata_ac_typeicon05_0=0x7f020038;
        public static final int bigdata_ac_typeicon05_1=0x7f020039;
        public static final int bigdata_ac_typeicon10_0=0x7f02003a;
        public static final int bigdata_ac_typeicon10_1=0x7f02003b;
        public static final int bigdata_ac_typeicon15_0=0x7f02003c;
        public static final int bigdata_ac_typeicon15_1=0x7f02003d;
        public static final int bigdata_ac_typeicon20_0=0x7f02003e;
        public static final int bigdata_ac_typeicon20_1=0x7f02003f;
        public static final int bigdata_block_bg_0=0x7f020040;
        public static final int bigdata_block_bg_1=0x7f020041;
        public static final int bigdata_block_bg_2=0x7f020042;
        public static final int bigdata_block_bg_3=0x7f020043;
        public static final int bigdata_block_bg_4=0x7f020044;
        public static final int bigdata_block_bg_5=0x7f020045;
        public static final int bigdata_block_bg_6=0x7f020046;
        public static final int bigdata_block_bg_7=0x7f020047;
        public static final int bigdata_block_bg_8=0x7f020048;
        public static final int bigdata_block_bg_9=0x7f020049;
        public static final int bigdata_block_block_normal=0x7f02004a;
        public static final int bigdata_block_block_press=0x7f02004b;
        public static final int bigdata_block_blockbtn_bg=0x7f02004c;
        public static final int bigdata_block_list_normal=0x7f02004d;
        public static final int bigdata_block_list_press=0x7f02004e;
        public static final int bigdata_block_listbtn_bg=0x7f02004f;
        public static final int bigdata_create_owngridbg=0x7f020050;
        public static final int bigdata_createown_sqtvbg=0x7f020051;
        public static final int bigdata_createown_zktvbg=0x7f020052;
        public static final int bigdata_itembgbg=0x7f020053;
        public static final int bigdata_mblock_bg_blue=0x7f020054;
        public static final int bigdata_mblock_bg_red=0x7f020055;
        public static final int bigdata_notifier_dialogbtn=0x7f020056;
        public static final int bigdata_notifier_dialogbtn_p=0x7f020057;
        public static final int bigdata_notifier_dialogbtnbg=0x7f020058;
        public static final int bigdata_notifier_dialogclbtn=0x7f020059;
        public static final int bigdata_notifier_dialogicon=0x7f02005a;
        /**
         * bigdata_ol_d_listitemicon sits here, at index 0x5b, and not beside the similar name near
         * the top of the group. That is because only character order decides placement.
         */
        public static final int bigdata_ol_d_listitemicon=0x7f02005b;
        public static final int bigdata_own_btn=0x7f02005c;
        public static final int bigdata_own_btn_p=0x7f02005d;
        public static final int bigdata_own_btnbg=0x7f02005e;
        public static final int bigdata_owndialog_etbg=0x7f02005f;
        public static final int bigdata_pl_detail_itemdupbtn=0x7f020060;
        public static final int bigdata_pl_detail_itemdwonbtn=0x7f020061;
        public static final int bigdata_pl_dlbtn=0x7f020062;
        public static final int bigdata_pl_dlbtn_bg=0x7f020063;
        public static final int bigdata_pl_dlbtn_p=0x7f020064;
        public static final int bigdata_searchbg=0x7f020065;
        public static final int bigdata_technical_defualicon=0x7f020066;
        public static final int bigdata_topbg=0x7f020067;
        public static final int bigdata_type_item_freebg1=0x7f020068;
        public static final int bigdata_type_item_freebg2=0x7f020069;
        public static final int bigdata_typeciricon=0x7f02006a;
        public static final int bigdata_typeicon05_0=0x7f02006b;
        public static final int bigdata_typeicon05_1=0x7f02006c;
        public static final int bigdata_typeicon10_0=0x7f02006d;
        public static final int bigdata_typeicon10_1=0x7f02006e;
        public static final int bigdata_typeicon15_0=0x7f02006f;
        public static final int bigdata_typeicon15_1=0x7f020070;
        public static final int bigdata_typeicon20_0=0x7f020071;
        public static final int bigdata_typeicon20_1=0x7f020072;
        public static final int bigpic_src=0x7f020073;
        public static final int bigpic_src2=0x7f020074;
        public static final int black_pgdialog_bg=0x7f020075;
        public static final int bohaizhengquan=0x7f020076;
        public static final int caidazhengquan=0x7f020077;
        public static final int caifuzhengquan=0x7f020078;
        public static final int caitongzhengquan=0x7f020079;
        public static final int cancelbtn_bg=0x7f02007a;
        public static final int changchengzhengquan=0x7f02007b;
        public static final int changjiangzhengquan=0x7f02007c;
        public static final int changjiangzhengquanchengxiaobaojian=0x7f02007d;
        public static final int chart_list_linebg=0x7f02007e;
        public static final int chenghaozhengquan=0x7f02007f;
        public static final int chinaeconomy_chart_itemicon=0x7f020080;
        public static final int chuancaizhengquan=0x7f020081;
        public static final int cloud_null=0x7f020082;
        public static final int cloud_red=0x7f020083;
        public static final int cloud_white=0x7f020084;
        public static final int code_btn_null=0x7f020085;
        public static final int com_sina_weibo_sdk_button_blue=0x7f020086;
        public static final int com_sina_weibo_sdk_button_grey=0x7f020087;
        public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f020088;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f020089;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f02008a;
        public static final int company_drag=0x7f02008b;
        public static final int company_top=0x7f02008c;
        public static final int cpindex_dropicon_bg=0x7f02008d;
        public static final int cpindex_itembg=0x7f02008e;
        public static final int cpindex_itembg02=0x7f02008f;
        public static final int cpindex_itemdropicon=0x7f020090;
        public static final int cpindex_itemdropicon_p=0x7f020091;
        public static final int cpindex_itemline=0x7f020092;
        public static final int cpindex_itemupicon=0x7f020093;
        public static final int cpindex_itemupicon_p=0x7f020094;
        public static final int cpindex_topbg=0x7f020095;
        public static final int cpindex_upicon_bg=0x7f020096;
        public static final int cpl_info_etbg=0x7f020097;
        public static final int cpl_userinfo_picbg_bg=0x7f020098;
        public static final int cpl_userinfo_picicon=0x7f020099;
        public static final int cpl_userinfo_picicon_p=0x7f02009a;
        public static final int data_dailog02_etbg=0x7f02009b;
        public static final int data_dialog_addbg=0x7f02009c;
        public static final int data_dialog_addicon=0x7f02009d;
        public static final int data_dialog_btn01=0x7f02009e;
        public static final int data_dialog_btn01_bg=0x7f02009f;
        public static final int data_dialog_btn01_p=0x7f0200a0;
        public static final int data_dialog_check=0x7f0200a1;
        public static final int data_dialog_check_bg=0x7f0200a2;
        public static final int data_dialog_checknullbg=0x7f0200a3;
        public static final int data_dialog_clbtn=0x7f0200a4;
        public static final int data_dialog_clbtn2=0x7f0200a5;
        public static final int data_dialog_clbtn_bg=0x7f0200a6;
        public static final int data_dialog_clbtn_p=0x7f0200a7;
        public static final int data_dialog_item_invisible=0x7f0200a8;
        public static final int data_dialog_itembg=0x7f0200a9;
        public static final int data_dialog_itembg9=0x7f0200aa;
        public static final int data_dialog_itembg_p=0x7f0200ab;
        public static final int data_dialog_listviewbg=0x7f0200ac;
        public static final int data_dialog_topbg=0x7f0200ad;
        public static final int data_dialog_uncheck=0x7f0200ae;
        public static final int datongzhengquan=0x7f0200af;
        public static final int datongzhengquanjingji=0x7f0200b0;
        public static final int debangzhengquan=0x7f0200b1;
        public static final int diagnose_progressbar1=0x7f0200b2;
        public static final int diagnose_progressbar2=0x7f0200b3;
        public static final int diagnose_progressbar3=0x7f0200b4;
        public static final int diagnose_progressbar4=0x7f0200b5;
        public static final int diagnose_progressbar5=0x7f0200b6;
        public static final int diagnose_progressbarbg=0x7f0200b7;
        public static final int diagnose_progressbarbg1=0x7f0200b8;
        public static final int diagnose_progressbarbg2=0x7f0200b9;
        public static final int diagnose_progressbarbg3=0x7f0200ba;
        public static final int diagnose_progressbarbg4=0x7f0200bb;
        public static final int diagnose_progressbarbg5=0x7f0200bc;
        public static final int diagnose_stock_itemicon1=0x7f0200bd;
        public static final int diagnose_stock_itemicon2=0x7f0200be;
        public static final int diagnose_stock_itemicon3=0x7f0200bf;
        public static final int diagnose_stock_itemicon4=0x7f0200c0;
        public static final int diagnose_stock_itemicon5=0x7f0200c1;
        public static final int diagnose_stock_searchet=0x7f0200c2;
        public static final int diagnose_stock_searchicon=0x7f0200c3;
        public static final int diagnose_stock_topicon1=0x7f0200c4;
        public static final int diagnose_stock_topicon2=0x7f0200c5;
        public static final int diagnose_stock_topicon3=0x7f0200c6;
        public static final int diagnose_stock_topicon4=0x7f0200c7;
        public static final int diagnose_stock_topicon5=0x7f0200c8;
        public static final int dialog_btn=0x7f0200c9;
        public static final int dialog_btn02=0x7f0200ca;
        public static final int dialog_btn02_p=0x7f0200cb;
        public static final int dialog_btn_p=0x7f0200cc;
        public static final int dialog_progress_round=0x7f0200cd;
        public static final int dialog_style_xml_icon=0x7f0200ce;
        public static final int diyichuangyemogendatongzhengquan=0x7f0200cf;
        public static final int diyichuangyezhengquan=0x7f0200d0;
        public static final int dongbeizhengquan=0x7f0200d1;
        public static final int dongfanghuaqizhengquan=0x7f0200d2;
        public static final int dongfangzhengquan=0x7f0200d3;
        public static final int dongguanzhengquan=0x7f0200d4;
        public static final int donghaizhengquan=0x7f0200d5;
        public static final int dongwuzhengquan=0x7f0200d6;
        public static final int dongxingzhengquan=0x7f0200d7;
        public static final int dot_focus=0x7f0200d8;
        public static final int dot_normal=0x7f0200d9;
        public static final int duigou=0x7f0200da;
        public static final int duigou_p=0x7f0200db;
        /**
         * Emoji names sort by their suffix as text, not as numbers. Digits come before lowercase
         * letters, so "0023" sorts before "0030", and both before "00a9".
         */
        public static final int emoji_0023=0x7f0200dc;
        public static final int emoji_0030=0x7f0200dd;
        public static final int emoji_0031=0x7f0200de;
        public static final int emoji_0032=0x7f0200df;
        public static final int emoji_0033=0x7f0200e0;
        public static final int emoji_0034=0x7f0200e1;
        public static final int emoji_0035=0x7f0200e2;
        public static final int emoji_0036=0x7f0200e3;
        public static final int emoji_0037=0x7f0200e4;
        public static final int emoji_0038=0x7f0200e5;
        public static final int emoji_0039=0x7f0200e6;
        /**
         * 00a9 follows 0039 because 'a' (0x61) is above '9' (0x39). Its index is 0xe7, one more
         * than 0039 at 0xe6.
         */
        public static final int emoji_00a9=0x7f0200e7;
        public static final int emoji_00ae=0x7f0200e8;
        /**
         * A suffix beginning with '1' sorts after every suffix beginning with '0', whatever its
         * length. So 1f004 comes directly after 00ae, at index 0xe9.
         */
        public static final int emoji_1f004=0x7f0200e9;
        public static final int emoji_1f0cf=0x7f0200ea;
        public static final int emoji_1f170=0x7f0200eb;
        public static final int emoji_1f171=0x7f0200ec;
        public static final int emoji_1f17e=0x7f0200ed;
        public static final int emoji_1f17f=0x7f0200ee;
        public static final int emoji_1f18e=0x7f0200ef;
        public static final int emoji_1f191=0x7f0200f0;
        public static final int emoji_1f192=0x7f0200f1;
        public static final int emoji_1f193=0x7f0200f2;
        public static final int emoji_1f194=0x7f0200f3;
        public static final int emoji_1f195=0x7f0200f4;
        public static final int emoji_1f196=0x7f0200f5;
        public static final int emoji_1f197=0x7f0200f6;
        public static final int emoji_1f198=0x7f0200f7;
        public static final int emoji_1f199=0x7f0200f8;
        public static final int emoji_1f19a=0x7f0200f9;
        /**
         * The two-part suffixes sit among the single ones by plain character order. "1f1e8_1f1f3"
         * follows "1f19a" because 'e' is above '9'. It precedes "1f201" because '1' is below '2'.
         */
        public static final int emoji_1f1e8_1f1f3=0x7f0200fa;
        public static final int emoji_1f1e9_1f1ea=0x7f0200fb;
        public static final int emoji_1f1ea_1f1f8=0x7f0200fc;
        public static final int emoji_1f1eb_1f1f7=0x7f0200fd;
        public static final int emoji_1f1ec_1f1e7=0x7f0200fe;
        public static final int emoji_1f1ee_1f1f9=0x7f0200ff;
        public static final int emoji_1f1ef_1f1f5=0x7f020100;
        public static final int emoji_1f1f0_1f1f7=0x7f020101;
        public static final int emoji_1f1f7_1f1fa=0x7f020102;
        public static final int emoji_1f1fa_1f1f8=0x7f020103;
        /**
         * Indices do not follow the numbers in the names. 1f201 is at 0x104 and 1f202 at 0x105,
         * the next free slots after the last two-part suffix at 0x103.
         */
        public static final int emoji_1f201=0x7f020104;
        public static final int emoji_1f202=0x7f020105;
        public static final int emoji_1f21a=0x7f020106;
        public static final int emoji_1f22f=0x7f020107;
        public static final int emoji_1f232=0x7f020108;
        public static final int emoji_1f233=0x7f020109;
        public static final int emoji_1f234=0x7f02010a;
        public static final int emoji_1f235=0x7f02010b;
        public static final int emoji_1f236=0x7f02010c;
        public static final int emoji_1f237=0x7f02010d;
        public static final int emoji_1f238=0x7f02010e;
        public static final int emoji_1f239=0x7f02010f;
        public static final int emoji_1f23a=0x7f020110;
        public static final int emoji_1f250=0x7f020111;
        public static final int emoji_1f251=0x7f020112;
        public static final int emoji_1f300=0x7f020113;
        public static final int emoji_1f301=0x7f020114;
        public static final int emoji_1f302=0x7f020115;
        public static final int emoji_1f303=0x7f020116;
        public static final int emoji_1f304=0x7f020117;
        public static final int emoji_1f305=0x7f020118;
        public static final int emoji_1f306=0x7f020119;
        public static final int emoji_1f307=0x7f02011a;
        public static final int emoji_1f308=0x7f02011b;
        public static final int emoji_1f309=0x7f02011c;
        public static final int emoji_1f30a=0x7f02011d;
        public static final int emoji_1f30b=0x7f02011e;
        public static final int emoji_1f30c=0x7f02011f;
        public static final int emoji_1f30d=0x7f020120;
        public static final int emoji_1f30e=0x7f020121;
        public static final int emoji_1f30f=0x7f020122;
        public static final int emoji_1f310=0x7f020123;
        public static final int emoji_1f311=0x7f020124;
        public static final int emoji_1f312=0x7f020125;
        public static final int emoji_1f313=0x7f020126;
        public static final int emoji_1f314=0x7f020127;
        public static final int emoji_1f315=0x7f020128;
        public static final int emoji_1f316=0x7f020129;
        public static final int emoji_1f317=0x7f02012a;
        public static final int emoji_1f318=0x7f02012b;
        public static final int emoji_1f319=0x7f02012c;
        public static final int emoji_1f31a=0x7f02012d;
        public static final int emoji_1f31b=0x7f02012e;
        public static final int emoji_1f31c=0x7f02012f;
        public static final int emoji_1f31d=0x7f020130;
        public static final int emoji_1f31e=0x7f020131;
        public static final int emoji_1f31f=0x7f020132;
        public static final int emoji_1f330=0x7f020133;
        public static final int emoji_1f331=0x7f020134;
        public static final int emoji_1f332=0x7f020135;
        public static final int emoji_1f333=0x7f020136;
        public static final int emoji_1f334=0x7f020137;
        public static final int emoji_1f335=0x7f020138;
        /**
         * Indices track position in the list, not the value in the name. The suffix steps from
         * 1f335 to 1f337, but the ids step by one, from 0x7f020138 to 0x7f020139.
         */
        public static final int emoji_1f337=0x7f020139;
        public static final int emoji_1f338=0x7f02013a;
        public static final int emoji_1f339=0x7f02013b;
        public static final int emoji_1f33a=0x7f02013c;
        public static final int emoji_1f33b=0x7f02013d;
        public static final int emoji_1f33c=0x7f02013e;
        public static final int emoji_1f33d=0x7f02013f;
        public static final int emoji_1f33e=0x7f020140;
        public static final int emoji_1f33f=0x7f020141;
        public static final int emoji_1f340=0x7f020142;
        public static final int emoji_1f341=0x7f020143;
        public static final int emoji_1f342=0x7f020144;
        public static final int emoji_1f343=0x7f020145;
        public static final int emoji_1f344=0x7f020146;
        public static final int emoji_1f345=0x7f020147;
        public static final int emoji_1f346=0x7f020148;
        public static final int emoji_1f347=0x7f020149;
        public static final int emoji_1f348=0x7f02014a;
        public static final int emoji_1f349=0x7f02014b;
        public static final int emoji_1f34a=0x7f02014c;
        public static final int emoji_1f34b=0x7f02014d;
        public static final int emoji_1f34c=0x7f02014e;
        public static final int emoji_1f34d=0x7f02014f;
        public static final int emoji_1f34e=0x7f020150;
        public static final int emoji_1f34f=0x7f020151;
        public static final int emoji_1f350=0x7f020152;
        public static final int emoji_1f351=0x7f020153;
        public static final int emoji_1f352=0x7f020154;
        public static final int emoji_1f353=0x7f020155;
        public static final int emoji_1f354=0x7f020156;
        public static final int emoji_1f355=0x7f020157;
        public static final int emoji_1f356=0x7f020158;
        public static final int emoji_1f357=0x7f020159;
        public static final int emoji_1f358=0x7f02015a;
        public static final int emoji_1f359=0x7f02015b;
        public static final int emoji_1f35a=0x7f02015c;
        public static final int emoji_1f35b=0x7f02015d;
        public static final int emoji_1f35c=0x7f02015e;
        public static final int emoji_1f35d=0x7f02015f;
        public static final int emoji_1f35e=0x7f020160;
        public static final int emoji_1f35f=0x7f020161;
        public static final int emoji_1f360=0x7f020162;
        public static final int emoji_1f361=0x7f020163;
        public static final int emoji_1f362=0x7f020164;
        public static final int emoji_1f363=0x7f020165;
        public static final int emoji_1f364=0x7f020166;
        public static final int emoji_1f365=0x7f020167;
        public static final int emoji_1f366=0x7f020168;
        public static final int emoji_1f367=0x7f020169;
        public static final int emoji_1f368=0x7f02016a;
        public static final int emoji_1f369=0x7f02016b;
        public static final int emoji_1f36a=0x7f02016c;
        /**
         * This is the last drawable, at index 0x16d = 365. The class therefore holds 366 drawable
         * ids, running from 0x7f020000 to 0x7f02016d.
         */
        public static final int emoji_1f36b=0x7f02016d;
}
