// Stand-in for the host API.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123777_ = "f_123777_";
}
