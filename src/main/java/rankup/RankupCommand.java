/*
 * Moves the sending player one step up the configured rank ladder if their balance covers the
 * price. It finds the player's current rank among their permission groups and looks up the next
 * rank and its price by index. On success it sends the private and the optional public messages,
 * adds the new group, withdraws the price and removes the old group. Indexing past the end of the
 * ranks list is treated as already being at the top.
 */
package rankup;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RankupCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmnd, String label, String[] args) {
        FileConfiguration config = Rankup.plugin.getConfig();
        
        Player player = (Player)cs;
        String[] groups = Rankup.permission.getPlayerGroups(player);
        
        List<String> ranks = (List<String>) config.getList("ranks");

        String group = "";
    	
    	// The first of the player's groups that appears in ranks wins. The empty string marks that
    	// none matched.
    	for (String _group: groups) {
    		if (ranks.contains(_group)) {
    			group = _group;
    			break;
    		}
    	}
    	
    	if (group.equals("")) {
    		player.sendMessage("§cCould not get group from config; please contact your administrator.");
    		return true;
    	}
    	
        // Example: a player in B-Rank has index 1, so the target becomes index 2, C-Rank, at price
        // 30000.
        int index = ranks.indexOf(group);
        index++;

        try {
            // On the last rank the index equals ranks.size(), so get throws and control lands in
            // the highest-rank handler below. A prices list shorter than ranks lands there too.
            String newGroup = ranks.get(index);

            if (Rankup.economy.getBalance(Bukkit.getOfflinePlayer(player.getUniqueId())) >= Double.parseDouble((String)config.getList("prices").get(index)))
            {    
                for (String s : config.getString("message-successfullRankupPrivate").split("\n")) {
                    s = s.replace("%RANK%", newGroup);
                    s = s.replace("%AMOUNT%", (String)config.getList("prices").get(index));
                    s = s.replace("&", "§");

                    player.sendMessage(s);
                }            
                
                if (config.getBoolean("publicRankupMessage")) {
                    for (String s : config.getString("message-successfullRankupPublic").split("\n")) {
                        s = s.replace("%RANK%", newGroup);
                        s = s.replace("%PLAYER%", player.getName());
                        s = s.replace("%AMOUNT%", (String)config.getList("prices").get(index));
                        s = s.replace("&", "§");

                        Bukkit.broadcastMessage(s);
                    }            
                }
                
                // The new group is added before the old one is removed, so the player always holds
                // a listed rank. The null first argument is the world parameter of these Vault
                // calls.
                Rankup.permission.playerAddGroup(null, player, newGroup);
                Rankup.economy.withdrawPlayer(Bukkit.getOfflinePlayer(player.getUniqueId()), Double.valueOf((String)config.getList("prices").get(index)));
                Rankup.permission.playerRemoveGroup(null, player, group);
            }
            else
            {           
                // The amount shown is the full price of the next rank, not the shortfall.
                for (String s : config.getString("message-noMoneyToRankup").split("\n")) {
                    s = s.replace("%AMOUNT%", (String)config.getList("prices").get(index));
                    s = s.replace("%RANK%", newGroup);
                    s = s.replace("&", "§");
                
                    player.sendMessage(s);
                }
            }
            
        }
        catch (IndexOutOfBoundsException e)
        {           
            for (String s : config.getString("message-highestRank").split("\n")) {
                s = s.replace("%RANK%", group);
                s = s.replace("&", "§");
                
                player.sendMessage(s);
            }
        }
        
        return true;
    }

}
