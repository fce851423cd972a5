/*
 * Asynchronously fetches the latest version string for a SpigotMC resource id and passes its first
 * token to a callback.
 */
package de.Zenrevik.Listeners;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

//Reads the newest version of the plugin from SpigotMC

public class UpdateChecker {

	public static String url = "https://api.spigotmc.org/legacy/update.php?resource=";

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(final Consumer<String> consumer) {
		// The callback runs on this async worker thread, not on the main server thread.
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			try (InputStream in = new URL(url + resourceId).openStream(); Scanner scanner = new Scanner(in)) {
				if(scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException e) {
				// On failure, as with an empty reply, the callback is never called.
				plugin.getLogger().info("Cannot look for updates: " + e.getMessage());
			}
		});
	}
}
