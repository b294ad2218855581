// Stand-in for Bukkit's FileConfiguration: config.yml's top-level keys.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration extends LinkedHashMap<String, Object> {
    private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(this::putIfAbsent);
        }
    }

    public List<?> getList(String path) {
        return (List<?>) get(path);
    }

    public List<String> getStringList(String path) {
        // Missing key gives null; Bukkit gives an empty list.
        return (List<String>) getList(path);
    }

    public String getString(String path) {
        return (String) get(path);
    }

    public boolean getBoolean(String path) {
        // Missing key throws; Bukkit returns false.
        return (Boolean) get(path);
    }
}
