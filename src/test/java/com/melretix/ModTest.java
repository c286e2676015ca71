/*
 * End-to-end tests that run the mod through Client.run against ApiServer and check its printed
 * chat, drawing, screens and messages to the server, plus the saved config. Within one test every
 * run shares the temporary game folder, so each run starts from the settings the previous one
 * saved.
 */
package com.melretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.ApiServer;

public class ModTest {
    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    private String config() throws Exception {
        return new String(Files.readAllBytes(new File(game.getRoot(), "config/nno.cfg").toPath()), "UTF-8");
    }

    @Test
    public void commandsSaveSettingsThatARestartReadsBack() throws Exception {
        String out = Client.run(game.getRoot(), "/nno\n");
        // A first run with no config shows the default keys RBRACKET and M and no API key; 27 is
        // RBRACKET's LWJGL code.
        assertTrue(out, out.contains("RBRACKET§8") && out.contains("  M§8") && out.contains("API key: §cmissing"));
        assertTrue(config().contains("general.enabled=true") && config().contains("keys.settingsKey=27"));
        out = Client.run(game.getRoot(), "/noneedoverlay toggle\n/melretix fkdr\n/nno icons\n/nno report\n"
                + "/nno report party\n/nno debug\n/nno key abc\n/nno key\n/nno bogus\n");
        assertTrue(out, out.contains("§cUsage: /nno key <api-key>") && out.contains("§cUnknown option \"bogus\""));
        // These states follow from the two earlier runs' saved toggles plus this run's; the key
        // abc and the party channel come from the second run.
        out = Client.run(game.getRoot(), "/nno help\n/nno toggle\n/nno fkdr\n/nno icons\n/nno report\n/nno debug\n");
        for (String line : new String[]{"API key: §aset", "Custom tab §aenabled", "FKDR display §aon", "Cheat icons §aon",
                "Auto team report §cdisabled§r (party chat)", "Debug mode §cdisabled"}) {
            assertTrue(out, out.contains(line));
        }
    }

    @Test
    public void bedwarsTabListShowsStatsAndCheaters() throws Exception {
        int asked = ApiServer.playerRequests.get();
        String out = Client.run(game.getRoot(), Client.GAME + "tab\ntick 20\ntab\n/nno refresh\ntab\n/nno fkdr\n/nno icons\ntick 20\ntab\n"
                + "/nno toggle\ntab\n/nno toggle\njoin example.net\ntab\n");
        // The server's counter is shared by every test, so the check is relative to its value
        // before this run.
        assertEquals(out, asked + 12, ApiServer.playerRequests.get());
        assertTrue(out, out.contains("[1020✫] §r§9B Carol§7  FKDR 8.00"));
        assertTrue(out, out.contains("[NICK] §r§9B Dave\n") && out.contains("[88✫] §c[!] §r§aG Eve§7  FKDR 7.00"));
        assertTrue(out, out.contains("[7✫] §r§aG Frank§7  FKDR 5.00") && out.contains("[88✫] §r§aG Eve\n"));
        // One vanilla list while the custom tab is toggled off, one after joining a server that
        // isn't Hypixel.
        assertEquals(out, 2, Client.count(out, "[vanilla tab list]"));
    }

    @Test
    public void noKeyAsksNothingAndAWrongKeyGivesNoStats() throws Exception {
        Client.api();
        int asked = ApiServer.playerRequests.get();
        Client.run(game.getRoot(), Client.GAME.replace("/nno key k", "") + "tab\ntick 5\n");
        assertEquals(asked, ApiServer.playerRequests.get());
        String out = Client.run(game.getRoot(), Client.GAME.replace("key k", "key wrong") + "tab\ntick 10\ntab\n");
        assertTrue(out, out.contains("[?✫] §r§9B Carol§7  FKDR ?") && !out.contains("1020"));
    }

    @Test
    public void keysOpenScreensAndTheSettingsKeyIsRebound() throws Exception {
        String out = Client.run(game.getRoot(), Client.GAME + "key RBRACKET\nclick 213 30\nclick 213 180\nkey K\n"
                + "key ESCAPE\nkey RBRACKET\nkey K\nkey ESCAPE\n/nno cheaters\n/nno debug status\ntick 1\ndraw 0 0\ntick 20\ndraw 86 30\n"
                + "key ESCAPE\ncontrols 1 L\ntick 1\n/nno fkdr\nkey L\ntick 1\n");
        // With buttons at y 24 + 21 × id, the clicks at y 30 and 180 hit ids 0 and 7, turning the
        // custom tab off and arming the settings key rebind.
        assertEquals(out, 2, Client.count(out, "[screen] SettingsGui"));
        assertTrue(config(), config().contains("general.enabled=false") && config().contains("keys.cheaterKey=38"));
        assertTrue(out, out.contains("request: /nno cheaters command; keys: K (37), M (50)"));
        assertEquals(out, 2, Client.count(out, "[screen] CheaterGui"));
        // At 6 pixels per character in the test client's font, a first row for Eve puts her first
        // tag at 30 + 18 = 48, so an 8-letter tag spans 48 to 95 and the point 86,30 hovers it.
        assertTrue(out, out.contains("killaura") && out.contains("Hits players through walls"));
        assertFalse(out, out.contains("trusted") || out.contains("Frank"));
    }

    @Test
    public void manualReportSendsEachEnemyTeamOnce() throws Exception {
        String out = Client.run(game.getRoot(), Client.GAME + "tab\ntick 20\n/nno report party\n/nno report now\n"
                + "/nno report now\ntick 25\n");
        // Blue is Carol's 1020 stars and 8.0 FKDR, the nicked Dave adding nothing; no Red line is
        // expected, and the player, Alice, is on Red.
        assertTrue(out, out.contains("[to server] /pc Blue: Combined Stars: 1020, FKDR: 8.0\n") && !out.contains("/pc Red"));
        // Green sums Eve and Frank, 88 + 7 = 95 stars and 7.0 + 5.0 = 12.0 FKDR; the line is too
        // long for one message and carries on in a second /pc message.
        assertTrue(out, out.contains("/pc Green: Combined Stars: 95, FKDR: 12.0, Has Cheater [Eve - killaura, scaffold, autoclicker, antik\n")
                && out.contains("/pc nockback]\n"));
        assertTrue(out, out.contains("Please wait 15s"));
    }

    @Test
    public void autoReportGoesOutOncePerGame() throws Exception {
        // More than three /ac lines in these 60 ticks would mean the automatic report went out
        // again in the same game.
        assertEquals(3, Client.count(Client.run(game.getRoot(), Client.GAME + "/nno report\ntick 60\n"), "[to server] /ac "));
    }
}
