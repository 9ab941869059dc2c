// Stand-in for the host API.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particles(Object type, double x, double y, double z, int count) {
    }

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel(long seed) {
        super(false, seed);
    }

    /**
     * Returns count, whereas Minecraft returns how many players were sent the particles.
     */
    public int m_8767_(Object type, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }
}
