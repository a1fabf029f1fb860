/*
 * Login response. LoginData bundles the user profile, the store record and a separate BaiDuSn
 * string. UserInfo and IndustryData implement Parcelable so they can be passed between Android
 * components. Each writeToParcel writes its fields in a fixed order, and the matching Parcel
 * constructor reads them back in that same order, exposed through a CREATOR. StoreData and
 * LoginData are plain holders and are not parcelable.
 */
package com.gs.koalalife.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LoginRes extends BaseResponse {

    public LoginData data;

    public static class LoginData {

        public UserInfo userinfo;
        public StoreData storesinof;
        public String BaiDuSn;
    }


    public static class UserInfo implements Parcelable {

        public String uid;
        public String mobile;
        public String name;
        public String wx_nickname;
        public String wx_headimgurl;
        public String status;
        public String regtime;
        public String login_num;
        public String automatic_token;
        public String headimgurl;
        public String level_id;
        public String company_brand;
        public String brief_introduction;
        public String money;
        public String total_money;
        public String total_cash;
        /**
         * industry_label is neither written nor read by the parcel methods, so a UserInfo
         * recreated from a Parcel has it null.
         */
        public ArrayList<IndustryData> industry_label;

        /**
         * Reads sixteen strings in the exact order writeToParcel writes them. A new field must be
         * added at the same position in both places, or every later field shifts onto the wrong
         * member.
         */
        protected UserInfo(Parcel in) {
            uid = in.readString();
            mobile = in.readString();
            name = in.readString();
            wx_nickname = in.readString();
            wx_headimgurl = in.readString();
            status = in.readString();
            regtime = in.readString();
            login_num = in.readString();
            automatic_token = in.readString();
            headimgurl = in.readString();
            level_id = in.readString();
            company_brand = in.readString();
            brief_introduction = in.readString();
            money = in.readString();
            total_money = in.readString();
            total_cash = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild UserInfo objects and
         * arrays from a Parcel.
         */
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel in) {
                return new UserInfo(in);
            }

            @Override
            public UserInfo[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework then fills.
                return new UserInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero signals that no file descriptors are among the parceled contents.
            return 0;
        }

        /**
         * The write order here defines the layout that the Parcel constructor reads; the flags
         * argument is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeString(wx_nickname);
            dest.writeString(wx_headimgurl);
            dest.writeString(status);
            dest.writeString(regtime);
            dest.writeString(login_num);
            dest.writeString(automatic_token);
            dest.writeString(headimgurl);
            dest.writeString(level_id);
            dest.writeString(company_brand);
            dest.writeString(brief_introduction);
            dest.writeString(money);
            dest.writeString(total_money);
            dest.writeString(total_cash);
        }
    }

    public static class IndustryData implements Parcelable {
        public String id;
        public String name;

        /**
         * Reads id then name, matching the order used in writeToParcel.
         */
        protected IndustryData(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        public static final Creator<IndustryData> CREATOR = new Creator<IndustryData>() {
            @Override
            public IndustryData createFromParcel(Parcel in) {
                return new IndustryData(in);
            }

            @Override
            public IndustryData[] newArray(int size) {
                return new IndustryData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }
    }

    /**
     * Store record for the logged-in user. It is not Parcelable, so unlike UserInfo it cannot be
     * written into a Parcel.
     */
    public static class StoreData {

        public String omid;
        public String storesimgurl;
        public String storesdyimgurl;
        public String category_id;//类目，1是餐饮" 2是批发/零售", "3是酒店/民宿", "4学校/幼儿园"，"5为其他行业
        public String merchantname;
        public String shortname;//"商户简称",
        public String address;//"商户地址"
        public String openTime;//"营业时间"
        public String comproperty;//"商户性质：1是个体工商户，2是无营业执照",
        public String operatornumber;//"运营者手机号"
        /**
         * 商户认证结果 [
         * 0没有进行认证
         * 1个体商户
         * 2非个体商户
         * 3普通商户
         * ]
         */
        public String auth_status;
        public String verify_name;//"商户类别"
        /**
         * 营业状态：0是休息中，1是营业中
         */
        public String is_open;
        /**
         * 员工手机号在商家中的职业：
         * staff是员工（默认），
         * admin是管理员，
         * owner是老板
         */
        public String operator_role;
    }
}
