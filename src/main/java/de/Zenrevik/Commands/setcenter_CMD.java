/*
 * For an op player, centres the world border of the player's current world on their position, sets
 * the border size from bordermaxsize and moves that world's spawn there; any other sender is
 * ignored without a reply.
 */
package de.Zenrevik.Commands;

import de.Zenrevik.Config.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Sets the center of the world and the world border

public class setcenter_CMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(sender instanceof Player && ((Player)sender).isOp()) {
			Location loc = ((Player)sender).getLocation();
			loc.getWorld().getWorldBorder().setCenter(loc);
			loc.getWorld().getWorldBorder().setSize(ConfigManager.getInt("bordermaxsize"));
			loc.getWorld().setSpawnLocation(loc);
			sender.sendMessage(ChatColor.GREEN + "The center has been set");
		}
		return true;
	}
}
