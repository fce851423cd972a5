// Bukkit API stand-in (see README).
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	String motd;
	int maxPlayers;

	public ServerListPingEvent(String motd, int maxPlayers) { this.motd = motd; this.maxPlayers = maxPlayers; }
	public String getMotd() { return motd; }
	public void setMotd(String motd) { this.motd = motd; }
	public int getMaxPlayers() { return maxPlayers; }
	public void setMaxPlayers(int maxPlayers) { this.maxPlayers = maxPlayers; }
}
