// Stand-in for the host API.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getDamageValue() {
        return damage;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    /**
     * Adds damage directly, with no Unbreaking roll or creative check as in Minecraft.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
