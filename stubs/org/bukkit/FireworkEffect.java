// Bukkit API stand-in (see README).
package org.bukkit;

import java.util.*;

public class FireworkEffect {
	public enum Type { BALL_LARGE }

	final List<Color> colors = new ArrayList<>();
	Type type;

	/**
	 * Builds in place; Bukkit returns a separate Builder.
	 */
	public static FireworkEffect builder() { return new FireworkEffect(); }
	public FireworkEffect withColor(Color color) { colors.add(color); return this; }
	public FireworkEffect with(Type type) { this.type = type; return this; }
	public FireworkEffect build() { return this; }
	public List<Color> getColors() { return colors; }
}
