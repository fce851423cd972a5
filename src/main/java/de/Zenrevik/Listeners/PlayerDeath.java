/*
 * Turns a lethal hit on a player into an elimination instead of a real death. The damage is
 * cancelled, the player becomes a spectator with a red name, gets a title and thunder, may be
 * name-banned and kicked, and their items are dropped. One handler covers hits by entities and
 * announces kills by players, the other covers a fixed list of other causes. Both end in
 * checkIfPlayerIsLast.
 */
package de.Zenrevik.Listeners;

import de.Zenrevik.Config.ConfigManager;
import de.Zenrevik.Main.main;
import de.Zenrevik.utilits.Fireworkgen;

import java.util.ArrayList;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

//Player Death

public class PlayerDeath implements Listener {
	
	
	/**
	 * A hit counts as lethal when health minus final damage is 0 or less. For example, 4 health
	 * and 6 damage gives -2, so it is a kill. Hits that leave more health pass through unchanged.
	 */
	@EventHandler
	public void damage(EntityDamageByEntityEvent e){
		if(e.getEntity() instanceof Player && ((Damageable) e.getEntity()).getHealth() - e.getFinalDamage() <= 0){
			if((e.getEntity()) instanceof Player){
				Player killed = (Player) e.getEntity();
				
// Only a player attacker is named in the broadcast, so a mob kill still eliminates the player but
// announces nothing.
if(e.getDamager() instanceof Player){ // Für Brodcast
	Player killer = (Player) e.getDamager();	
	Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + killed.getName() + ChatColor.GRAY + ConfigManager.get("BrodcastDeathMessage") + ChatColor.YELLOW + killer.getName());
			
						}
				
			String Title = ConfigManager.get("PlayerDeathTitle");
			String Subtitle = ConfigManager.get("PlayerDeathSubtitle");	
						
				// The mode change has to happen before checkIfPlayerIsLast, because that method
				// counts survival players and would otherwise still count the victim.
				killed.setGameMode(GameMode.SPECTATOR);
				killed.setPlayerListName(ChatColor.RED + killed.getPlayer().getName());
				//CustomName
				killed.setCustomNameVisible(true);
				killed.setCustomName(ChatColor.RED + killed.getPlayer().getName());
				killed.setDisplayName(ChatColor.RED + killed.getPlayer().getName());
				

				killed.sendTitle(Title,Subtitle); //Title
				killed.getWorld().playSound(killed.getPlayer().getLocation(), Sound.ENTITY_LIGHTNING_BOLT_THUNDER, 10, 1);
				
				if(ConfigManager.getbo("BanAfterDeath")){
					Bukkit.getBanList(BanList.Type.NAME).addBan(killed.getName(),
							ChatColor .RED + "You are DEAD", null, "BestPluginEver");
					killed.kickPlayer("You died");
				}
				
				  // Empty slots are null and skipped; each stack is dropped at the player's
				  // location and then removed from the inventory.
				  for(ItemStack item : killed.getInventory().getContents()) { // Drop alles Items wenn Player gekillt wird
				    if(item != null) {
				      killed.getLocation().getWorld().dropItem(killed.getLocation(), item);
				      killed.getInventory().removeItem(item);
				    }
							}
				  
				  
				  // Cancelling stops the actual death, so there is no respawn screen and no
				  // vanilla drop; the items were already dropped by hand above.
				  e.setCancelled(true);
				  checkIfPlayerIsLast();
				  return;
			}
		}
	}
	@EventHandler
	public void damage(EntityDamageEvent e){
		
	// Entity causes such as direct attacks and projectiles are not in this list, so they are left
	// to the handler above. The same health-minus-damage test decides whether the hit is lethal.
	if(e.getEntity() instanceof Player && ((e.getCause() == DamageCause.FALL) || (e.getCause() == DamageCause.DROWNING) || (e.getCause() == DamageCause.SUFFOCATION)
		   || (e.getCause() == DamageCause.BLOCK_EXPLOSION) || (e.getCause() == DamageCause.DRYOUT) || (e.getCause() == DamageCause.FIRE)
		   || (e.getCause() == DamageCause.LAVA) || (e.getCause() == DamageCause.SUICIDE) || (e.getCause() == DamageCause.THORNS)
		   || (e.getCause() == DamageCause.MAGIC) || (e.getCause() == DamageCause.CUSTOM) || (e.getCause() == DamageCause.FIRE_TICK)
		   || (e.getCause() == DamageCause.VOID) || (e.getCause() == DamageCause.STARVATION) || (e.getCause() == DamageCause.POISON)
		   || (e.getCause() == DamageCause.WITHER) || (e.getCause() == DamageCause.CONTACT) || (e.getCause() == DamageCause.HOT_FLOOR)
		   || (e.getCause() == DamageCause.CRAMMING) || (e.getCause() == DamageCause.FLY_INTO_WALL)) &&
			((Damageable) e.getEntity()).getHealth() - e.getFinalDamage() <= 0){
			if((e.getEntity()) instanceof Player){
				Player killed = (Player) e.getEntity();
	
		// Unlike the entity handler, this path sets no custom or display name and broadcasts
		// nothing.
		String Title = ConfigManager.get("PlayerDeathTitle");
		String Subtitle = ConfigManager.get("PlayerDeathSubtitle");	
											
			killed.setGameMode(GameMode.SPECTATOR);
			killed.setPlayerListName(ChatColor.RED + killed.getPlayer().getName());
				
			killed.sendTitle(Title,Subtitle); //Title
			killed.getWorld().playSound(killed.getPlayer().getLocation(), Sound.ENTITY_LIGHTNING_BOLT_THUNDER, 10, 1);
			
			if(ConfigManager.getbo("BanAfterDeath")){
				Bukkit.getBanList(BanList.Type.NAME).addBan(killed.getName(),
						ChatColor .RED + "You are DEAD", null, "BestPluginEver");
				killed.kickPlayer("You died");
			}

			for(ItemStack item : killed.getInventory().getContents())	{ // Drop alles Items wenn Player gekillt wird
			    if(item != null) {
			      killed.getLocation().getWorld().dropItem(killed.getLocation(), item);
			      killed.getInventory().removeItem(item);
			    }
					}	  
			  e.setCancelled(true);
			  checkIfPlayerIsLast();
			  return;
		}
	}
	}
	/**
	 * A player counts as alive only in survival mode; eliminated players are spectators and newly
	 * joined players are in adventure, so neither counts.
	 */
	public void checkIfPlayerIsLast() {
		final ArrayList<Player> alive = new ArrayList<Player>();	
		 for(Player player : Bukkit.getOnlinePlayers()) {
			 if(player.getGameMode().equals(GameMode.SURVIVAL)) {
				 alive.add(player);
			 }
		 }
		// With exactly one survivor the winner is crowned. Zero or two or more survivors fall
		// through to the remaining-players broadcast, which can therefore print 0.
		if (alive.size() == 1) {
		 // The winner's invulnerability, health, food and message sit inside this per-player loop,
		 // so they repeat once per online player. When Music is enabled, it plays at each player's
		 // own location.
		 for (Player player : Bukkit.getOnlinePlayers()) {
		 player.sendTitle(alive.get(0).getName() + ConfigManager.get("PlayerWinTitle"), ConfigManager.get("PlayerWinSubtitle"));
		 alive.get(0).setInvulnerable(true);
		 alive.get(0).setHealth(20);
		 alive.get(0).setFoodLevel(20);
		 alive.get(0).sendMessage("You win, you are now in" + ChatColor.GOLD + "GODMODE");
		 	if(ConfigManager.getbo("Music")){
		 player.getWorld().playSound(player.getPlayer().getLocation(), Sound.MUSIC_DISC_STRAD, 10, 1);
		   }
		  }
		 // The counter i stops the task after its tenth run, giving ten orange firework balls at
		 // the winner's position, which is read again on each run.
		 new BukkitRunnable() {
			int i = 0;
			public void run() {
			Fireworkgen firework = new Fireworkgen(main.pl);
			firework.setLoc(alive.get(0).getLocation());
			firework.setEffect(FireworkEffect.builder().withColor(Color.ORANGE).with(FireworkEffect.Type.BALL_LARGE).build());
			firework.spawn();
				if (++i == 10) {
					this.cancel();
				}
			}
		 }.runTaskTimer(main.pl, 0, 3); // one firework every 150 ms
		 return;
		}
	Bukkit.broadcastMessage(ChatColor.GOLD + "" + alive.size() + ChatColor.WHITE + "  players remaining");
	}
}
