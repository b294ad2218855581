// Stand-in for Bukkit's JavaPlugin: the server and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();
    private Server server;
    private File configFile;

    public void init(Server server, File configFile) throws IOException {
        this.server = server;
        this.configFile = configFile;
        if (configFile.exists()) {
            try (Reader in = Files.newBufferedReader(configFile.toPath())) {
                config.putAll(new Yaml().<Map<String, Object>>load(in));
            }
        }
    }

    public abstract void onEnable();

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /**
     * Bukkit also takes defaults from the jar's config.yml; here nothing is preloaded.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(configFile.toPath())) {
            new Yaml().dump(config, out);
        } catch (IOException e) {
            // Throws on a write failure, unlike Bukkit, which logs it.
            throw new UncheckedIOException(e);
        }
    }
}
