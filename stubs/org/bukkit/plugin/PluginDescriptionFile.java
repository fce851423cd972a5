// Bukkit API stand-in (see README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream) { yml = new Yaml().load(stream); }
	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return (String) yml.get("version"); }
	public String getMain() { return (String) yml.get("main"); }
	/**
	 * Null without commands; Bukkit returns an empty map.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, String>> getCommands() { return (Map<String, Map<String, String>>) yml.get("commands"); }
}
