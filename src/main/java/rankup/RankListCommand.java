/*
 * Lists each rank step from the config, sending the listRanks template once per adjacent pair of
 * ranks, with the price of the higher rank filled in.
 */
package rankup;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class RankListCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmnd, String label, String[] args) {
        FileConfiguration config = Rankup.plugin.getConfig();

        List<String> ranks = config.getStringList("ranks");
        List<String> prices = config.getStringList("prices");

        // Starting at 1 skips the first price, which belongs to the starting rank. With the
        // defaults, the first line reads A-Rank » B-Rank for 10000. The prices list needs at least
        // as many entries as ranks.
        for (int x = 1; x < ranks.size(); x++)
        {
            for (String s : config.getString("message-listRanks").split("\n")) {
                s = s.replace("%AMOUNT%", prices.get(x));
                s = s.replace("%RANK%", ranks.get(x-1));
                s = s.replace("%RANK2%", ranks.get(x));
                s = s.replace("&", "§");
                
                cs.sendMessage(s);
            }
        }
        
        return true;
    }

}
