// Stand-in for the Bukkit API, not served here.
package org.bukkit.event;

public interface Listener {
}
