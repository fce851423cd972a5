// Bukkit API stand-in (see README).
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

// Top-level keys only; SnakeYAML reads and writes the file.
public class YamlConfiguration {
	final Map<String, Object> map = new LinkedHashMap<>();
	String header = "";

	public class Options {
		public Options header(String text) { header = text; return this; }
	}

	public Options options() { return new Options(); }
	public Object get(String path) { return map.get(path); }
	public void set(String path, Object value) { if (value == null) map.remove(path); else map.put(path, value); }
	public int getInt(String path) { Object value = map.get(path); return value instanceof Number ? ((Number) value).intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(map.get(path)); }

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Read errors other than a missing file leave the config empty with no log line, where
		// Bukkit logs them as severe.
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			for (String line : text.split("\n")) {
				if (!line.startsWith("# ")) break;
				config.header += line.substring(2) + "\n";
			}
			Map<String, Object> values = new Yaml().load(text);
			if (values != null) config.map.putAll(values);
		} catch (IOException e) {
		}
		return config;
	}

	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (!header.isEmpty()) for (String line : header.split("\n")) text.append("# ").append(line).append("\n");
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Fails if the parent folder is missing; Bukkit's save creates parent folders first.
		Files.write(file.toPath(), (text + new Yaml(options).dump(map)).getBytes(StandardCharsets.UTF_8));
	}
}
