// Stand-in for android-pickers 2.x (not served): how a wheel draws the lines around its selected row.
package cn.addapp.pickers.common;

public class LineConfig {
    private int alpha = 220;
    private float ratio = 0.1f;
    private boolean shadowVisible = true;
    private int color = 0xFF83CDE6;

    /** Opacity of the lines, 0 to 255. */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** Share of the width left blank at each end of a line, 0 to 0.5. */
    public void setRatio(float ratio) {
        this.ratio = Math.max(0f, Math.min(0.5f, ratio));
    }

    /** Whether the rows above and below the selection are shaded. */
    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public int getAlpha() {
        return alpha;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }

    public int getColor() {
        return color;
    }
}
