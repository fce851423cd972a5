/*
 * Gives a player a green tab list name when their game mode changes.
 */
package de.Zenrevik.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

//TabList Name setzen

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onGamemode(PlayerGameModeChangeEvent e){
		Player p = e.getPlayer();
		
		// The event fires before the change, so getGameMode still returns the old mode; this
		// branch runs when a player leaves spectator.
		if(p.getPlayer().getGameMode().equals(GameMode.SPECTATOR)){
			p.setPlayerListName(ChatColor.GREEN + p.getPlayer().getName());
		}
	}

}
