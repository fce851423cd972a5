// Bukkit API stand-in (see README).
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) { Bukkit.show("Server", message); }
	/**
	 * Always true; Bukkit's console is refused default-false permissions.
	 */
	public boolean hasPermission(String name) { return true; }
	public boolean isOp() { return true; }
}
