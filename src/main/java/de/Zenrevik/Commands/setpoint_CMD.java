/*
 * Handles the point command. An operator's current location is marked with a small invisible armor
 * stand labelled StartPoint and appended to the startPoints config list, capped at maxplayers
 * entries. Each entry is a six-element list, and construct turns one back into a Location when the
 * game starts.
 */
package de.Zenrevik.Commands;

import de.Zenrevik.Config.ConfigManager;
import de.Zenrevik.Main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

public class setpoint_CMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(sender instanceof Player && ((Player)sender).isOp() == true) {
			setpoint(((Player)sender).getLocation(), (Player)sender);
		} else {
			sender.sendMessage("You are Gay or A nigga but redhead's love you");
		}


		return true;
	}
	@SuppressWarnings("unchecked")
	private void setpoint(Location loc,Player p) {
		// The place metadata lets the game start find and remove these markers later.
		ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		as.setVisible(false);
		as.setCustomNameVisible(true);
		as.setCustomName("StartPoint");
		as.setGravity(false);
		as.setSmall(true);
		as.setMetadata("place", new FixedMetadataValue(main.pl, "1"));
		ArrayList<ArrayList<Object>> points = (ArrayList<ArrayList<Object>>) ConfigManager.getObj("startPoints");
		if(points == null) {
			points = new ArrayList<ArrayList<Object>>();
		}
		// With maxplayers 8, a point is still accepted while 7 are stored, and the next one is
		// refused once 8 are stored.
		if(points.size() >= ConfigManager.getInt("maxplayers")) {
			p.sendMessage("§4You can't place more points");
			return;
		}
		points.add(getLocEntry(loc));
		ConfigManager.setObj("startPoints", points);
	}
	// stored as x, y, z, pitch, yaw, world name
	private ArrayList<Object> getLocEntry(Location loc) {
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(loc.getX());
		list.add(loc.getY());
		list.add(loc.getZ());
		list.add(loc.getPitch());
		list.add(loc.getYaw());
		list.add(loc.getWorld().getName());
		return list;
	}
	@SuppressWarnings("unchecked")
	public static Location construct(ArrayList<Object> list) {
		double x = (double) list.get(0);
		double y = (double) list.get(1);
		double z = (double) list.get(2);
		float yaw = ((Double)list.get(4)).floatValue();
		float pitch = ((Double)list.get(3)).floatValue();
		World world = Bukkit.getWorld((String)list.get(5));
		return new Location(world, x, y, z,yaw,pitch);
	}
}
