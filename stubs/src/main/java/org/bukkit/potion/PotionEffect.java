package org.bukkit.potion;

// Stand-in for the Bukkit API: an effect of a type; the duration in ticks and the amplifier matter only to a game, which this is not.
public class PotionEffect{
	private final PotionEffectType type;

	/**
	 * Duration and amplifier are dropped, unlike Bukkit's PotionEffect, which keeps them.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		this.type = type;
	}

	public PotionEffectType getType(){
		return type;
	}
}
