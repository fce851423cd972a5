// Bukkit API stand-in (see README).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
	final Object value;

	/**
	 * The plugin is dropped; Bukkit keeps it as the owner.
	 */
	public FixedMetadataValue(Plugin owningPlugin, Object value) { this.value = value; }
}
