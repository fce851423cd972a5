/*
 * Teleports an operator player to the spawn of the world named by the first argument; any further
 * arguments are ignored.
 */
package de.Zenrevik.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Changes the world

public class transfer implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(args.length == 0) {
			// False makes Bukkit show the command's usage text.
			return false;
		}
		if(sender instanceof Player && ((Player)sender).isOp()) {
			World world = Bukkit.getWorld(args[0]);
			if(world == null) {
				sender.sendMessage(ChatColor.RED + "The world " + args[0] + " doesn't exist");
			} else {
				((Player)sender).teleport(world.getSpawnLocation());
			}
		}
		// Console and non-operator senders get no reply at all.
		return true;
	}
}
