package com.sy.shiye.st;

/**
 * Holds the int IDs of the app's drawable resources. Each ID has the form 0xPPTTEEEE: package byte
 * 0x7f (the app's own package, where the platform uses 0x01), type byte 0x02 shared by every entry
 * here, and a 16-bit entry index. Code should look drawables up through these names and never
 * hard-code the numbers. Adding, removing or renaming any drawable can shift every index after it,
 * so an ID written to preferences, a file or a server may point at a different image after an
 * update.
 */
public final class R$drawable {
        /**
         * Worked decode: 0x7f020487 is package 0x7f, type 0x02, entry 0x0487 = 1159. The entries
         * below run without gaps up to 0x0602 = 1538, which is 380 IDs in this range.
         */
        public static final int guide_tubtn=0x7f020487;
        public static final int guide_tubtn_p=0x7f020488;
        public static final int guidebtn_bg=0x7f020489;
        public static final int guoduzhengquan=0x7f02048a;
        public static final int guohaizhengquan=0x7f02048b;
        public static final int guojinzhengquan=0x7f02048c;
        public static final int guokaizhengquan=0x7f02048d;
        public static final int guolianzhengquan=0x7f02048e;
        public static final int guoshengzhengquan=0x7f02048f;
        public static final int guotaijunanzhengquan=0x7f020490;
        public static final int guoxinzhengquan=0x7f020491;
        public static final int guoyuanzhengquan=0x7f020492;
        public static final int gwygyzcjdglwyh=0x7f020493;
        public static final int haijidahezhengquan=0x7f020494;
        public static final int haitongzhengquan=0x7f020495;
        public static final int hangtianzhengquan=0x7f020496;
        public static final int headline02_itemicon=0x7f020497;
        public static final int headline02_itemicon0=0x7f020498;
        public static final int headline02_itemicon1=0x7f020499;
        /**
         * Entries are ordered by comparing names character by character, not by numeric suffix.
         * That puts itemicon10 through itemicon14 between itemicon1 and itemicon2. A lookup like
         * headline02_itemicon0 + n gives the right icon only for n = 0 and n = 1. With n = 2 it
         * lands on 0x7f02049a, which is itemicon10 and not itemicon2.
         */
        public static final int headline02_itemicon10=0x7f02049a;
        public static final int headline02_itemicon11=0x7f02049b;
        public static final int headline02_itemicon12=0x7f02049c;
        public static final int headline02_itemicon13=0x7f02049d;
        public static final int headline02_itemicon14=0x7f02049e;
        /**
         * This ID, 0x7f02049f, is itemicon1 (0x7f020499) plus 6, not plus 1, because the five
         * two-digit names sort in between. Map index to ID with an explicit table, or by building
         * the name and resolving it at runtime.
         */
        public static final int headline02_itemicon2=0x7f02049f;
        public static final int headline02_itemicon3=0x7f0204a0;
        public static final int headline02_itemicon4=0x7f0204a1;
        public static final int headline02_itemicon5=0x7f0204a2;
        public static final int headline02_itemicon6=0x7f0204a3;
        public static final int headline02_itemicon7=0x7f0204a4;
        public static final int headline02_itemicon8=0x7f0204a5;
        public static final int headline02_itemicon9=0x7f0204a6;
        public static final int headline02_itemicon_p=0x7f0204a7;
        public static final int headline02_itemline01=0x7f0204a8;
        public static final int headline02_itemline02=0x7f0204a9;
        /**
         * The itemsicon series has the same ordering as the itemicon series: 0, 1, 10-14, 2-9. So
         * both series start with icon0 and icon1 and skip ahead by the same amount. Keep the two
         * tables in step if one is indexed alongside the other.
         */
        public static final int headline02_itemsicon0=0x7f0204aa;
        public static final int headline02_itemsicon1=0x7f0204ab;
        public static final int headline02_itemsicon10=0x7f0204ac;
        public static final int headline02_itemsicon11=0x7f0204ad;
        public static final int headline02_itemsicon12=0x7f0204ae;
        public static final int headline02_itemsicon13=0x7f0204af;
        public static final int headline02_itemsicon14=0x7f0204b0;
        public static final int headline02_itemsicon2=0x7f0204b1;
        public static final int headline02_itemsicon3=0x7f0204b2;
        public static final int headline02_itemsicon4=0x7f0204b3;
        public static final int headline02_itemsicon5=0x7f0204b4;
        public static final int headline02_itemsicon6=0x7f0204b5;
        public static final int headline02_itemsicon7=0x7f0204b6;
        public static final int headline02_itemsicon8=0x7f0204b7;
        public static final int headline02_itemsicon9=0x7f0204b8;
        public static final int headline_iconbtn_bg=0x7f0204b9;
        public static final int hengtaichangcaizhengquan=0x7f0204ba;
        public static final int hengtaizhengquan=0x7f0204bb;
        public static final int high_low=0x7f0204bc;
        public static final int high_low2=0x7f0204bd;
        public static final int high_low_pr=0x7f0204be;
        public static final int history_btnbg=0x7f0204bf;
        public static final int homebtn=0x7f0204c0;
        public static final int homebtn02=0x7f0204c1;
        public static final int homebtn_bg=0x7f0204c2;
        public static final int homebtn_p=0x7f0204c3;
        public static final int homepage_bigdataicon=0x7f0204c4;
        public static final int homepage_diagnoseicon=0x7f0204c5;
        public static final int homepage_lcicon0=0x7f0204c6;
        public static final int homepage_lcicon1=0x7f0204c7;
        public static final int homepage_lcicon2=0x7f0204c8;
        public static final int homepage_topicon1=0x7f0204c9;
        /**
         * topicon10 sits between topicon1 and topicon2, so topicon2 is topicon1 + 2. There is no
         * topicon0 in this series. A zero-based index has to be shifted by one before it is used
         * to pick a name.
         */
        public static final int homepage_topicon10=0x7f0204ca;
        public static final int homepage_topicon2=0x7f0204cb;
        public static final int homepage_topicon3=0x7f0204cc;
        public static final int homepage_topicon4=0x7f0204cd;
        public static final int homepage_topicon5=0x7f0204ce;
        public static final int homepage_topicon6=0x7f0204cf;
        public static final int homepage_topicon7=0x7f0204d0;
        public static final int homepage_topicon8=0x7f0204d1;
        public static final int homepage_topicon9=0x7f0204d2;
        public static final int homepage_vipicon=0x7f0204d3;
        public static final int homepagr_action_dwonicon=0x7f0204d4;
        public static final int homepagr_action_goicon=0x7f0204d5;
        public static final int homepagr_action_upicon=0x7f0204d6;
        public static final int hongtazhengquan=0x7f0204d7;
        public static final int hongxinzhengquan=0x7f0204d8;
        public static final int hongyuanzhengquan=0x7f0204d9;
        public static final int host_gobtn=0x7f0204da;
        public static final int host_gobtn2=0x7f0204db;
        public static final int hostory_btn=0x7f0204dc;
        public static final int hostory_btn_p=0x7f0204dd;
        public static final int huaanzhengquan=0x7f0204de;
        public static final int huabaozhengquan=0x7f0204df;
        public static final int huachuangzhengquan=0x7f0204e0;
        public static final int huafuzhengquan=0x7f0204e1;
        public static final int hualinzhengquan=0x7f0204e2;
        public static final int hualongzhengquan=0x7f0204e3;
        public static final int huarongzhengquan=0x7f0204e4;
        public static final int huatailianhezhengquan=0x7f0204e5;
        public static final int huataizhengquan=0x7f0204e6;
        public static final int huaxinzhengquan=0x7f0204e7;
        public static final int huaxizhengquan=0x7f0204e8;
        public static final int huayingzhengquan=0x7f0204e9;
        public static final int i_cf_tabbg=0x7f0204ea;
        /**
         * These drawables are listed under the same 0x7f package byte as the app's own drawables.
         * Because IDs from both come out of one numbering, adding a drawable whose name sorts
         * before these shifts their IDs too.
         */
        public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f0204eb;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f0204ec;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f0204ed;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f0204ee;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f0204ef;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f0204f0;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f0204f1;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f0204f2;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f0204f3;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f0204f4;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f0204f5;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f0204f6;
        public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f0204f7;
        public static final int ic_com_sina_weibo_sdk_logo=0x7f0204f8;
        public static final int ic_itembg=0x7f0204f9;
        public static final int ic_itemgoicon=0x7f0204fa;
        public static final int ic_itemgoicon02=0x7f0204fb;
        public static final int ic_itemgroupbg=0x7f0204fc;
        /**
         * The fields are static final int constants, so classes that use them compile the numbers
         * in directly. A class compiled against an older table keeps the old numbers until it is
         * rebuilt with the new one.
         */
        public static final int ic_launcher=0x7f0204fd;
        public static final int ic_searchbtn=0x7f0204fe;
        public static final int ic_searchbtn_bg=0x7f0204ff;
        public static final int ic_searchbtn_p=0x7f020500;
        public static final int ic_searchet=0x7f020501;
        public static final int idea_gitembg=0x7f020502;
        public static final int idea_item_mricon=0x7f020503;
        public static final int idea_item_righticon=0x7f020504;
        public static final int idea_mricon=0x7f020505;
        public static final int ideatheme_itemmorebtn=0x7f020506;
        public static final int incom_voice_icon1=0x7f020507;
        public static final int incom_voice_icon2=0x7f020508;
        public static final int incom_voice_icon3=0x7f020509;
        public static final int incombg2=0x7f02050a;
        public static final int incoming=0x7f02050b;
        public static final int incoming2=0x7f02050c;
        public static final int ipo_enquiry_bg01=0x7f02050d;
        public static final int ipo_enquiry_bg02=0x7f02050e;
        public static final int ipo_ps_topbg=0x7f02050f;
        public static final int ipo_search_itembg=0x7f020510;
        public static final int jianghaizhengquan=0x7f020511;
        public static final int jinyuanzhengquan=0x7f020512;
        public static final int kaiyuanzhengquan=0x7f020513;
        public static final int kb_abc=0x7f020514;
        public static final int kb_abc_p=0x7f020515;
        public static final int kb_abcbg=0x7f020516;
        public static final int kb_abcdeleteicon=0x7f020517;
        public static final int kb_actionbg=0x7f020518;
        public static final int kb_actionbg_p=0x7f020519;
        public static final int kb_actionbgbg=0x7f02051a;
        public static final int kb_bg=0x7f02051b;
        public static final int kb_deleteicon=0x7f02051c;
        public static final int kb_largeicon=0x7f02051d;
        public static final int kb_list=0x7f02051e;
        public static final int kb_list_p=0x7f02051f;
        public static final int kb_listbtnbg=0x7f020520;
        public static final int kb_num=0x7f020521;
        public static final int kb_num_p=0x7f020522;
        public static final int kb_numbtnbg=0x7f020523;
        public static final int kb_searchbg=0x7f020524;
        public static final int kb_searchbg_p=0x7f020525;
        public static final int kb_searchbgbg=0x7f020526;
        public static final int kb_smallicon=0x7f020527;
        public static final int kb_smallicon02=0x7f020528;
        public static final int kb_space=0x7f020529;
        public static final int kb_space_p=0x7f02052a;
        public static final int kb_spacebgbg=0x7f02052b;
        public static final int kline_back=0x7f02052c;
        public static final int kline_back_p=0x7f02052d;
        public static final int kline_backbtn_bg=0x7f02052e;
        public static final int kline_btbg=0x7f02052f;
        public static final int kline_topbg=0x7f020530;
        public static final int l_menu_dropicon=0x7f020531;
        public static final int l_menu_dropicon_p=0x7f020532;
        public static final int l_menu_gnbg03=0x7f020533;
        public static final int l_menu_gnbg03_p=0x7f020534;
        public static final int l_menu_gnbg_bg=0x7f020535;
        public static final int l_menu_gngo_bg=0x7f020536;
        public static final int label_details_1=0x7f020537;
        public static final int label_details_1_bg=0x7f020538;
        public static final int label_details_1_pressed=0x7f020539;
        /**
         * Here each label_stock_N is directly followed by its _down variant, so _down happens to
         * be N's ID + 1 (0x7f02053a, 0x7f02053b). That holds only while no other name sorts
         * between the two.
         */
        public static final int label_stock_0=0x7f02053a;
        public static final int label_stock_0_down=0x7f02053b;
        public static final int label_stock_1=0x7f02053c;
        public static final int label_stock_1_down=0x7f02053d;
        public static final int label_stock_2=0x7f02053e;
        public static final int label_stock_2_down=0x7f02053f;
        public static final int label_stock_3=0x7f020540;
        public static final int label_stock_3_down=0x7f020541;
        public static final int label_stock_4=0x7f020542;
        public static final int label_stock_4_down=0x7f020543;
        public static final int label_stock_5=0x7f020544;
        public static final int label_stock_5_down=0x7f020545;
        public static final int label_stock_6=0x7f020546;
        public static final int label_stock_6_down=0x7f020547;
        public static final int lable_select_long=0x7f020548;
        public static final int lable_select_middle=0x7f020549;
        public static final int lable_select_short=0x7f02054a;
        public static final int launch_pic=0x7f02054b;
        public static final int left_2icon1=0x7f02054c;
        /**
         * left_2icon runs 1, 10-19, 2, 20, 3-9. left_2icon2 is left_2icon1 + 11 (0x7f020557 -
         * 0x7f02054c). Any offset arithmetic from left_2icon1 fails from index 2 on.
         */
        public static final int left_2icon10=0x7f02054d;
        public static final int left_2icon11=0x7f02054e;
        public static final int left_2icon12=0x7f02054f;
        public static final int left_2icon13=0x7f020550;
        public static final int left_2icon14=0x7f020551;
        public static final int left_2icon15=0x7f020552;
        public static final int left_2icon16=0x7f020553;
        public static final int left_2icon17=0x7f020554;
        public static final int left_2icon18=0x7f020555;
        public static final int left_2icon19=0x7f020556;
        public static final int left_2icon2=0x7f020557;
        public static final int left_2icon20=0x7f020558;
        public static final int left_2icon3=0x7f020559;
        public static final int left_2icon4=0x7f02055a;
        public static final int left_2icon5=0x7f02055b;
        public static final int left_2icon6=0x7f02055c;
        public static final int left_2icon7=0x7f02055d;
        public static final int left_2icon8=0x7f02055e;
        public static final int left_2icon9=0x7f02055f;
        public static final int left_2versionbg=0x7f020560;
        public static final int left_checkbg=0x7f020561;
        public static final int left_goicon=0x7f020562;
        public static final int left_goicon2=0x7f020563;
        public static final int left_item_clbg=0x7f020564;
        public static final int left_item_clbg_p=0x7f020565;
        public static final int left_item_clbgbg=0x7f020566;
        public static final int left_logobg_bg=0x7f020567;
        public static final int left_newsicon=0x7f020568;
        public static final int left_sy_line=0x7f020569;
        public static final int left_sy_line2=0x7f02056a;
        /**
         * The part after legend_ is used as the name just as it stands. Each legend_ entry is
         * followed at ID + 1 by its _p variant in this block.
         */
        public static final int legend_0277bd=0x7f02056b;
        public static final int legend_0277bd_p=0x7f02056c;
        public static final int legend_14b5fa=0x7f02056d;
        public static final int legend_14b5fa_p=0x7f02056e;
        public static final int legend_7c9ad9=0x7f02056f;
        public static final int legend_7c9ad9_p=0x7f020570;
        public static final int legend_b3e5fc=0x7f020571;
        public static final int legend_b3e5fc_p=0x7f020572;
        public static final int legend_cad5ec=0x7f020573;
        public static final int legend_cad5ec_p=0x7f020574;
        /**
         * A base drawable and its _p variant are not always neighbours. length_bg is 0x7f020575
         * but length_bg_p is 0x7f020578, three apart, because length_bg2 and length_bg2_p sort
         * between them. Pair variants by name, never by ID + 1.
         */
        public static final int length_bg=0x7f020575;
        public static final int length_bg2=0x7f020576;
        public static final int length_bg2_p=0x7f020577;
        public static final int length_bg_p=0x7f020578;
        public static final int lianxunzhengquan=0x7f020579;
        public static final int list_selector=0x7f02057a;
        public static final int log_addbtn=0x7f02057b;
        public static final int log_d_btn02_bg=0x7f02057c;
        public static final int log_d_btn_bg=0x7f02057d;
        public static final int login_etbg=0x7f02057e;
        public static final int login_etbgbg=0x7f02057f;
        public static final int login_icon01=0x7f020580;
        public static final int login_icon02=0x7f020581;
        public static final int login_icon03=0x7f020582;
        public static final int login_line=0x7f020583;
        public static final int login_line02=0x7f020584;
        public static final int login_piciv=0x7f020585;
        public static final int login_title=0x7f020586;
        public static final int login_wbbtn_bg=0x7f020587;
        public static final int login_weibo=0x7f020588;
        public static final int login_weibo_p=0x7f020589;
        public static final int login_weixin=0x7f02058a;
        public static final int login_weixin_p=0x7f02058b;
        public static final int login_wxbtn_bg=0x7f02058c;
        public static final int loginout_touming_bg=0x7f02058d;
        public static final int logout_dialogbg=0x7f02058e;
        public static final int ltk_addtopicbtn=0x7f02058f;
        public static final int ltk_addtopicbtn_bg=0x7f020590;
        public static final int ltk_addtopicbtn_p=0x7f020591;
        public static final int ltk_itemtpicon01=0x7f020592;
        public static final int ltk_itemtpicon01_p=0x7f020593;
        public static final int ltk_itemtpicon02=0x7f020594;
        public static final int m_icon1=0x7f020595;
        /**
         * m_icon1, m_icon10, m_icon11 come before m_icon2. m_icon2 is therefore m_icon1 + 3, and
         * offsets from m_icon1 are only right for the first entry.
         */
        public static final int m_icon10=0x7f020596;
        public static final int m_icon11=0x7f020597;
        public static final int m_icon2=0x7f020598;
        public static final int m_icon3=0x7f020599;
        public static final int m_icon4=0x7f02059a;
        public static final int m_icon5=0x7f02059b;
        public static final int m_icon6=0x7f02059c;
        public static final int m_icon7=0x7f02059d;
        public static final int m_icon8=0x7f02059e;
        public static final int m_icon9=0x7f02059f;
        public static final int maincp_btbg=0x7f0205a0;
        public static final int maintab_icon1=0x7f0205a1;
        public static final int maintab_icon2=0x7f0205a2;
        public static final int maintab_icon3=0x7f0205a3;
        public static final int maintab_icon4=0x7f0205a4;
        public static final int maintab_icon5=0x7f0205a5;
        public static final int maintab_topbg=0x7f0205a6;
        public static final int market_morebtn=0x7f0205a7;
        public static final int market_morebtn_bg=0x7f0205a8;
        public static final int market_morebtn_p=0x7f0205a9;
        public static final int market_moreline=0x7f0205aa;
        public static final int menu_addbg=0x7f0205ab;
        public static final int menu_addbg_p=0x7f0205ac;
        public static final int menu_addbtn_bg=0x7f0205ad;
        public static final int menu_go=0x7f0205ae;
        public static final int menu_go_p=0x7f0205af;
        public static final int menu_gobtn_bg=0x7f0205b0;
        public static final int menu_item_bgbg03=0x7f0205b1;
        public static final int menu_itembg02=0x7f0205b2;
        public static final int menu_itembg02_p=0x7f0205b3;
        public static final int menu_itembg03=0x7f0205b4;
        public static final int menu_itembg03_p=0x7f0205b5;
        public static final int menu_line03=0x7f0205b6;
        public static final int menu_line04=0x7f0205b7;
        public static final int menu_line05=0x7f0205b8;
        public static final int menu_titleiv=0x7f0205b9;
        public static final int menutitlebg=0x7f0205ba;
        public static final int middle_attentionbtn_bg=0x7f0205bb;
        public static final int middle_attentionicon=0x7f0205bc;
        public static final int middle_attentionicon_p=0x7f0205bd;
        public static final int middle_freshbtn_bg=0x7f0205be;
        public static final int middle_freshicon=0x7f0205bf;
        public static final int middle_freshicon_p=0x7f0205c0;
        public static final int middle_icon01=0x7f0205c1;
        /**
         * Zero-padded and unpadded suffixes are mixed here: middle_icon016 sorts before
         * middle_icon03, and middle_icon17 comes after middle_icon05. The numbers in these names
         * give neither order nor adjacency.
         */
        public static final int middle_icon016=0x7f0205c2;
        public static final int middle_icon018=0x7f0205c3;
        public static final int middle_icon03=0x7f0205c4;
        public static final int middle_icon04=0x7f0205c5;
        public static final int middle_icon05=0x7f0205c6;
        public static final int middle_icon17=0x7f0205c7;
        public static final int middle_icon18=0x7f0205c8;
        public static final int middle_item_share=0x7f0205c9;
        public static final int middle_line=0x7f0205ca;
        public static final int middle_line02=0x7f0205cb;
        public static final int middle_ls_itembg01_id=0x7f0205cc;
        public static final int middle_ls_itembg01_id_tm=0x7f0205cd;
        /**
         * This ID differs from middle_ls_itembg01_id_tm only by the extra _null suffix. It sorts
         * right after it, so the two sit one apart: 0x7f0205cd and 0x7f0205ce.
         */
        public static final int middle_ls_itembg01_id_tm_null=0x7f0205ce;
        public static final int middle_ls_itembg02=0x7f0205cf;
        public static final int middle_ls_itembg02_id=0x7f0205d0;
        public static final int middle_ls_itembg02_tm=0x7f0205d1;
        public static final int middle_ls_itembg02_tm_null=0x7f0205d2;
        public static final int middle_ls_itembg03_id=0x7f0205d3;
        public static final int middle_ls_itembg04=0x7f0205d4;
        public static final int middle_ls_itembg04_id=0x7f0205d5;
        public static final int middle_rightbtn_bg=0x7f0205d6;
        public static final int middle_righticon=0x7f0205d7;
        public static final int middle_righticon_p=0x7f0205d8;
        public static final int middle_shareicon2=0x7f0205d9;
        public static final int middle_switch_bg=0x7f0205da;
        public static final int minshengzhengquan=0x7f0205db;
        public static final int mogenshidanlihuaxinzhengquan=0x7f0205dc;
        public static final int money_income_safetyicon=0x7f0205dd;
        public static final int money_incometypebg=0x7f0205de;
        public static final int money_lc_topicon1=0x7f0205df;
        public static final int money_lc_topicon2=0x7f0205e0;
        public static final int money_lc_topicon3=0x7f0205e1;
        public static final int money_lc_topicon4=0x7f0205e2;
        public static final int money_lcxzitembng=0x7f0205e3;
        public static final int money_levelicon=0x7f0205e4;
        public static final int money_micon1=0x7f0205e5;
        public static final int money_micon2=0x7f0205e6;
        public static final int money_micon3=0x7f0205e7;
        public static final int money_micon4=0x7f0205e8;
        public static final int money_rankingcon1=0x7f0205e9;
        /**
         * money_rankingcon10 sorts right after money_rankingcon1. money_rankingcon2 is
         * money_rankingcon1 + 2, and money_rankingcon9 is the last ID in the group.
         */
        public static final int money_rankingcon10=0x7f0205ea;
        public static final int money_rankingcon2=0x7f0205eb;
        public static final int money_rankingcon3=0x7f0205ec;
        public static final int money_rankingcon4=0x7f0205ed;
        public static final int money_rankingcon5=0x7f0205ee;
        public static final int money_rankingcon6=0x7f0205ef;
        public static final int money_rankingcon7=0x7f0205f0;
        public static final int money_rankingcon8=0x7f0205f1;
        public static final int money_rankingcon9=0x7f0205f2;
        public static final int money_triangleicon=0x7f0205f3;
        public static final int msg_push_del=0x7f0205f4;
        public static final int msg_push_et_enable=0x7f0205f5;
        public static final int msg_push_et_normal=0x7f0205f6;
        public static final int mv_at_companyicon=0x7f0205f7;
        public static final int mv_at_dataicon=0x7f0205f8;
        public static final int mv_at_idsicon=0x7f0205f9;
        public static final int mymain_logoicon=0x7f0205fa;
        public static final int mynews_bt_bg1=0x7f0205fb;
        public static final int mynews_bt_bg1_p=0x7f0205fc;
        public static final int mynews_bt_bg1bg=0x7f0205fd;
        public static final int mynews_bt_line=0x7f0205fe;
        public static final int mynews_shield_icon=0x7f0205ff;
        public static final int mynews_unshield_icon=0x7f020600;
        public static final int myview_ids_itembg=0x7f020601;
        /**
         * Last entry in this range: 0x7f020602, entry index 0x0602 = 1538. IDs here are never 0,
         * so 0 can safely mean "no drawable" in code that stores a drawable choice as an int.
         */
        public static final int myview_ids_itembg_p=0x7f020602;
}
