// Stand-in for the host API.
package net.minecraftforge.registries;

public class RegisterEvent {
    final Object registry;

    public RegisterEvent(Object registry) {
        this.registry = registry;
    }
}
