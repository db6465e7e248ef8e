// Stand-in for the Bukkit API: defaults are always copied in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> values;
	private String header = "";

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		// Only the first line gets "# " here, while Bukkit prefixes every header line.
		this.header = "# " + header + "\n";
	}

	public void copyDefaults(boolean copy) {
	}

	public void addDefault(String path, Object value) {
		section(path).putIfAbsent(key(path), value);
	}

	public void createSection(String path) {
		section(path).putIfAbsent(key(path), new LinkedHashMap<>());
	}

	public String getString(String path) {
		return Objects.toString(section(path).get(key(path)), null);
	}

	public void load(File file) {
		try {
			// A missing file gives an empty config here, where Bukkit's load throws
			// FileNotFoundException.
			values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : new LinkedHashMap<>();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save(File file) {
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), header + new Yaml().dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path) {
		Map<String, Object> node = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		return node;
	}

	private String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}
}
