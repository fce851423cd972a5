/*
 * On each server list ping, shows a maximum of 100 players and a configured MOTD, each behind its
 * own config switch.
 */
package de.Zenrevik.Listeners;

import de.Zenrevik.Config.ConfigManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

//Set MOTD and Max Players after data

public class ServerListListener implements Listener {
	@EventHandler
	public void on(ServerListPingEvent event) {
		if(ConfigManager.getbo("SetFakeMaxPlayers")) {
		event.setMaxPlayers(100);
		}
		if(ConfigManager.getbo("SetMOTD")) {
	    event.setMotd(ConfigManager.get("MOTDMessage"));
		}
	    
	  }
}
