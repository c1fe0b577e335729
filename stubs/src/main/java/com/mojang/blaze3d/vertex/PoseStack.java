// Stand-in for the game's class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of poses, each kept as a uniform scale and a height offset. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[]{1.0F, 0.0F});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    public void scale(float x, float y, float z) {
        poses.peek()[0] *= y;
    }

    public void translate(float x, float y, float z) {
        poses.peek()[1] += y * poses.peek()[0];
    }

    public float scale() {
        return poses.peek()[0];
    }

    public float offsetY() {
        return poses.peek()[1];
    }
}
