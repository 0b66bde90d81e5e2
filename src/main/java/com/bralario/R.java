package com.bralario;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    static {
      ippo_amex_card = 0x7f0800b8;
      ippo_arrow_down = 0x7f0800b9;
      ippo_back_icn = 0x7f0800ba;
      ippo_bank_icn = 0x7f0800bb;
      ippo_bottom_sheet = 0x7f0800bc;
      ippo_btn_bkd = 0x7f0800bd;
      ippo_card_bkd = 0x7f0800be;
      ippo_credit_card_icn = 0x7f0800bf;
      ippo_curved_theme_bg = 0x7f0800c0;
      ippo_debit_card_pay_icn = 0x7f0800c1;
      ippo_diners_card = 0x7f0800c2;
      ippo_discover_card = 0x7f0800c3;
      ippo_dummy = 0x7f0800c4;
      ippo_edit_pen_svg = 0x7f0800c5;
      ippo_edittext_bkd = 0x7f0800c6;
      ippo_edittext_bkd1 = 0x7f0800c7;
      ippo_email_icn = 0x7f0800c8;
      ippo_inet_banking_icn = 0x7f0800c9;
      ippo_jcb_card = 0x7f0800ca;
      ippo_laser_card = 0x7f0800cb;
      ippo_left_arrow_icn = 0x7f0800cc;
      ippo_logo_icn = 0x7f0800cd;
      ippo_maestro_card = 0x7f0800ce;
      ippo_master_card = 0x7f0800cf;
      ippo_no_image_round = 0x7f0800d0;
      ippo_pci_icn = 0x7f0800d1;
      ippo_phone_icn = 0x7f0800d2;
      ippo_profile_icn = 0x7f0800d3;
      ippo_right_arrow_icn = 0x7f0800d4;
      ippo_ripple_bkd = 0x7f0800d5;
      ippo_rupay_card = 0x7f0800d6;
      ippo_secured_by_txt = 0x7f0800d7;
      ippo_shape_circle = 0x7f0800d8;
      ippo_square_bg = 0x7f0800d9;
      ippo_union_card = 0x7f0800da;
      ippo_upi_pay_icn = 0x7f0800db;
      ippo_verve_card = 0x7f0800dc;
      ippo_visa_card = 0x7f0800dd;
      ippo_visa_icn = 0x7f0800de;
    }

    public static int ippo_amex_card;

    public static int ippo_arrow_down;

    public static int ippo_back_icn;

    public static int ippo_bank_icn;

    public static int ippo_bottom_sheet;

    public static int ippo_btn_bkd;

    public static int ippo_card_bkd;

    public static int ippo_credit_card_icn;

    public static int ippo_curved_theme_bg;

    public static int ippo_debit_card_pay_icn;

    public static int ippo_diners_card;

    public static int ippo_discover_card;

    public static int ippo_dummy;

    public static int ippo_edit_pen_svg;

    public static int ippo_edittext_bkd;

    public static int ippo_edittext_bkd1;

    public static int ippo_email_icn;

    public static int ippo_inet_banking_icn;

    public static int ippo_jcb_card;

    public static int ippo_laser_card;

    public static int ippo_left_arrow_icn;

    public static int ippo_logo_icn;

    public static int ippo_maestro_card;

    public static int ippo_master_card;

    public static int ippo_no_image_round;

    public static int ippo_pci_icn;

    public static int ippo_phone_icn;

    public static int ippo_profile_icn;

    public static int ippo_right_arrow_icn;

    public static int ippo_ripple_bkd;

    public static int ippo_rupay_card;

    public static int ippo_secured_by_txt;

    public static int ippo_shape_circle;

    public static int ippo_square_bg;

    public static int ippo_union_card;

    public static int ippo_upi_pay_icn;

    public static int ippo_verve_card;

    public static int ippo_visa_card;

    public static int ippo_visa_icn;
  }

  public static final class font {
    private font() {}

    static {
      gilroy_regular = 0x7f090000;
      gilroy_semibold = 0x7f090001;
    }

    public static int gilroy_regular;

    public static int gilroy_semibold;
  }

  public static final class id {
    private id() {}

    static {
      amountTxt = 0x7f0a0054;
      appsRecyclerView = 0x7f0a0060;
      arrowBtn = 0x7f0a0062;
      backBtn = 0x7f0a0069;
      bankRecyclerView = 0x7f0a006a;
      bankSelectorLayout = 0x7f0a006b;
      base = 0x7f0a006d;
      baseLayout = 0x7f0a006e;
      base_nav_xml = 0x7f0a006f;
      btmLine = 0x7f0a0081;
      btnTestFailure = 0x7f0a0082;
      btnTestSuccess = 0x7f0a0083;
      cardFragment = 0x7f0a0091;
      cardView = 0x7f0a0092;
      cusNameTxt = 0x7f0a00b8;
      customerFragment = 0x7f0a00bb;
      customerToHomeFragment = 0x7f0a00bc;
      descriptionTxt = 0x7f0a00c6;
      div = 0x7f0a00d4;
      div1 = 0x7f0a00d5;
      editBtn = 0x7f0a00e7;
      edtBank = 0x7f0a00e9;
      edtBankName = 0x7f0a00ea;
      edtCvv = 0x7f0a00eb;
      edtExpiry = 0x7f0a00ec;
      edtName = 0x7f0a00ed;
      edtNumber = 0x7f0a00ee;
      edtUpiId = 0x7f0a00ef;
      emailEdt = 0x7f0a00f1;
      emailLayout = 0x7f0a00f2;
      emailTxt = 0x7f0a00f3;
      homeFragment = 0x7f0a0123;
      homeToCustomer = 0x7f0a0124;
      img1 = 0x7f0a012f;
      img2 = 0x7f0a0130;
      imgCard = 0x7f0a0131;
      imgDropDown = 0x7f0a0132;
      imgLogo = 0x7f0a0133;
      loadingLayout = 0x7f0a014c;
      merchantNameTxt = 0x7f0a016c;
      messageTxt = 0x7f0a016e;
      mobileEdt = 0x7f0a0171;
      mobileLayout = 0x7f0a0172;
      mobileTxt = 0x7f0a0173;
      modeImg = 0x7f0a0174;
      nameEdt = 0x7f0a0195;
      nameLayout = 0x7f0a0196;
      navTab = 0x7f0a0197;
      negativeBtn = 0x7f0a01a1;
      netBankingFragment = 0x7f0a01a2;
      paymentMethodCardFragment = 0x7f0a01c5;
      paymentMethodFragment = 0x7f0a01c6;
      paymentMethodNetBankingFragment = 0x7f0a01c7;
      paymentMethodUpiFragment = 0x7f0a01c8;
      positiveBtn = 0x7f0a01ce;
      powered_bottom = 0x7f0a01d0;
      progressBar = 0x7f0a01d3;
      progressTxt1 = 0x7f0a01d4;
      progressTxt2 = 0x7f0a01d5;
      recyclerView = 0x7f0a01dd;
      refLayout = 0x7f0a01de;
      subNavTab = 0x7f0a022e;
      sub_nav_xml = 0x7f0a022f;
      submitBtn = 0x7f0a0231;
      testLayout = 0x7f0a0247;
      titleTxt = 0x7f0a025f;
      toolbar = 0x7f0a0262;
      totalPayableTxt = 0x7f0a0266;
      txtBank = 0x7f0a0270;
      txtCvv = 0x7f0a0271;
      txtExpiry = 0x7f0a0272;
      txtName = 0x7f0a0273;
      txtNumber = 0x7f0a0274;
      txtTitle = 0x7f0a0275;
      txtUpiId = 0x7f0a0276;
      upiFragment = 0x7f0a027b;
      upiLayout = 0x7f0a027c;
      web_view = 0x7f0a028a;
    }

    public static int amountTxt;

    public static int appsRecyclerView;

    public static int arrowBtn;

    public static int backBtn;

    public static int bankRecyclerView;

    public static int bankSelectorLayout;

    public static int base;

    public static int baseLayout;

    public static int base_nav_xml;

    public static int btmLine;

    public static int btnTestFailure;

    public static int btnTestSuccess;

    public static int cardFragment;

    public static int cardView;

    public static int cusNameTxt;

    public static int customerFragment;

    public static int customerToHomeFragment;

    public static int descriptionTxt;

    public static int div;

    public static int div1;

    public static int editBtn;

    public static int edtBank;

    public static int edtBankName;

    public static int edtCvv;

    public static int edtExpiry;

    public static int edtName;

    public static int edtNumber;

    public static int edtUpiId;

    public static int emailEdt;

    public static int emailLayout;

    public static int emailTxt;

    public static int homeFragment;

    public static int homeToCustomer;

    public static int img1;

    public static int img2;

    public static int imgCard;

    public static int imgDropDown;

    public static int imgLogo;

    public static int loadingLayout;

    public static int merchantNameTxt;

    public static int messageTxt;

    public static int mobileEdt;

    public static int mobileLayout;

    public static int mobileTxt;

    public static int modeImg;

    public static int nameEdt;

    public static int nameLayout;

    public static int navTab;

    public static int negativeBtn;

    public static int netBankingFragment;

    public static int paymentMethodCardFragment;

    public static int paymentMethodFragment;

    public static int paymentMethodNetBankingFragment;

    public static int paymentMethodUpiFragment;

    public static int positiveBtn;

    public static int powered_bottom;

    public static int progressBar;

    public static int progressTxt1;

    public static int progressTxt2;

    public static int recyclerView;

    public static int refLayout;

    public static int subNavTab;

    public static int sub_nav_xml;

    public static int submitBtn;

    public static int testLayout;

    public static int titleTxt;

    public static int toolbar;

    public static int totalPayableTxt;

    public static int txtBank;

    public static int txtCvv;

    public static int txtExpiry;

    public static int txtName;

    public static int txtNumber;

    public static int txtTitle;

    public static int txtUpiId;

    public static int upiFragment;

    public static int upiLayout;

    public static int web_view;
  }

  public static final class layout {
    private layout() {}

    static {
      activity_ippo_pay = 0x7f0d0020;
      custom_alert_dialog = 0x7f0d0029;
      custom_bank_grid = 0x7f0d002a;
      custom_bank_list = 0x7f0d002b;
      custom_loading_dialog = 0x7f0d002d;
      custom_payment_methods = 0x7f0d002e;
      custom_toolbar = 0x7f0d002f;
      fragment_bank_selector = 0x7f0d003f;
      fragment_card = 0x7f0d0040;
      fragment_customer = 0x7f0d0043;
      fragment_home = 0x7f0d0044;
      fragment_net_banking = 0x7f0d0045;
      fragment_payment_method = 0x7f0d0046;
      fragment_upi = 0x7f0d0047;
    }

    public static int activity_ippo_pay;

    public static int custom_alert_dialog;

    public static int custom_bank_grid;

    public static int custom_bank_list;

    public static int custom_loading_dialog;

    public static int custom_payment_methods;

    public static int custom_toolbar;

    public static int fragment_bank_selector;

    public static int fragment_card;

    public static int fragment_customer;

    public static int fragment_home;

    public static int fragment_net_banking;

    public static int fragment_payment_method;

    public static int fragment_upi;
  }

  public static final class navigation {
    private navigation() {}

    static {
      base_nav = 0x7f100000;
      sub_nav = 0x7f100001;
    }

    public static int base_nav;

    public static int sub_nav;
  }

  public static final class string {
    private string() {}

    static {
      _1234_4567_8910_1112 = 0x7f130003;
      card_desc = 0x7f130029;
      card_holder_name = 0x7f13002a;
      card_number = 0x7f13002b;
      contentdescription = 0x7f130045;
      continue_to_pay = 0x7f130046;
      credit_card = 0x7f130047;
      cvv = 0x7f13004e;
      debit_card = 0x7f13004f;
      email = 0x7f130050;
      enter_name = 0x7f130061;
      enter_number = 0x7f130062;
      enter_upi_id = 0x7f130063;
      error_credit_card = 0x7f130065;
      error_cvv = 0x7f130066;
      error_debit_card = 0x7f130067;
      error_email = 0x7f130068;
      error_empty_orderdata = 0x7f130069;
      error_expiry = 0x7f13006a;
      error_merchant_key = 0x7f13006c;
      error_name = 0x7f13006d;
      error_no_internet = 0x7f13006e;
      error_number = 0x7f13006f;
      error_select_bank = 0x7f130070;
      error_upi_id = 0x7f130071;
      expiry_date = 0x7f130072;
      failure = 0x7f130076;
      hint_cvv = 0x7f13007a;
      loadingtxt = 0x7f13007e;
      mm_yyyy = 0x7f1300a2;
      msg_processing = 0x7f1300a3;
      msg_progress = 0x7f1300a4;
      name = 0x7f1300dd;
      net_banking = 0x7f1300e0;
      net_banking_desc = 0x7f1300e1;
      netbanking = 0x7f1300e2;
      pay_now = 0x7f1300ea;
      payment_methods = 0x7f1300ee;
      payment_status = 0x7f1300ef;
      phone_number = 0x7f1300f3;
      search_bank = 0x7f1300f4;
      select_a_different_bank = 0x7f1300f6;
      select_bank = 0x7f1300f7;
      success = 0x7f1300f9;
      txt_edit = 0x7f1300fa;
      txt_payable_amount = 0x7f1300fb;
      txt_payments = 0x7f1300fc;
      upi = 0x7f1300fd;
      upi_desc = 0x7f1300fe;
      your_upi_id = 0x7f130100;
    }

    public static int _1234_4567_8910_1112;

    public static int card_desc;

    public static int card_holder_name;

    public static int card_number;

    public static int contentdescription;

    public static int continue_to_pay;

    public static int credit_card;

    public static int cvv;

    public static int debit_card;

    public static int email;

    public static int enter_name;

    public static int enter_number;

    public static int enter_upi_id;

    public static int error_credit_card;

    public static int error_cvv;

    public static int error_debit_card;

    public static int error_email;

    public static int error_empty_orderdata;

    public static int error_expiry;

    public static int error_merchant_key;

    public static int error_name;

    public static int error_no_internet;

    public static int error_number;

    public static int error_select_bank;

    public static int error_upi_id;

    public static int expiry_date;

    public static int failure;

    public static int hint_cvv;

    public static int loadingtxt;

    public static int mm_yyyy;

    public static int msg_processing;

    public static int msg_progress;

    public static int name;

    public static int net_banking;

    public static int net_banking_desc;

    public static int netbanking;

    public static int pay_now;

    public static int payment_methods;

    public static int payment_status;

    public static int phone_number;

    public static int search_bank;

    public static int select_a_different_bank;

    public static int select_bank;

    public static int success;

    public static int txt_edit;

    public static int txt_payable_amount;

    public static int txt_payments;

    public static int upi;

    public static int upi_desc;

    public static int your_upi_id;
  }

  public static final class style {
    private style() {}

    static {
      IppoTheme = 0x7f140121;
      MYBottomSheetStyle = 0x7f140122;
      MyBottomSheetDialogTheme = 0x7f140136;
    }

    public static int IppoTheme;

    public static int MYBottomSheetStyle;

    public static int MyBottomSheetDialogTheme;
  }
}
