// Bukkit API stand-in (see README).
package org.bukkit;

public enum Material { APPLE, BREAD, BOW, ARROW, IRON_SWORD, DIAMOND_SWORD }
