// Bukkit API stand-in (see README).
package org.bukkit;

public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
