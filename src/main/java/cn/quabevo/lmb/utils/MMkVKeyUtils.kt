/*
 * Holds the MMKV storage key strings, each equal to its own constant name.
 */
package cn.quabevo.lmb.utils

object MMkVKeyUtils {
    val MMKV_KEY_USER_INFO = "MMKV_KEY_USER_INFO"
    val MMKV_KEY_STORY_INFO = "MMKV_KEY_STORY_INFO"
    val MMKV_KEY_HOME_INFO = "MMKV_KEY_HOME_INFO"
    val MMKV_KEY_USER_BASE_INFO = "MMKV_KEY_USER_BASE_INFO"
    val MMKV_KEY_BD_SN = "MMKV_KEY_BD_SN"
}
