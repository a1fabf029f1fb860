/*
 * Holds the server addresses used for HTTP calls as public static final String constants: two
 * absolute base addresses, three absolute protocol addresses built from the first base, and many
 * relative endpoint paths. Each relative path is meant to be appended to a base. The bases end in
 * a slash and no relative path starts with one, so joining them gives exactly one separator. No
 * path is tied to a base here; the caller picks the base when it joins the strings. Every value is
 * a compile-time constant, so Java copies it into each class that reads it, and an edit here takes
 * effect only after those classes are recompiled.
 */
package com.gs.koalalife.http;

/**
 * Declares no methods and no instance state, so an instance carries nothing; callers read the
 * fields statically, and the class only serves to group the strings.
 */
public class UrlConstant {

    /**
     * The trailing slash is needed. Appending USER_LOGIN gives a path ending in
     * "api.php/user/login"; without the slash the script name and the first path segment would run
     * together. USER_PROTOCOL, PRIVACY_PROTOCOL and PRIVACY_PROTOCOL1 are built from this value
     * when the class is compiled.
     */
    public static final String BASE_URL1 = "https://api.app.example/api.php/";

    /**
     * Follows the same trailing-slash rule as BASE_URL1 and differs from it only in the script
     * segment. Because no path below is marked for one base or the other, sending a path to the
     * wrong base still builds a well-formed address, and the mismatch shows up only in the
     * server's reply.
     */
    public static final String BASE_URL2 = "https://api.app.example/apiKaoLa.php/";

    public static final String TOKEN = "base/accessAuth";

    public static final String UPLOADIMG = "upload/img";

    /**
     * Holds the same text as UPLOADIMG. The two are separate constants, so changing one leaves the
     * other pointing at the old path.
     */
    public static final String UPLOAD_IMG = "upload/img";

    /**
     * Every relative path in this class has the form group/action, with no leading or trailing
     * slash. New entries should keep that shape so that base plus path still joins with a single
     * separator. The letter case in each segment is kept exactly as written, because Java string
     * comparison and concatenation preserve case.
     */
    public static final String GOODSCATEGORYDEL = "KaoLagoodscategory/goodscategorydel";

    public static final String GOODSCATEGORYOPERATION = "KaoLagoodscategory/goodscategoryoperation";

    public static final String GROUPDEL = "KaoLagoodscategory/groupdel";

    public static final String GROUPCREATE = "KaoLagoodscategory/groupcreate";

    public static final String GETGOODSGROUP = "KaoLagoodscategory/getgoodsgroup";

    public static final String GETGOODSCATEGORY = "KaoLagoodscategory/getgoodscategory";

    public static final String PRICEPORTFOLIOLISST = "KaoLagoods/Priceportfoliolist";

    public static final String GOODSUNIT = "KaoLagoods/goodsunit";

    public static final String CHANGESTATUS = "KaoLagoods/changeStatus";

    public static final String GOODSOPERATION = "KaoLagoods/goodsoperation";

    public static final String ARRIVETYPE = "KaoLaMer/arriveType";

    public static final String ORDERVERIFY = "KaoLaMer/orderVerify";

    public static final String ORDER = "KaoLaMer/orderData";

    public static final String VERIFY = "KaoLaMer/verifyList";

    public static final String VISITDETAILS = "KaoLaMer/visitDetails";

    public static final String VERIFYDETAILS = "KaoLaMer/verifyDetails";

    public static final String MERMEMBERSLIST = "KaoLaMerLite/MerMembersList";

    public static final String MERMEMBERSOPERATION = "KaoLaMerLite/MerMembersOperation";

    public static final String MERLEVELIST = "KaoLaMerLite/MerLevelList";

    public static final String MERLEVELAUTH = "KaoLaMerLite/MerLevelAuth";

    public static final String MERLEVELOPERATION = "KaoLaMerLite/MerLevelOperation";

    public static final String MERCHANTS = "CollectSingle/merchants";

    /**
     * The same action name appears under several groups, for example "withdrawal" here and in
     * GDWITHDRAWAL under MerLite. Such paths are different endpoints and cannot be swapped by
     * changing only the action segment.
     */
    public static final String WITHDRAWAL = "Cash/withdrawal";

