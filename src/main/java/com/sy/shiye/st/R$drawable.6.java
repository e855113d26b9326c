package com.sy.shiye.st;

/**
 * Drawable resource identifiers.
 */
public final class R$drawable {
    /**
     * Each value packs three fields as 0xPPTTEEEE: package 0x7f for this app, type 0x02 for
     * drawable, and a 16-bit entry index. For example, 0x7f0209f3 has entry 0x09f3, which is 2547.
     * These are compile-time constants, so Java copies the number into every class that reads one.
     * A class compiled against an older value keeps that old number until it is rebuilt. This
     * class is produced by the Android resource build step, so a hand edit here is lost on the
     * next build.
     */
    public static final int skin3_sns_firend_infobtn2bg = 0x7f0209f3;
    public static final int skin3_sns_m_icon1 = 0x7f0209f4;
    public static final int skin3_sns_m_icon2 = 0x7f0209f5;
    public static final int skin3_sns_m_icon3 = 0x7f0209f6;
    public static final int skin3_sns_m_icon4 = 0x7f0209f7;
    public static final int skin3_sns_m_icon5 = 0x7f0209f8;
    public static final int skin3_sns_modle_icon1 = 0x7f0209f9;
    public static final int skin3_sns_modle_icon2 = 0x7f0209fa;
    public static final int skin3_sns_modle_icon3 = 0x7f0209fb;
    public static final int skin3_sns_roomman_income_itemicon1 = 0x7f0209fc;
    public static final int skin3_sns_roomman_income_itemicon2 = 0x7f0209fd;
    public static final int skin3_sns_roomman_income_itemicon3 = 0x7f0209fe;
    public static final int skin3_sns_roomman_income_itemicon4 = 0x7f0209ff;
    /**
     * The entry index is a plain counter that carries across the low byte with no gap: 0x09ff
     * (2559) is followed directly by 0x0a00 (2560). Code that compares or masks IDs must use all
     * 16 entry bits, not only the low 8.
     */
    public static final int skin3_sns_roomman_income_itemicon5 = 0x7f020a00;
    public static final int skin3_sns_roomman_income_topbg = 0x7f020a01;
    public static final int skin3_sns_roomman_myspace_topbg = 0x7f020a02;
    public static final int skin3_special_addbtn = 0x7f020a03;
    public static final int skin3_special_itemcontentbg = 0x7f020a04;
    public static final int skin3_stairs_allmsgicon_bg = 0x7f020a05;
    public static final int skin3_stairs_allmsgicon_p = 0x7f020a06;
    public static final int skin3_stairs_onemsgicon_bg = 0x7f020a07;
    public static final int skin3_stairs_onemsgicon_p = 0x7f020a08;
    public static final int skin3_studyreport_itembg = 0x7f020a09;
    public static final int skin3_table_addbtn = 0x7f020a0a;
    public static final int skin3_table_addbtn_p = 0x7f020a0b;
    public static final int skin3_titlebg = 0x7f020a0c;
    public static final int skin3_transaction_buy_bg = 0x7f020a0d;
    public static final int skin3_transctiontypebg = 0x7f020a0e;
    public static final int skin3_val_addbtn_bg = 0x7f020a0f;
    public static final int skin3_val_chart_tabtvbg_p = 0x7f020a10;
    public static final int skin3_vipitemicon1 = 0x7f020a11;
    public static final int skin3_vipitemicon2 = 0x7f020a12;
    public static final int sns_answer_btetbg = 0x7f020a13;
    public static final int sns_answer_btetbg_p = 0x7f020a14;
    /**
     * Entries are numbered in ASCII order of their names. '_' (0x5f) sorts before lowercase
     * letters, which is why sns_answer_btetbg_p comes ahead of sns_answer_btetbgbg. Adding a
     * drawable whose name sorts earlier shifts every later ID by one on the next build. So these
     * numbers must not be written to files, preferences or saved state that has to outlive an app
     * update. If a choice must survive that, store the resource name and resolve it at run time.
     */
    public static final int sns_answer_btetbgbg = 0x7f020a15;
    public static final int sns_answer_edit_check = 0x7f020a16;
    public static final int sns_answer_edit_checkbg = 0x7f020a17;
    public static final int sns_answer_edit_uncheck = 0x7f020a18;
    public static final int sns_answer_hfbtn = 0x7f020a19;
    public static final int sns_answer_hfbtn_p = 0x7f020a1a;
    public static final int sns_answer_hfbtnbg = 0x7f020a1b;
    public static final int sns_answer_item_flicon1 = 0x7f020a1c;
    public static final int sns_answer_item_flicon2 = 0x7f020a1d;
    public static final int sns_answer_rightbtn = 0x7f020a1e;
    public static final int sns_answer_rightbtn_p = 0x7f020a1f;
    public static final int sns_answer_rightbtnbg = 0x7f020a20;
    public static final int sns_answer_tipicon = 0x7f020a21;
    public static final int sns_answer_toptypeicon1 = 0x7f020a22;
    public static final int sns_answer_toptypeicon2 = 0x7f020a23;
    public static final int sns_answer_toptypeicon3 = 0x7f020a24;
    public static final int sns_answer_typeiconbg1 = 0x7f020a25;
    public static final int sns_answer_typeiconbg2 = 0x7f020a26;
    public static final int sns_charting_btbtn1 = 0x7f020a27;
    public static final int sns_charting_btbtn1_p = 0x7f020a28;
    public static final int sns_charting_btbtn1bg = 0x7f020a29;
    public static final int sns_charting_btbtn2 = 0x7f020a2a;
    public static final int sns_charting_btbtn2_p = 0x7f020a2b;
    public static final int sns_charting_btbtn2bg = 0x7f020a2c;
    public static final int sns_charting_btbtn3 = 0x7f020a2d;
    public static final int sns_charting_btbtn3_p = 0x7f020a2e;
    public static final int sns_charting_btbtn3bg = 0x7f020a2f;
    public static final int sns_charting_btbtn4 = 0x7f020a30;
    public static final int sns_charting_btbtn4_p = 0x7f020a31;
    public static final int sns_charting_btbtnbg = 0x7f020a32;
    public static final int sns_charting_crown_bg = 0x7f020a33;
    public static final int sns_charting_crown_markicon = 0x7f020a34;
    public static final int sns_charting_crown_markicon1 = 0x7f020a35;
    public static final int sns_charting_crownb1 = 0x7f020a36;
    public static final int sns_charting_crownb2 = 0x7f020a37;
    public static final int sns_charting_crownb3 = 0x7f020a38;
    public static final int sns_charting_crownb4 = 0x7f020a39;
    public static final int sns_charting_crownbtn = 0x7f020a3a;
    public static final int sns_charting_crownduigou = 0x7f020a3b;
    public static final int sns_charting_crownicon = 0x7f020a3c;
    /**
     * sns_charting_lv_num0 to sns_charting_lv_num9 are contiguous, 0x7f020a3d to 0x7f020a46,
     * because digits sort before 'b' in lv_numbg. Picking digit N as sns_charting_lv_num0 + N
     * holds only while no other name sorts between them. A future sns_charting_lv_num10 would land
     * between num1 and num2 and move num2 to num9 up by one.
     */
    public static final int sns_charting_lv_num0 = 0x7f020a3d;
    public static final int sns_charting_lv_num1 = 0x7f020a3e;
    public static final int sns_charting_lv_num2 = 0x7f020a3f;
    public static final int sns_charting_lv_num3 = 0x7f020a40;
    public static final int sns_charting_lv_num4 = 0x7f020a41;
    public static final int sns_charting_lv_num5 = 0x7f020a42;
    public static final int sns_charting_lv_num6 = 0x7f020a43;
    public static final int sns_charting_lv_num7 = 0x7f020a44;
    public static final int sns_charting_lv_num8 = 0x7f020a45;
    public static final int sns_charting_lv_num9 = 0x7f020a46;
    public static final int sns_charting_lv_numbg = 0x7f020a47;
    public static final int sns_charting_manicon = 0x7f020a48;
    public static final int sns_charting_rightbtn = 0x7f020a49;
    public static final int sns_charting_rightbtn_p = 0x7f020a4a;
    public static final int sns_charting_rightbtnbg = 0x7f020a4b;
    public static final int sns_charting_roommanicon = 0x7f020a4c;
    public static final int sns_chating_gicon = 0x7f020a4d;
    public static final int sns_chating_gicon1 = 0x7f020a4e;
    public static final int sns_chating_gicon2 = 0x7f020a4f;
    public static final int sns_chating_gicon3 = 0x7f020a50;
    public static final int sns_chating_gicon4 = 0x7f020a51;
    public static final int sns_chating_gicon5 = 0x7f020a52;
    public static final int sns_chating_gicon6 = 0x7f020a53;
    public static final int sns_chating_gicon_p = 0x7f020a54;
    public static final int sns_chating_giconbg = 0x7f020a55;
    public static final int sns_chating_sendbtn = 0x7f020a56;
    public static final int sns_chating_sendbtn_p = 0x7f020a57;
    public static final int sns_chating_sendbtnbg = 0x7f020a58;
    public static final int sns_chatingpic = 0x7f020a59;
    public static final int sns_firend_infobtn1 = 0x7f020a5a;
    public static final int sns_firend_infobtn1_p = 0x7f020a5b;
    public static final int sns_firend_infobtn1bg = 0x7f020a5c;
    public static final int sns_firend_infobtn2 = 0x7f020a5d;
    public static final int sns_firend_infobtn2_p = 0x7f020a5e;
    public static final int sns_firend_infobtn3 = 0x7f020a5f;
    public static final int sns_firend_infobtn3_p = 0x7f020a60;
    public static final int sns_firend_infobtn4 = 0x7f020a61;
    public static final int sns_firend_infobtn4_p = 0x7f020a62;
    public static final int sns_firend_infoitembg = 0x7f020a63;
    public static final int sns_firend_infoitembg_p = 0x7f020a64;
    public static final int sns_firend_infotopbg = 0x7f020a65;
    public static final int sns_friend_info_chagebtn = 0x7f020a66;
    public static final int sns_friend_info_itembg = 0x7f020a67;
    public static final int sns_groupchart_item_bg = 0x7f020a68;
    public static final int sns_integral_crownicon = 0x7f020a69;
    public static final int sns_integral_itemicon = 0x7f020a6a;
    public static final int sns_integral_signinbtn_bg = 0x7f020a6b;
    public static final int sns_integral_topicon = 0x7f020a6c;
    /**
     * These are separate entries from skin3_sns_m_icon1 to 5. skin3_sns_m_icon1 is 0x7f0209f4
     * (entry 2548) and sns_m_icon1 is 0x7f020a6d (entry 2669), a gap of 121. That gap depends on
     * how many names sort between the two groups. One ID must not be derived from the other by a
     * fixed offset, since the distance changes whenever a drawable is added in between.
     */
    public static final int sns_m_icon1 = 0x7f020a6d;
    public static final int sns_m_icon2 = 0x7f020a6e;
    public static final int sns_m_icon3 = 0x7f020a6f;
    public static final int sns_m_icon4 = 0x7f020a70;
    public static final int sns_m_icon5 = 0x7f020a71;
    public static final int sns_modle_icon1 = 0x7f020a72;
    public static final int sns_modle_icon2 = 0x7f020a73;
    public static final int sns_modle_icon3 = 0x7f020a74;
    public static final int sns_newview_addpicicon = 0x7f020a75;
    public static final int sns_recoerd_dialogbg = 0x7f020a76;
    public static final int sns_recoerd_dialogicon0 = 0x7f020a77;
    public static final int sns_recoerd_dialogicon1 = 0x7f020a78;
    public static final int sns_recoerd_dialogicon3 = 0x7f020a79;
    public static final int sns_room_itemicon = 0x7f020a7a;
    public static final int sns_roomman_btn = 0x7f020a7b;
    public static final int sns_roomman_btn_bg = 0x7f020a7c;
    public static final int sns_roomman_btn_p = 0x7f020a7d;
    public static final int sns_roomman_myspace_actonicon1 = 0x7f020a7e;
    public static final int sns_roomman_myspace_actonicon2 = 0x7f020a7f;
    public static final int sns_roomman_myspace_actonicon3 = 0x7f020a80;
    public static final int sns_roomman_myspace_actonicon4 = 0x7f020a81;
    public static final int sns_roomman_myspace_buypricebg = 0x7f020a82;
    public static final int sns_roomman_myspace_timeicon1 = 0x7f020a83;
    public static final int sns_roomman_myspace_timeicon2 = 0x7f020a84;
    public static final int sns_roomman_myspace_typeicon1 = 0x7f020a85;
    public static final int sns_roomman_myspace_typeicon2 = 0x7f020a86;
    public static final int sns_roomman_myspace_typeicon3 = 0x7f020a87;
    public static final int sns_roomman_myspace_typeicon4 = 0x7f020a88;
    public static final int sns_roomman_myspace_typeicon5 = 0x7f020a89;
    public static final int sns_roomman_transaction_itemicon1 = 0x7f020a8a;
    public static final int sns_roomman_transaction_itemicon2 = 0x7f020a8b;
    public static final int sns_roomman_transaction_itemicon3 = 0x7f020a8c;
    public static final int sns_roomman_transaction_itemicon4 = 0x7f020a8d;
    public static final int sns_roomman_transaction_itemicon5 = 0x7f020a8e;
    public static final int sns_roomman_transaction_itemicon6 = 0x7f020a8f;
    /**
     * The specail_ group sorts ahead of the special_ group because 'a' precedes 'i'. They are
     * distinct resources with distinct IDs. A name assembled from strings at run time must match
     * the spelling exactly, or the lookup finds nothing.
     */
    public static final int specail_icon = 0x7f020a90;
    public static final int specail_item_bg = 0x7f020a91;
    public static final int specail_timetvbg = 0x7f020a92;
    public static final int specail_timetvbg_ivisible = 0x7f020a93;
    public static final int specail_topbg = 0x7f020a94;
    public static final int special_addbtn = 0x7f020a95;
    public static final int special_addbtn_bg = 0x7f020a96;
    public static final int special_addbtn_p = 0x7f020a97;
    public static final int special_canlbtn = 0x7f020a98;
    public static final int special_list_btn01 = 0x7f020a99;
    public static final int special_list_btn01_p = 0x7f020a9a;
    public static final int special_list_btn02 = 0x7f020a9b;
    public static final int special_list_btn02_p = 0x7f020a9c;
    public static final int st_itembg01 = 0x7f020a9d;
    public static final int st_itembg01_bg = 0x7f020a9e;
    public static final int st_itembg01_p = 0x7f020a9f;
    public static final int st_itembg03 = 0x7f020aa0;
    public static final int st_itembg03_bg = 0x7f020aa1;
    public static final int st_itembg03_p = 0x7f020aa2;
    public static final int st_itembg04 = 0x7f020aa3;
    public static final int st_itembg04_bg = 0x7f020aa4;
    public static final int st_itembg04_p = 0x7f020aa5;
    public static final int stairs_allmsgicon = 0x7f020aa6;
    public static final int stairs_gficon = 0x7f020aa7;
    public static final int stairs_jt_dwonicon = 0x7f020aa8;
    public static final int stairs_jt_dwonicon3 = 0x7f020aa9;
    public static final int stairs_jt_dwonicon_bg = 0x7f020aaa;
    public static final int stairs_jt_dwonicon_p = 0x7f020aab;
    public static final int stairs_jt_upicon = 0x7f020aac;
    public static final int stairs_jt_upicon3 = 0x7f020aad;
    public static final int stairs_jt_upicon_bg = 0x7f020aae;
    public static final int stairs_jt_upicon_p = 0x7f020aaf;
    public static final int stairs_onemsgicon = 0x7f020ab0;
    public static final int stock_cancelbtn = 0x7f020ab1;
    public static final int stock_cancelbtn_bg = 0x7f020ab2;
    public static final int stock_cancelbtn_p = 0x7f020ab3;
    public static final int stock_line = 0x7f020ab4;
    public static final int studyreport_itemicon01 = 0x7f020ab5;
    public static final int studyreport_itemicon02 = 0x7f020ab6;
    public static final int studyreport_itemicon03 = 0x7f020ab7;
    public static final int studyreport_itemline = 0x7f020ab8;
    public static final int studyreport_linebg = 0x7f020ab9;
    public static final int sty1_g_back = 0x7f020aba;
    public static final int sty1_g_btn = 0x7f020abb;
    public static final int sty1_g_btn_bg = 0x7f020abc;
    public static final int sty1_g_btn_p = 0x7f020abd;
    public static final int sty1_g_edite = 0x7f020abe;
    public static final int szzqjys = 0x7f020abf;
    public static final int taipingyangzhengquan = 0x7f020ac0;
    public static final int tianfengzhengquan = 0x7f020ac1;
    public static final int tianyuanzhengquan = 0x7f020ac2;
    public static final int toggle_button = 0x7f020ac3;
    public static final int toggle_button_off = 0x7f020ac4;
    public static final int toggle_button_on = 0x7f020ac5;
    public static final int trade_buy = 0x7f020ac6;
    public static final int trade_buy_p = 0x7f020ac7;
    public static final int trade_buybg = 0x7f020ac8;
    /**
     * trade_cancel_p (0x7f020ac9) and trade_cancle_p (0x7f020acb) are two different entries. 'e'
     * sorts before 'l', so the first lands ahead of trade_cancle. Choosing by the similar-looking
     * name gives a different image.
     */
    public static final int trade_cancel_p = 0x7f020ac9;
    public static final int trade_cancle = 0x7f020aca;
    public static final int trade_cancle_p = 0x7f020acb;
    public static final int trade_canclebg = 0x7f020acc;
    public static final int trade_order = 0x7f020acd;
    public static final int trade_order_p = 0x7f020ace;
    public static final int trade_orderbg = 0x7f020acf;
    public static final int trade_sale = 0x7f020ad0;
    public static final int trade_sale_p = 0x7f020ad1;
    public static final int trade_salebg = 0x7f020ad2;
    public static final int transaction_blue_press = 0x7f020ad3;
    public static final int transaction_icon0 = 0x7f020ad4;
    public static final int transaction_icon1 = 0x7f020ad5;
    public static final int transaction_icon2 = 0x7f020ad6;
    public static final int transaction_icon3 = 0x7f020ad7;
    public static final int transaction_pink_press = 0x7f020ad8;
    public static final int transaction_topicon1 = 0x7f020ad9;
    public static final int transaction_topicon2 = 0x7f020ada;
    public static final int transaction_topicon3 = 0x7f020adb;
    public static final int transaction_topicon4 = 0x7f020adc;
    public static final int transaction_topicon5 = 0x7f020add;
    public static final int transaction_topicon6 = 0x7f020ade;
    public static final int transaction_type = 0x7f020adf;
    public static final int url_etbg = 0x7f020ae0;
    public static final int us_equity_listviewbg = 0x7f020ae1;
    public static final int us_stock_topicon1 = 0x7f020ae2;
    public static final int us_stock_topicon2 = 0x7f020ae3;
    public static final int us_stock_topicon3 = 0x7f020ae4;
    public static final int val_addbtn = 0x7f020ae5;
    public static final int val_addbtn_bg = 0x7f020ae6;
    public static final int val_addbtn_p = 0x7f020ae7;
    public static final int val_chart_tabtvbg = 0x7f020ae8;
    public static final int val_dbtn = 0x7f020ae9;
    public static final int val_dbtn_bg = 0x7f020aea;
    public static final int val_dbtn_p = 0x7f020aeb;
    public static final int val_twochart2_line1 = 0x7f020aec;
    public static final int val_twochart2_line2 = 0x7f020aed;
    public static final int version_btn2_bg = 0x7f020aee;
    public static final int version_dialogbtn2 = 0x7f020aef;
    public static final int version_dialogbtn2_p = 0x7f020af0;
    public static final int version_icon1 = 0x7f020af1;
    public static final int version_icon2 = 0x7f020af2;
    public static final int version_icon3 = 0x7f020af3;
    public static final int version_icon4 = 0x7f020af4;
    public static final int version_icon5 = 0x7f020af5;
    public static final int vip_detail_history_dwonicon = 0x7f020af6;
    public static final int vip_detail_history_upicon = 0x7f020af7;
    public static final int vip_discount_icon = 0x7f020af8;
    public static final int vl_optateicon2 = 0x7f020af9;
    public static final int vl_optateicon3 = 0x7f020afa;
    public static final int wanhezhengquan = 0x7f020afb;
    public static final int wanlianzhengquan = 0x7f020afc;
    public static final int wheel_bg = 0x7f020afd;
    public static final int wheel_val = 0x7f020afe;
    public static final int whellbg = 0x7f020aff;
    public static final int wp_btn_bg06 = 0x7f020b00;
    public static final int wp_icon06 = 0x7f020b01;
    public static final int wp_icon06_p = 0x7f020b02;
    public static final int wukuangzhengquan = 0x7f020b03;
    public static final int wxlogo = 0x7f020b04;
    public static final int xiamenzhengquan = 0x7f020b05;
    public static final int xiangcaizhengquan = 0x7f020b06;
    public static final int xibuzhengquan = 0x7f020b07;
    public static final int xinanzhengquan = 0x7f020b08;
    public static final int xindazhengquan = 0x7f020b09;
    public static final int xingyezhengquan = 0x7f020b0a;
    public static final int xinshidaizhengquan = 0x7f020b0b;
    public static final int xizangtongxinzhengquan = 0x7f020b0c;
    public static final int xpnews_allreadicon = 0x7f020b0d;
    public static final int xpnews_btime = 0x7f020b0e;
    public static final int xpnews_btime2 = 0x7f020b0f;
    public static final int xpnews_bv = 0x7f020b10;
    public static final int xpnews_bv2 = 0x7f020b11;
    public static final int xpnews_checkbg = 0x7f020b12;
    public static final int xpnews_checked = 0x7f020b13;
    public static final int xpnews_contentbg = 0x7f020b14;
    public static final int xpnews_deleteicon = 0x7f020b15;
    public static final int xpnews_newscountbg = 0x7f020b16;
    public static final int xpnews_readicon = 0x7f020b17;
    public static final int xpnews_uncheck = 0x7f020b18;
    public static final int xpnews_unchecknull = 0x7f020b19;
    public static final int xpnews_unread = 0x7f020b1a;
    public static final int yingdazhengquan = 0x7f020b1b;
    public static final int yintaizhengquan = 0x7f020b1c;
    public static final int zgrmyhfxj = 0x7f020b1d;
    public static final int zgrmyhhbzces = 0x7f020b1e;
    public static final int zgrmyhhbzcs = 0x7f020b1f;
    public static final int zgrmyhjrscs = 0x7f020b20;
    public static final int zgrmyhtfs = 0x7f020b21;
    public static final int zgrmyhzfjss = 0x7f020b22;
    public static final int zgrmyhzxglj = 0x7f020b23;
    public static final int zgyhyjdglwyh = 0x7f020b24;
    public static final int zgzqjdglwyh = 0x7f020b25;
    public static final int zhaoshangzhengquan = 0x7f020b26;
    public static final int zhejiangzheshangzhengquanzichanguanli = 0x7f020b27;
    public static final int zheshangzhengquan = 0x7f020b28;
    public static final int zhiyin3 = 0x7f020b29;
    public static final int zhongchengzhengquanjingji = 0x7f020b2a;
    public static final int zhongdezhengquan = 0x7f020b2b;
    public static final int zhongguoguojijinrong = 0x7f020b2c;
    public static final int zhongguominzuzhengquan = 0x7f020b2d;
    public static final int zhongguoyinhezhengquan = 0x7f020b2e;
    public static final int zhongguozhongtouzhengquan = 0x7f020b2f;
    public static final int zhonghangzhengquan = 0x7f020b30;
    public static final int zhongshanzhengquan = 0x7f020b31;
    public static final int zhongtianzhengquan = 0x7f020b32;
    public static final int zhongxinjiantouzhengquan = 0x7f020b33;
    public static final int zhongxinzhengquan = 0x7f020b34;
    /**
     * A name that is a prefix of another sorts first. That is why zhongxinzhengquan (0x7f020b34)
     * sits directly before its _shandong_ and _zhejiang_ variants.
     */
    public static final int zhongxinzhengquan_shandong_ = 0x7f020b35;
    public static final int zhongxinzhengquan_zhejiang_ = 0x7f020b36;
    public static final int zhongyinguojizhengquan = 0x7f020b37;
    public static final int zhongyouzhengquan = 0x7f020b38;
    public static final int zhongyuanzhengquan = 0x7f020b39;
    public static final int zhrmghgczb = 0x7f020b3a;
    public static final int zhrmghggjfzhggwyh = 0x7f020b3b;
    public static final int zhrmghggjgsxzglzj = 0x7f020b3c;
    public static final int zhrmghggyhxxhb = 0x7f020b3d;
    public static final int zhrmghghgzs = 0x7f020b3e;
    public static final int zhrmghgswb = 0x7f020b3f;
    public static final int zhrmghgzyrmzf = 0x7f020b40;
    public static final int zq_account_itembg1 = 0x7f020b41;
    public static final int zq_account_itembg2 = 0x7f020b42;
    public static final int zq_account_itembg3 = 0x7f020b43;
    public static final int zq_change = 0x7f020b44;
    public static final int zq_dialog_clbtn = 0x7f020b45;
    public static final int zq_dialog_close = 0x7f020b46;
    public static final int zq_dialog_itembgbg = 0x7f020b47;
    public static final int zq_dialog_itemgoicon = 0x7f020b48;
    public static final int zq_dialog_okbtn = 0x7f020b49;
    public static final int zq_dialog_okbtn_p = 0x7f020b4a;
    public static final int zq_dialog_okbtnbg = 0x7f020b4b;
    public static final int zq_dialog_open = 0x7f020b4c;
    public static final int zq_dialogbg = 0x7f020b4d;
    public static final int zq_dialogbg_backbtn = 0x7f020b4e;
    public static final int zq_dialogitembg_p = 0x7f020b4f;
    public static final int zq_dialogtopbg = 0x7f020b50;
    /**
     * 0x0b51 is entry 2897, so this block runs from 2547 to 2897 with no gaps, 351 drawables in
     * all. Every ID here is nonzero and carries 0x7f in its top byte, so a 0 used to mean no
     * drawable can never match one of them.
     */
    public static final int zq_openaccount = 0x7f020b51;
}
