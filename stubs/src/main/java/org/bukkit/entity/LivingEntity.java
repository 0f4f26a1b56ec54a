// Stand-in for the Bukkit API type LivingEntity.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
