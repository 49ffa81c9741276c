package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

// Stand-in for the Bukkit API: an online player, with the permissions granted to it and its active potion effects.
public class Player extends CommandSender{
	private final Set<String> permissions;
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public Player(Collection<String> permissions){
		this.permissions = new HashSet<>(permissions);
	}

	/**
	 * Only names passed in count, unlike Bukkit, which also applies permission defaults.
	 */
	public boolean hasPermission(String name){
		return permissions.contains(name);
	}

	public boolean hasPotionEffect(PotionEffectType type){
		return effects.containsKey(type);
	}

	public void addPotionEffect(PotionEffect effect){
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
}
