/*
 * Provides chat commands that switch a long-lasting potion effect on or off for the player who
 * runs them, plus one command that strips a fixed list of effects. onEnable writes the default
 * message settings to disk, and onCommand reads every reply text from that configuration on each
 * call. Each command branch checks a per-command permission, then uses whether the effect is
 * already active to choose between removing and adding it. Console senders are turned away before
 * any branch runs.
 */
package mc.MC_Hoxen.potioneffects;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin{
	/**
	 * Uses the server-wide logger rather than the plugin's own, so the load and unload lines carry
	 * no plugin-name prefix.
	 */
	Logger myPluginLogger = Bukkit.getLogger();

	private Player theSender;

	/**
	 * Called by the server when the plugin starts, before any command can reach onCommand.
	 */
	public void onEnable(){
		myPluginLogger.info("Potion Commands has successfully loaded! :)");
		// Copies the bundled default keys into the live configuration so message lookups find a
		// value even when the file on disk lacks them; saveConfig then writes the merged result
		// out.
		getConfig().options().copyDefaults(true);
		saveConfig();

	}
	
	Player player = theSender;

	/**
	 * getName() gives the registered command name, not the alias typed, so an alias lands in the
	 * same branch as its main name.
	 */
	public boolean onCommand(CommandSender theSender, Command command, String commandLabel, String[] args){
		// The effects can only be applied to players, not to the console
		if(!(theSender instanceof Player)){
			// Returning false here makes the server send the command's usage text to the console
			// instead of applying anything.
			return false;
		}
		Player player = (Player) theSender;
		// Each branch follows the same toggle pattern: permission potioneffects.<command>.use,
		// then remove with a red message if the effect is active, otherwise add it with a green
		// message. The branches are separate ifs, but command names differ, so at most one
		// matches.
		if(command.getName().equalsIgnoreCase("NightVision")){
			if(player.hasPermission("potioneffects.nightvision.use")){
				if(player.hasPotionEffect(PotionEffectType.NIGHT_VISION)){
					player.hasPotionEffect(PotionEffectType.NIGHT_VISION);
					player.removePotionEffect(PotionEffectType.NIGHT_VISION);
					player.sendMessage(ChatColor.RED + getConfig().getString("Night-Vision-Disabled"));
				}else{
					// Duration is in ticks, so Integer.MAX_VALUE at 20 ticks per second lasts
					// about 107 million seconds, roughly 3.4 years, and the effect does not run
					// out in practice. Amplifier 1 is level II, since 0 is level I.
					player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1));
					// If the key is missing from both the file and the defaults, getString returns
					// null and the player sees the literal text null after the colour code.
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Night-Vision-Enabled"));
				}
			}else{
				// Every denial shares the one Permission-Denied text, whichever command was
				// refused.
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("Haste")){
			if(player.hasPermission("potioneffects.haste.use")){
				if(player.hasPotionEffect(PotionEffectType.FAST_DIGGING)){
					player.hasPotionEffect(PotionEffectType.FAST_DIGGING);
					player.removePotionEffect(PotionEffectType.FAST_DIGGING);
					player.sendMessage(ChatColor.RED + getConfig().getString("Haste-Disabled"));
				}else{
					// FAST_DIGGING is the Bukkit constant for Haste, so the permission and message
					// keys use the player-facing name while the effect uses the API name.
					player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Haste-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("speed")){
			if(player.hasPermission("potioneffects.speed.use")){
				if(player.hasPotionEffect(PotionEffectType.SPEED)){
					player.hasPotionEffect(PotionEffectType.SPEED);
					player.removePotionEffect(PotionEffectType.SPEED);
					player.sendMessage(ChatColor.RED + getConfig().getString("Speed-Disabled"));
				}else{
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Speed-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("WATERBREATHING")){
			if(player.hasPermission("potioneffects.waterbreathing.use")){
				if(player.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
					player.hasPotionEffect(PotionEffectType.WATER_BREATHING);
					player.removePotionEffect(PotionEffectType.WATER_BREATHING);
					player.sendMessage(ChatColor.RED + getConfig().getString("Water-Breathing-Disabled"));
				}else{
					player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Water-Breathing-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("FIRERESISTANCE")){
			if(player.hasPermission("potioneffects.fireresistance.use")){
				if(player.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)){
					player.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE);
					player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
					player.sendMessage(ChatColor.RED + getConfig().getString("Fire-Resistance-Disabled"));
				}else{
					player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Fire-Resistance-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("INVISIBILITY")){
			if(player.hasPermission("potioneffects.invisibility.use")){
				if(player.hasPotionEffect(PotionEffectType.INVISIBILITY)){
					player.hasPotionEffect(PotionEffectType.INVISIBILITY);
					player.removePotionEffect(PotionEffectType.INVISIBILITY);
					player.sendMessage(ChatColor.RED + getConfig().getString("Invisibility-Disabled"));
				}else{
					player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Invisibility-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("regeneration")){
			if(player.hasPermission("potioneffects.regeneration.use")){
				if(player.hasPotionEffect(PotionEffectType.REGENERATION)){
					player.hasPotionEffect(PotionEffectType.REGENERATION);
					player.removePotionEffect(PotionEffectType.REGENERATION);
					player.sendMessage(ChatColor.RED + getConfig().getString("Regeneration-Disabled"));
				}else{
					player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Regeneration-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		if(command.getName().equalsIgnoreCase("strength")){
			if(player.hasPermission("potioneffects.strength.use")){
				// INCREASE_DAMAGE is the Bukkit constant for Strength.
				if(player.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
					player.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE);
					player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					player.sendMessage(ChatColor.RED + getConfig().getString("Strength-Disabled"));
				}else{
					player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1));
					player.sendMessage(ChatColor.GREEN + getConfig().getString("Strength-Enabled"));
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		// Clears effects one type at a time, so only the types listed below are removed; any other
		// active type stays on the player.
		if(command.getName().equalsIgnoreCase("removeall")){
			if(player.hasPermission("potioneffects.removeall.use")){
				// Removing a type the player does not have is harmless, so no hasPotionEffect
				// check precedes these calls.
				player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
				player.removePotionEffect(PotionEffectType.ABSORPTION);
				player.removePotionEffect(PotionEffectType.BLINDNESS);
				player.removePotionEffect(PotionEffectType.CONFUSION);
				player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
				player.removePotionEffect(PotionEffectType.FAST_DIGGING);
				player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				player.removePotionEffect(PotionEffectType.HARM);
				player.removePotionEffect(PotionEffectType.HEAL);
				player.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				player.removePotionEffect(PotionEffectType.HUNGER);
				player.removePotionEffect(PotionEffectType.INVISIBILITY);
				player.removePotionEffect(PotionEffectType.JUMP);
				player.removePotionEffect(PotionEffectType.NIGHT_VISION);
				player.removePotionEffect(PotionEffectType.POISON);
				player.removePotionEffect(PotionEffectType.REGENERATION);
				player.removePotionEffect(PotionEffectType.SATURATION);
				player.removePotionEffect(PotionEffectType.SLOW);
				player.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				player.removePotionEffect(PotionEffectType.SPEED);
				player.removePotionEffect(PotionEffectType.WATER_BREATHING);
				player.removePotionEffect(PotionEffectType.WEAKNESS);
				player.removePotionEffect(PotionEffectType.WEAKNESS);
				player.removePotionEffect(PotionEffectType.WITHER);
				// Sent after the removals whether or not any effect was actually active.
				player.sendMessage(ChatColor.RED + getConfig().getString("Potions-Removed"));
			}else{
				player.sendMessage(ChatColor.DARK_RED + getConfig().getString("Permission-Denied"));
			}
		}
		// Every path that gets past the player check ends here, so the handler returns false for
		// each command it receives.
		return false;
	}
	/**
	 * Called by the server on shutdown or reload; it only logs, and effects already given to
	 * players are left in place.
	 */
	public void onDisable(){
		myPluginLogger.info("Potion Commands has been disabled!");

	}
}
