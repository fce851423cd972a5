/*
 * Regenerates the game world for an op player: its players go to the spawn of the world named by
 * the world key, it is unloaded unsaved, its folder is deleted and a normal world of the same name
 * is created, then startPoints is removed and main.state is set to 0.
 */
package de.Zenrevik.Commands;

import de.Zenrevik.Config.ConfigManager;
import de.Zenrevik.Main.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Regenerates the world and deletes all spawns

public class Reset_CMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(sender instanceof Player && ((Player)sender).isOp()) {
			World world = Bukkit.getWorld(ConfigManager.get("worldname"));
			for(Player p : world.getPlayers()) {
				p.teleport(Bukkit.getWorld(ConfigManager.get("world")).getSpawnLocation());
			}
			// On a failed unload the method stops here, so the folder, the points and main.state
			// stay as they were, though the players have already been moved.
			if(!Bukkit.unloadWorld(world, false)) {
				sender.sendMessage(ChatColor.RED + "The world " + world.getName() + " can't be unloaded");
				return true;
			}
			delete(world.getWorldFolder());

			WorldCreator wc = new WorldCreator(ConfigManager.get("worldname"));
			wc.type(WorldType.NORMAL);
			wc.createWorld();

			ConfigManager.setObj("startPoints", null);
			main.state = 0;
			sender.sendMessage(ChatColor.GREEN + "The game has been reset");
		}
		return true;
	}
	/**
	 * Deletes depth first, since File.delete removes a folder only once it is empty; listFiles
	 * gives null for a plain file, which ends the recursion.
	 */
	private void delete(File file) {
		File[] files = file.listFiles();
		if(files != null) {
			for(File f : files) {
				delete(f);
			}
		}
		file.delete();
	}
}
