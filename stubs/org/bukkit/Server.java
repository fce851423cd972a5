// Bukkit API stand-in (see README).
package org.bukkit;

import java.io.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

// The stand-in server: starts the plugin, then takes one action a line on standard input (see README).
public class Server {
	public static final PluginManager plugins = new PluginManager();

	public PluginManager getPluginManager() { return plugins; }
	public int broadcastMessage(String message) { return Bukkit.broadcastMessage(message); }

	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try { run(line.trim()); } catch (Exception e) { Bukkit.show("Server", "error: " + e); }
		}
	}

	public static void start() {
		new File("plugins").mkdir();
		Bukkit.createWorld(new WorldCreator("world"));
		PluginDescriptionFile d = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		d.getCommands().forEach((name, c) -> Bukkit.commands.put(name, new PluginCommand(c.getOrDefault("usage", "/" + name))));
		try {
			((JavaPlugin) Class.forName(d.getMain()).newInstance()).onEnable();
		} catch (Throwable e) {
			Bukkit.show("Server", "Error occurred while enabling " + d.getName());
			e.printStackTrace(System.out);
		}
	}

	public static void run(String line) {
		String[] w = line.split(" ");
		Player p = Bukkit.getPlayer(w.length > 1 ? w[1] : "");
		switch (w[0]) {
			case "join": join(w[1]); break;
			case "quit": quit(p); break;
			case "op": p.setOp(true); break;
			case "tp": p.teleport(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0)); break;
			case "give": p.getInventory().addItem(new ItemStack(Material.valueOf(w[2]))); break;
			case "damage": damage(p, Double.parseDouble(w[2]), w[3]); break;
			case "wait": Bukkit.scheduler.tick((long) (Double.parseDouble(w[1]) * 20)); break;
			case "ping":
				// The message and player cap are fixed here; Bukkit fills them from the server's
				// own settings.
				ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
				plugins.callEvent(ping);
				Bukkit.show("Server list", ping.getMotd() + " (max players: " + ping.getMaxPlayers() + ")");
				break;
			default:
				p = Bukkit.getPlayer(w[0]);
				if (p == null) Bukkit.dispatchCommand(Bukkit.console, line);
				else if (w.length > 1 && w[1].startsWith("/")) Bukkit.dispatchCommand(p, line.substring(w[0].length() + 2));
				else {
					AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p);
					plugins.callEvent(chat);
					if (!chat.isCancelled()) Bukkit.broadcastMessage("<" + p.getDisplayName() + "> " + line.substring(w[0].length() + 1));
				}
		}
	}

	static void join(String name) {
		if (Bukkit.bans.isBanned(name)) {
			Bukkit.show(name, "refused: " + Bukkit.bans.reasons.get(name));
			return;
		}
		Player p = Bukkit.players.computeIfAbsent(name, n -> new Player(n, Bukkit.getWorld("world").getSpawnLocation()));
		Bukkit.online.add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game");
		plugins.callEvent(e);
		if (e.getJoinMessage() != null) Bukkit.broadcastMessage(e.getJoinMessage());
	}

	public static void quit(Player p) {
		PlayerQuitEvent e = new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game");
		plugins.callEvent(e);
		Bukkit.online.remove(p);
		if (e.getQuitMessage() != null) Bukkit.broadcastMessage(e.getQuitMessage());
	}

	static void damage(Player p, double amount, String by) {
		if (p.isInvulnerable()) return;
		Player damager = Bukkit.getPlayer(by);
		EntityDamageEvent e = damager != null ? new EntityDamageByEntityEvent(damager, p, DamageCause.ENTITY_ATTACK, amount) : new EntityDamageEvent(p, DamageCause.valueOf(by), amount);
		plugins.callEvent(e);
		// Health just stops at zero here; Bukkit would also fire a PlayerDeathEvent when damage
		// kills a player.
		if (!e.isCancelled()) p.setHealth(Math.max(0, p.getHealth() - amount));
	}
}