    public static final String GDCASHLIST = "MerLite/cashList";

    public static final String GDWITHDRAWAL = "MerLite/withdrawal";

    public static final String SDACCOUNTCASH = "CollectSingle/AccountCash";

    public static final String SDCASHLIST = "CollectSingle/CashList";

    public static final String WALLET = "CollectSingle/Wallet";

    public static final String SETNOTICE = "KaoLaMine/setNotice";

    public static final String SYSTEMNOTICE = "CollectSingle/SystemNotice";

    public static final String OPINIONBACK = "KaoLaMine/opinionBack";

    public static final String ABOUTUS = "KaoLaMine/aboutUs";

    public static final String AGENTCOST = "CollectSingle/AgentRateInfo";

    public static final String CASHIBFO = "CollectSingle/CashInfo";

    public static final String BANKINFO = "CollectSingle/BankInfo";

    public static final String BANKEDIT = "CollectSingle/BankEdit";

    public static final String BILLDETAIL = "CollectSingle/BillDetail";

    public static final String MERRATEINFO = "CollectSingle/MerRateInfo";

    public static final String OEMSTATE = "CollectSingle/OemState";

    public static final String OEMODETAILS = "CollectSingle/oemDetails";

    public static final String OEMSAVE = "CollectSingle/oemSave";

    public static final String DEVICEUNBIND = "CollectSingle/DeviceUnBind";

    public static final String SHOOTING = "DouyinAuth/shooting";

    /**
     * VIDEOLIST and DYVIDEOLIST point at different groups and differently spelled actions,
     * videoList and video_list. They are not aliases of one another.
     */
    public static final String VIDEOLIST = "Video/videoList";

    public static final String DYVIDEOLIST = "DouyinAuth/video_list";

    public static final String APPAUTH = "DouyinAuth/AppAuth";

    public static final String DEVICEOPERATION = "CollectSingle/DeviceOperation";

    public static final String DEVICEADD = "Team/deviceBind";

    public static final String SN_OPERA_LIST = "Team/getoperator";

    public static final String SN_OPERA_SAVE = "Team/changeDevice";

    public static final String DEVICESLIST = "CollectSingle/DevicesList";

    public static final String DEVICDDTAIL = "CollectSingle/DevicDdetail";

    public static final String BANKTYPE = "bank/getinfo";

    public static final String HONETOP = "CollectSingle/HoneTop";

    public static final String HONEBOTTOM = "CollectSingle/HoneBottom";

    public static final String MYMERLIST = "CollectSingle/MyMerList";

    public static final String MYMEMBERRECEIVE = "MerLite/MembersReceive";

    public static final String MYMEMBER = "MerLite/MyMember";

    public static final String MYHOLDERSTORESINFO = "MerLite/MyHolderStoresInfo";

    public static final String MYHOLDERSTORES = "MerLite/MyHolderStores";

    public static final String MYMEMBERSINFO = "MerLite/MembersInfo";

    public static final String MYTEAM = "MerLite/MyTeam";

    public static final String SERVICEHOST = "Team/ScanTrade";

    public static final String PLATFORMRECORD = "shake/platformrecord";

    /**
     * RECHARGELIST and RECHARGE_LIST, further down, differ in name only by an underscore but hold
     * different paths: MerLite/rechargeList here and KaoLaMer/rechargeList there. Pick the
     * constant by its value, not by how its name reads.
     */
    public static final String RECHARGELIST = "MerLite/rechargeList";

    public static final String RECHARGE = "MerLite/recharge";

    public static final String MERBERSRECHARGE = "MerLite/MerbersRecharge";

    public static final String WXLOGIN = "wxapi/auth";

    public static final String TEAMLIST = "KaoLaMer/teamList";

    public static final String TEAM = "Mine/team";

    public static final String BONUSLIST = "KaoLaMer/bonusList";

    public static final String PREQRPAY = "MerGoodsOrder/preQrPay";

    public static final String ORDERPLACEQRPAY = "MerGoodsOrder/OrderPlaceQrpay";

