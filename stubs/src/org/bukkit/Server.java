// Stand-in for a Bukkit server: enables the plugin, joins one player and runs the commands typed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    Player player;
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final List<Listener> listeners = new ArrayList<Listener>();

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public Server getServicesManager() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // Any class but Economy gets a new Permission in a new provider on each call; Bukkit
        // returns the registered provider or null.
        return new RegisteredServiceProvider<T>(service.cast(service == Economy.class ? new Economy() : new Permission()));
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(server, new File("plugins/" + description.get("name") + "/config.yml"));
        plugin.onEnable();

        Player player = server.player = new Player(args[0], Arrays.copyOfRange(args, 3, args.length));
        player.groups.add(args[1]);
        player.balance = Double.parseDouble(args[2]);
        for (Listener listener : server.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    // Every @EventHandler method gets a PlayerJoinEvent whatever its parameter
                    // type; Bukkit calls only handlers for the matching event.
                    method.invoke(listener, new PlayerJoinEvent(player));
                }
            }
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split(" +");
            Command command = server.commands.get(words[0]);
            if (command == null) {
                player.sendMessage("Unknown command.");
            } else {
                try {
                    command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    player.sendMessage("An internal error occurred.");
                }
            }
            System.out.println(player.groups + " " + player.balance);
        }
    }
}
