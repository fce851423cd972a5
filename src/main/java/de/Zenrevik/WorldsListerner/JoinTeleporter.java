/*
 * On each join, teleports the player to the spawn of the world named by
 * ConfigManager.get("worldname"), overriding where they logged in.
 */
package de.Zenrevik.WorldsListerner;

import de.Zenrevik.Config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

//Brings joining players into the game world

public class JoinTeleporter implements Listener {

	@EventHandler
	public void onjoin(PlayerJoinEvent e) {
		e.getPlayer().teleport(Bukkit.getWorld(ConfigManager.get("worldname")).getSpawnLocation());
	}
}
