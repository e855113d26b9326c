package com.sy.shiye.st;

/**
 * Declares drawable resource identifiers, covering the skin2 and skin3 icon and background entries.
 */
public final class R$drawable {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For 0x7f0208b2 that is package 0x7f (the app's own package), type 0x02
     * (the drawable type in this class) and entry 0x08b2, which is 2226. Code that reads only the
     * low 16 bits gets the entry index, not a usable resource ID.
     */
    public static final int skin2_middle_icon14=0x7f0208b2;
    public static final int skin2_middle_icon15=0x7f0208b3;
    public static final int skin2_middle_icon16=0x7f0208b4;
    public static final int skin2_middle_icon17=0x7f0208b5;
    public static final int skin2_middle_icon18=0x7f0208b6;
    public static final int skin2_middle_icon19=0x7f0208b7;
    public static final int skin2_middle_icon20=0x7f0208b8;
    public static final int skin2_middle_icon21=0x7f0208b9;
    public static final int skin2_middle_icon22=0x7f0208ba;
    public static final int skin2_middle_icon23=0x7f0208bb;
    public static final int skin2_middle_icon24=0x7f0208bc;
    public static final int skin2_middle_icon25=0x7f0208bd;
    public static final int skin2_middle_icon26=0x7f0208be;
    public static final int skin2_middle_icon27=0x7f0208bf;
    public static final int skin2_middle_icon28=0x7f0208c0;
    public static final int skin2_middle_icon29=0x7f0208c1;
    public static final int skin2_middle_icon30=0x7f0208c2;
    public static final int skin2_middle_icon31=0x7f0208c3;
    public static final int skin2_middle_icon32=0x7f0208c4;
    public static final int skin2_middle_ls_itembg01=0x7f0208c5;
    public static final int skin2_middle_ls_itembg01_id=0x7f0208c6;
    public static final int skin2_middle_ls_itembg03=0x7f0208c7;
    public static final int skin2_middle_ls_itembg03_id=0x7f0208c8;
    public static final int skin2_money_boxicon=0x7f0208c9;
    public static final int skin2_money_micon1=0x7f0208ca;
    public static final int skin2_money_micon2=0x7f0208cb;
    public static final int skin2_money_micon3=0x7f0208cc;
    public static final int skin2_money_micon4=0x7f0208cd;
    public static final int skin2_mv_at_companyicon_p=0x7f0208ce;
    public static final int skin2_mv_at_dataicon_p=0x7f0208cf;
    public static final int skin2_mv_at_idsicon_p=0x7f0208d0;
    public static final int skin2_myatteniontab_topbg=0x7f0208d1;
    public static final int skin2_myview_ids_flag_p=0x7f0208d2;
    public static final int skin2_news_d_collect_p=0x7f0208d3;
    public static final int skin2_news_d_collectbtn_bg=0x7f0208d4;
    public static final int skin2_news_tvbg01=0x7f0208d5;
    public static final int skin2_notice_tbg=0x7f0208d6;
    public static final int skin2_oval_bg=0x7f0208d7;
    public static final int skin2_paihang=0x7f0208d8;
    public static final int skin2_pfs_d_dialog2bg=0x7f0208d9;
    public static final int skin2_pfs_d_dialog2bg_p=0x7f0208da;
    public static final int skin2_pfs_d_dialog2bgbg=0x7f0208db;
    public static final int skin2_pfs_d_dialogbg=0x7f0208dc;
    public static final int skin2_pfs_d_dialogbg_p=0x7f0208dd;
    public static final int skin2_pfs_d_dialogbgbg=0x7f0208de;
    public static final int skin2_pfs_dd_icon1=0x7f0208df;
    public static final int skin2_pfs_dd_icon2=0x7f0208e0;
    public static final int skin2_pfs_dd_icon3=0x7f0208e1;
    public static final int skin2_pfs_dd_icon4=0x7f0208e2;
    public static final int skin2_r_menun_gnbg=0x7f0208e3;
    public static final int skin2_rinking_dwicon=0x7f0208e4;
    public static final int skin2_rinking_topbg=0x7f0208e5;
    public static final int skin2_rinking_upicon=0x7f0208e6;
    public static final int skin2_seekbar_drawable=0x7f0208e7;
    public static final int skin2_share_dialog_acbtnbg=0x7f0208e8;
    public static final int skin2_share_dialog_acbtnbg_bg=0x7f0208e9;
    public static final int skin2_share_dialog_acbtnbg_p=0x7f0208ea;
    public static final int skin2_share_dialog_icon2=0x7f0208eb;
    public static final int skin2_share_dialog_icon2_p=0x7f0208ec;
    public static final int skin2_share_dialog_icon3=0x7f0208ed;
    public static final int skin2_share_dialog_icon3_p=0x7f0208ee;
    public static final int skin2_share_dialog_icon4=0x7f0208ef;
    public static final int skin2_share_dialog_icon4_p=0x7f0208f0;
    public static final int skin2_share_dialog_icon5=0x7f0208f1;
    public static final int skin2_share_dialog_icon5_p=0x7f0208f2;
    public static final int skin2_share_dialogbtn_bg02=0x7f0208f3;
    public static final int skin2_share_dialogbtn_bg03=0x7f0208f4;
    public static final int skin2_share_dialogbtn_bg04=0x7f0208f5;
    public static final int skin2_share_dialogbtn_bg05=0x7f0208f6;
    public static final int skin2_sk_dot=0x7f0208f7;
    public static final int skin2_sk_pd_line=0x7f0208f8;
    public static final int skin2_sk_pd_line2=0x7f0208f9;
    public static final int skin2_sk_toptv=0x7f0208fa;
    public static final int skin2_sk_toptv2=0x7f0208fb;
    public static final int skin2_sns_answer_toptypeicon1=0x7f0208fc;
    public static final int skin2_sns_answer_toptypeicon2=0x7f0208fd;
    public static final int skin2_sns_answer_toptypeicon3=0x7f0208fe;
    public static final int skin2_sns_firend_infobtn2bg=0x7f0208ff;
    public static final int skin2_sns_m_icon1=0x7f020900;
    public static final int skin2_sns_m_icon2=0x7f020901;
    public static final int skin2_sns_m_icon3=0x7f020902;
    public static final int skin2_sns_m_icon4=0x7f020903;
    public static final int skin2_sns_m_icon5=0x7f020904;
    public static final int skin2_sns_modle_icon1=0x7f020905;
    public static final int skin2_sns_modle_icon2=0x7f020906;
    public static final int skin2_sns_modle_icon3=0x7f020907;
    public static final int skin2_sns_roomman_income_itemicon1=0x7f020908;
    public static final int skin2_sns_roomman_income_itemicon2=0x7f020909;
    public static final int skin2_sns_roomman_income_itemicon3=0x7f02090a;
    public static final int skin2_sns_roomman_income_itemicon4=0x7f02090b;
    public static final int skin2_sns_roomman_income_itemicon5=0x7f02090c;
    public static final int skin2_sns_roomman_income_topbg=0x7f02090d;
    public static final int skin2_sns_roomman_myspace_topbg=0x7f02090e;
    public static final int skin2_special_addbtn=0x7f02090f;
    public static final int skin2_special_itemcontentbg=0x7f020910;
    public static final int skin2_stairs_allmsgicon_bg=0x7f020911;
    public static final int skin2_stairs_allmsgicon_p=0x7f020912;
    public static final int skin2_stairs_onemsgicon_bg=0x7f020913;
    public static final int skin2_stairs_onemsgicon_p=0x7f020914;
    public static final int skin2_studyreport_itembg=0x7f020915;
    public static final int skin2_table_addbtn=0x7f020916;
    public static final int skin2_table_addbtn_p=0x7f020917;
    public static final int skin2_titlebg=0x7f020918;
    public static final int skin2_transaction_buy_bg=0x7f020919;
    public static final int skin2_transctiontypebg=0x7f02091a;
    public static final int skin2_val_addbtn_bg=0x7f02091b;
    public static final int skin2_val_chart_tabtvbg_p=0x7f02091c;
    public static final int skin2_vipitemicon1=0x7f02091d;
    public static final int skin2_vipitemicon2=0x7f02091e;
    /**
     * The skin3 entries continue the same sequence as skin2. skin2_vipitemicon2 is 0x7f02091e and
     * skin3_arrow_adjust_1 is the next index, 0x7f02091f. The prefix is only part of the name; it
     * does not start a new ID range, so a skin cannot be picked by adding a fixed offset to a
     * skin2 ID.
     */
    public static final int skin3_arrow_adjust_1=0x7f02091f;
    public static final int skin3_arrow_adjust_2=0x7f020920;
    public static final int skin3_as_market_btn1=0x7f020921;
    /**
     * A pressed-state variant ending in _p sorts directly after its base name, so here it is
     * always one index higher: skin3_as_market_btn1 is 0x921 and skin3_as_market_btn1_p is 0x922.
     * This holds only while no other name sorts between the two; skin3_as_market_btn4 has no _p
     * entry at all.
     */
    public static final int skin3_as_market_btn1_p=0x7f020922;
    public static final int skin3_as_market_btn2=0x7f020923;
    public static final int skin3_as_market_btn2_p=0x7f020924;
    public static final int skin3_as_market_btn3=0x7f020925;
    public static final int skin3_as_market_btn3_p=0x7f020926;
    public static final int skin3_as_market_btn4=0x7f020927;
    public static final int skin3_ashareindex_topbg01_p=0x7f020928;
    public static final int skin3_ashareindex_topbg02_p=0x7f020929;
    public static final int skin3_asi_indexicon_p=0x7f02092a;
    public static final int skin3_asi_indexicon_p_huang=0x7f02092b;
    public static final int skin3_asi_noticeicon_p=0x7f02092c;
    public static final int skin3_asi_noticeicon_p_huang=0x7f02092d;
    public static final int skin3_attention_company_check_style=0x7f02092e;
    public static final int skin3_bar_details_adjust_1=0x7f02092f;
    public static final int skin3_bar_details_adjust_2=0x7f020930;
    public static final int skin3_bg=0x7f020931;
    public static final int skin3_bigdata_d_brbtn=0x7f020932;
    public static final int skin3_bigdata_d_brbtn_p=0x7f020933;
    public static final int skin3_bigdata_owndialog_etbg=0x7f020934;
    public static final int skin3_bigdata_ownpolicy_ls_bg=0x7f020935;
    public static final int skin3_bigdata_policy_detail_lstopbg=0x7f020936;
    public static final int skin3_bigdata_typecheck=0x7f020937;
    public static final int skin3_button_build_publish=0x7f020938;
    public static final int skin3_button_build_publish_pressed=0x7f020939;
    public static final int skin3_button_build_publishbg=0x7f02093a;
    /**
     * The order is by character code, and '_' (0x5F) sorts before lowercase letters. That places
     * skin3_code_btn, skin3_code_btn_1 and skin3_code_btn_p_1 at 0x93b to 0x93d, ahead of
     * skin3_codebtnbg2 at 0x93e. Shares in this order do not imply related resources.
     */
    public static final int skin3_code_btn=0x7f02093b;
    public static final int skin3_code_btn_1=0x7f02093c;
    public static final int skin3_code_btn_p_1=0x7f02093d;
    public static final int skin3_codebtnbg2=0x7f02093e;
    public static final int skin3_company_checked=0x7f02093f;
    public static final int skin3_company_del=0x7f020940;
    public static final int skin3_company_uncheck=0x7f020941;
    public static final int skin3_cpindex_ccw=0x7f020942;
    public static final int skin3_cpindex_cgk=0x7f020943;
    public static final int skin3_cpindex_cgz=0x7f020944;
    public static final int skin3_cpindex_cw_bank=0x7f020945;
    public static final int skin3_cpindex_cw_bond=0x7f020946;
    public static final int skin3_cpindex_cw_insurance=0x7f020947;
    public static final int skin3_cpindex_gz_bank=0x7f020948;
    public static final int skin3_cpindex_gz_bond=0x7f020949;
    public static final int skin3_cpindex_gz_insurance=0x7f02094a;
    public static final int skin3_cpindex_tcw=0x7f02094b;
    public static final int skin3_cpindex_tgz=0x7f02094c;
    public static final int skin3_data_dialog_icon=0x7f02094d;
    public static final int skin3_diagnose_stock_icon=0x7f02094e;
    public static final int skin3_diagonose_stock_topbg=0x7f02094f;
    public static final int skin3_dividend_timebg=0x7f020950;
    public static final int skin3_dividend_timeicon=0x7f020951;
    public static final int skin3_edit_btn=0x7f020952;
    public static final int skin3_g_event_d_lbg=0x7f020953;
    public static final int skin3_g_event_d_line=0x7f020954;
    public static final int skin3_g_event_d_rbg=0x7f020955;
    public static final int skin3_general_btn03=0x7f020956;
    public static final int skin3_general_btn03_bg=0x7f020957;
    public static final int skin3_general_btn03_p=0x7f020958;
    public static final int skin3_general_item1_icon=0x7f020959;
    public static final int skin3_general_item1_icon2=0x7f02095a;
    public static final int skin3_general_item1_icon3=0x7f02095b;
    public static final int skin3_general_item1_icon4=0x7f02095c;
    public static final int skin3_general_item2_contentbg01=0x7f02095d;
    public static final int skin3_general_item2_contentbg02=0x7f02095e;
    public static final int skin3_general_item2_contentbg03=0x7f02095f;
    public static final int skin3_general_item2_icon=0x7f020960;
    public static final int skin3_general_item2_line01=0x7f020961;
    public static final int skin3_general_item2_line02=0x7f020962;
    public static final int skin3_general_item2_line03=0x7f020963;
    public static final int skin3_general_item2_linesbg01=0x7f020964;
    public static final int skin3_general_item2_linesbg02=0x7f020965;
    public static final int skin3_general_item2_linesbg03=0x7f020966;
    public static final int skin3_general_item5_contenbg01=0x7f020967;
    public static final int skin3_general_item5_contenbg01_p=0x7f020968;
    public static final int skin3_general_item5_contentbg_bg01=0x7f020969;
    public static final int skin3_general_item5_icon=0x7f02096a;
    public static final int skin3_gn_rt_icon=0x7f02096b;
    public static final int skin3_high=0x7f02096c;
    public static final int skin3_high2=0x7f02096d;
    public static final int skin3_high_pr=0x7f02096e;
    public static final int skin3_homepage_bigdataicon=0x7f02096f;
    public static final int skin3_homepage_diagnoseicon=0x7f020970;
    public static final int skin3_homepage_vipicon=0x7f020971;
    public static final int skin3_i_cf_tabbg_p=0x7f020972;
    public static final int skin3_ic_item_btn=0x7f020973;
    public static final int skin3_ic_item_btn_p=0x7f020974;
    public static final int skin3_ic_itembtn_bg=0x7f020975;
    public static final int skin3_ic_itemtvbg=0x7f020976;
    public static final int skin3_icon_details_adjust=0x7f020977;
    public static final int skin3_icon_details_bullish_plate=0x7f020978;
    public static final int skin3_icon_details_explain=0x7f020979;
    public static final int skin3_icon_details_recommend=0x7f02097a;
    public static final int skin3_ipo_ps_tvbg=0x7f02097b;
    public static final int skin3_ipo_search_itembg_p=0x7f02097c;
    public static final int skin3_kline_btbg_p=0x7f02097d;
    public static final int skin3_left_check1=0x7f02097e;
    public static final int skin3_left_check2=0x7f02097f;
    public static final int skin3_login_topbg=0x7f020980;
    public static final int skin3_low=0x7f020981;
    public static final int skin3_low2=0x7f020982;
    public static final int skin3_low_pr=0x7f020983;
    public static final int skin3_ltk_itembg03=0x7f020984;
    public static final int skin3_ltk_itembg04=0x7f020985;
    public static final int skin3_m_flagicon_p=0x7f020986;
    /**
     * Numeric suffixes sort as text, not as numbers. skin3_m_icon10_p (0x987) and skin3_m_icon11
     * (0x988) come before skin3_m_icon1_p (0x98a), because '0' and '1' sort before '_'. Looping
     * from the ID of icon1 to reach icon2, icon3 and so on would land on unrelated entries.
     */
    public static final int skin3_m_icon10_p=0x7f020987;
    public static final int skin3_m_icon11=0x7f020988;
    public static final int skin3_m_icon11_p=0x7f020989;
    public static final int skin3_m_icon1_p=0x7f02098a;
    public static final int skin3_m_icon2_p=0x7f02098b;
    public static final int skin3_m_icon3_p=0x7f02098c;
    public static final int skin3_m_icon4_p=0x7f02098d;
    public static final int skin3_m_icon5_p=0x7f02098e;
    public static final int skin3_m_icon6_p=0x7f02098f;
    public static final int skin3_m_icon7_p=0x7f020990;
    public static final int skin3_m_icon8_p=0x7f020991;
    public static final int skin3_m_icon9_p=0x7f020992;
    /**
     * For the same reason the zero-padded names skin3_maintab_icon01 to icon05 (0x993 to 0x997)
     * come before the unpadded icon1 to icon5 (0x998 to 0x99c). The two groups are separate
     * resources with separate IDs, even though their numbers look alike.
     */
    public static final int skin3_maintab_icon01=0x7f020993;
    public static final int skin3_maintab_icon02=0x7f020994;
    public static final int skin3_maintab_icon03=0x7f020995;
    public static final int skin3_maintab_icon04=0x7f020996;
    public static final int skin3_maintab_icon05=0x7f020997;
    public static final int skin3_maintab_icon1=0x7f020998;
    public static final int skin3_maintab_icon2=0x7f020999;
    public static final int skin3_maintab_icon3=0x7f02099a;
    public static final int skin3_maintab_icon4=0x7f02099b;
    public static final int skin3_maintab_icon5=0x7f02099c;
    public static final int skin3_maintab_topbg_p=0x7f02099d;
    public static final int skin3_market_picbg=0x7f02099e;
    public static final int skin3_menu_bg2=0x7f02099f;
    public static final int skin3_middle_icon02=0x7f0209a0;
    public static final int skin3_middle_icon07=0x7f0209a1;
    public static final int skin3_middle_icon08=0x7f0209a2;
    public static final int skin3_middle_icon09=0x7f0209a3;
    public static final int skin3_middle_icon10=0x7f0209a4;
    public static final int skin3_middle_icon11=0x7f0209a5;
    public static final int skin3_middle_icon12=0x7f0209a6;
    public static final int skin3_middle_icon13=0x7f0209a7;
    public static final int skin3_middle_icon14=0x7f0209a8;
    public static final int skin3_middle_icon15=0x7f0209a9;
    public static final int skin3_middle_icon16=0x7f0209aa;
    public static final int skin3_middle_icon17=0x7f0209ab;
    public static final int skin3_middle_icon18=0x7f0209ac;
    public static final int skin3_middle_icon19=0x7f0209ad;
    public static final int skin3_middle_icon20=0x7f0209ae;
    public static final int skin3_middle_icon21=0x7f0209af;
    public static final int skin3_middle_icon22=0x7f0209b0;
    public static final int skin3_middle_icon23=0x7f0209b1;
    public static final int skin3_middle_icon24=0x7f0209b2;
    public static final int skin3_middle_icon25=0x7f0209b3;
    public static final int skin3_middle_icon26=0x7f0209b4;
    public static final int skin3_middle_icon27=0x7f0209b5;
    public static final int skin3_middle_icon28=0x7f0209b6;
    public static final int skin3_middle_icon29=0x7f0209b7;
    public static final int skin3_middle_icon30=0x7f0209b8;
    public static final int skin3_middle_icon31=0x7f0209b9;
    public static final int skin3_middle_icon32=0x7f0209ba;
    public static final int skin3_middle_ls_itembg01=0x7f0209bb;
    public static final int skin3_middle_ls_itembg01_id=0x7f0209bc;
    public static final int skin3_middle_ls_itembg03=0x7f0209bd;
    public static final int skin3_middle_ls_itembg03_id=0x7f0209be;
    public static final int skin3_money_boxicon=0x7f0209bf;
    public static final int skin3_money_micon1=0x7f0209c0;
    public static final int skin3_money_micon2=0x7f0209c1;
    public static final int skin3_money_micon3=0x7f0209c2;
    public static final int skin3_money_micon4=0x7f0209c3;
    public static final int skin3_mv_at_companyicon_p=0x7f0209c4;
    public static final int skin3_mv_at_dataicon_p=0x7f0209c5;
    public static final int skin3_mv_at_idsicon_p=0x7f0209c6;
    public static final int skin3_myatteniontab_topbg=0x7f0209c7;
    public static final int skin3_myview_ids_flag_p=0x7f0209c8;
    public static final int skin3_news_d_collect_p=0x7f0209c9;
    public static final int skin3_news_d_collectbtn_bg=0x7f0209ca;
    public static final int skin3_news_tvbg01=0x7f0209cb;
    public static final int skin3_notice_tbg=0x7f0209cc;
    public static final int skin3_oval_bg=0x7f0209cd;
    public static final int skin3_paihang=0x7f0209ce;
    public static final int skin3_pfs_d_dialog2bg=0x7f0209cf;
    public static final int skin3_pfs_d_dialog2bg_p=0x7f0209d0;
    public static final int skin3_pfs_d_dialog2bgbg=0x7f0209d1;
    public static final int skin3_pfs_d_dialogbg=0x7f0209d2;
    public static final int skin3_pfs_d_dialogbg_p=0x7f0209d3;
    public static final int skin3_pfs_d_dialogbgbg=0x7f0209d4;
    public static final int skin3_pfs_dd_icon1=0x7f0209d5;
    public static final int skin3_pfs_dd_icon2=0x7f0209d6;
    public static final int skin3_pfs_dd_icon3=0x7f0209d7;
    public static final int skin3_pfs_dd_icon4=0x7f0209d8;
    public static final int skin3_r_menun_gnbg=0x7f0209d9;
    public static final int skin3_seekbar_drawable=0x7f0209da;
    public static final int skin3_share_dialog_acbtnbg=0x7f0209db;
    public static final int skin3_share_dialog_acbtnbg_bg=0x7f0209dc;
    public static final int skin3_share_dialog_acbtnbg_p=0x7f0209dd;
    public static final int skin3_share_dialog_icon2=0x7f0209de;
    public static final int skin3_share_dialog_icon2_p=0x7f0209df;
    public static final int skin3_share_dialog_icon3=0x7f0209e0;
    public static final int skin3_share_dialog_icon3_p=0x7f0209e1;
    public static final int skin3_share_dialog_icon4=0x7f0209e2;
    public static final int skin3_share_dialog_icon4_p=0x7f0209e3;
    public static final int skin3_share_dialog_icon5=0x7f0209e4;
    public static final int skin3_share_dialog_icon5_p=0x7f0209e5;
    public static final int skin3_share_dialogbtn_bg02=0x7f0209e6;
    public static final int skin3_share_dialogbtn_bg03=0x7f0209e7;
    public static final int skin3_share_dialogbtn_bg04=0x7f0209e8;
    public static final int skin3_share_dialogbtn_bg05=0x7f0209e9;
    public static final int skin3_sk_dot=0x7f0209ea;
    public static final int skin3_sk_pd_line=0x7f0209eb;
    public static final int skin3_sk_pd_line2=0x7f0209ec;
    public static final int skin3_sk_toptv=0x7f0209ed;
    public static final int skin3_sk_toptv2=0x7f0209ee;
    public static final int skin3_sns_answer_toptypeicon1=0x7f0209ef;
    public static final int skin3_sns_answer_toptypeicon2=0x7f0209f0;
    public static final int skin3_sns_answer_toptypeicon3=0x7f0209f1;
    /**
     * This is the highest index in the block, entry 0x09f2. Counting from 0x08b2 at the top gives
     * 0x09f2 - 0x08b2 + 1 = 0x141, which is 321 consecutive drawable IDs, one per field.
     */
    public static final int skin3_sns_charting_btbtn4_p=0x7f0209f2;
}
