package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and hands it the commands typed on standard input,
// a line that starts with / from one player, who holds the permissions given as arguments, any other from the console.
public class ConsoleServer{
	public static void main(String[] args) throws Exception{
		start(new File("."), args);
	}

	public static void start(File folder, String... permissions) throws Exception{
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
		CommandSender console = new CommandSender();
		Player player = new Player(Arrays.asList(permissions));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = input.readLine()) != null;){
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
			String name = commands.keySet().stream().filter(words[0]::equalsIgnoreCase).findFirst().orElse(null);
			if(name == null){
				sender.sendMessage("Unknown command: " + words[0]);
			}else if(!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))){
				sender.sendMessage(String.valueOf(commands.get(name).get("usage")).replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}
