/*
 * Makes sure the plugin folder exists and creates Config.yml and 32points.yml if they are absent.
 * The matching ConfigManager setup method runs only for a file that was just created, so existing
 * files are left untouched.
 */
package de.Zenrevik.Config;

import java.io.File;
import java.io.IOException;

//Create the Config

public class ConfigCreate {

public static File dir = new File("plugins/NewHungerGames");
public static File config = new File(dir.getPath() + "/Config.yml");

public static File dirtp = new File("plugins/NewHungerGames");
public static File Tppoints = new File(dirtp.getPath() + "/32points.yml");

	/**
	 * mkdir creates only the last folder, so this only works if the plugins folder already exists.
	 */
	public static void Create() {
		if (!dir.exists()) {
		dir.mkdir();
		}
		if (!dirtp.exists()) {
		dirtp.mkdir();
		}
		if (!config.exists()) {

			try {
				config.createNewFile();
				ConfigManager.settings();
				
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		if (!Tppoints.exists()) {

			try {
				Tppoints.createNewFile();
				ConfigManager.settingsfortp();
				
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}
}
