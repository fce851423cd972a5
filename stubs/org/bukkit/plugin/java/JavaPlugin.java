// Bukkit API stand-in (see README).
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));

	public abstract void onEnable();
	public PluginDescriptionFile getDescription() { return description; }
	/**
	 * Plain logger; Bukkit's prefixes messages with the plugin name.
	 */
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public PluginCommand getCommand(String name) { return Bukkit.getPluginCommand(name); }
}
