/*
 * Answers the command by sending the plugin name with the version from Rankup.version in colour
 * codes, and always reports success.
 */
package rankup;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InfoCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmnd, String label, String[] args) {
        cs.sendMessage("§a§lRankup §eversion " + Rankup.version);
        return true;
    }

}
