package com.sy.shiye.st;

// Drawable resource identifiers, each a constant integer for a drawable asset.
public final class R$drawable {
    /**
     * The value packs three fields. For 0x7f020603 the top byte 0x7f is the package, the next byte
     * 0x02 is the resource type, and the low half 0x0603 (1539) is the entry. Every constant in
     * this class has the same 0x7f02 prefix, and no value is 0, which the platform reads as "no
     * resource". Each constant is a compile-time constant, so javac copies the number into every
     * class that uses it. Editing a value here changes nothing in callers until they are compiled
     * again.
     */
    public static final int myview_ids_itemgo=0x7f020603;
    public static final int myview_ids_itemline=0x7f020604;
    public static final int myview_ids_topbg=0x7f020605;
    public static final int myview_line02=0x7f020606;
    public static final int myview_line03=0x7f020607;
    /**
     * Names are ordered by character code, not by meaning. That is why this name sits between the
     * myview_ and newnocite_ entries and takes the next entry, 0x0608.
     */
    public static final int nanjingzhengquan=0x7f020608;
    public static final int newnocite_listviewline=0x7f020609;
    public static final int news_cbtn_bg=0x7f02060a;
    public static final int news_contentbg=0x7f02060b;
    public static final int news_contentline01=0x7f02060c;
    public static final int news_contentline02=0x7f02060d;
    public static final int news_d_1share_p=0x7f02060e;
    public static final int news_d_b_bg=0x7f02060f;
    public static final int news_d_btbg=0x7f020610;
    public static final int news_d_cbtn=0x7f020611;
    /**
     * A base name and its _p twin are always adjacent here and differ by one. For example,
     * news_d_cbtn is 0x7f020611 and news_d_cbtn_p is 0x7f020612. That spacing holds only while no
     * other name sorts between the two.
     */
    public static final int news_d_cbtn_p=0x7f020612;
    public static final int news_d_collect=0x7f020613;
    public static final int news_d_dialogbg=0x7f020614;
    public static final int news_d_dialogbgbg=0x7f020615;
    public static final int news_d_dialogline=0x7f020616;
    public static final int news_d_icon01=0x7f020617;
    public static final int news_d_icon01_p=0x7f020618;
    public static final int news_d_icon02=0x7f020619;
    public static final int news_d_icon02_p=0x7f02061a;
    public static final int news_d_icon03=0x7f02061b;
    public static final int news_d_icon03_p=0x7f02061c;
    public static final int news_d_icon04=0x7f02061d;
    public static final int news_d_icon04_p=0x7f02061e;
    public static final int news_d_icon05=0x7f02061f;
    public static final int news_d_icon05_p=0x7f020620;
    public static final int news_d_iconnullbg01=0x7f020621;
    public static final int news_d_iconnullbg02=0x7f020622;
    public static final int news_d_line=0x7f020623;
    public static final int news_d_rpbtn=0x7f020624;
    public static final int news_d_rpbtn_bg=0x7f020625;
    public static final int news_d_rpbtn_p=0x7f020626;
    public static final int news_d_rpicon=0x7f020627;
    public static final int news_d_share=0x7f020628;
    public static final int news_d_share_p=0x7f020629;
    public static final int news_d_sharebtn_bg=0x7f02062a;
    public static final int news_d_sourceicon=0x7f02062b;
    public static final int news_d_stbtn=0x7f02062c;
    public static final int news_d_stbtn_bg=0x7f02062d;
    public static final int news_d_stbtn_p=0x7f02062e;
    public static final int news_d_timeicon=0x7f02062f;
    public static final int news_d_usbg=0x7f020630;
    public static final int news_dialog_bg01=0x7f020631;
    public static final int news_dialog_bg02=0x7f020632;
    public static final int news_dialog_bg03=0x7f020633;
    public static final int news_dialog_bg04=0x7f020634;
    public static final int news_dialog_bg05=0x7f020635;
    public static final int news_lineicon=0x7f020636;
    public static final int news_morebtn=0x7f020637;
    public static final int news_morebtn_p=0x7f020638;
    public static final int news_tvbg02=0x7f020639;
    public static final int newsmorebtn_bg=0x7f02063a;
    public static final int newsnotice_allbtn=0x7f02063b;
    public static final int newsnotice_allbtn_p=0x7f02063c;
    public static final int newsnotice_allbtnbg=0x7f02063d;
    public static final int newsnotice_search_btn=0x7f02063e;
    public static final int newsnotice_search_btn_bg=0x7f02063f;
    public static final int newsnotice_search_btn_p=0x7f020640;
    public static final int newsnotice_search_etbg=0x7f020641;
    public static final int newsnotice_timebg=0x7f020642;
    public static final int newsnotice_timeicon=0x7f020643;
    public static final int newview_bt_bg_bg1=0x7f020644;
    public static final int newview_bt_tvbg1=0x7f020645;
    public static final int newview_bt_tvbg1_p=0x7f020646;
    public static final int newview_d_msgbtn=0x7f020647;
    public static final int newview_d_msgbtn_bg=0x7f020648;
    public static final int newview_d_msgbtn_p=0x7f020649;
    public static final int newview_d_rpbg=0x7f02064a;
    public static final int newview_d_rpbg_p=0x7f02064b;
    public static final int newview_d_rpbtn_bg=0x7f02064c;
    public static final int newview_d_topbg=0x7f02064d;
    public static final int newview_item_share=0x7f02064e;
    public static final int newview_itembg=0x7f02064f;
    public static final int newview_itembtleft_bg=0x7f020650;
    public static final int newview_itembtright_bg=0x7f020651;
    public static final int nocite_searchet_icon=0x7f020652;
    public static final int notice2_jt_line=0x7f020653;
    public static final int notification_alertbg=0x7f020654;
    public static final int numbg_adjust_1=0x7f020655;
    public static final int numbg_adjust_2=0x7f020656;
    public static final int numbg_adjust_3=0x7f020657;
    public static final int optional_add=0x7f020658;
    public static final int outcom_voice_icon1=0x7f020659;
    public static final int outcom_voice_icon2=0x7f02065a;
    public static final int outcom_voice_icon3=0x7f02065b;
    public static final int outgoing=0x7f02065c;
    public static final int pef_data_item_lastbtn=0x7f02065d;
    public static final int pef_data_item_lastbtn_p=0x7f02065e;
    public static final int pfs_data_d_check=0x7f02065f;
    public static final int pfs_data_d_check_bg=0x7f020660;
    public static final int pfs_data_d_checknull=0x7f020661;
    public static final int pfs_data_d_dlbtn=0x7f020662;
    public static final int pfs_data_d_dlbtn_bg=0x7f020663;
    public static final int pfs_data_d_dlbtn_p=0x7f020664;
    public static final int pfs_data_d_dlbtnbg=0x7f020665;
    public static final int pfs_data_d_line=0x7f020666;
    public static final int pfs_data_d_uncheck=0x7f020667;
    public static final int pfs_data_item_dlbtn=0x7f020668;
    public static final int pfs_data_item_dlbtn_bg=0x7f020669;
    public static final int pfs_data_item_dlbtn_p=0x7f02066a;
    public static final int pfs_data_itembg=0x7f02066b;
    public static final int pfs_data_itembg_bg=0x7f02066c;
    public static final int pfs_data_itembg_p=0x7f02066d;
    public static final int pfs_data_itemline=0x7f02066e;
    public static final int pfs_data_lastbtn_bg=0x7f02066f;
    public static final int pfs_data_picbg=0x7f020670;
    public static final int pfs_dd_addbtn_bg=0x7f020671;
    public static final int pfs_dd_btn_bg01=0x7f020672;
    public static final int pfs_dd_btn_bg02=0x7f020673;
    public static final int pfs_dd_btn_bg03=0x7f020674;
    public static final int pfs_dd_dialog_btn01=0x7f020675;
    public static final int pfs_dd_dialog_btn01_p=0x7f020676;
    public static final int pfs_dd_dialog_btn02=0x7f020677;
    public static final int pfs_dd_dialog_btn02_p=0x7f020678;
    public static final int pfs_dd_dialog_btn03=0x7f020679;
    public static final int pfs_dd_dialog_btn03_p=0x7f02067a;
    public static final int pfs_dd_dialog_iconbg=0x7f02067b;
    public static final int pfs_dd_dialog_iconbg2=0x7f02067c;
    public static final int pfs_dd_dialogline=0x7f02067d;
    public static final int pfs_shadowline=0x7f02067e;
    public static final int pfs_table_bg02=0x7f02067f;
    public static final int pfs_table_bg03=0x7f020680;
    public static final int pic_btn=0x7f020681;
    public static final int pic_btn_bg=0x7f020682;
    public static final int pic_btn_p=0x7f020683;
    public static final int pic_moren01=0x7f020684;
    public static final int pic_moren02=0x7f020685;
    public static final int pinganzhengquan=0x7f020686;
    public static final int pk_dwonbg=0x7f020687;
    public static final int pk_line=0x7f020688;
    public static final int pk_upbg=0x7f020689;
    public static final int policy_d_icon=0x7f02068a;
    public static final int policy_d_line=0x7f02068b;
    public static final int policy_d_sharebtn=0x7f02068c;
    public static final int policy_d_sharebtn_bg=0x7f02068d;
    public static final int policy_d_sharebtn_p=0x7f02068e;
    public static final int policy_itembg01=0x7f02068f;
    public static final int policy_itembg02=0x7f020690;
    public static final int policy_itembg03=0x7f020691;
    public static final int policy_itemline=0x7f020692;
    public static final int policy_itemlinebg01=0x7f020693;
    public static final int policy_itemlinebg02=0x7f020694;
    public static final int policy_itemlinebg03=0x7f020695;
    public static final int policy_linebgbg01=0x7f020696;
    public static final int policy_linebgbg02=0x7f020697;
    public static final int policy_linebgbg03=0x7f020698;
    public static final int preview_btn02=0x7f020699;
    public static final int preview_btn02_p=0x7f02069a;
    public static final int preview_centerbg=0x7f02069b;
    public static final int preview_dialogbtn_bg02=0x7f02069c;
    public static final int preview_topbg=0x7f02069d;
    public static final int psf_dd_addbtn=0x7f02069e;
    public static final int psf_dd_addbtn_p=0x7f02069f;
    public static final int qiluzhengquan=0x7f0206a0;
    public static final int r_menu_addbtn=0x7f0206a1;
    public static final int r_menu_addbtn_bg=0x7f0206a2;
    public static final int r_menu_addbtn_bg02=0x7f0206a3;
    public static final int r_menu_addbtn_p=0x7f0206a4;
    public static final int r_menu_attentionicon=0x7f0206a5;
    public static final int r_menu_cutbtn=0x7f0206a6;
    public static final int r_menu_cutbtn_p=0x7f0206a7;
    public static final int r_menu_dbtn_bg02=0x7f0206a8;
    public static final int r_menu_dbtn_bg03=0x7f0206a9;
    public static final int r_menu_icon1=0x7f0206aa;
    /**
     * Numbered names sort as text, so icon10 through icon19 come right after icon1 and before
     * icon2. As a result, r_menu_icon2 is 0x7f0206b5, which is eleven above r_menu_icon1 at
     * 0x7f0206aa (0xb5 - 0xaa = 11). Code must not compute icon N from icon1 plus an offset; each
     * name has to be referenced directly.
     */
    public static final int r_menu_icon10=0x7f0206ab;
    public static final int r_menu_icon11=0x7f0206ac;
    public static final int r_menu_icon12=0x7f0206ad;
    public static final int r_menu_icon13=0x7f0206ae;
    public static final int r_menu_icon14=0x7f0206af;
    public static final int r_menu_icon15=0x7f0206b0;
    public static final int r_menu_icon16=0x7f0206b1;
    public static final int r_menu_icon17=0x7f0206b2;
    public static final int r_menu_icon18=0x7f0206b3;
    public static final int r_menu_icon19=0x7f0206b4;
    /**
     * Here the value is 0x7f0206b5, not the 0x7f0206ab that a numeric order would give, because
     * "icon2" sorts after "icon19".
     */
    public static final int r_menu_icon2=0x7f0206b5;
    public static final int r_menu_icon20=0x7f0206b6;
    public static final int r_menu_icon21=0x7f0206b7;
    public static final int r_menu_icon22=0x7f0206b8;
    public static final int r_menu_icon23=0x7f0206b9;
    public static final int r_menu_icon3=0x7f0206ba;
    public static final int r_menu_icon4=0x7f0206bb;
    public static final int r_menu_icon5=0x7f0206bc;
    public static final int r_menu_icon6=0x7f0206bd;
    public static final int r_menu_icon7=0x7f0206be;
    public static final int r_menu_icon8=0x7f0206bf;
    public static final int r_menu_icon9=0x7f0206c0;
    public static final int r_menu_ideaicon=0x7f0206c1;
    public static final int r_menu_industryicon=0x7f0206c2;
    public static final int r_menun_addbtn=0x7f0206c3;
    public static final int r_menun_addbtn_p=0x7f0206c4;
    public static final int r_menun_dbtn03=0x7f0206c5;
    public static final int r_menun_dbtn03_p=0x7f0206c6;
    public static final int r_menun_gnbg=0x7f0206c7;
    public static final int r_menun_icon=0x7f0206c8;
    public static final int r_menun_itembg=0x7f0206c9;
    public static final int r_menun_itembg_p=0x7f0206ca;
    public static final int r_menun_jjicon=0x7f0206cb;
    public static final int r_menun_searchet2=0x7f0206cc;
    /**
     * Each rd_ number has an _0 and an _1 entry, always next to each other and one apart. For
     * example, rd_10_0 is 0x7f0206cd and rd_10_1 is 0x7f0206ce. The pairs themselves follow text
     * order of the number, not numeric order.
     */
    public static final int rd_10_0=0x7f0206cd;
    public static final int rd_10_1=0x7f0206ce;
    public static final int rd_11_0=0x7f0206cf;
    public static final int rd_11_1=0x7f0206d0;
    public static final int rd_12_0=0x7f0206d1;
    public static final int rd_12_1=0x7f0206d2;
    public static final int rd_13_0=0x7f0206d3;
    public static final int rd_13_1=0x7f0206d4;
    public static final int rd_14_0=0x7f0206d5;
    public static final int rd_14_1=0x7f0206d6;
    public static final int rd_16_0=0x7f0206d7;
    public static final int rd_16_1=0x7f0206d8;
    public static final int rd_17_0=0x7f0206d9;
    public static final int rd_17_1=0x7f0206da;
    public static final int rd_18_0=0x7f0206db;
    public static final int rd_18_1=0x7f0206dc;
    public static final int rd_19_0=0x7f0206dd;
    public static final int rd_19_1=0x7f0206de;
    /**
     * rd_1_0 lands after rd_19_1 because '_' (0x5F) sorts after every digit (0x30 to 0x39). Its
     * entry is 0x06df, eighteen above rd_10_0 at 0x06cd. Any loop that steps through the rd_ pairs
     * by adding two from rd_1_0 would visit rd_20_0 and onward, not rd_2_0.
     */
    public static final int rd_1_0=0x7f0206df;
    public static final int rd_1_1=0x7f0206e0;
    public static final int rd_20_0=0x7f0206e1;
    public static final int rd_20_1=0x7f0206e2;
    public static final int rd_21_0=0x7f0206e3;
    public static final int rd_21_1=0x7f0206e4;
    public static final int rd_22_0=0x7f0206e5;
    public static final int rd_22_1=0x7f0206e6;
    /**
     * rd_2_0 at 0x7f0206e7 follows the rd_20 to rd_22 pairs for the same text-order reason, so
     * numeric neighbours are not numeric neighbours in value.
     */
    public static final int rd_2_0=0x7f0206e7;
    public static final int rd_2_1=0x7f0206e8;
    public static final int rd_3_0=0x7f0206e9;
    public static final int rd_3_1=0x7f0206ea;
    public static final int rd_4_0=0x7f0206eb;
    public static final int rd_4_1=0x7f0206ec;
    public static final int rd_5_0=0x7f0206ed;
    public static final int rd_5_1=0x7f0206ee;
    public static final int rd_6_0=0x7f0206ef;
    public static final int rd_6_1=0x7f0206f0;
    public static final int rd_7_0=0x7f0206f1;
    public static final int rd_7_1=0x7f0206f2;
    public static final int rd_8_0=0x7f0206f3;
    public static final int rd_8_1=0x7f0206f4;
    public static final int rd_9_0=0x7f0206f5;
    public static final int rd_9_1=0x7f0206f6;
    public static final int refresh_time=0x7f0206f7;
    public static final int resume_bgbg=0x7f0206f8;
    public static final int resume_showline=0x7f0206f9;
    public static final int rg_pfs_check=0x7f0206fa;
    public static final int riqi_15=0x7f0206fb;
    public static final int rixinzhengquan=0x7f0206fc;
    public static final int roomman_btn_guidebg=0x7f0206fd;
    public static final int roomman_btn_guidebg2=0x7f0206fe;
    public static final int roomman_myspace_item_actionbtn_bg=0x7f0206ff;
    /**
     * Longer names that share a prefix sort after the shorter one, so round_rect_button,
     * round_rect_button_bg and round_rect_button_p take 0x0701, 0x0702 and 0x0703 in that order.
     */
    public static final int round_background=0x7f020700;
    public static final int round_rect_button=0x7f020701;
    public static final int round_rect_button_bg=0x7f020702;
    public static final int round_rect_button_p=0x7f020703;
    public static final int ruixinfangzhengzhengquan=0x7f020704;
    public static final int ruiyinzhengquan=0x7f020705;
    public static final int sanjiao_43=0x7f020706;
    public static final int seekbar_define_style=0x7f020707;
    public static final int seekbar_progressdrawable=0x7f020708;
    public static final int shadow=0x7f020709;
    public static final int shadowright=0x7f02070a;
    public static final int shanghaidongfangzhengquanzichanguanli=0x7f02070b;
    public static final int shanghaiguangdazhengquanzichanguanli=0x7f02070c;
    public static final int shanghaiguotaijunanzhengquanzichanguanli=0x7f02070d;
    public static final int shanghaihaitongzhengquanzichanguanli=0x7f02070e;
    public static final int shanghaihuaxinzhengquan=0x7f02070f;
    public static final int shanghaizhengquan=0x7f020710;
    public static final int shanxizhengquan=0x7f020711;
    public static final int share_dialog_cancelbtn=0x7f020712;
    public static final int share_dialog_cancelbtn_bg=0x7f020713;
    public static final int share_dialog_cancelbtn_p=0x7f020714;
    public static final int share_dialog_check=0x7f020715;
    public static final int share_dialog_check_bg=0x7f020716;
    public static final int share_dialog_line=0x7f020717;
    public static final int share_dialog_uncheck=0x7f020718;
    public static final int share_dialog_unchecknull=0x7f020719;
    public static final int share_rp_btn=0x7f02071a;
    public static final int share_rp_btn_p=0x7f02071b;
    public static final int share_rp_picbg02=0x7f02071c;
    public static final int share_rp_picline=0x7f02071d;
    public static final int share_rp_sendbtn_bg=0x7f02071e;
    public static final int shenwanhongyuan=0x7f02071f;
    public static final int shenyinwanguozhengquan=0x7f020720;
    public static final int shijizhengquan=0x7f020721;
    public static final int shouchuangzhengquan=0x7f020722;
    public static final int shzqjys=0x7f020723;
    public static final int sk_dot_0=0x7f020724;
    public static final int sk_pd_line=0x7f020725;
    public static final int sk_pd_line_null=0x7f020726;
    /**
     * Every skin1_ entry sorts after sk_ because '_' comes before 'i' in character order. The
     * skin1_ block therefore starts at entry 0x0727 and runs contiguously to the end of this
     * class.
     */
    public static final int skin1_arrow_adjust_1=0x7f020727;
    public static final int skin1_arrow_adjust_2=0x7f020728;
    public static final int skin1_as_market_btn1=0x7f020729;
    public static final int skin1_as_market_btn1_p=0x7f02072a;
    public static final int skin1_as_market_btn2=0x7f02072b;
    public static final int skin1_as_market_btn2_p=0x7f02072c;
    public static final int skin1_as_market_btn3=0x7f02072d;
    public static final int skin1_as_market_btn3_p=0x7f02072e;
    public static final int skin1_as_market_btn4=0x7f02072f;
    public static final int skin1_ashareindex_topbg01_p=0x7f020730;
    public static final int skin1_ashareindex_topbg02_p=0x7f020731;
    public static final int skin1_asi_indexicon_p=0x7f020732;
    public static final int skin1_asi_noticeicon_p=0x7f020733;
    /**
     * A name that sorts between two skin1_ entries would push every following skin1_ value up by
     * one. Any table elsewhere that hard-codes these numbers would then point at the wrong
     * drawable.
     */
    public static final int skin1_attention_company_check_style=0x7f020734;
    public static final int skin1_bar_details_adjust_1=0x7f020735;
    public static final int skin1_bar_details_adjust_2=0x7f020736;
    public static final int skin1_bg=0x7f020737;
    public static final int skin1_bigdata_d_brbtn=0x7f020738;
    public static final int skin1_bigdata_d_brbtn_p=0x7f020739;
    public static final int skin1_bigdata_owndialog_etbg=0x7f02073a;
    public static final int skin1_bigdata_ownpolicy_ls_bg=0x7f02073b;
    public static final int skin1_bigdata_policy_detail_lstopbg=0x7f02073c;
    public static final int skin1_bigdata_type_addbtn=0x7f02073d;
    public static final int skin1_bigdata_type_clbtn=0x7f02073e;
    public static final int skin1_bigdata_typecheck=0x7f02073f;
    /**
     * The _pressed name follows the plain name and precedes the bg name: 0x0740, 0x0741, 0x0742.
     * This is because "publish_" sorts before "publishbg".
     */
    public static final int skin1_button_build_publish=0x7f020740;
    public static final int skin1_button_build_publish_pressed=0x7f020741;
    public static final int skin1_button_build_publishbg=0x7f020742;
    public static final int skin1_code_btn_1=0x7f020743;
    public static final int skin1_code_btn_p_1=0x7f020744;
    public static final int skin1_codebtnbg2=0x7f020745;
    public static final int skin1_company_checked=0x7f020746;
    public static final int skin1_company_del=0x7f020747;
    public static final int skin1_company_uncheck=0x7f020748;
    public static final int skin1_cpindex_ccw=0x7f020749;
    public static final int skin1_cpindex_cgk=0x7f02074a;
    public static final int skin1_cpindex_cgz=0x7f02074b;
    public static final int skin1_cpindex_cw_bank=0x7f02074c;
    public static final int skin1_cpindex_cw_bond=0x7f02074d;
    public static final int skin1_cpindex_cw_insurance=0x7f02074e;
    public static final int skin1_cpindex_gz_bank=0x7f02074f;
    public static final int skin1_cpindex_gz_bond=0x7f020750;
    public static final int skin1_cpindex_gz_insurance=0x7f020751;
    public static final int skin1_cpindex_tcw=0x7f020752;
    public static final int skin1_cpindex_tgz=0x7f020753;
    public static final int skin1_data_dialog_icon=0x7f020754;
    public static final int skin1_diagnose_stock_icon=0x7f020755;
    public static final int skin1_diagonose_stock_topbg=0x7f020756;
    public static final int skin1_dividend_timebg=0x7f020757;
    public static final int skin1_dividend_timeicon=0x7f020758;
    public static final int skin1_edit_btn=0x7f020759;
    public static final int skin1_g_event_d_lbg=0x7f02075a;
    public static final int skin1_g_event_d_line=0x7f02075b;
    public static final int skin1_g_event_d_rbg=0x7f02075c;
    public static final int skin1_general_btn03=0x7f02075d;
    public static final int skin1_general_btn03_bg=0x7f02075e;
    public static final int skin1_general_btn03_p=0x7f02075f;
    public static final int skin1_general_item1_icon=0x7f020760;
    public static final int skin1_general_item2_contentbg01=0x7f020761;
    public static final int skin1_general_item2_contentbg02=0x7f020762;
    public static final int skin1_general_item2_contentbg03=0x7f020763;
    public static final int skin1_general_item2_icon=0x7f020764;
    public static final int skin1_general_item2_line01=0x7f020765;
    public static final int skin1_general_item2_line02=0x7f020766;
    public static final int skin1_general_item2_line03=0x7f020767;
    public static final int skin1_general_item2_linesbg01=0x7f020768;
    public static final int skin1_general_item2_linesbg02=0x7f020769;
    public static final int skin1_general_item2_linesbg03=0x7f02076a;
    /**
     * This entry is 0x076b. The first constant in the class is 0x0603, and 0x076b - 0x0603 = 0x168
     * = 360, so the class covers 361 consecutive entries with no gaps and no repeated value.
     */
    public static final int skin1_general_item5_contenbg01=0x7f02076b;
}
