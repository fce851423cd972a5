// Bukkit API stand-in (see README).
package org.bukkit;

public final class GameRule<T> {
	public static final GameRule<Boolean> NATURAL_REGENERATION = new GameRule<>(), LOG_ADMIN_COMMANDS = new GameRule<>(), SEND_COMMAND_FEEDBACK = new GameRule<>();
}
