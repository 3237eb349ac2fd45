// Stand-in for the Bukkit API, not the real server: an event that a listener may cancel.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancelled);
}