    public static final String PAYLIST = "MerLite/Paylist";

    public static final String TRADELIST = "KaoLaStaff/tradeList";

    public static final String INCOMELIST = "KaoLaStaff/incomeList";

    public static final String STAFFRATE = "KaoLaStaff/staffRate";

    public static final String SHAKEINDEX = "shake/index";

    public static final String SHAKEREWARDRECORD = "shake/shake_reward_record";

    public static final String HUNDREDACTIVITY = "shake/hundred_activity";

    public static final String MPOSTRADE = "Team/MposTrade";

    public static final String ARRIVETRADE = "Team/ArriveTrade";

    public static final String MERITSLIST = "KaoLaStaff/meritsList";

    public static final String STAFFLIST = "KaoLaStaff/staffList";

    public static final String HOLDERLIST = "KaoLaMer/holderList";

    public static final String MEMBERLIST = "KaoLaMer/memberList";

    public static final String TRADE_INFO = "Team/TradeInfo";

    /**
     * The incomeList action is reached through three constants with three different groups: this
     * one under KaoLaMer, MY_RESULTS2 under Mine, and INCOMELIST under KaoLaStaff.
     */
    public static final String MY_RESULTS = "KaoLaMer/incomeList";

    public static final String MY_RESULTS2 = "Mine/incomeList";

    public static final String BING_PHONE = "user/mobilebinding";

    /**
     * INDEXDATA and HOME_PAGE_DATA both end in indexData but sit under KaoLaStaff and KaoLaMer
     * respectively, so they are separate endpoints.
     */
    public static final String INDEXDATA = "KaoLaStaff/indexData";

    /**
     * MER and MERDATA share the action merData but use the KaoLaMer and KaoLaShop groups.
     */
    public static final String MER = "KaoLaMer/merData";

    public static final String INDEX = "Mine/index";

    public static final String USERNOTICE = "KaoLaMine/pushNotice";

    public static final String SHOPASSETS = "KaoLaMine/shopAssets";

    /**
     * Three constants end in authCode, each under a different group: common here, commonKoala in
     * KAOLACODE and CollectSingle in AUTHCODE. Which one a screen uses depends only on the
     * constant it reads.
     */
    public static final String GET_SMS_CODE = "common/authCode";

    public static final String KAOLACODE = "commonKoala/authCode";

    public static final String AUTHCODE = "CollectSingle/authCode";

    public static final String USER_LOGIN = "user/login";

    public static final String USER_BASE_INFO = "MerConfig/getMerConfigInfo";

    /**
     * BALANCE and HOLDERBALANCE both sit in the MerLite group but have different actions, balance
     * and holderBalance.
     */
    public static final String BALANCE = "MerLite/balance";

    public static final String LOGOUT = "user/logout";

    public static final String VERSION = "version/upgrade";

    /**
     * BASE_URL1 is already prefixed here, so this is a complete address, unlike the relative
     * paths. Joining it with a base again would repeat the base inside the result. Because the
     * operands are constants, the joined string is still a compile-time constant and is inlined
     * like the others.
     */
    public static final String USER_PROTOCOL = BASE_URL1 + "agreement/Useragreement";

    public static final String PRIVACY_PROTOCOL = BASE_URL1 + "agreement/Privacyagreement";

    /**
     * Unlike the two protocol constants above, this one carries a key and a value as extra path
     * segments after the action, so the address names one specific record. Like them, it is a full
     * address that already contains BASE_URL1.
     */
    public static final String PRIVACY_PROTOCOL1 = BASE_URL1 + "agreement/protocol/id/6";

    public static final String MEMBER_ADD = "PayUser/payUserCreate";

    public static final String ASSOCIATEDSTORE = "GroupBuy/associated_store";

    /**
     * From here to AC_GOODS_COMMIT the AC_ constants mix groups: most use KaoLaMer, but the point
     * rules use integral, the order actions use KaoLaCashier, and two list entries use MerClass.
     */
    public static final String AC_MEMBER_RULE_COMMIT = "KaoLaMer/membersRuleSave";

