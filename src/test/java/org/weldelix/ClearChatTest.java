/*
 * Runs the ClearChat plugin end to end on the stub server and compares everything it prints with
 * the expected text. Each test goes through run, which feeds lines of "<sender> /<command> <args>"
 * to Server.main along with plugin locations and player specs, given as "name" or "name:nodes",
 * where "op" makes an operator. Expected strings follow the server's order: enabling, then each
 * input line in turn, then disabling once input ends.
 */
package org.weldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;
import org.maxcore.api.MaxCore;

public class ClearChatTest
{
    /**
     * A directory, so Server.main loads it as the plugin under test.
     */
    private static final String CLEARCHAT = "target/classes";
    /**
     * The place MaxCore was loaded from; Server.main loads it as a plugin through the plugin.yml
     * found there.
     */
    private static final String WELDELIX = MaxCore.class.getProtectionDomain().getCodeSource().getLocation().getPath();
    private static final String NODE = "maxcore.ClearChat.";
    private static final String ENABLED = "INFO [ClearChat] v1.0 Successfully enabled\n";
    private static final String DISABLED = "INFO [ClearChat] v1.0 Successfully disabled\n";
    private static final String NO = "You don't have permission to do that\n";

    // What the server prints, without colour codes and the plugin's prefix.
    private static String run(final String input, final String... args) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // Server.main reads commands from this stream until it ends; System.in is not restored
        // afterwards.
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        try {
            Server.main(args);
        }
        finally {
            System.setOut(stdout);
        }
        // Drops each section sign together with the character after it, so "§c" disappears.
        return out.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "").replace("[WeldeLix] ", "");
    }

    private static String cleared(final String player) {
        // clearpchat sends 100 empty messages, each printed as "[name] " and a newline, so
        // cleared("Ann") is 100 lines of "[Ann] ".
        return ("[" + player + "] \n").repeat(100);
    }

    @Test
    public void withoutWeldeLixItDisablesItselfAndRefusesItsCommands() throws Exception {
        // Only ClearChat is loaded, so it logs the severe line and disables itself while being
        // enabled; the shutdown disable then changes nothing, so the disabled line appears once.
        assertEquals(ENABLED + "SEVERE [Server] Disabled due to no dependancy found\n" + DISABLED
            + "[Steve] /clearchat is refused: its plugin is disabled\n", run("Steve /clearchat", CLEARCHAT, "Steve:op"));
    }

    @Test
    public void clearplayerchatClearsTheSendersChatOrAnotherPlayersWhenOneOfThemIsOp() throws Exception {
        // Alex holds only the clearplayerchat node and Ann holds none, while Op passes every
        // permission check as an operator.
        assertEquals(ENABLED + cleared("console") + "[console] Successfully cleared your own chat\n[Ann] " + NO
            + "[Alex] Player not found\n[Alex] You can't clear that player's chat\n"
            + cleared("Ann") + "[Ann] Your chat has been cleared by Op\n[Op] Successfully cleared Ann chat\n" + DISABLED,
            run("console /clearplayerchat\nAnn /clearplayerchat Op\nAlex /clearplayerchat Nobody\nAlex /clearplayerchat Ann\nOp /clearplayerchat Ann",
                CLEARCHAT, WELDELIX, "Op:op", "Alex:" + NODE + "clearplayerchat", "Ann"));
    }

    @Test
    public void clearchatClearsEveryOnlinePlayersChat() throws Exception {
        final String by = "Chat has been cleared by Console\n";
        // Players are cleared and told in the order the arguments give them, because the stub
        // keeps them in a LinkedHashMap.
        assertEquals(ENABLED + cleared("Alex") + cleared("Ann") + cleared("Op") + "[Alex] " + by + "[Ann] " + by + "[Op] " + by + DISABLED,
            run("console /clearchat", CLEARCHAT, WELDELIX, "Alex", "Ann", "Op:op"));
    }

    @Test
    public void weldelixShowsItsUsageHelpAndReload() throws Exception {
        // /MAX reaches the same command as /max because the stub looks up command names
        // case-insensitively.
        assertEquals(ENABLED + "[Op] /max help : will help you to all commands\n"
            + "[Op] /max reload : will reloads the plugin's config\n[Alex] " + NO + "[Op] /clearchat : clear all player's chat\n"
            + "[Op] /clearplayerchat : clears your own chat\n[Op] /clearplayerchat  <player> : clears certain player's chat\n"
            + "[Alex] This command would be available at next version\n[Alex] Command not found\n" + DISABLED,
            run("Op /weldelix\nAlex /weldelix help\nOp /MAX help\nAlex /max reload\nAlex /max foo",
                CLEARCHAT, WELDELIX, "Alex:" + NODE + "clearchat", "Op:op"));
    }

    @Test
    public void getInstanceIsThePluginThatTheServerEnabled() throws Exception {
        // With empty input, the plugins are enabled and then disabled at once; Bukkit.server still
        // holds that server, which the lookup below relies on.
        run("", CLEARCHAT, WELDELIX);
        assertSame(Bukkit.getServer().getPluginManager().getPlugin("ClearChat"), ClearChat.getInstance());
    }
}
