// Bukkit API stand-in (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static final Server server = new Server();
	static final Map<String, World> worlds = new LinkedHashMap<>();
	static final Map<String, Player> players = new HashMap<>();
	static final List<Player> online = new ArrayList<>();
	static final Map<String, PluginCommand> commands = new HashMap<>();
	static final BanList bans = new BanList();
	static final BukkitScheduler scheduler = new BukkitScheduler();
	static final ConsoleCommandSender console = new ConsoleCommandSender();

	public static Server getServer() { return server; }
	/**
	 * Names match case-sensitively here; Bukkit ignores case for world names.
	 */
	public static World getWorld(String name) { return worlds.get(name); }
	public static Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online); }
	/**
	 * Only whole names match here; Bukkit's getPlayer also accepts a name prefix.
	 */
	public static Player getPlayer(String name) { for (Player p : online) if (p.getName().equalsIgnoreCase(name)) return p; return null; }
	public static PluginCommand getPluginCommand(String name) { return commands.get(name); }
	public static BukkitScheduler getScheduler() { return scheduler; }
	public static ConsoleCommandSender getConsoleSender() { return console; }
	public static BanList getBanList(BanList.Type type) { return bans; }
	public static World createWorld(WorldCreator creator) { return worlds.computeIfAbsent(creator.name(), World::new); }
	/**
	 * The main world can be unloaded here, while Bukkit refuses to unload the default world.
	 */
	public static boolean unloadWorld(World world, boolean save) { return world.getPlayers().isEmpty() && worlds.remove(world.getName()) != null; }

	public static int broadcastMessage(String message) {
		for (Player p : online) p.sendMessage(message);
		console.sendMessage(message);
		return online.size();
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand cmd = commands.get(words[0].toLowerCase());
		if (cmd == null && sender instanceof Player) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else if (cmd == null) show("Server", "ran /" + line);
		else if (!cmd.getExecutor().onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage(cmd.getUsage());
		return cmd != null;
	}

	public static void show(String who, String text) { System.out.println("[" + who + "] " + text.replaceAll("§.", "")); }
}
