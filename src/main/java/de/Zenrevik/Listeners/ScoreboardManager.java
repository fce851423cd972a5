/*
 * Registers as a listener but declares no handlers, so it reacts to nothing.
 */
package de.Zenrevik.Listeners;

import org.bukkit.event.Listener;

public class ScoreboardManager implements Listener {
}
