// Stand-in for the host API.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172811_() {
        return null;
    }
}
