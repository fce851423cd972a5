// Bukkit API stand-in (see README).
package org.bukkit;

import java.util.*;

public class BanList {
	public enum Type { NAME }

	final Map<String, String> reasons = new HashMap<>();

	/**
	 * Expiry and source are ignored, so bans never lapse, unlike in Bukkit.
	 */
	public void addBan(String target, String reason, Date expires, String source) { reasons.put(target, reason); }
	public boolean isBanned(String target) { return reasons.containsKey(target); }
}
