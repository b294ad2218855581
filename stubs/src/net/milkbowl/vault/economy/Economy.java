// Stand-in for Vault's Economy, on the player's balance.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public class Economy {
    public double getBalance(Player player) {
        return player.balance;
    }

    /**
     * Returns nothing, unlike Vault, whose withdrawPlayer returns an EconomyResponse.
     */
    public void withdrawPlayer(Player player, double amount) {
        player.balance -= amount;
    }
}
