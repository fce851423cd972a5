// Bukkit API stand-in (see README).
package org.bukkit;

/**
 * Bukkit's Color is a class holding RGB values.
 */
public enum Color { ORANGE }
