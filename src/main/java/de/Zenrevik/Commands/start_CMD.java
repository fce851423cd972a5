/*
 * Runs the start of a round. The command sets the shared main.state to 1 and starts a
 * once-per-second intro countdown; at zero, startGame teleports adventure-mode players onto the
 * stored start points and runs a second, 30-second countdown. At GO, players switch to survival,
 * config flags set difficulty, regeneration and a tab health display, the point markers are
 * removed and the world border begins shrinking.
 */
package de.Zenrevik.Commands;

import de.Zenrevik.Config.ConfigManager;
import de.Zenrevik.Main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class start_CMD implements CommandExecutor{
	/**
	 * This is read once when the class loads, so main.pl must already be set by then.
	 */
	private static Plugin plugin = main.pl;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(sender instanceof Player) {

			// Non-player senders skip everything; players without admin.setup get false and thus
			// the usage text.
			if(!sender.hasPermission("admin.setup")) {
				return false;
			}
			main.state = 1;
			// Runs every 20 ticks (one second) from now on; time counts 5 down to 0, so the task
			// fires six times and startGame runs about five seconds after the command.
			new BukkitRunnable() {
				int time = 5;
				@SuppressWarnings("deprecation")
				public void run() {
					if(time == 5) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							// 200 ticks is ten seconds, longer than the intro; the effects are
							// cleared explicitly when time reaches 0.
							player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 255));
							player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200, 255));
							player.getPlayer().sendTitle(ChatColor.GOLD + "MapleStudio", "present..");
							player.getWorld().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
						}
					}
					if(time == 4) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							player.getPlayer().sendTitle(ChatColor.DARK_RED + "HungerGames", "");
							player.getWorld().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
						}
					}
					if(time == 3) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							player.getPlayer().sendTitle(ChatColor.DARK_RED + "Start in.", "3");
							player.getWorld().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
						}
					}
					if(time == 2) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							player.getPlayer().sendTitle(ChatColor.DARK_RED + "Start in..", "2");
							player.getWorld().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
						}
					}
					if(time == 1) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							player.getPlayer().sendTitle(ChatColor.DARK_RED + "Start in...", "1");
							player.getWorld().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
						}
					}
						
					if(time == 0) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							for(PotionEffect effect : player.getActivePotionEffects()) {
								player.removePotionEffect(effect.getType());
							}
						}
						startGame();
						this.cancel();
						return;
					}
					
					time--;
				}
			}.runTaskTimer(plugin, 0, 20);
		}

		// Returns false even after starting, so Bukkit also prints the usage text.
		return false;
		
	}

	@SuppressWarnings("unchecked")
	private void startGame() {
		// With no stored points, the second countdown never runs, although state is already 1.
		ArrayList<ArrayList<Object>> points = (ArrayList<ArrayList<Object>>) ConfigManager.getObj("startPoints");
		if(points == null) {
			return;
		}
		int index = 0;
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Points are handed out in list order to adventure-mode players only; with 3 points
			// and 5 such players, the last two are not teleported.
			if(p.getGameMode().equals(GameMode.ADVENTURE) == true && index < points.size()) {
				Location loc = setpoint_CMD.construct(points.get(index));
				p.teleport(loc);
				index++;
			}
			// This loop sits inside the outer player loop, so the show calls repeat once per
			// online player.
			for(Player player : Bukkit.getOnlinePlayers()) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					player.showPlayer(all);
				}
			}
		}
		new BukkitRunnable() {
			// Runs once per second: the runs with time 30 down to 1 show the remaining seconds,
			// and the run at 0 starts the fight.
			int time = 30;
			@SuppressWarnings("deprecation")
			public void run() {
				if(time > 0) {
					for(Player p : Bukkit.getOnlinePlayers()) {
						p.sendTitle("Starts in", String.valueOf(time) + " seconds");
						// 600 ticks is 30 seconds of hit immunity, renewed every second so it
						// covers the countdown; it is set to zero at GO.
						p.setNoDamageTicks(600);
						p.getWorld().playSound(p.getPlayer().getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 10, 1);
						
					}
				}
				
				if(time == 0) {
					for(Player p : Bukkit.getOnlinePlayers()) {
						p.sendTitle(ChatColor.DARK_RED + "GO", "");
						p.getWorld().playSound(p.getPlayer().getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 10, 1);
						p.setNoDamageTicks(0);
						p.setHealth(20);
						p.setFoodLevel(20);
						p.setInvulnerable(false);
						// These world settings sit inside the per-player loop, so they are applied
						// once per online player; if several difficulty flags are true, Hard
						// overrides Normal, which overrides Easy.
						if(ConfigManager.getbo("Difficulty-Easy") == true) {
							Bukkit.getWorld(ConfigManager.get("worldname")).setDifficulty(Difficulty.EASY);
						}
						if(ConfigManager.getbo("Difficulty-Normal") == true) {
							Bukkit.getWorld(ConfigManager.get("worldname")).setDifficulty(Difficulty.NORMAL);
						}
						if(ConfigManager.getbo("Difficulty-Hard") == true) {
							Bukkit.getWorld(ConfigManager.get("worldname")).setDifficulty(Difficulty.HARD);
						}
						if(ConfigManager.getbo("UHC") == true) {
							Bukkit.getWorld(ConfigManager.get("worldname")).setGameRule(GameRule.NATURAL_REGENERATION, false);
							p.sendMessage(ChatColor.GOLD + "Extra: " + ChatColor.WHITE + "UHC(UltraHardcore) is " + ChatColor.GREEN + "activated" + "\n" + " ");
						}
						if(ConfigManager.getbo("TabHeart") == true) {
							// Command logging and feedback stay off while the objective is created
							// and displayed, then come back on 20 ticks later, after the display
							// command runs.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "scoreboard objectives add life health");
							Bukkit.getWorld(ConfigManager.get("worldname")).setGameRule(GameRule.LOG_ADMIN_COMMANDS, false);
							Bukkit.getWorld(ConfigManager.get("worldname")).setGameRule(GameRule.SEND_COMMAND_FEEDBACK, false);
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								
								@Override
								public void run() {
									Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "scoreboard objectives setdisplay list life");
									Bukkit.getWorld(ConfigManager.get("worldname")).setGameRule(GameRule.LOG_ADMIN_COMMANDS, true);
									Bukkit.getWorld(ConfigManager.get("worldname")).setGameRule(GameRule.SEND_COMMAND_FEEDBACK, true);
								}
							}, 20);
						}
						if(ConfigManager.getbo("TabHeart") == false) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "scoreboard objectives remove life");
						}
						if(p.getPlayer().getGameMode().equals(GameMode.ADVENTURE) == true) {
							p.setGameMode(GameMode.SURVIVAL);
						}
						// Removes only armor stands carrying the place metadata that the point
						// command sets.
						for(Entity e : Bukkit.getWorld(ConfigManager.get("worldname")).getEntities()) {
							if(e instanceof ArmorStand)  {
								if(e.hasMetadata("place") == true) {
									e.remove();
								}
							}
						}
					}
					// Shrinks the border to borderminsize over bordertime seconds; with 20 and
					// 300, it reaches 20 blocks wide five minutes after GO.
					Bukkit.getWorld(ConfigManager.get("worldname")).getWorldBorder().setSize(ConfigManager.getInt("borderminsize"), ConfigManager.getInt("bordertime"));
					Bukkit.broadcastMessage("You now have "+ ChatColor.GREEN + ConfigManager.getInt("bordertime") + ChatColor.WHITE + " seconds until the border has closed to 10 blocks");
					this.cancel();
				}
				time--;
			}

			
		}.runTaskTimer(plugin, 0, 20);
	}

	
	
}
