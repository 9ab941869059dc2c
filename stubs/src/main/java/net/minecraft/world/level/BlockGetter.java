// Stand-in for the host API.
package net.minecraft.world.level;

public interface BlockGetter {
}