    public static final String AC_MEMBER_RULE_LIST = "KaoLaMer/membersRuleList";

    public static final String AC_MEMBER_LIST = "KaoLaMer/membersList";

    public static final String AC_POINT_RULE_COMMIT = "integral/level1";

    public static final String AC_POINT_RULE_LIST = "integral/ruleList";

    public static final String AC_POINT_ORIGIN_LIST = "KaoLaMer/scoreList";

    public static final String AC_FULL_ROLE_TYPE_LIST = "KaoLaMer/levelList";

    public static final String AC_FULL_SALES_LIST = "KaoLaMer/saleList";

    public static final String AC_FULL_DISCOUNT_COMMIT = "KaoLaMer/activitySave";

    public static final String AC_FULL_DISCOUNT_DETAIL = "KaoLaMer/activityDetails";

    /**
     * Holds MerClass/classShiftInfo. The same text is held by AC_FULL_DISCOUNT_SN_LIST,
     * OPERATOR_DETAIL and TURN_RECORD_DETAIL, so these four constants reach one endpoint. Each is
     * still its own field, though, and editing one does not move the other three.
     */
    public static final String AC_FULL_DISCOUNT_GOODS_LIST = "MerClass/classShiftInfo";

    public static final String AC_FULL_DISCOUNT_LIST = "KaoLaMer/activityList";

    public static final String AC_FULL_DISCOUNT_SN_LIST = "MerClass/classShiftInfo";

    public static final String AC_FULL_SN_LIST = "KaoLaMer/snList";

    public static final String AC_FULL_GOODS_LIST = "KaoLaMer/goodsList";

    public static final String AC_FULL_PAY_TYPE = "KaoLaMer/payTypeList";

    public static final String AC_YQ_LIST = "KaoLaMer/oilgunList";

    public static final String AC_DETAIL_TK = "KaoLaCashier/orderDrawback";

    public static final String AC_DETAIL_INVOICE = "KaoLaCashier/invoiceStatusUpdate";

    public static final String AC_DETAIL_PRINT = "KaoLaCashier/orderPrint";

    public static final String AC_DETAIL_DETAIL = "KaoLaCashier/orderDetails";

    public static final String AC_MERCHANT_NAME_LIST = "KaoLaMer/merchantList";

    public static final String AC_GOODS_LIST = "KaoLaMer/gasolineList";

    public static final String AC_GOODS_CATE_NAME_LIST = "KaoLaMer/goodsCateList";

    public static final String AC_GOODS_NAME_LIST = "KaoLaMer/goodNametList";

    public static final String AC_GOODS_COMMIT = "KaoLaMer/gasolineSave";

    public static final String MERCATEGORY = "merstores/Mercategory";

    public static final String BUSINESS = "Ocr/businesslicense_android";

    public static final String IDCARDSAVE = "merstores/idcardSave";

    public static final String BUSINESSSAVE = "merstores/businessSave";

    public static final String AUXILIARYSAVE = "merstores/auxiliarySave";

    public static final String BANKINFOSAVE = "merstores/BankinfoSave";

    public static final String AUDITSUBMIT = "merstores/AuditSubmit";

    public static final String GETMEMBERS = "mer_coupons/GetMembers";

    public static final String SENDCOU = "mer_coupons/SendCou";

    public static final String MEMBERSCOULIST = "mer_coupons/memberscouList";

    public static final String MINERATE = "KaoLaCashier/mineRate";

    public static final String BANKINFOEDIT = "merAuth/BankInfoEdit";

    public static final String AUTHDETAILS = "merAuth/authDetails";

    public static final String AUTHLIST = "merAuth/authList";

    public static final String AUTHSAVE = "merAuth/authSave";

    public static final String AGENTSET = "Team/agentSet";

    public static final String GETIDCARD = "merstores/getidcard";

    public static final String GETBUSINESS = "merstores/getbusiness";

    public static final String GETAUXILIARY = "merstores/getauxiliary";

    public static final String AUTH = "AuthFour/Auth";

    public static final String CORPAUTH = "AuthFour/CorpAuth";

