package cn.quabevo.lmb.base.loading;

/**
 * 设置动画的速度
 *
 */

public interface PictureIndeterminate {
    /**
     * 设置动画速度
     * @param value 动画速度
     */
    void setAnimationSpeed(float value);
}
