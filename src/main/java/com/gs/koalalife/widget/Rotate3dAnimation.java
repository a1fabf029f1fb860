package com.gs.koalalife.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D from fromDegrees to toDegrees about the X, Y or Z axis through
 * (centerX, centerY). depthZ pushes the view away by up to that much in the middle of the turn
 * (reverse: away at the end instead).
 */
public class Rotate3dAnimation extends Animation {

    public static final int ROTATE_X_AXIS = 0;
    public static final int ROTATE_Y_AXIS = 1;
    public static final int ROTATE_Z_AXIS = 2;

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final int axis;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
                             int axis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.axis = axis;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, 0f, reverse ? depthZ * interpolatedTime : depthZ * (1f - interpolatedTime));
        if (axis == ROTATE_X_AXIS) {
            camera.rotateX(degrees);
        } else if (axis == ROTATE_Y_AXIS) {
            camera.rotateY(degrees);
        } else {
            camera.rotateZ(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
