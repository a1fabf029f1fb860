/*
 * Declares the HTTP endpoints of a Retrofit client. Each abstract method names a POST path,
 * resolved against the Retrofit base URL, and a reply type; Retrofit builds the implementation at
 * runtime. Nearly every call carries two request headers, okhttp_tag and access-token, followed by
 * a map of form fields; a few send multipart uploads or a raw request body instead. Each method
 * returns an unstarted Call, so nothing goes over the network until the caller runs execute or
 * enqueue, and a given Call runs only once. Replies parse either into dedicated Res classes,
 * mostly with String field maps, or into the generic BaseResponseNew wrapper, mostly with Object
 * field maps.
 */
package com.gs.koalalife.http;

import cn.quabevo.lmb.manager.UserBaseModel;
import cn.quabevo.lmb.model.AuthModel;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.BillAllModel;
import cn.quabevo.lmb.model.CommonModel;
import cn.quabevo.lmb.model.ConsumerAndCashModel;
import cn.quabevo.lmb.model.CouponBaseModel;
import cn.quabevo.lmb.model.CouponHxModel;
import cn.quabevo.lmb.model.CouponModel;
import cn.quabevo.lmb.model.DataDisplayConfigModel;
import cn.quabevo.lmb.model.DataDisplayModel;
import cn.quabevo.lmb.model.DealBackModel;
import cn.quabevo.lmb.model.DealListModel;
import cn.quabevo.lmb.model.DeviceModel;
import cn.quabevo.lmb.model.FullDiscountModel;
import cn.quabevo.lmb.model.GoodsCateModel;
import cn.quabevo.lmb.model.GoodsModel;
import cn.quabevo.lmb.model.GrowthOutModel;
import cn.quabevo.lmb.model.IntegralHxInfoModel;
import cn.quabevo.lmb.model.IntegralModel;
import cn.quabevo.lmb.model.InvoiceDetailModel;
import cn.quabevo.lmb.model.InvoiceModel;
import cn.quabevo.lmb.model.JurisdictionModel;
import cn.quabevo.lmb.model.MemberListModel;
import cn.quabevo.lmb.model.MemberModel;
import cn.quabevo.lmb.model.MemberNewModel;
import cn.quabevo.lmb.model.MemberStoreCommitModel;
import cn.quabevo.lmb.model.OperatorModel;
import cn.quabevo.lmb.model.PointMgModel;
import cn.quabevo.lmb.model.PointModel;
import cn.quabevo.lmb.model.RateModel;
import cn.quabevo.lmb.model.RechargeBaseModel;
import cn.quabevo.lmb.model.StoreModel;
import cn.quabevo.lmb.model.TeamBaseModel;
import cn.quabevo.lmb.model.TeamMemberBaseModel;
import cn.quabevo.lmb.model.TeamMemberModel;
import cn.quabevo.lmb.model.TeamModel;
import cn.quabevo.lmb.model.TkModel;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.model.TurnRecordModel;
import cn.quabevo.lmb.model.UniteListModel;

import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.AboutUsRes;
import com.gs.koalalife.net.AccountInfoRes;
import com.gs.koalalife.net.ActivityInfoRes;
import com.gs.koalalife.net.AddShopRes;
import com.gs.koalalife.net.AgentCostRes;
import com.gs.koalalife.net.ArriveTypeRes;
import com.gs.koalalife.net.AssociatedstoreRes;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.AuthDetailsRes;
import com.gs.koalalife.net.AuthListRes;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.AuthSaveRes;
import com.gs.koalalife.net.AuxiliarysaveRes;
import com.gs.koalalife.net.BalanceRes;
import com.gs.koalalife.net.BankInfoEditReq;
import com.gs.koalalife.net.BankinfosaveRes;
import com.gs.koalalife.net.BanktypeRes;
import com.gs.koalalife.net.BatchCheckRes;
import com.gs.koalalife.net.BillDetailRes;
import com.gs.koalalife.net.BindPhoneRes;
import com.gs.koalalife.net.BonusListRes;
import com.gs.koalalife.net.BusinessSaveRes;
import com.gs.koalalife.net.CancelnoRes;
import com.gs.koalalife.net.CarouselImgRes;
import com.gs.koalalife.net.CaseSaveRes;
import com.gs.koalalife.net.CaseVideoRes;
import com.gs.koalalife.net.CashInfoRes;
import com.gs.koalalife.net.CashListRes;
import com.gs.koalalife.net.CashierDataRes;
import com.gs.koalalife.net.CashierDeviceRes;
import com.gs.koalalife.net.CityRes;
import com.gs.koalalife.net.ClientListRes;
import com.gs.koalalife.net.ClientSubmitRes;
import com.gs.koalalife.net.ClockinVideoRes;
import com.gs.koalalife.net.CoinDetailsRes;
import com.gs.koalalife.net.CorpAuthRes;
import com.gs.koalalife.net.CouponsinfoRes;
import com.gs.koalalife.net.CouponslistRes;
import com.gs.koalalife.net.CustomerListRes;
import com.gs.koalalife.net.DYvideolistRes;
import com.gs.koalalife.net.DevicDdetailRes;
import com.gs.koalalife.net.DeviceAddRes;
import com.gs.koalalife.net.DeviceDefaultRes;
import com.gs.koalalife.net.DeviceOperationRes;
import com.gs.koalalife.net.DevicesListRes;
import com.gs.koalalife.net.ExtensionGoodsListRes;
import com.gs.koalalife.net.GetMembersRes;
import com.gs.koalalife.net.GetShopTypeRes;
import com.gs.koalalife.net.GetSmsCodeRes;
import com.gs.koalalife.net.GetauxiliaryRes;
import com.gs.koalalife.net.GetbankinfoRes;
import com.gs.koalalife.net.GetbusinessRes;
import com.gs.koalalife.net.GetgoodscategoryRes;
import com.gs.koalalife.net.GetgoodsgroupRes;
import com.gs.koalalife.net.GetidcardRes;
import com.gs.koalalife.net.GetsubinfoRes;
import com.gs.koalalife.net.GiftDetailsRes;
import com.gs.koalalife.net.GiftListRes;
import com.gs.koalalife.net.GiftShareListRes;
import com.gs.koalalife.net.GoodsunitRes;
import com.gs.koalalife.net.GroupCommentRes;
import com.gs.koalalife.net.GroupFormRes;
import com.gs.koalalife.net.GroupManageRes;
import com.gs.koalalife.net.GroupMerchantRes;
import com.gs.koalalife.net.GroupMerchantoldRes;
import com.gs.koalalife.net.GroupOrderCancelRes;
import com.gs.koalalife.net.GroupOrderDetailRes;
import com.gs.koalalife.net.GroupOrderUserRes;
import com.gs.koalalife.net.GroupStopRes;
import com.gs.koalalife.net.GroupindexRes;
import com.gs.koalalife.net.GrouprecommendRes;
import com.gs.koalalife.net.GroupsearchRes;
import com.gs.koalalife.net.HolderBalanceRes;
import com.gs.koalalife.net.HolderCashListRes;
import com.gs.koalalife.net.HolderCouponsRes;
import com.gs.koalalife.net.HolderDataRes;
import com.gs.koalalife.net.HolderListRes;
import com.gs.koalalife.net.HomePageDataRes;
import com.gs.koalalife.net.HoneBottomRes;
import com.gs.koalalife.net.HoneTopRes;
import com.gs.koalalife.net.HotActivityRes;
import com.gs.koalalife.net.HundredactivityRes;
import com.gs.koalalife.net.IdcardsaveRes;
import com.gs.koalalife.net.IncomeListRes;
import com.gs.koalalife.net.IndexDataRes;
import com.gs.koalalife.net.IndexListRes;
import com.gs.koalalife.net.IndexRes;
import com.gs.koalalife.net.LoginRes;
import com.gs.koalalife.net.MakemoneylistRes;
import com.gs.koalalife.net.ManualOrderListRes;
import com.gs.koalalife.net.ManualOrderRes;
import com.gs.koalalife.net.MemberListRes;
import com.gs.koalalife.net.MembersInfoRes;
import com.gs.koalalife.net.MemberscouListRes;
import com.gs.koalalife.net.MerCouponsRes;
import com.gs.koalalife.net.MerDataRes;
import com.gs.koalalife.net.MerFormRes;
import com.gs.koalalife.net.MerInfoRes;
import com.gs.koalalife.net.MerLevelListRes;
import com.gs.koalalife.net.MerMembersListRes;
import com.gs.koalalife.net.MerMembersOperationRes;
import com.gs.koalalife.net.MerRes;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.net.MercategoryRes;
import com.gs.koalalife.net.MerchantsRes;
import com.gs.koalalife.net.MeritsListRes;
import com.gs.koalalife.net.MineRateRes;
import com.gs.koalalife.net.MyHolderStoresInfoRes;
import com.gs.koalalife.net.MyHolderStoresRes;
import com.gs.koalalife.net.MyMemberRes;
import com.gs.koalalife.net.MyMerListRes;
import com.gs.koalalife.net.MyTeamRes;
import com.gs.koalalife.net.NoListRes;
import com.gs.koalalife.net.NoinfoRes;
import com.gs.koalalife.net.OcrbankRes;
import com.gs.koalalife.net.OcrblisenceRes;
import com.gs.koalalife.net.OcribusinessRes;
import com.gs.koalalife.net.OcridcardRes;
import com.gs.koalalife.net.OemDetailsRes;
import com.gs.koalalife.net.OemStateRes;
import com.gs.koalalife.net.OperationRes;
import com.gs.koalalife.net.OpinionBackRes;
import com.gs.koalalife.net.OrderPlaceQrpayRes;
import com.gs.koalalife.net.OrderRes;
import com.gs.koalalife.net.PaylistRes;
import com.gs.koalalife.net.PlatformrecordRes;
import com.gs.koalalife.net.PreQrPayRes;
import com.gs.koalalife.net.PriceportfoliolistRes;
import com.gs.koalalife.net.ProbeFormRes;
import com.gs.koalalife.net.RechargeListRes;
import com.gs.koalalife.net.RecomListRes;
import com.gs.koalalife.net.SDCashListRes;
import com.gs.koalalife.net.SJindexDataRes;
import com.gs.koalalife.net.SelectGoodsRes;
import com.gs.koalalife.net.SetnoticeRes;
import com.gs.koalalife.net.ShakeindexRes;
import com.gs.koalalife.net.ShakerewardrecordRes;
import com.gs.koalalife.net.ShootingRes;
import com.gs.koalalife.net.ShopAssetsRes;
import com.gs.koalalife.net.ShopDataRes;
import com.gs.koalalife.net.ShopInfoRes;
import com.gs.koalalife.net.ShopSaveRes;
import com.gs.koalalife.net.SiftindexRes;
import com.gs.koalalife.net.StaffListRes;
import com.gs.koalalife.net.StaffRateRes;
import com.gs.koalalife.net.StaffSaveRes;
import com.gs.koalalife.net.StorerankRes;
import com.gs.koalalife.net.SystemNoticeRes;
import com.gs.koalalife.net.TakeanoListRes;
import com.gs.koalalife.net.TakeanoRes;
import com.gs.koalalife.net.TalentlistRes;
import com.gs.koalalife.net.TeamListRes;
import com.gs.koalalife.net.TeamRes;
import com.gs.koalalife.net.TokenRes;
import com.gs.koalalife.net.TradeListRes;
import com.gs.koalalife.net.UploadImageRes;
import com.gs.koalalife.net.UsernoticeRes;
import com.gs.koalalife.net.VerifyRes;
import com.gs.koalalife.net.VerifyTotalRes;
import com.gs.koalalife.net.VerifydetailRes;
import com.gs.koalalife.net.VideoListRes;
import com.gs.koalalife.net.VisitDetailsRes;
import com.gs.koalalife.net.WalletRes;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Holds no state and imposes no call order of its own; each method builds one independent request.
 * Several paths are declared twice with different reply types: upload/img, common/authCode,
 * merAuth/BankInfoEdit, KaoLaStaff/indexData, KaoLaLineUp/TakeanoList, KaoLaMer/shopInfo,
 * KaoLaCashier/cashierDevice, KaoLaCashier/mineRate, KaoLaMer/roleList and
 * MerClass/classShiftInfo. In those cases one server reply is parsed into two classes, so a change
 * to that reply's shape has to be checked against both declarations.
 */
