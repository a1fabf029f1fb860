// Stand-in for the Getui push SDK's GTCmdMessage: the SDK is not served here; the app only names the type.
package com.igexin.sdk.message;

/**
 * Empty here; Getui's GTCmdMessage carries the command's action.
 */
public class GTCmdMessage {
}
