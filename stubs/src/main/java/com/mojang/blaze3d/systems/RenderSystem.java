// Stand-in for the host API.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

/**
 * Every method here is empty, whereas Minecraft's versions change OpenGL render state.
 */
public class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShader(Supplier<?> shader) {
    }
}
