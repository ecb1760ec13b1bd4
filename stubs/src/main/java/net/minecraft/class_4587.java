// Stand-in for Minecraft's MatrixStack (not the game): a stack of 2D transforms that the draw calls use.
package net.minecraft;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<AffineTransform> stack = new ArrayDeque<>(java.util.List.of(new AffineTransform()));

    AffineTransform top() { return stack.peek(); }

    public void method_22903() { stack.push(new AffineTransform(stack.peek())); }

    public void method_22909() { stack.pop(); }

    /**
     * z is ignored, as the transform is 2D.
     */
    public void method_46416(float x, float y, float z) { stack.peek().translate(x, y); }

    /** multiply: the rotation about the screen's axis (z). */
    public void method_22907(Quaternionf rotation) { stack.peek().rotate(2 * Math.atan2(rotation.z, rotation.w)); }
}