    public static final String GETSUBNFO = "bank/getsubinfo";

    public static final String GETBANKINFO = "merstores/getbankinfo";

    public static final String CAROUSELIMG = "KaoLaMarket/carouselImg";

    public static final String OCRBLISENCE = "Ocr/blisence";

    public static final String OCRIDCARD = "Ocr/idcard";

    public static final String OCRBANK = "Ocr/bank";

    /**
     * CASHLIST here uses the KaoLaMer group, while GDCASHLIST uses MerLite with the same action
     * name, so the two reach different endpoints.
     */
    public static final String CASHLIST = "KaoLaMer/cashList";

    public static final String CASHCODE = "KaoLaMer/cashCode";

    public static final String CASEINDEXSAVE = "Found/caseindexSave";

    public static final String CASESAVE = "Found/caseSave";

    public static final String CASEVIDEO = "Found/CaseVideo";

    public static final String TALENTLIST = "Found/Talentlist";

    public static final String HOTACTIVITY = "Found/hotActivity";

    public static final String PROBEFORM = "Found/probeForm";

    public static final String DATAPARSING = "upload/Dataparsing";

    public static final String MERFORM = "Found/merForm";

    public static final String GROUPFORM = "Mine/groupForm";

    public static final String MAKEMONEYLIST = "Found/makemoneylist";

    public static final String OPERATOR_EDIT = "KaoLaMer/operatorSave";

    public static final String OPERATOR_RECORD = "KaoLaMer/operatorList";

    /**
     * This is the third of the four constants that resolve to MerClass/classShiftInfo.
     */
    public static final String OPERATOR_DETAIL = "MerClass/classShiftInfo";

    public static final String OPERATOR_ROLE_NUM = "KaoLaMer/jobNum";

    public static final String OPERATOR_ROLE_LIST = "KaoLaMer/roleList";

    /**
     * Holds the same KaoLaMer/roleList path as OPERATOR_ROLE_LIST. Both names therefore reach the
     * same endpoint until one of them is edited.
     */
    public static final String OPERATOR_SHOP_LIST = "KaoLaMer/roleList";

    /**
     * UNITE_LIST and TURN_PEOPLE_LIST share the action operateList but use the KaoLaMer and
     * MerClass groups.
     */
    public static final String UNITE_LIST = "KaoLaMer/operateList";

    /**
     * The TEAM_MANAGER_ and TEAM_MEMBER_ constants use the Fleet and FleetVehicle groups, not the
     * Team group that TEAM, AGENTSET and DEVICEADD use.
     */
    public static final String TEAM_MANAGER_ADD_OR_EDIT = "Fleet/save";

    public static final String TEAM_MANAGER_DETAIL = "Fleet/info";

    public static final String TEAM_MANAGER_LIST = "Fleet/getList";

    public static final String TEAM_MEMBER_MANAGER_ADD = "FleetVehicle/addVehicle";

    public static final String TEAM_MEMBER_MANAGER_DETAIL = "FleetVehicle/getVehicle";

    public static final String TEAM_MEMBER_MANAGER_EDIT = "FleetVehicle/editVehicle";

    public static final String TEAM_MEMBER_MANAGER_LIST = "FleetVehicle/getList";

    public static final String TEAM_STATUS = "Fleet/getFleetStatusEnum";

    public static final String ADD_SHOP = "KaoLaMer/groupSave";

    public static final String GROUP_TYPE = "KaoLaMer/groupCategory";

    /**
     * GROUP_ORDER_DETAIL is under KaoLaMer and AC_DETAIL_DETAIL is under KaoLaCashier, though both
     * end in orderDetails.
     */
    public static final String GROUP_ORDER_DETAIL = "KaoLaMer/orderDetails";

    public static final String GROUPMANAG = "KaoLaMer/groupManage";

    public static final String GROUPSTOP = "KaoLaMer/groupStop";

    public static final String MERSTATUS = "KaoLaCashier/merStatus";

    /**
     * GROUPMERCHAT and GROUPMERCHATOLD hold unrelated paths, KaoLaGroup/merInfo and
     * GroupBuy/groupMerchant; neither one is derived from the other.
     */
    public static final String GROUPMERCHAT = "KaoLaGroup/merInfo";

