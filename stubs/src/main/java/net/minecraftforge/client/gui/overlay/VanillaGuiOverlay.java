// Stand-in for the host API.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    VIGNETTE, HOTBAR;

    public Object type() {
        return this;
    }
}
