/*
 * Replaces the default quit broadcast with the leaving player's name in dark gray followed by a
 * green farewell naming the game.
 */
package de.Zenrevik.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

//Gets executed when a player leaves the server

public class LeaveEventListener implements Listener {

	@EventHandler
	public void onleave(PlayerQuitEvent e) {
		e.setQuitMessage(ChatColor.DARK_GRAY + e.getPlayer().getName() + " " + ChatColor.GREEN + "Left the New HungerGames");
	}
}
