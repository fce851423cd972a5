// Bukkit API stand-in (see README).
package org.bukkit.potion;

public class PotionEffect {
	final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
