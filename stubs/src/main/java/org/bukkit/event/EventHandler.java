// Stand-in for the Bukkit API.
package org.bukkit.event;

import java.lang.annotation.Retention;

@Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
