// Bukkit API stand-in (see README).
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

	final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
	/**
	 * Keeps code letter case; Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) { return text.replaceAll(Pattern.quote("" + altColorChar) + "(?=[0-9A-FK-ORa-fk-or])", "§"); }
}
