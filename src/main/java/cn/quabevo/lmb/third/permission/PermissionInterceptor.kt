package cn.quabevo.lmb.third.permission

import com.hjq.permissions.IPermissionInterceptor

/**
 * The app's permission interceptor. It keeps the default steps (ask, then pass the answer on):
 * the screens themselves tell a denial and send a permanent one to the settings page.
 */
class PermissionInterceptor : IPermissionInterceptor
