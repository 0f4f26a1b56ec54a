// Stand-in for the Bukkit API type HumanEntity.
package org.bukkit.entity;

public interface HumanEntity extends LivingEntity {
}
