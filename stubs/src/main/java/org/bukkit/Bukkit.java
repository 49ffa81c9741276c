package org.bukkit;

import java.util.logging.Logger;

// Stand-in for the Bukkit API: the server's logger.
public class Bukkit{
	public static Logger getLogger(){
		return Logger.getLogger("Minecraft");
	}
}
