// Bukkit API stand-in (see README).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.*;

public class Player extends Entity implements Damageable, CommandSender {
	final String name;
	final InetSocketAddress address;
	final PlayerInventory inventory = new PlayerInventory();
	final List<PotionEffect> effects = new ArrayList<>();
	GameMode gameMode = GameMode.SURVIVAL;
	double health = 20;
	int foodLevel = 20;
	boolean op, invulnerable;
	String displayName, listName;

	public Player(String name, Location location) {
		super(location);
		this.name = displayName = listName = name;
		address = InetSocketAddress.createUnresolved("localhost", 49152 + Bukkit.getOnlinePlayers().size());
	}

	public String getName() { return name; }
	public Player getPlayer() { return this; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	public InetSocketAddress getAddress() { return address; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Every permission is granted exactly when the player is an operator; Bukkit checks permission
	 * nodes and defaults.
	 */
	public boolean hasPermission(String name) { return op; }
	public void sendMessage(String message) { Bukkit.show(name, message); }
	public void sendTitle(String title, String subtitle) { Bukkit.show(name, "title: " + title + " / " + subtitle); }
	/**
	 * No PlayerKickEvent fires before the quit here, unlike in Bukkit.
	 */
	public void kickPlayer(String message) { Bukkit.show(name, "kicked: " + message); Server.quit(this); }
	public GameMode getGameMode() { return gameMode; }
	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public boolean isInvulnerable() { return invulnerable; }
	public void setInvulnerable(boolean flag) { invulnerable = flag; }
	/**
	 * Ignored here; Bukkit sets the post-damage invulnerability window.
	 */
	public void setNoDamageTicks(int ticks) {}
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public String getPlayerListName() { return listName; }
	public void setPlayerListName(String name) { listName = name; }
	/**
	 * Does nothing here.
	 */
	public void showPlayer(Player player) {}
	public PlayerInventory getInventory() { return inventory; }
	public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
	public void removePotionEffect(PotionEffectType type) { effects.removeIf(e -> e.getType() == type); }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects); }

	public void setGameMode(GameMode mode) {
		PlayerGameModeChangeEvent e = new PlayerGameModeChangeEvent(this);
		Server.plugins.callEvent(e);
		if (!e.isCancelled()) gameMode = mode;
	}
}
