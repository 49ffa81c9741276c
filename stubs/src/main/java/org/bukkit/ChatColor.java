package org.bukkit;

// Stand-in for the Bukkit API: chat colours, printed as Minecraft's colour codes.
public enum ChatColor{
	/**
	 * Only three of Bukkit's colours are defined here.
	 */
	DARK_RED('4'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00A7" + code;
	}
}
