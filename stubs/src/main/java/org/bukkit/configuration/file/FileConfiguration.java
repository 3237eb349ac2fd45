// Stand-in for the Bukkit API, not the real server: a YAML file read and written through SnakeYAML.
// A dotted path is a nested section: "Steve.muted" is the key muted under Steve.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();
	private boolean copyDefaults;

	private FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/** The file's values, none where it does not exist yet. */
	public static FileConfiguration load(File file) throws IOException {
		Map<String, Object> values = null;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				values = new Yaml().load(in);
			}
		}
		return new FileConfiguration(values != null ? values : new LinkedHashMap<>());
	}

	/** Writes the values, and with copyDefaults every default that they lack. */
	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach((path, value) -> {
				if (!isSet(path)) {
					set(path, value);
				}
			});
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dump.setWidth(Integer.MAX_VALUE);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dump).dump(values));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		// A null value is stored as null, where Bukkit removes the key.
		section.put(keys[keys.length - 1], value);
	}

	private Object find(String path) {
		Object node = values;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public boolean isSet(String path) {
		return find(path) != null;
	}

	private Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	/** The value's text, whatever its type; an unset path gives its default. */
	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public Options options() {
		return options;
	}

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
