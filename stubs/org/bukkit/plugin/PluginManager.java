// Bukkit API stand-in (see README).
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
	}

	public void callEvent(Event event) {
		// Handlers run in registration order, ignoring priority and ignoreCancelled, unlike in
		// Bukkit.
		handlers.forEach((m, listener) -> {
			if (!m.getParameterTypes()[0].isAssignableFrom(event.getClass())) return;
			try {
				m.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getSimpleName(), e.getCause());
			}
		});
	}
}
