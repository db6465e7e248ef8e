// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private final FileConfiguration config = new FileConfiguration();
	private PluginDescriptionFile description;
	private File configFile;

	/**
	 * Not Bukkit API: here it takes the parsed plugin.yml and loads the config.
	 */
	public void init(Map<String, Object> yml) {
		description = new PluginDescriptionFile(String.valueOf(yml.get("version")));
		((Map<?, ?>) yml.get("commands")).keySet().forEach(name -> commands.put((String) name, new Command((String) name)));
		configFile = new File("plugins/" + yml.get("name"), "config.yml");
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save(configFile);
	}

	public void reloadConfig() {
		config.load(configFile);
	}
}
