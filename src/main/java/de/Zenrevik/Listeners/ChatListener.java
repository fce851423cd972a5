/*
 * Tags each chatting player's display name according to their game mode, and blocks chat from
 * spectators.
 */
package de.Zenrevik.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

//Prefix

public class ChatListener implements Listener {
	
	/**
	 * The display name is rewritten on every message, so the tag follows any mode change made
	 * between messages. The trailing white makes the text after the name start white again.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		if(p.getPlayer().getGameMode().equals(GameMode.ADVENTURE)){
			p.setDisplayName(ChatColor.DARK_AQUA + "Player " + ChatColor.AQUA + p.getName()  + ChatColor.WHITE );
		}
		if(p.getPlayer().getGameMode().equals(GameMode.SURVIVAL)){
			p.setDisplayName(ChatColor.DARK_GREEN + "Alive " + ChatColor.GREEN + p.getName()  + ChatColor.WHITE );
		}
		if(p.getPlayer().getGameMode().equals(GameMode.CREATIVE)){
			p.setDisplayName(ChatColor.GOLD + "Admin " + ChatColor.YELLOW + p.getName()  + ChatColor.WHITE );
		}
		// Cancelling the event drops the message for everyone, and the sender sees only this
		// notice.
		if(p.getPlayer().getGameMode().equals(GameMode.SPECTATOR)){
			p.sendMessage("You can't write a message because you are dead");
			e.setCancelled(true);
		}
	}
}
