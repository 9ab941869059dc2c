// Stand-in for the host API.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * The size is fixed here, whereas Minecraft's window follows the real screen.
     */
    private final Window window = new Window(427, 240);
    public LocalPlayer f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }
}