public interface ChatApiService {

    @FormUrlEncoded
    @POST("base/accessAuth")
    Call<TokenRes> getToken(@FieldMap Map<String, String> gson);


    /**
     * Sends multipart/form-data. Each entry of params becomes its own part, named by its key and
     * converted by whatever converter the Retrofit instance registers for String. file is added as
     * a ready-built part that already carries its own name and filename. Retrofit skips a null raw
     * part, so with a null file the request holds only the text parts. Shares upload/img with
     * uploadimg below but parses the reply into UploadImageRes.
     */
    @Multipart
    @POST("upload/img")
    Call<UploadImageRes> uploadImg(
            @Header("okhttp_tag") String tag,
            @Header("access-token") String accessToken,
            @PartMap Map<String, String> params, @Part MultipartBody.Part file);


    /**
     * Differs from uploadImg in two ways. It attaches no headers at all, and its text parts are
     * already RequestBody objects, which Retrofit passes through unchanged, so the caller chooses
     * each part's media type. The reply from the same upload/img path is parsed into UploadImg
     * instead of UploadImageRes, so both classes have to fit whatever that endpoint returns.
     */
    @Multipart
    @POST("upload/img")
    Call<UploadImg> uploadimg(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * Posts to common/authCode, the same path as getSmsCode, but takes an Object map and returns
     * the raw BaseResponseNew, so no payload type reaches the converter. Unless a registered
     * converter factory supplies its own string converter, Retrofit sends each value's toString:
     * an Integer 86 goes out as 86 and a Boolean true as true. A null map, key or value makes
     * Retrofit throw IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("common/authCode")
    Call<BaseResponseNew> getCode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/login")
    Call<LoginRes> userLogin(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Like the other Res-returning form calls, field values must be Strings, so callers convert
     * numbers and flags to text before putting them in the map.
     */
    @FormUrlEncoded
    @POST("user/mobilebinding")
    Call<BindPhoneRes> bindPhone(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Returns the same LoginRes type as userLogin from a different path, wxapi/auth, so both login
     * replies are read through one class and a field added to LoginRes affects both.
     */
    @FormUrlEncoded
    @POST("wxapi/auth")
    Call<LoginRes> wxLogin(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Same path as getCode, but typed: String-valued fields and a GetSmsCodeRes reply. Because the
     * two methods hit one endpoint, its reply has to parse both as BaseResponseNew and as
     * GetSmsCodeRes.
     */
    @FormUrlEncoded
    @POST("common/authCode")
    Call<GetSmsCodeRes> getSmsCode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * commonKoala/authCode is a different path from common/authCode (getCode, getSmsCode) and
     * CollectSingle/authCode (SDauthCode). Its reply parses into AuditSubmitRes, a class that many
     * submit, cash and withdrawal methods below also use.
     */
    @FormUrlEncoded
    @POST("commonKoala/authCode")
    Call<AuditSubmitRes> authCode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Mine/index")
    Call<IndexRes> index(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Path segments are sent exactly as written and are case-sensitive. KaoLaMarket here,
     * KaoLaMer, KaoLaMine, KaoLaMerLite and KaoLaShop below are all distinct prefixes, each
     * appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("KaoLaMarket/carouselImg")
    Call<CarouselImgRes> carouselimg(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Found/makemoneylist")
    Call<MakemoneylistRes> makemoneylist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Mine/groupForm")
    Call<GroupFormRes> groupForm(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Mine/team parses into TeamRes; the KaoLaMer/teamList and MerLite/MyTeam endpoints further
     * down use their own classes, TeamListRes and MyTeamRes.
     */
    @FormUrlEncoded
    @POST("Mine/team")
    Call<TeamRes> team(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * First of the KaoLaLineUp endpoints. The others are TakeanoList, operation, Takeano, cancelno
     * and noList, and each parses into its own reply class.
     */
    @FormUrlEncoded
    @POST("KaoLaLineUp/noinfo")
    Call<NoinfoRes> noinfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The reply class VerifydetailRes and the path segment verifyDetails differ in spelling.
     * Retrofit takes the URL only from the annotation string, so renaming the class or the method
     * never changes the request.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/verifyDetails")
    Call<VerifydetailRes> verifydetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Posts to bank/getinfo yet parses into BanktypeRes. getsubinfo, under the same bank/ prefix,
     * parses into GetsubinfoRes.
     */
    @FormUrlEncoded
    @POST("bank/getinfo")
    Call<BanktypeRes> banktype(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * user_coupons/Couponsinfo; the method keeps the path's capital C. Couponslist further down
     * uses the same prefix and naming.
     */
    @FormUrlEncoded
    @POST("user_coupons/Couponsinfo")
    Call<CouponsinfoRes> Couponsinfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/merData here and KaoLaShop/merData in merdata share a final segment but not a
     * prefix, and they parse into different classes, MerRes and MerDataRes.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/merData")
    Call<MerRes> mer(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Found/hotActivity")
    Call<HotActivityRes> hotActivity(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * This and the next four calls return AuthRes, a reply class shared by many write calls in
     * this interface (create, delete, save, verify and status changes). A value of AuthRes by
     * itself therefore does not show which endpoint produced it.
     */
    @FormUrlEncoded
    @POST("KaoLagoods/goodsoperation")
    Call<AuthRes> goodsoperation(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * groupcreate and groupdel work on KaoLagoodscategory groups, while goodscategoryoperation and
     * goodscategorydel below work on categories under the same prefix.
     */
    @FormUrlEncoded
    @POST("KaoLagoodscategory/groupcreate")
    Call<AuthRes> groupcreate(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLagoodscategory/groupdel")
    Call<AuthRes> groupdel(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLagoodscategory/goodscategoryoperation")
    Call<AuthRes> goodscategoryoperation(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLagoodscategory/goodscategorydel")
    Call<AuthRes> goodscategorydel(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The method name differs from its target. grouptopimg posts to GroupBuy/grouprecommend and
     * parses GrouprecommendRes, so a search by path finds this method only through the annotation.
     */
    @FormUrlEncoded
    @POST("GroupBuy/grouprecommend")
    Call<GrouprecommendRes> grouptopimg(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GroupBuy/groupindex")
    Call<GroupindexRes> groupindex(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GroupBuy/groupsearch")
    Call<GroupsearchRes> groupsearch(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaGroup/recomList")
    Call<RecomListRes> recomList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/indexData, distinct from KaoLaStaff/indexData, which both SJindexData and indexData
     * use.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/indexData")
    Call<HomePageDataRes> getHomePageData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/MerInfo here and KaoLaGroup/merInfo in groupMerchant differ in prefix and in case,
     * and they parse into MerInfoRes and GroupMerchantRes respectively.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/MerInfo")
    Call<MerInfoRes> MerInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMine/shopAssets")
    Call<ShopAssetsRes> shopassets(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * CollectSingle/AccountCash. The method accountcash further down posts to
     * KaoLaMer/accountCash. Both return AuditSubmitRes and the Java names differ only in case, so
     * picking the wrong one silently sends the request to the other path.
     */
    @FormUrlEncoded
    @POST("CollectSingle/AccountCash")
    Call<AuditSubmitRes> AccountCash(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Despite its name, posts to merAuth/BankInfoEdit with the same signature, path and reply type
     * as BankInfoEdit further down. The two methods therefore produce identical requests for
     * identical arguments.
     */
    @FormUrlEncoded
    @POST("merAuth/BankInfoEdit")
    Call<AuthRes> ocr(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/bonusList")
    Call<BonusListRes> bonusList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/cashCode, returning AuditSubmitRes like the withdrawal and cash calls below.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/cashCode")
    Call<AuditSubmitRes> cashcode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Shares KaoLaLineUp/TakeanoList with noList. The same reply parses into TakeanoListRes here
     * and NoListRes there, so both classes have to fit its shape.
     */
    @FormUrlEncoded
    @POST("KaoLaLineUp/TakeanoList")
    Call<TakeanoListRes> TakeanoList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Shares KaoLaStaff/indexData with indexData. The reply parses into SJindexDataRes here and
     * IndexDataRes there.
     */
    @FormUrlEncoded
    @POST("KaoLaStaff/indexData")
    Call<SJindexDataRes> SJindexData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaLineUp/operation")
    Call<OperationRes> operation(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * First of the mer_coupons endpoints, with SendCou (returning AuthRes) and memberscouList
     * following. Unlike the Coupon/ and KaoLaMer coupon calls further down, these use String maps
     * and Res classes.
     */
    @FormUrlEncoded
    @POST("mer_coupons/GetMembers")
    Call<GetMembersRes> GetMembers(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mer_coupons/SendCou")
    Call<AuthRes> SendCou(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mer_coupons/memberscouList")
    Call<MemberscouListRes> memberscouList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ: selectGoods posts to KaoLaShop/choiceGoods.
     */
    @FormUrlEncoded
    @POST("KaoLaShop/choiceGoods")
    Call<SelectGoodsRes> selectGoods(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Shares KaoLaMer/shopInfo with getStoreData. That method sends an Object map and parses the
     * reply as BaseResponseNew<StoreModel>, while this one parses it as ShopInfoRes.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/shopInfo")
    Call<ShopInfoRes> shopinfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * A form post like the other Ocr calls. This method takes no multipart part, so any image has
     * to travel as a text field value inside the map.
     */
    @FormUrlEncoded
    @POST("Ocr/businesslicense_android")
    Call<OcribusinessRes> business(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaShop/shopData")
    Call<ShopDataRes> shopdata(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/shopSave parses into ShopSaveRes; KaoLaMer/groupSave (addShop) is a separate save
     * path with AddShopRes.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/shopSave")
    Call<ShopSaveRes> shopsave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Start of the merstores endpoints. The save calls (auxiliarySave, BankinfoSave, businessSave,
     * idcardSave) each have a matching get call (getauxiliary, getbankinfo, getbusiness,
     * getidcard), and AuditSubmit and Mercategory follow later. Every save and every get parses
     * into its own class.
     */
    @FormUrlEncoded
    @POST("merstores/auxiliarySave")
    Call<AuxiliarysaveRes> auxiliarysave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The method is spelled bankibfosave while the path is merstores/BankinfoSave; only the
     * annotation decides the URL.
     */
    @FormUrlEncoded
    @POST("merstores/BankinfoSave")
    Call<BankinfosaveRes> bankibfosave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/businessSave")
    Call<BusinessSaveRes> businesssave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/getauxiliary")
    Call<GetauxiliaryRes> getauxiliary(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/getbankinfo")
    Call<GetbankinfoRes> getbankinfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/getbusiness")
    Call<GetbusinessRes> getbusiness(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Reads under KaoLagoodscategory, the prefix that the create, delete and operation calls above
     * also write to; categories and groups have separate get calls, getgoodscategory and
     * getgoodsgroup.
     */
    @FormUrlEncoded
    @POST("KaoLagoodscategory/getgoodscategory")
    Call<GetgoodscategoryRes> getgoodscategory(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLagoodscategory/getgoodsgroup")
    Call<GetgoodsgroupRes> getgoodsgroup(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/getidcard")
    Call<GetidcardRes> getidcard(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * bank/getsubinfo, the second call under the bank/ prefix after banktype.
     */
    @FormUrlEncoded
    @POST("bank/getsubinfo")
    Call<GetsubinfoRes> getsubinfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaGroup/merInfo. The separate GroupBuy/groupMerchant path is reached through
     * groupMerchantold, which parses GroupMerchantoldRes.
     */
    @FormUrlEncoded
    @POST("KaoLaGroup/merInfo")
    Call<GroupMerchantRes> groupMerchant(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/groupManage")
    Call<GroupManageRes> groupManage(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/memberList. getMemberList further down posts to KaoLaMer/membersList, one letter
     * different, and parses BaseResponseNew<MemberListModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/memberList")
    Call<MemberListRes> memberList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/visitDetails")
    Call<VisitDetailsRes> visitDetails(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The method keeps the path's underscore, GroupBuy/associated_store.
     */
    @FormUrlEncoded
    @POST("GroupBuy/associated_store")
    Call<AssociatedstoreRes> associated_store(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLagoods/Priceportfoliolist")
    Call<PriceportfoliolistRes> priceportfoliolist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMine endpoints: aboutUs, opinionBack and setNotice here, with shopAssets above and
     * pushNotice near the end.
     */
    @FormUrlEncoded
    @POST("KaoLaMine/aboutUs")
    Call<AboutUsRes> aboutus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMine/opinionBack")
    Call<OpinionBackRes> opinionback(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMine/setNotice")
    Call<SetnoticeRes> setnotice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/groupStop")
    Call<GroupStopRes> groupstop(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * merstores/AuditSubmit returns AuditSubmitRes; other paths reuse that class for unrelated
     * replies, so its fields must cover each of them.
     */
    @FormUrlEncoded
    @POST("merstores/AuditSubmit")
    Call<AuditSubmitRes> auditsubmit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Identical in path, signature and reply type to ocr above.
     */
    @FormUrlEncoded
    @POST("merAuth/BankInfoEdit")
    Call<AuthRes> BankInfoEdit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/idcardSave")
    Call<IdcardsaveRes> idcardsave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merstores/Mercategory")
    Call<MercategoryRes> mercategory(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Posts to KaoLaMer/groupCategory and parses GetShopTypeRes; the class name does not follow
     * the path.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/groupCategory")
    Call<GetShopTypeRes> getGroupType(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaGroup/indexList")
    Call<IndexListRes> indexList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * GroupBuyOrder/groupOrderCancel; groupOrderUser further down is the only other GroupBuyOrder
     * call.
     */
    @FormUrlEncoded
    @POST("GroupBuyOrder/groupOrderCancel")
    Call<GroupOrderCancelRes> groupOrderCancel(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/orderDetails here, while getDetailSkDetail posts to KaoLaCashier/orderDetails and
     * parses BaseResponseNew<TurnRecordModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/orderDetails")
    Call<GroupOrderDetailRes> getGroupOrderDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/arriveType")
    Call<ArriveTypeRes> arriveType(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * First of the KaoLaCashier endpoints, which also include accountInfo, cashierDevice,
     * deviceDefault, cashierData, mineRate, deviceDel, orderPrint, invoiceStatusUpdate,
     * orderDrawback, orderDetails and sendRefundSms.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/merStatus")
    Call<MerStatusRes> merstatus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Three cash list paths exist: KaoLaMer/cashList here and MerLite/cashList in gdcashlist, both
     * parsed as CashListRes, and CollectSingle/CashList in CashList, parsed as SDCashListRes.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/cashList")
    Call<CashListRes> cashlist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The Java names oredr and oredrverify are spelled differently from their paths, orderData and
     * orderVerify.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/orderData")
    Call<OrderRes> oredr(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/orderVerify")
    Call<AuthRes> oredrverify(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Takeano and cancelno below are the write side of the KaoLaLineUp calls, with separate reply
     * classes TakeanoRes and CancelnoRes.
     */
    @FormUrlEncoded
    @POST("KaoLaLineUp/Takeano")
    Call<TakeanoRes> Takeano(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaLineUp/cancelno")
    Call<CancelnoRes> cancelno(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GroupBuy/groupComment")
    Call<GroupCommentRes> groupComment(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Found/ endpoints: probeForm, merForm and Talentlist here, with makemoneylist, hotActivity,
     * CaseVideo, caseSave and caseindexSave elsewhere.
     */
    @FormUrlEncoded
    @POST("Found/probeForm")
    Call<ProbeFormRes> probeForm(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Found/merForm")
    Call<MerFormRes> merForm(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Found/Talentlist")
    Call<TalentlistRes> Talentlist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Ocr/bank, Ocr/blisence and Ocr/idcard are three separate form posts, each with its own reply
     * class.
     */
    @FormUrlEncoded
    @POST("Ocr/bank")
    Call<OcrbankRes> ocrbank(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ocr/blisence")
    Call<OcrblisenceRes> ocrblisence(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ocr/idcard")
    Call<OcridcardRes> ocridcard(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Coupon/couponHandGrant")
    Call<BaseResponseNew> commitCouponGrant(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Invoice endpoints come in user and fleet pairs: getUserInfo with getFleetInfo,
     * getUserInvoiceData with getfleetInvoiceData, and userInvoiceDetail with fleetInvoiceDetail.
     * All six parse into BaseResponseNew<InvoiceModel>, and the Java names say Team where the
     * paths say fleet.
     */
    @FormUrlEncoded
    @POST("Invoice/getUserInfo")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceUserData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Invoice/getUserInvoiceData")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceUserDataStatus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Invoice/userInvoiceDetail")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceUserDataInit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Invoice/getFleetInfo")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceTeamData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Invoice/getfleetInvoiceData")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceTeamDataStatus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Invoice/fleetInvoiceDetail")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceTeamDataInit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @POST("Invoice/saveUserInvoice")
    Call<BaseResponseNew<InvoiceModel>> saveUserInvoice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @Body RequestBody body);

    /**
     * Same shape as saveUserInvoice, posting the caller-built body to Invoice/saveFleetInvoice.
     */
    @POST("Invoice/saveFleetInvoice")
    Call<BaseResponseNew<InvoiceModel>> saveTeamInvoice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @Body RequestBody body);

    /**
     * Method name and path differ: getInvoiceList posts to Invoice/getInvoiceTitle.
     */
    @FormUrlEncoded
    @POST("Invoice/getInvoiceTitle")
    Call<BaseResponseNew<InvoiceModel>> getInvoiceList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * The full generic return type, including List<InvoiceModel>, is kept in the method signature.
     * Retrofit reads it by reflection and passes it to the converter, so the payload can come back
     * as a typed list.
     */
    @FormUrlEncoded
    @POST("Invoice/getAppInvoiceList")
    Call<BaseResponseNew<List<InvoiceModel>>> getInvoiceRecordList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Invoice/getAppInvoiceDetail")
    Call<BaseResponseNew<InvoiceDetailModel>> getInvoiceDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Posts to Invoice/expireInvoice although the method is named changeInvoiceStatus.
     */
    @FormUrlEncoded
    @POST("Invoice/expireInvoice")
    Call<BaseResponseNew<InvoiceModel>> changeInvoiceStatus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("GroupBuy/ClockinVideo")
    Call<ClockinVideoRes> ClockinVideo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Found/CaseVideo")
    Call<CaseVideoRes> CaseVideo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * caseSave and caseindexSave post to different Found/ paths but share the CaseSaveRes reply
     * class.
     */
    @FormUrlEncoded
    @POST("Found/caseSave")
    Call<CaseSaveRes> caseSave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Found/caseindexSave")
    Call<CaseSaveRes> caseindexSave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaShop/merData; compare KaoLaMer/merData in mer above.
     */
    @FormUrlEncoded
    @POST("KaoLaShop/merData")
    Call<MerDataRes> merdata(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/indexData")
    Call<IndexDataRes> indexData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * OrderPay/ScanPay parses into DeviceDefaultRes, the same class used by devicedefault and
     * devicedel, so those three unrelated replies share one type.
     */
    @FormUrlEncoded
    @POST("OrderPay/ScanPay")
    Call<DeviceDefaultRes> scanpay(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaCashier/accountInfo")
    Call<AccountInfoRes> accountinfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Shares KaoLaCashier/cashierDevice with getDevicesList, which sends an Object map and parses
     * BaseResponseNew<List<DeviceModel>>.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/cashierDevice")
    Call<CashierDeviceRes> cashierdevice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaCashier/deviceDefault")
    Call<DeviceDefaultRes> devicedefault(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaCashier/cashierData")
    Call<CashierDataRes> cashierdata(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/accountCash. See AccountCash above for the CollectSingle path whose name differs
     * only in case.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/accountCash")
    Call<AuditSubmitRes> accountcash(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Shares KaoLaCashier/mineRate with getMineRateList, which parses the reply as
     * BaseResponseNew<List<RateModel>> instead of MineRateRes.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/mineRate")
    Call<MineRateRes> minerate(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaCashier/deviceDel")
    Call<DeviceDefaultRes> devicedel(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Cash/withdrawal here and MerLite/withdrawal in gdwithdrawal are two withdrawal paths. Both
     * return AuditSubmitRes, so the Java method alone decides which path is hit.
     */
    @FormUrlEncoded
    @POST("Cash/withdrawal")
    Call<AuditSubmitRes> withdrawal(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/withdrawal")
    Call<AuditSubmitRes> gdwithdrawal(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/cashList")
    Call<CashListRes> gdcashlist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * MerLite/balance; holderBalance further down posts to MerLite/holderBalance and parses
     * HolderBalanceRes.
     */
    @FormUrlEncoded
    @POST("MerLite/balance")
    Call<BalanceRes> balance(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * AuthFour/Auth returns AuthRes, while AuthFour/CorpAuth in corpauth has its own CorpAuthRes.
     */
    @FormUrlEncoded
    @POST("AuthFour/Auth")
    Call<AuthRes> auth(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ: deviceadd posts to Team/deviceBind.
     */
    @FormUrlEncoded
    @POST("Team/deviceBind")
    Call<DeviceAddRes> deviceadd(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * First of the CollectSingle endpoints, the largest single prefix here. It covers merchant,
     * rate, bank, notice, wallet, bill, cash, device, OEM and activity calls, all using String
     * maps and Res classes.
     */
    @FormUrlEncoded
    @POST("CollectSingle/merchants")
    Call<MerchantsRes> merchants(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ: AgentCost posts to CollectSingle/AgentRateInfo. It shares
     * AgentCostRes with MerRateInfo, so both rate replies parse into one class.
     */
    @FormUrlEncoded
    @POST("CollectSingle/AgentRateInfo")
    Call<AgentCostRes> AgentCost(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/MerRateInfo")
    Call<AgentCostRes> MerRateInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/BankEdit")
    Call<AuthRes> BankEdit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/SystemNotice")
    Call<SystemNoticeRes> SystemNotice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/Wallet")
    Call<WalletRes> Wallet(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/BillDetail")
    Call<BillDetailRes> BillDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/CashList")
    Call<SDCashListRes> CashList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/CashInfo")
    Call<CashInfoRes> CashInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Parses into AccountInfoRes, the class accountinfo uses for KaoLaCashier/accountInfo, so the
     * two replies share one shape.
     */
    @FormUrlEncoded
    @POST("CollectSingle/BankInfo")
    Call<AccountInfoRes> BankInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * CollectSingle/authCode, one of several separate authCode paths alongside common/authCode and
     * commonKoala/authCode.
     */
    @FormUrlEncoded
    @POST("CollectSingle/authCode")
    Call<AuditSubmitRes> SDauthCode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/DevicesList")
    Call<DevicesListRes> devicesList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/OemState")
    Call<OemStateRes> OemState(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/HoneTop")
    Call<HoneTopRes> HoneTop(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/HoneBottom")
    Call<HoneBottomRes> HoneBottom(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/MyMerList")
    Call<MyMerListRes> MyMerList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/oemSave")
    Call<AuthRes> oemSave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/oemDetails")
    Call<OemDetailsRes> oemDetails(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Team/agentSet; the other Team/ calls are deviceBind, ScanTrade, MposTrade, ArriveTrade,
     * getoperator and changeDevice.
     */
    @FormUrlEncoded
    @POST("Team/agentSet")
    Call<AuthRes> agentSet(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Returns AuthRes, unlike DeviceOperation further down, which uses its own DeviceOperationRes.
     */
    @FormUrlEncoded
    @POST("CollectSingle/DeviceUnBind")
    Call<AuthRes> DeviceUnBind(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/ActivityInfo")
    Call<ActivityInfoRes> ActivityInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * OrderPlaceQrpayRes is shared by recharge, MerbersRecharge and OrderPlaceQrpay, so all three
     * replies have to fit one class.
     */
    @FormUrlEncoded
    @POST("MerLite/recharge")
    Call<OrderPlaceQrpayRes> recharge(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * MerLite/rechargeList here. getRechargeList posts to KaoLaMer/rechargeList and parses
     * BaseResponseNew<RechargeBaseModel>.
     */
    @FormUrlEncoded
    @POST("MerLite/rechargeList")
    Call<RechargeListRes> rechargeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/Paylist")
    Call<PaylistRes> Paylist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * First of the KaoLaStaff endpoints: trade, client, income, gift, staff, customer and merits
     * calls, plus the shared indexData path.
     */
    @FormUrlEncoded
    @POST("KaoLaStaff/tradeList")
    Call<TradeListRes> tradeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/clientList")
    Call<ClientListRes> clientList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/clientSubmit")
    Call<ClientSubmitRes> clientSubmit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/incomeList")
    Call<IncomeListRes> incomeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/giftList")
    Call<GiftListRes> giftList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/giftShareList")
    Call<GiftShareListRes> giftShareList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * giftSave and giftDel return AuthRes, while giftDetails returns GiftDetailsRes.
     */
    @FormUrlEncoded
    @POST("KaoLaStaff/giftSave")
    Call<AuthRes> giftSave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/giftDetails")
    Call<GiftDetailsRes> giftDetails(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/giftDel")
    Call<AuthRes> giftDel(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/staffList")
    Call<StaffListRes> staffList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * staffSave has its own StaffSaveRes rather than AuthRes, unlike giftSave above.
     */
    @FormUrlEncoded
    @POST("KaoLaStaff/staffSave")
    Call<StaffSaveRes> staffSave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/staffRate")
    Call<StaffRateRes> staffRate(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ: getExtensionGoods posts to KaoLaShop/promotionGoods.
     */
    @FormUrlEncoded
    @POST("KaoLaShop/promotionGoods")
    Call<ExtensionGoodsListRes> getExtensionGoods(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * coinConvert returns AuthRes; the matching read, coinDetails, returns CoinDetailsRes.
     */
    @FormUrlEncoded
    @POST("KaoLaGroup/coinConvert")
    Call<AuthRes> coinConvert(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaGroup/coinDetails")
    Call<CoinDetailsRes> coinDetails(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The next three KaoLaCashier writes take Object maps. commitPrint and commitInvoice return
     * the raw BaseResponseNew, while commitTk declares a DealBackModel payload.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/orderPrint")
    Call<BaseResponseNew> commitPrint(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaCashier/invoiceStatusUpdate")
    Call<BaseResponseNew> commitInvoice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Method name and path differ: commitTk posts to KaoLaCashier/orderDrawback.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/orderDrawback")
    Call<BaseResponseNew<DealBackModel>> commitTk(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Same path as TakeanoList; see the note there on its two reply classes.
     */
    @FormUrlEncoded
    @POST("KaoLaLineUp/TakeanoList")
    Call<NoListRes> noList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Coupon transfer calls under KaoLaMer: getCouponList, getCouponLogList, getCouponLogDetail
     * and couponTransfer. getCouponList here is a different path from KaoLaMer/couponList in
     * getCouponList further down, though both parse into List<CouponModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/getCouponList")
    Call<BaseResponseNew<List<CouponModel>>> getTransCouponList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/getCouponLogList")
    Call<BaseResponseNew<CouponBaseModel>> getTransCouponRecordList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/getCouponLogDetail")
    Call<BaseResponseNew<List<TurnModel>>> getTransCouponDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/couponTransfer")
    Call<BaseResponseNew> commitTransCoupon(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * First of the MerClass endpoints: classStatistics, classShiftInfo, operateList,
     * classShiftList, classShift, printTicket, delLastClassesData, checkClasses and
     * sendClassesSms.
     */
    @FormUrlEncoded
    @POST("MerClass/classStatistics")
    Call<BaseResponseNew<TurnModel>> getTurn(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * The three getDealList methods send the same Object map shape and parse the same
     * DealListModel payload. Only the numeric suffix selects the path: 1 posts to Team/ScanTrade,
     * 2 to Team/MposTrade and 3 to Team/ArriveTrade.
     */
    @FormUrlEncoded
    @POST("Team/ScanTrade")
    Call<BaseResponseNew<DealListModel>> getDealList1(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Team/MposTrade")
    Call<BaseResponseNew<DealListModel>> getDealList2(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Team/ArriveTrade")
    Call<BaseResponseNew<DealListModel>> getDealList3(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaMer/holderCash returns AuditSubmitRes; the holder list, data and cash list calls below
     * each have their own class.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/holderCash")
    Call<AuditSubmitRes> holderCash(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/holderCashList")
    Call<HolderCashListRes> holderCashList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/holderBalance")
    Call<HolderBalanceRes> holderBalance(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/teamList")
    Call<TeamListRes> teamList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/holderData")
    Call<HolderDataRes> holderData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/holderList")
    Call<HolderListRes> holderList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * merCoupons and holderCoupons post under KaoLaGroup, a different prefix from the KaoLaMer
     * coupon calls.
     */
    @FormUrlEncoded
    @POST("KaoLaGroup/merCoupons")
    Call<MerCouponsRes> merCoupons(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaGroup/holderCoupons")
    Call<HolderCouponsRes> holderCoupons(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaCashier/orderDetails parses into BaseResponseNew<TurnRecordModel>, the same payload
     * class getTurnRecord uses for MerClass/classShiftList.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/orderDetails")
    Call<BaseResponseNew<TurnRecordModel>> getDetailSkDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Same path as cashierdevice, but it sends an Object map and parses a typed list of
     * DeviceModel.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/cashierDevice")
    Call<BaseResponseNew<List<DeviceModel>>> getDevicesList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/operatorSave")
    Call<BaseResponseNew> commitOperator(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Shares MerClass/classShiftInfo with getTurnRecordDetail. This declaration expects a single
     * OperatorModel payload; that one expects a List<TurnModel>.
     */
    @FormUrlEncoded
    @POST("MerClass/classShiftInfo")
    Call<BaseResponseNew<OperatorModel>> getOperatorDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * getOperatorRoleList and getOperatorShopList below post to the same KaoLaMer/roleList path
     * with the same signature and reply type, so for identical arguments they send identical
     * requests.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/roleList")
    Call<BaseResponseNew<List<OperatorModel>>> getOperatorRoleList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/roleList")
    Call<BaseResponseNew<List<OperatorModel>>> getOperatorShopList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Team/getoperator, parsed as a list of OperatorModel like the roleList and operatorList
     * calls.
     */
    @FormUrlEncoded
    @POST("Team/getoperator")
    Call<BaseResponseNew<List<OperatorModel>>> getOperatorSnList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Method and path differ: getBillOfSaleList posts to KaoLaMer/salesSlip and reads a
     * BillAllModel payload.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/salesSlip")
    Call<BaseResponseNew<BillAllModel>> getBillOfSaleList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Full-discount lookups: getCouponCate, getSourceList, snList, levelList, payTypeList,
     * goodsList, saleList and activityList all parse into List<FullDiscountModel>, so one model
     * class carries every option list. activityDetails returns a single FullDiscountModel.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/getCouponCate")
    Call<BaseResponseNew<List<FullDiscountModel>>> getTypeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * getYqList (oilgunList), getGoodsList (gasolineList), getMerchantList (merchantList) and
     * getGoodsNameList (goodNametList) all parse into List<GoodsModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/oilgunList")
    Call<BaseResponseNew<List<GoodsModel>>> getYqList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/gasolineList")
    Call<BaseResponseNew<List<GoodsModel>>> getGoodsList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/getSourceList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getActivityOriginList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Method and path differ: getOperatorNum posts to KaoLaMer/jobNum and reads one OperatorModel.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/jobNum")
    Call<BaseResponseNew<OperatorModel>> getOperatorNum(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/operatorList")
    Call<BaseResponseNew<List<OperatorModel>>> getOperatorRecord(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Same path as shopinfo; see the note there.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/shopInfo")
    Call<BaseResponseNew<StoreModel>> getStoreData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/merchantList")
    Call<BaseResponseNew<List<GoodsModel>>> getMerchantList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Reads a GoodsCateModel payload, a single object, not a list.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/goodsCateList")
    Call<BaseResponseNew<GoodsCateModel>> getGoodsCateList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/snList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getFullSnCodeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/levelList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getFullRoleTypeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/payTypeList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getFullPayTypeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/goodsList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getFullShopList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/saleList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getFullSalesList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/activityList")
    Call<BaseResponseNew<List<FullDiscountModel>>> getFullDiscountList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/activityDetails")
    Call<BaseResponseNew<FullDiscountModel>> getFullDiscountDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Point calls span two prefixes: KaoLaMer/scoreList here, integral/ruleList in
     * getPointRuleList and integral/level1 in commitPoint.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/scoreList")
    Call<BaseResponseNew<List<PointMgModel>>> getPointOriginList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("integral/ruleList")
    Call<BaseResponseNew<PointModel>> getPointRuleList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaMer/rechargeList; compare MerLite/rechargeList in rechargeList.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/rechargeList")
    Call<BaseResponseNew<RechargeBaseModel>> getRechargeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Coupon grant calls reuse payload classes from elsewhere: getMerUser parses InvoiceModel, the
     * record list and rule list parse CouponBaseModel, and the record detail parses
     * List<TurnModel>.
     */
    @FormUrlEncoded
    @POST("Coupon/getMerUser")
    Call<BaseResponseNew<InvoiceModel>> getCouponGrantUserData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Coupon/operateRecord")
    Call<BaseResponseNew<CouponBaseModel>> getCouponGrantRecordList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Coupon/operateRecordDetail")
    Call<BaseResponseNew<List<TurnModel>>> getCouponGrantDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Coupon/getMerGrantRule")
    Call<BaseResponseNew<CouponBaseModel>> getCouponRuleList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaMer/couponList; see getTransCouponList for the similarly named getCouponList path with
     * the same payload type.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/couponList")
    Call<BaseResponseNew<List<CouponModel>>> getCouponList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/couponInfo")
    Call<BaseResponseNew<CouponModel>> getCouponQrHxDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * OrderPay endpoints: refuelPos, RefuelcheckCoupon and scanReceive all parse into
     * ConsumerAndCashModel, so that one class has to fit all three replies.
     */
    @FormUrlEncoded
    @POST("OrderPay/refuelPos")
    Call<BaseResponseNew<ConsumerAndCashModel>> getConsumerCash(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("OrderPay/RefuelcheckCoupon")
    Call<BaseResponseNew<ConsumerAndCashModel>> getConsumerCashYue(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Method and path differ: getMemmberBaseInfo posts to PayUser/getPayUserBalance.
     * commitMemberAdd posts to PayUser/payUserCreate.
     */
    @FormUrlEncoded
    @POST("PayUser/getPayUserBalance")
    Call<BaseResponseNew<IntegralHxInfoModel>> getMemmberBaseInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/memberDetail")
    Call<BaseResponseNew<IntegralModel>> getMemberIntegralDetailList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("MerUserRecharge/queryOrder")
    Call<BaseResponseNew<MemberStoreCommitModel>> queryMemberStore(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * OrderPay/checkMerchantVerify gives no typed payload; the matching getMerchantVerify read in
     * getConsumerAuthData declares an AuthModel payload.
     */
    @FormUrlEncoded
    @POST("OrderPay/checkMerchantVerify")
    Call<BaseResponseNew> authCashCodeAndPsd(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaCashier/sendRefundSms; the other code-sending Object-map calls here are sendRechargeSms
     * and sendClassesSms.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/sendRefundSms")
    Call<BaseResponseNew> sendCodeByOrder(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/goodNametList")
    Call<BaseResponseNew<List<GoodsModel>>> getGoodsNameList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("OrderPay/scanReceive")
    Call<BaseResponseNew<ConsumerAndCashModel>> commitScanPayNew(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("OrderPay/sendRechargeSms")
    Call<BaseResponseNew> sendConsumerCashCode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * SectionOrderRefund/OrderRundData is the only path under that prefix; it reads a TkModel
     * payload.
     */
    @FormUrlEncoded
    @POST("SectionOrderRefund/OrderRundData")
    Call<BaseResponseNew<TkModel>> queryTkInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("MerClass/operateList")
    Call<BaseResponseNew<List<TurnModel>>> getTurnPeopleList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("MerClass/classShiftList")
    Call<BaseResponseNew<TurnRecordModel>> getTurnRecord(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Same path as getOperatorDetail; see the note there on its two payload shapes.
     */
    @FormUrlEncoded
    @POST("MerClass/classShiftInfo")
    Call<BaseResponseNew<List<TurnModel>>> getTurnRecordDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("MerClass/classShift")
    Call<BaseResponseNew> commitTurn(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("MerClass/printTicket")
    Call<BaseResponseNew> printTurn(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaMer/operateList, distinct from MerClass/operateList in getTurnPeopleList; the two parse
     * into UniteListModel and List<TurnModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/operateList")
    Call<BaseResponseNew<UniteListModel>> getUniteList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("OrderPay/getMerchantVerify")
    Call<BaseResponseNew<AuthModel>> getConsumerAuthData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * ChildCard endpoints: getMemberList and getChildList parse into List<MemberModel>,
     * getChildInfo into List<CommonModel>, and addChild returns the raw wrapper.
     */
    @FormUrlEncoded
    @POST("ChildCard/getMemberList")
    Call<BaseResponseNew<List<MemberModel>>> getSnapManagerList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("ChildCard/getChildList")
    Call<BaseResponseNew<List<MemberModel>>> getSnapManagerChildList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("ChildCard/getChildInfo")
    Call<BaseResponseNew<List<CommonModel>>> getSnapCardDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("ChildCard/addChild")
    Call<BaseResponseNew> addSnapCardChild(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * dataDisplayConfig calls are getConfig, getConfigTypeName and addOrUpdate. dataDisplayDel,
     * despite its name, posts to MerClass/delLastClassesData.
     */
    @FormUrlEncoded
    @POST("dataDisplayConfig/getConfig")
    Call<BaseResponseNew<DataDisplayModel>> getDataDisplay(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("dataDisplayConfig/getConfigTypeName")
    Call<BaseResponseNew<DataDisplayConfigModel>> getDataDisplayMemConfig(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("dataDisplayConfig/addOrUpdate")
    Call<BaseResponseNew> dataDisplaySave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("MerClass/delLastClassesData")
    Call<BaseResponseNew> dataDisplayDel(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/growthList")
    Call<BaseResponseNew<GrowthOutModel>> getGrowthValueRecordList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Reads BankInfoEditReq as a reply payload from merAuth/AgreementInfo; supplyCommit sends the
     * edit to merAuth/AgreementEdit.
     */
    @FormUrlEncoded
    @POST("merAuth/AgreementInfo")
    Call<BaseResponseNew<BankInfoEditReq>> getSupplyData(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("merAuth/AgreementEdit")
    Call<BaseResponseNew> supplyCommit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Fleet calls read a TeamBaseModel list wrapper and a single TeamModel. getFleetStatusEnum
     * returns List<CommonModel>, and save returns the raw wrapper.
     */
    @FormUrlEncoded
    @POST("Fleet/getList")
    Call<BaseResponseNew<TeamBaseModel>> getTeamList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Fleet/info")
    Call<BaseResponseNew<TeamModel>> getTeamDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Method and path differ: commitChangeOpera posts to Team/changeDevice.
     */
    @FormUrlEncoded
    @POST("Team/changeDevice")
    Call<BaseResponseNew> commitChangeOpera(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("integral/level1")
    Call<BaseResponseNew> commitPoint(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Method and path differ: addShop posts to KaoLaMer/groupSave and parses AddShopRes.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/groupSave")
    Call<AddShopRes> addShop(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/rechargePrint")
    Call<BaseResponseNew> commitRechargePrint(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * membersRuleSave and membersRuleList form the write and read pair for member rules, the read
     * parsing into List<MemberNewModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/membersRuleSave")
    Call<BaseResponseNew> commitMemberRule(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/membersRuleList")
    Call<BaseResponseNew<List<MemberNewModel>>> getMemberRuleList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("PayUser/payUserCreate")
    Call<BaseResponseNew> commitMemberAdd(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * FleetVehicle calls: getList reads TeamMemberBaseModel, getVehicle reads TeamMemberModel, and
     * addVehicle and editVehicle return the raw wrapper.
     */
    @FormUrlEncoded
    @POST("FleetVehicle/getList")
    Call<BaseResponseNew<TeamMemberBaseModel>> getTeamMemberList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("FleetVehicle/getVehicle")
    Call<BaseResponseNew<TeamMemberModel>> getTeamMemberDetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("FleetVehicle/addVehicle")
    Call<BaseResponseNew> addTeamMember(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("FleetVehicle/editVehicle")
    Call<BaseResponseNew> editTeamMember(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Fleet/getFleetStatusEnum")
    Call<BaseResponseNew<List<CommonModel>>> getTeamStatus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Fleet/save")
    Call<BaseResponseNew> addTeam(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * CollectSingle/BatchCheck, with its own BatchCheckRes.
     */
    @FormUrlEncoded
    @POST("CollectSingle/BatchCheck")
    Call<BatchCheckRes> BatchCheck(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user_coupons/Couponslist")
    Call<CouponslistRes> Couponslist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * DouyinAuth/video_list; DouyinAuth/shooting near the end is the other call under that prefix.
     */
    @FormUrlEncoded
    @POST("DouyinAuth/video_list")
    Call<DYvideolistRes> DYvideolist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/DevicDdetail")
    Call<DevicDdetailRes> DevicDdetail(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("CollectSingle/DeviceOperation")
    Call<DeviceOperationRes> DeviceOperation(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMer/ManualOrder and ManualOrderList keep capitalised segments that differ from the
     * lower-case KaoLaMer paths.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/ManualOrder")
    Call<ManualOrderRes> ManualOrder(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/ManualOrderList")
    Call<ManualOrderListRes> ManualOrderList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * MerLite member calls: MembersInfo reads MembersInfoRes and MembersReceive returns
     * AuditSubmitRes.
     */
    @FormUrlEncoded
    @POST("MerLite/MembersInfo")
    Call<MembersInfoRes> MembersInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/MembersReceive")
    Call<AuditSubmitRes> MembersReceive(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLaMerLite endpoints, a prefix distinct from MerLite: MerLevelAuth and MerLevelOperation
     * return AuditSubmitRes, and the list calls have their own classes.
     */
    @FormUrlEncoded
    @POST("KaoLaMerLite/MerLevelAuth")
    Call<AuditSubmitRes> MerLevelAuth(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMerLite/MerLevelList")
    Call<MerLevelListRes> MerLevelList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMerLite/MerLevelOperation")
    Call<AuditSubmitRes> MerLevelOperation(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMerLite/MerMembersList")
    Call<MerMembersListRes> MerMembersList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMerLite/MerMembersOperation")
    Call<MerMembersOperationRes> MerMembersOperation(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * The method keeps the path's spelling, MerLite/MerbersRecharge.
     */
    @FormUrlEncoded
    @POST("MerLite/MerbersRecharge")
    Call<OrderPlaceQrpayRes> MerbersRecharge(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/MyHolderStores")
    Call<MyHolderStoresRes> MyHolderStores(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/MyHolderStoresInfo")
    Call<MyHolderStoresInfoRes> MyHolderStoresInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/MyMember")
    Call<MyMemberRes> MyMember(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerLite/MyTeam")
    Call<MyTeamRes> MyTeam(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * MerGoodsOrder/OrderPlaceQrpay; MerGoodsOrder/preQrPay in preQrPay is the other call under
     * that prefix.
     */
    @FormUrlEncoded
    @POST("MerGoodsOrder/OrderPlaceQrpay")
    Call<OrderPlaceQrpayRes> OrderPlaceQrpay(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * merAuth/authDetails, authList and authSave each parse into their own Res class, unlike the
     * merAuth/BankInfoEdit calls, which use AuthRes.
     */
    @FormUrlEncoded
    @POST("merAuth/authDetails")
    Call<AuthDetailsRes> authDetails(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merAuth/authList")
    Call<AuthListRes> authList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merAuth/authSave")
    Call<AuthSaveRes> authSave(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * KaoLagoods/changeStatus returns AuthRes like goodsoperation.
     */
    @FormUrlEncoded
    @POST("KaoLagoods/changeStatus")
    Call<AuthRes> changeStatus(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * MerClass/checkClasses returns the raw wrapper with no payload type.
     */
    @FormUrlEncoded
    @POST("MerClass/checkClasses")
    Call<BaseResponseNew> checkTurn(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaMer/activitySave and gasolineSave below are the write calls for the full-discount and
     * gasoline list reads above.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/activitySave")
    Call<BaseResponseNew> commitFullDiscount(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/gasolineSave")
    Call<BaseResponseNew> commitGoods(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("AuthFour/CorpAuth")
    Call<CorpAuthRes> corpauth(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Coupon verification calls: couponsVerify here and couponVerify in couponHxNew differ by one
     * letter and are separate paths. couponsBatchDestroy and getWashServiceStatus complete the
     * set, the latter reading a CouponHxModel payload.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/couponsVerify")
    Call<BaseResponseNew> couponHx(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/couponsBatchDestroy")
    Call<BaseResponseNew> couponHxBatch(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/getWashServiceStatus")
    Call<BaseResponseNew<CouponHxModel>> couponHxConfig(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLaMer/couponVerify")
    Call<BaseResponseNew> couponHxNew(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaStaff/customerList, distinct from clientList above.
     */
    @FormUrlEncoded
    @POST("KaoLaStaff/customerList")
    Call<CustomerListRes> customerList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/integralTypeList")
    Call<BaseResponseNew<List<CommonModel>>> getIntegralTypeList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * KaoLaMer/membersList; see memberList above for the one-letter-different path.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/membersList")
    Call<BaseResponseNew<MemberListModel>> getMemberList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Same path as minerate; see the note there.
     */
    @FormUrlEncoded
    @POST("KaoLaCashier/mineRate")
    Call<BaseResponseNew<List<RateModel>>> getMineRateList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * Unlike most BaseResponseNew calls, takes a String map; the payload is
     * List<JurisdictionModel>.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/useRolePower")
    Call<BaseResponseNew<List<JurisdictionModel>>> getRolePower(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerClass/sendClassesSms")
    Call<BaseResponseNew> getTurnCode(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    /**
     * MerConfig/getMerConfigInfo, parsed into UserBaseModel, the only payload class here imported
     * from the manager package rather than the model package.
     */
    @FormUrlEncoded
    @POST("MerConfig/getMerConfigInfo")
    Call<BaseResponseNew<UserBaseModel>> getUserBaseInfo(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("KaoLagoods/goodsunit")
    Call<GoodsunitRes> goodsunit(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * GroupBuy/groupMerchant; groupMerchant above posts to KaoLaGroup/merInfo instead.
     */
    @FormUrlEncoded
    @POST("GroupBuy/groupMerchant")
    Call<GroupMerchantoldRes> groupMerchantold(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GroupBuyOrder/groupOrderUser")
    Call<GroupOrderUserRes> groupOrderUser(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ only in case: groupcity posts to GroupBuy/groupCity.
     */
    @FormUrlEncoded
    @POST("GroupBuy/groupCity")
    Call<CityRes> groupcity(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * shake endpoints: hundred_activity, platformrecord, shake_reward_record and index, each with
     * its own Res class.
     */
    @FormUrlEncoded
    @POST("shake/hundred_activity")
    Call<HundredactivityRes> hundred_activity(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaStaff/meritsList")
    Call<MeritsListRes> meritsList(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shake/platformrecord")
    Call<PlatformrecordRes> platformrecord(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("MerGoodsOrder/preQrPay")
    Call<PreQrPayRes> preQrPay(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * MerDrawRule/getNums with a String map and the raw BaseResponseNew, so callers get no typed
     * payload.
     */
    @FormUrlEncoded
    @POST("MerDrawRule/getNums")
    Call<BaseResponseNew> sendLuckNum(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shake/shake_reward_record")
    Call<ShakerewardrecordRes> shake_reward_record(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shake/index")
    Call<ShakeindexRes> shakeindex(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DouyinAuth/shooting")
    Call<ShootingRes> shooting(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ: siftindex posts to KaoLaGroup/superList and storerank to
     * KaoLaGroup/localList.
     */
    @FormUrlEncoded
    @POST("KaoLaGroup/superList")
    Call<SiftindexRes> siftindex(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaGroup/localList")
    Call<StorerankRes> storerank(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Method and path differ: usetnotice posts to KaoLaMine/pushNotice, separate from setNotice in
     * setnotice.
     */
    @FormUrlEncoded
    @POST("KaoLaMine/pushNotice")
    Call<UsernoticeRes> usetnotice(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * verify posts to KaoLaMer/verifyList and verifytotal to verifyTotal; with verifydetail above
     * they form the KaoLaMer verify calls.
     */
    @FormUrlEncoded
    @POST("KaoLaMer/verifyList")
    Call<VerifyRes> verify(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("KaoLaMer/verifyTotal")
    Call<VerifyTotalRes> verifytotal(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

    /**
     * Video/videoList is the only call under the Video prefix and the last endpoint declared.
     */
    @FormUrlEncoded
    @POST("Video/videoList")
    Call<VideoListRes> videolist(@Header("okhttp_tag") String tag, @Header("access-token") String accessToken, @FieldMap Map<String, String> params);

}
