// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the game's GL state: only the translate and scale matrix, so draws are recorded in screen coordinates. */
public class GlStateManager {
    private static final Deque<float[]> STACK = new ArrayDeque<>();
    private static float x, y, scaleX = 1, scaleY = 1;

    public static void func_179094_E() { // pushMatrix
        STACK.push(new float[] {x, y, scaleX, scaleY});
    }

    public static void func_179121_F() { // popMatrix
        float[] matrix = STACK.pop();
        x = matrix[0];
        y = matrix[1];
        scaleX = matrix[2];
        scaleY = matrix[3];
    }

    public static void func_179109_b(float dx, float dy, float dz) { // translate
        x += dx * scaleX;
        y += dy * scaleY;
    }

    public static void func_179152_a(float sx, float sy, float sz) { // scale
        scaleX *= sx;
        scaleY *= sy;
    }

    /**
     * Ignored here; the game sets the current GL color.
     */
    public static void func_179131_c(float red, float green, float blue, float alpha) { // color
    }

    /** Stand-in: the screen position "x,y" of a point drawn now. */
    public static String at(float px, float py) {
        return Math.round(x + px * scaleX) + "," + Math.round(y + py * scaleY);
    }
}