    public static final String CASHIERDATA = "KaoLaCashier/cashierData";

    public static final String CASHIERDEVICE = "KaoLaCashier/cashierDevice";

    public static final String DEVICEDEL = "KaoLaCashier/deviceDel";

    public static final String ACCOUNTINFO = "KaoLaCashier/accountInfo";

    public static final String HOLDERCASHLIST = "KaoLaMer/holderCashList";

    public static final String HOLDERCASH = "KaoLaMer/holderCash";

    public static final String ACCOUNTCASH = "KaoLaMer/accountCash";

    public static final String HOLDERDATA = "KaoLaMer/holderData";

    public static final String HOLDERBALANCE = "MerLite/holderBalance";

    public static final String INDEXLIST = "KaoLaGroup/indexList";

    public static final String RECOMLIST = "KaoLaGroup/recomList";

    public static final String MERCOUPONS = "KaoLaGroup/merCoupons";

    public static final String COUPONSLIST = "user_coupons/Couponslist";

    public static final String SIFTINDEX = "KaoLaGroup/superList";

    public static final String HOLDERCOUPONS = "KaoLaGroup/holderCoupons";

    public static final String COINDETAILS = "KaoLaGroup/coinDetails";

    public static final String COINCONVERT = "KaoLaGroup/coinConvert";

    public static final String STORERANK = "KaoLaGroup/localList";

    public static final String COUPONSINFO = "user_coupons/Couponsinfo";

    public static final String MANUALORDER = "KaoLaMer/ManualOrder";

    public static final String MANUALORDERLIST = "KaoLaMer/ManualOrderList";

    public static final String CLIENTLIST = "KaoLaStaff/clientList";

    public static final String CLIENTSUBMIT = "KaoLaStaff/clientSubmit";

    public static final String CUSTOMERLIST = "KaoLaStaff/customerList";

    public static final String COIN_DETAIL = "RedManage/coindetail";

    public static final String GROUPINDEX = "GroupBuy/groupindex";

    public static final String GROUPSEARCH = "GroupBuy/groupsearch";

    public static final String GROUPRECOMMEND = "GroupBuy/grouprecommend";

    public static final String GROUPCITY = "GroupBuy/groupCity";

    public static final String GROUPCOMMENT = "GroupBuy/groupComment";

    public static final String GROUPMERCHATOLD = "GroupBuy/groupMerchant";

    public static final String TAKEANO = "KaoLaLineUp/Takeano";

    public static final String TAKEANOLIST = "KaoLaLineUp/TakeanoList";

    public static final String CANCELNO = "KaoLaLineUp/cancelno";

    public static final String OPERATION = "KaoLaLineUp/operation";

    public static final String NOINFO = "KaoLaLineUp/noinfo";

    public static final String GROUPORDERUSER = "GroupBuyOrder/groupOrderUser";

    public static final String GROUPORDERCANCEL = "GroupBuyOrder/groupOrderCancel";

    public static final String SHOPSAVE = "KaoLaMer/shopSave";

    public static final String SHOPINFO = "KaoLaMer/shopInfo";

    /**
     * MERINFO's action is MerInfo with a capital M, while GROUPMERCHAT's is merInfo in a different
     * group. The strings are distinct, and Java treats them as unequal.
     */
    public static final String MERINFO = "KaoLaMer/MerInfo";

    public static final String ACTIVITYINFO = "CollectSingle/ActivityInfo";

    public static final String CLOCKINVIDEO = "GroupBuy/ClockinVideo";

    public static final String VERIFYTOTAL = "KaoLaMer/verifyTotal";

    public static final String BATHCHECK = "CollectSingle/BatchCheck";

    /**
     * This is the KaoLaMer counterpart of RECHARGELIST, which sits under MerLite; see the note
     * there about the two similar names.
     */
    public static final String RECHARGE_LIST = "KaoLaMer/rechargeList";

    public static final String RECHARGE_PRINT = "KaoLaMer/rechargePrint";

