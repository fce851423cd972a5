/*
 * On join, players in any mode except spectator get the configured join message, a green tab name,
 * full health and food, and adventure mode. After a delay they also get a waiting notice and
 * invulnerability. Spectators are greeted as ghosts instead. Every join is logged to the console
 * with the UUID, name, remote host name and port.
 */
package de.Zenrevik.Listeners;

import de.Zenrevik.Config.ConfigManager;
import de.Zenrevik.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

//Gets executed when a player joins the server

public class JoinEventListener implements Listener {
	
	@EventHandler
	public void onjoin(PlayerJoinEvent e) {
		
		final Player p = e.getPlayer();
		
		// Switching these players to ADVENTURE means only spectators keep their mode across a
		// rejoin.
		if(p.getPlayer().getGameMode().equals(GameMode.ADVENTURE) || p.getPlayer().getGameMode().equals(GameMode.SURVIVAL) || p.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
			e.setJoinMessage(ChatColor.DARK_GRAY + p.getName() + " " + ConfigManager.get("JoinMessage"));
			p.setPlayerListName(ChatColor.GREEN + p.getPlayer().getName());
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setGameMode(GameMode.ADVENTURE);
			// 220 ticks is 11 seconds at the standard 20 ticks per second, and the Runnable uses
			// the final p captured here.
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.pl, new Runnable() {
				
				@Override
				public void run() {
					p.sendMessage(ChatColor.YELLOW + "# Please wait the game starts in a coupple of minutes #");
					p.setInvulnerable(true);
					
				}
			}, 220l);
		}
		
		// This branch is checked after the first one, which never sets spectator, so only one
		// branch can run for a given join.
		if(p.getPlayer().getGameMode().equals(GameMode.SPECTATOR)) {
			p.setPlayerListName(ChatColor.RED + p.getPlayer().getName());
			p.sendMessage(ChatColor.RED + "Your dead");
			e.setJoinMessage(ChatColor.RED + "Ghost " + p.getName() + ChatColor.RED + " joined the game");
		}
		
	Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "UUID:§f " + e.getPlayer().getUniqueId() + " " + ChatColor.RED + "Player Name: " + e.getPlayer().getName() + "§a Joined The Server");
	Bukkit.getConsoleSender().sendMessage("Lol" + e.getPlayer().getAddress().getHostName() + " "+ " " + e.getPlayer().getAddress().getPort());
	
	}

}
