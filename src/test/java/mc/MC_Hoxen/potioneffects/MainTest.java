/*
 * Drives the plug-in end to end through ConsoleServer: each test feeds command lines on standard
 * input and compares everything printed against messages built from the bundled config.yml
 * defaults. The temporary folder is the server root, so the plug-in's data folder and saved config
 * live under it, and a later run within one test sees what an earlier run saved.
 */
package mc.MC_Hoxen.potioneffects;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.ConsoleServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MainTest{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

	/**
	 * Lines starting with / come from a player holding the given permissions for the whole run;
	 * that player starts each run with no effects. System.out is restored even if start throws.
	 */
	private String run(String input, String... permissions) throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(output, true, "UTF-8"));
		try{
			ConsoleServer.start(folder.getRoot(), permissions);
		}finally{
			System.setOut(out);
		}
		return output.toString("UTF-8");
	}

	private String said(ChatColor color, String key, String command){
		// Builds what one player command is expected to print: the coloured default message for
		// key, then the line /command.
		return color + (String) defaults.get(key) + "\n/" + command + "\n";
	}

	@Test
	public void enableWritesEveryDefaultAndKeepsEditedMessages() throws Exception{
		run("");
		File config = new File(folder.getRoot(), "plugins/PotionEffects/config.yml");
		assertEquals(defaults, new Yaml().load(new FileInputStream(config)));
		// Leaves only one key in the file, so the next run's save must bring back every other key
		// from the defaults while keeping the edited message.
		Files.write(config.toPath(), "Speed-Enabled: Zoom!\n".getBytes("UTF-8"));
		assertEquals(ChatColor.GREEN + "Zoom!\n/speed\n", run("/speed\n", "potioneffects.speed.use"));
		Map<String, Object> saved = new Yaml().load(new FileInputStream(config));
		assertEquals("Zoom!", saved.get("Speed-Enabled"));
		assertEquals(defaults.keySet(), saved.keySet());
	}

	@Test
	public void eachEffectCommandTurnsItsEffectOnThenOff() throws Exception{
		String[][] effects = {{"nightvision", "Night-Vision"}, {"haste", "Haste"}, {"speed", "Speed"}, {"waterbreathing", "Water-Breathing"},
				{"fireresistance", "Fire-Resistance"}, {"invisibility", "Invisibility"}, {"regeneration", "Regeneration"}, {"strength", "Strength"}};
		for(String[] effect : effects){
			// Both commands go in one run, so the first turns the effect on (Enabled, green) and
			// the second finds it active and turns it off (Disabled, red).
			assertEquals(said(ChatColor.GREEN, effect[1] + "-Enabled", effect[0]) + said(ChatColor.RED, effect[1] + "-Disabled", effect[0]),
					run("/" + effect[0] + "\n/" + effect[0] + "\n", "potioneffects." + effect[0] + ".use"));
		}
	}

	@Test
	public void removeAllTakesOffTheEffects() throws Exception{
		assertEquals(said(ChatColor.GREEN, "Speed-Enabled", "speed") + said(ChatColor.RED, "Potions-Removed", "removeall") + said(ChatColor.GREEN, "Speed-Enabled", "speed"),
				run("/speed\n/removeall\n/speed\n", "potioneffects.speed.use", "potioneffects.removeall.use"));
	}

	@Test
	public void withoutPermissionNothingChanges() throws Exception{
		// Without potioneffects.removeall.use, the player gets Permission-Denied and keeps speed,
		// so the second /speed turns it off.
		assertEquals(said(ChatColor.GREEN, "Speed-Enabled", "speed") + said(ChatColor.DARK_RED, "Permission-Denied", "removeall") + said(ChatColor.RED, "Speed-Disabled", "speed"),
				run("/speed\n/removeall\n/speed\n", "potioneffects.speed.use"));
	}

	@Test
	public void consoleGetsUsageAndNoEffect() throws Exception{
		// The line without / comes from the console, which gets back only /speed and no enabled
		// message.
		assertEquals("/speed\n" + said(ChatColor.GREEN, "Speed-Enabled", "speed"), run("speed\n/speed\n", "potioneffects.speed.use"));
	}
}
