/*
 * Display states that LoadingPage.setStatus and setEmpty switch on.
 */
package cn.quabevo.lmb.widget.load;

public enum LoadingStatus {

    STATUS_LOADING,//正在加载
    STATUS_EMPTY,
    STATUS_ERROR,
    STATUS_EMPTY_JUMP,
    STATUS_EMPTY_SELF,
    STATUS_LOADING_EMPTY,
    STATUS_NONE

}
