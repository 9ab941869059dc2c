// Stand-in for the host API.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
