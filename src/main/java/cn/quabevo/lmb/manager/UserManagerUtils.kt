/*
 * Keeps the current user, store, home-page and base-profile objects cached in memory and stores
 * each one as a JSON string in SPUtils under its own key. Each save method ignores null, sets the
 * cache and writes the JSON. Each getter returns the cache, or when it is null reads the stored
 * string, parses it and caches the result, so the values outlast the in-memory fields. The derived
 * accessors read through these getters. clear() blanks both the caches and the stored strings.
 */
package cn.quabevo.lmb.manager

import cn.quabevo.lmb.utils.JsonUtils
import cn.quabevo.lmb.utils.MMkVKeyUtils

import com.gs.koalalife.net.HomePageDataRes.DataBean
import com.gs.koalalife.net.LoginRes.StoreData
import com.gs.koalalife.net.LoginRes.UserInfo
import com.gs.koalalife.util.SPUtils

object UserManagerUtils {
    /**
     * A null field means nothing is loaded yet, not that nothing is stored; the matching getter
     * fills it lazily.
     */
    private var mUser: UserInfo? = null
    private var mStoreData: StoreData? = null
    private var homeUserInfo: DataBean? = null
    private var mUserBaseModel:UserBaseModel? = null

    fun saveUserBaseModel(userBaseModel: UserBaseModel?){
        userBaseModel?.let {
            mUserBaseModel = it
            SPUtils.putString(MMkVKeyUtils.MMKV_KEY_USER_BASE_INFO, JsonUtils.toJson(it))
        }
    }

    fun isLogin():Boolean{
        // Login state rests only on UserInfo being cached or stored, so saveUser with a non-null
        // user sets it and clear() ends it.
        return getUserInfo() != null
    }
    fun saveHomeUser(user: DataBean?) {
        if (user != null) {
            homeUserInfo = user
            SPUtils.putString(MMkVKeyUtils.MMKV_KEY_HOME_INFO, JsonUtils.toJson(user))
        }
    }

    fun saveUser(user: UserInfo?) {
        if (user != null) {
            mUser = user
            SPUtils.putString(MMkVKeyUtils.MMKV_KEY_USER_INFO, JsonUtils.toJson(user))
        }
    }

    fun saveStore(storeData: StoreData?) {
        if (storeData != null) {
            mStoreData = storeData
            SPUtils.putString(MMkVKeyUtils.MMKV_KEY_STORY_INFO, JsonUtils.toJson(storeData))
        }
    }

    /**
     * Unlike the other setters, this does not filter out null and keeps no in-memory copy, so each
     * read goes to SPUtils.
     */
    fun saveBdSn(bdSn: String?) {
        SPUtils.putString(MMkVKeyUtils.MMKV_KEY_BD_SN, bdSn)
    }

    /**
     * After clear() this returns the stored empty string as it is, not null.
     */
    fun getBdSn(): String? {
        return SPUtils.getString(MMkVKeyUtils.MMKV_KEY_BD_SN)
    }


    fun getUserInfo(): UserInfo? {
        if (mUser == null) {
            val userStr: String? = SPUtils.getString(MMkVKeyUtils.MMKV_KEY_USER_INFO)
            // An empty string counts as missing, which is how the blanked values from clear() read
            // as logged out.
            if (userStr.isNullOrEmpty()) {
                return null
            }
            // Parsing happens once; later calls return this cached object until clear() resets the
            // field.
            mUser = JsonUtils.fromJson(userStr, UserInfo::class.java)
        }
        return mUser
    }

    fun getStoreData(): StoreData? {
        if (mStoreData == null) {
            val storeDataStr: String? = SPUtils.getString(MMkVKeyUtils.MMKV_KEY_STORY_INFO)
            if (storeDataStr.isNullOrEmpty()) {
                return null
            }
            mStoreData = JsonUtils.fromJson(storeDataStr, StoreData::class.java)
        }
        return mStoreData
    }

    fun getHomeUserInfo(): DataBean? {
        if (homeUserInfo == null) {
            val homeInfoStr: String? = SPUtils.getString(MMkVKeyUtils.MMKV_KEY_HOME_INFO)
            if (homeInfoStr.isNullOrEmpty()) {
                return null
            }
            homeUserInfo = JsonUtils.fromJson(homeInfoStr, DataBean::class.java)
        }
        return homeUserInfo

    }

    fun getUserBaseModel(): UserBaseModel?{
        if (mUserBaseModel == null) {
            val data = SPUtils.getString(MMkVKeyUtils.MMKV_KEY_USER_BASE_INFO)
            if (data.isNullOrEmpty()) {
                return null
            }
            mUserBaseModel = JsonUtils.fromJson(data, UserBaseModel::class.java)
        }
        return mUserBaseModel
    }

    fun getMobileHide(): String{
       // Gives an empty string instead of null when no base model is stored.
       return getUserBaseModel()?.mobile ?:""

    }

    fun getIsShowPublic(): Boolean{
        // Flags are compared with the string "1"; any other value, or no model, yields false.
        return getUserBaseModel()?.is_public_show == "1"

    }
    fun getCategoryId():String?{
        // Both branches give the same value, since getStoreData() already returns the cached field
        // when it is set.
        return if (mStoreData!=null){
            mStoreData?.category_id
        }else{
            getStoreData()?.category_id
        }
    }

    fun getOmid():String?{
        return if (mUserBaseModel!=null){
            mUserBaseModel?.omid
        }else{
            getUserBaseModel()?.omid
        }
    }

    fun isShowInvoice():Boolean{
        return if (mUserBaseModel!=null){
            mUserBaseModel?.show_invoice=="1"
        }else{
            getUserBaseModel()?.show_invoice=="1"
        }
    }

    fun isShowChild():Boolean{
        return if (mUserBaseModel!=null){
            mUserBaseModel?.show_child=="1"
        }else{
            getUserBaseModel()?.show_child=="1"
        }
    }

    fun getOperaRole():String?{
        return if (mStoreData!=null){
            mStoreData?.operator_role
        }else{
            getStoreData()?.operator_role
        }
    }




    /**
     * Writes empty strings instead of removing the keys; the getters treat "" as absent. The next
     * save rewrites both the cache and the storage.
     */
    fun clear() {
        mUser = null
        mStoreData = null
        homeUserInfo = null
        mUserBaseModel = null
        SPUtils.putString(MMkVKeyUtils.MMKV_KEY_USER_BASE_INFO, "")
        SPUtils.putString(MMkVKeyUtils.MMKV_KEY_USER_INFO, "")
        SPUtils.putString(MMkVKeyUtils.MMKV_KEY_STORY_INFO, "")
        SPUtils.putString(MMkVKeyUtils.MMKV_KEY_BD_SN, "")
        SPUtils.putString(MMkVKeyUtils.MMKV_KEY_HOME_INFO, "")
    }

}
