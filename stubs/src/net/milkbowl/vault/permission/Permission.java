// Stand-in for Vault's Permission, on the player's groups.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
    public String[] getPlayerGroups(Player player) {
        return player.groups.toArray(new String[0]);
    }

    /**
     * The world is ignored here, unlike Vault.
     */
    public void playerAddGroup(String world, Player player, String group) {
        player.groups.add(group);
    }

    public void playerRemoveGroup(String world, Player player, String group) {
        player.groups.remove(group);
    }
}
