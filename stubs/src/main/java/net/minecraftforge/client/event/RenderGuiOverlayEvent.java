// Stand-in for the host API.
package net.minecraftforge.client.event;

public class RenderGuiOverlayEvent {
    public static class Post {
        private final Object overlay;

        public Post(Object overlay) {
            this.overlay = overlay;
        }

        public Object getOverlay() {
            return overlay;
        }
    }
}
