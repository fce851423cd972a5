/*
 * Lets an operator restore a player to survival mode with full health and food: a named online
 * player, or, with no argument, the operator himself.
 */
package de.Zenrevik.Commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setalive_CMD implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender player, Command cmd,String commandLabel, String[] args) {
		if(args.length == 1 && player.isOp()) {
			Player p = Bukkit.getPlayer(args[0]);
			if(p != null) {
				p.setGameMode(GameMode.SURVIVAL);
				p.setHealth(20);
				p.setFoodLevel(20);
			}
		} else if(player instanceof Player) {
			if(((Player)player).isOp()) {
				// without a target name an op revives himself
				if(args.length == 0) {
					Player p = ((Player)player);
					p.setGameMode(GameMode.SURVIVAL);
					p.setHealth(20);
					p.setFoodLevel(20);
				}
			}
		}
		// Every path returns false, so Bukkit also shows the command's usage text, even after a
		// successful revive.
		return false;
	}

}