    public static final String GIFTSAVE = "KaoLaStaff/giftSave";

    public static final String GIFTSHARELIST = "KaoLaStaff/giftShareList";

    public static final String GIFTLIST = "KaoLaStaff/giftList";

    public static final String GIFTDETAILS = "KaoLaStaff/giftDetails";

    public static final String GIFTDEL = "KaoLaStaff/giftDel";

    public static final String DEVICEDEFAULT = "KaoLaCashier/deviceDefault";

    public static final String STAFFSAVE = "KaoLaStaff/staffSave";

    public static final String BALANCE_DETAIL = "KaoLaMer/incomeDetails";

    public static final String EXTENSION_GOODS = "KaoLaShop/promotionGoods";

    public static final String SELECT_GOODS = "KaoLaShop/choiceGoods";

    public static final String MERDATA = "KaoLaShop/merData";

    public static final String SHOPDATA = "KaoLaShop/shopData";

    public static final String HB_PAY_INFO = "OrderPayhb/hbPayInfo";

    public static final String HB_MIN_MONEY = "OrderPayhb/hbMinMoney";

    public static final String HB_COLLECTIONLIST = "OrderPayhb/CollectionList";

    public static final String HB_SET_MONEY = "OrderPayhb/hbSetMoney";

    public static final String HOME_CONSUMER_CASH_MERMBER_INFO = "PayUser/getPayUserBalance";

    public static final String HOME_CONSUMER_CASH = "OrderPay/refuelPos";

    public static final String HOME_CONSUMER_CASH_PAY_YUE_YH = "OrderPay/RefuelcheckCoupon";

    public static final String PAY_MENT_CODE = "OrderPay/Paymentcode";

    public static final String SCANPAY = "OrderPay/ScanPay";

    public static final String HOME_PAGE_DATA = "KaoLaMer/indexData";

    public static final String HOME_BILL_OF_SALE = "KaoLaMer/salesSlip";

    public static final String HOME_COUPON_LIST = "KaoLaMer/couponList";

    public static final String HOME_COUPON_VERIFY = "KaoLaMer/couponsVerify";

    public static final String HOME_MEM_INTEGRAL_DETAIL = "KaoLaMer/memberDetail";

    public static final String HOME_MEM_INTEGRAL_TYPE_LIST = "KaoLaMer/integralTypeList";

    /**
     * This delete path uses the MerClass group, while HOME_DATA_DISPLAY_LIST and
     * HOME_DATA_DISPLAY_SAVE use dataDisplayConfig. The three data-display entries therefore do
     * not share one group.
     */
    public static final String HOME_DATA_DISPLAY_DEL = "MerClass/delLastClassesData";

    public static final String HOME_DATA_DISPLAY_LIST = "dataDisplayConfig/getConfig";

    public static final String HOME_DATA_DISPLAY_SAVE = "dataDisplayConfig/addOrUpdate";

    public static final String HOME_SUPPLY_AGREEMENT_COMMIT = "merAuth/AgreementEdit";

    public static final String HOME_SUPPLY_AGREEMENT_DATA = "merAuth/AgreementInfo";

    /**
     * The constants from here to the end of the class all use the MerClass group, covering the
     * check, code, commit, statistics, people, print and record actions.
     */
    public static final String HOME_TURN_CHECK = "MerClass/checkClasses";

    public static final String HOME_TURN_GET_CODE = "MerClass/sendClassesSms";

    public static final String TURN_COMMIT = "MerClass/classShift";

    public static final String TURN_DATA = "MerClass/classStatistics";

    public static final String TURN_PEOPLE_LIST = "MerClass/operateList";

    public static final String TURN_PRINT = "MerClass/printTicket";

    public static final String TURN_RECORD = "MerClass/classShiftList";

    /**
     * This is the fourth constant whose value is MerClass/classShiftInfo, alongside
     * AC_FULL_DISCOUNT_GOODS_LIST, AC_FULL_DISCOUNT_SN_LIST and OPERATOR_DETAIL.
     */
    public static final String TURN_RECORD_DETAIL = "MerClass/classShiftInfo";
}
