// Bukkit API stand-in (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause { ENTITY_ATTACK, FALL, DROWNING, SUFFOCATION, BLOCK_EXPLOSION, DRYOUT, FIRE, LAVA, SUICIDE, THORNS, MAGIC, CUSTOM, FIRE_TICK, VOID, STARVATION, POISON, WITHER, CONTACT, HOT_FLOOR, CRAMMING, FLY_INTO_WALL }

	final Entity entity;
	final DamageCause cause;
	final double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	/**
	 * Raw damage; Bukkit's subtracts armor and other modifiers.
	 */
	public double getFinalDamage() { return damage; }
}
