// Bukkit API stand-in (see README).
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
	final String name;
	final List<Entity> entities = new ArrayList<>();
	final Map<GameRule<?>, Object> gameRules = new HashMap<>();
	final WorldBorder border = new WorldBorder(this);
	Difficulty difficulty = Difficulty.NORMAL;
	Location spawn = new Location(this, 0, 64, 0, 0, 0);

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public File getWorldFolder() { return new File(name); }
	public Difficulty getDifficulty() { return difficulty; }
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
	/**
	 * Returns the stored Location itself, so changing it moves the spawn; Bukkit returns a copy.
	 */
	public Location getSpawnLocation() { return spawn; }
	public boolean setSpawnLocation(Location location) { spawn = location; return true; }
	public WorldBorder getWorldBorder() { return border; }
	public <T> boolean setGameRule(GameRule<T> rule, T value) { gameRules.put(rule, value); return true; }

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player p : Bukkit.online) if (p.getWorld() == this) players.add(p);
		return players;
	}

	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<>(entities);
	}

	/**
	 * Any type but ARMOR_STAND becomes a Firework here, unlike in Bukkit.
	 */
	public Entity spawnEntity(Location location, EntityType type) { return add(type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Firework(location)); }
	public Item dropItem(Location location, ItemStack item) { return add(new Item(location, item)); }
	<T extends Entity> T add(T entity) { entities.add(entity); return entity; }

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player p : getPlayers()) Bukkit.show(p.getName(), "sound: " + sound);
	}
}
