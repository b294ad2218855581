/*
 * Runs the plugin end to end through the stub Server and compares everything it prints. Commands
 * are fed on standard input. The name, starting group, balance and any extra permissions are
 * passed as Server's arguments. Each test deletes config.yml first, so the plugin writes its
 * defaults again. After each typed command the stub prints the player's groups and balance, which
 * gives the bracketed tail of each expected string.
 */
package rankup;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

import stub.UpdateSite;

public class RankupTest {
    private static final Path CONFIG = Paths.get("plugins/Rankup/config.yml");

    @Before
    public void deleteConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Swaps System.out for a buffer only while Server.main runs, then restores it so later output
     * is not captured.
     */
    private String run(String input, String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Server.main(args);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void rankupBuysNextRankThenLacksMoney() throws Exception {
        assertEquals("i\n§aYou Successfully ranked up to: §dB-Rank\n§aAlex §eSuccessfully ranked up to: §dB-Rank\n"
                + "[B-Rank] 15000.0\n§4§lError: §cNot enough money!\n§eYou need $30000\n[B-Rank] 15000.0\n",
                run("rankup\nrankup\n", "Alex", "A-Rank", "25000"));
    }

    @Test
    public void rankupReadsEditedConfig() throws Exception {
        run("", "Alex", "A-Rank", "0");
        // Renames D-Rank to E-Rank and puts text where the 75000 price stood. The three runs after
        // it then meet a rank with no next rank, a next group missing from the config, and a price
        // that is not a number, which ends in the stub's internal-error reply.
        Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), "UTF-8").replace("D-", "E-").replace("75000", "x").getBytes("UTF-8"));
        assertEquals("i\n§aGood work! You're at the highest rank (E-Rank)!\n[E-Rank] 0.0\n", run("rankup\n", "Alex", "E-Rank", "0"));
        assertEquals("i\n§cCould not get group from config; please contact your administrator.\n[D-Rank] 0.0\n",
                run("rankup\n", "Alex", "D-Rank", "0"));
        assertEquals("i\nAn internal error occurred.\n[C-Rank] 0.0\n", run("rankup\n", "Alex", "C-Rank", "0"));
    }

    @Test
    public void ranksListsEachRankAndPrice() throws Exception {
        assertEquals("i\n§rA-Rank §e» §rB-Rank §efor §r10000\n§rB-Rank §e» §rC-Rank §efor §r30000\n"
                + "§rC-Rank §e» §rD-Rank §efor §r75000\n[A-Rank] 0.0\n", run("ranks\n", "Alex", "A-Rank", "0"));
    }

    @Test
    public void pruShowsVersion() throws Exception {
        assertEquals("i\n§a§lRankup §eversion 1.7\n[A-Rank] 0.0\n", run("pru\n", "Alex", "A-Rank", "0"));
    }

    @Test(timeout = 60000)
    public void joinTellsOfNewerVersion() throws Exception {
        // Starts the local update site on port 18080 and sends plain HTTP through it as a proxy,
        // so the plugin's version check is answered from stubs/updates.
        UpdateSite.main(new String[] {"18080", "stubs/updates"});
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "18080");
        assertEquals("§a§lRankup §eversion 1.8 is out! Update at:\n§7§ohttps://rankup-downloads.example/rankup/\n",
                run("", "Steve", "A-Rank", "0", "rankup.updates"));
        // A socket that is bound but never accepts gives a proxy that never answers; the run must
        // then print nothing, and the timeout bounds the wait.
        try (ServerSocket silent = new ServerSocket(18081)) {
            System.setProperty("http.proxyPort", "18081");
            assertEquals("", run("", "Steve", "A-Rank", "0", "rankup.updates"));
        }
    }
}
