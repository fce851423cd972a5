// Bukkit API stand-in (see README).
package org.bukkit.command;

public class PluginCommand extends Command {
	final String usage;
	CommandExecutor executor;

	public PluginCommand(String usage) { this.usage = usage; }
	public String getUsage() { return usage; }
	/**
	 * Null until set; Bukkit defaults it to the plugin.
	 */
	public CommandExecutor getExecutor() { return executor; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
