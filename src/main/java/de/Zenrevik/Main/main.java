/*
 * Sets up the plugin when the server enables it. It publishes the plugin instance in a static
 * field, creates the config, registers seven event listeners and seven command executors, makes
 * sure the world named under the "worldname" config key exists, and then sets two worlds to
 * peaceful difficulty. The order matters: config setup runs before the world lookups read config
 * values. The public static fields are shared state that any class can reach through this class.
 */
package de.Zenrevik.Main;

import de.Zenrevik.Commands.Reset_CMD;
import de.Zenrevik.Commands.setalive_CMD;
import de.Zenrevik.Commands.setcenter_CMD;
import de.Zenrevik.Commands.setpoint_CMD;
import de.Zenrevik.Commands.setup_CMD;
import de.Zenrevik.Commands.start_CMD;
import de.Zenrevik.Commands.transfer;
import de.Zenrevik.Config.ConfigCreate;
import de.Zenrevik.Config.ConfigManager;
import de.Zenrevik.Listeners.ChatListener;
import de.Zenrevik.Listeners.JoinEventListener;
import de.Zenrevik.Listeners.LeaveEventListener;
import de.Zenrevik.Listeners.PlayerDeath;
import de.Zenrevik.Listeners.PlayerListener;
import de.Zenrevik.Listeners.ServerListListener;
import de.Zenrevik.Listeners.UpdateChecker;
import de.Zenrevik.WorldsListerner.JoinTeleporter;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    /**
     * Stays null until onEnable runs, so code that schedules tasks through it, such as
     * Fireworkgen.spawn, only works after the plugin is enabled.
     */
    public static Plugin pl;
    public static int state = 0;
    public static ArrayList<Player> players = new ArrayList<>();
    public static ArrayList<Player> playersIngame = new ArrayList<>();

    public void onEnable() {
        pl = this;
        // Runs ahead of the ConfigManager.get lookups further down, which read world names from
        // the config.
        ConfigCreate.Create();

        Bukkit.getServer().getPluginManager().registerEvents(new JoinEventListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new JoinTeleporter(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ChatListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new LeaveEventListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ServerListListener(), this);

        getCommand("point").setExecutor(new setpoint_CMD());
        getCommand("start").setExecutor(new start_CMD());
        getCommand("setcenter").setExecutor(new setcenter_CMD());
        getCommand("reset").setExecutor(new Reset_CMD());
        getCommand("transfer").setExecutor(new transfer());
        getCommand("setup").setExecutor(new setup_CMD());
        getCommand("setalive").setExecutor(new setalive_CMD());

        // If the world is not loaded it is created as a normal world and a broadcast announces it;
        // if it is already loaded, nothing is created.
        if (Bukkit.getWorld(ConfigManager.get("worldname")) == null) {
            WorldCreator wc = new WorldCreator(ConfigManager.get("worldname"));
            wc.type(WorldType.NORMAL);
            wc.createWorld();

            Bukkit.getServer().broadcastMessage("World has been Created");
        }

        Bukkit.getWorld(ConfigManager.get("worldname")).setDifficulty(Difficulty.PEACEFUL);
        // The world named under the "world" key is never created here, so it must already be
        // loaded, because getWorld returns null otherwise and this call would throw.
        Bukkit.getWorld(ConfigManager.get("world")).setDifficulty(Difficulty.PEACEFUL);

    }

    /**
     * Hands UpdateChecker a callback that compares the version it delivers with the plugin's own
     * version, ignoring case, and logs whether the two match.
     */
    public void checkForUpdates() {
        Logger logger = getLogger();
        new UpdateChecker(this, 12345).getVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                logger.info("There is not a new update available.");
            } else {
                logger.info("There is a new update available.");
                logger.info("");
            }
        });
    }
}
