/*
 * Prints one of two setup help pages to a player. Page 1 gives the steps for preparing a round
 * (center, spawn points, start), and page 2 lists the admin commands.
 */
package de.Zenrevik.Commands;

import de.Zenrevik.Config.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setup_CMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender player, Command cmd, String commandLabel, String[] args) {

		// Accepting only one to nine digits keeps Integer.valueOf from overflowing: the largest
		// allowed value, 999999999, is below 2147483647. A missing or non-numeric argument returns
		// false, so Bukkit shows the usage text.
		if(args.length == 0 || !args[0].matches("[0-9]{1,9}")) {
			return false;
		}
		// Console senders and page numbers other than 1 or 2 get no output, yet the command still
		// returns true.
		if(player instanceof Player) {
			if(Integer.valueOf(args[0]) == 1) {
				player.sendMessage(ChatColor.GOLD + "Setup (1/2)");
				player.sendMessage("-----------------------------------------------------");
				player.sendMessage(ChatColor.YELLOW + "first you set the center with /setcenter");
				player.sendMessage(ChatColor.GRAY + "(to set the center of the world and to set the world border)");
				player.sendMessage(ChatColor.YELLOW + "second you place the player spawns with /point");
				// The limit shown is read live from maxplayers, the same value the point command
				// enforces.
				player.sendMessage(ChatColor.GRAY + "(you can place place a maximum of " + ConfigManager.getInt("maxplayers") + ")");
				player.sendMessage(ChatColor.YELLOW + "third you enter /start");
				player.sendMessage(ChatColor.GRAY + "(to start the game)");
				player.sendMessage("-----------------------------------------------------");
			} else if(Integer.valueOf(args[0]) == 2) {
				player.sendMessage(ChatColor.GOLD + "Setup (2/2)");
				player.sendMessage("-----------------------------------------------------");
				player.sendMessage(ChatColor.GOLD + "Admin Commands:");
				player.sendMessage(ChatColor.YELLOW + "/transfer {worldname}");
				player.sendMessage(ChatColor.GRAY + "(with this command you can change the world)");
				player.sendMessage(ChatColor.YELLOW + "/reset");
				player.sendMessage(ChatColor.GRAY + "(with this you can reset everything, the world will be regenerated and all spawns will be deleted you have to set the game again)");
				player.sendMessage("-----------------------------------------------------");
			}
			
		}
	
		
		return true;
	}


}
