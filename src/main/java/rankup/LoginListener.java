/*
 * Checks, when a player with the rankup.updates permission joins, a remote version text file and
 * tells that player if its first line differs from Rankup.version, adding a download link. The
 * request runs inside the join handler, and any exception thrown while fetching or comparing is
 * only logged.
 */
package rankup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LoginListener implements Listener {

    /**
     * Login event to check if an update is available.
     */
    @EventHandler
    public void onJoinEvent(PlayerJoinEvent e) {
        if(e.getPlayer().hasPermission("rankup.updates")) {
            try {
                URL url = new URL("http://rankup-updates.example/rankup/version.txt");
                URLConnection connection = url.openConnection();
                // Each timeout is five seconds, so connecting and reading can each hold up the
                // join handling for at most that long.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream()));

                String newVersion = in.readLine();
                // Any difference triggers the notice, not only a newer number: a remote "1.6"
                // against the local "1.7" still prompts an update.
                if(!newVersion.equals(Rankup.version)) {
                    e.getPlayer().sendMessage("§a§lRankup §eversion " + newVersion+" is out! Update at:");
                    e.getPlayer().sendMessage("§7§ohttps://rankup-downloads.example/rankup/");
                }

            } catch (Exception ex) {
                Logger.getLogger(LoginListener.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            e.getPlayer().sendMessage("i");
        }
    }
}
