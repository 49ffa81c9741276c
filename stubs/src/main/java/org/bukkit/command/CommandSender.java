package org.bukkit.command;

// Stand-in for the Bukkit API: who typed a command; as it stands, the server console, which holds every permission.
public class CommandSender{
	public void sendMessage(String message){
		System.out.println(message);
	}

	/**
	 * Always true here; in Bukkit, CommandSender is an interface.
	 */
	public boolean hasPermission(String name){
		return true;
	}
}
