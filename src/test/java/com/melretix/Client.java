/*
 * Runs the client in net.minecraft.client.main.Main with the mod in a separate JVM, pointing both
 * API properties at one local ApiServer, writes a script to its input and returns all it printed.
 * GAME joins Hypixel Bed Wars with six players on three teams and sets the API key k.
 */
package com.melretix;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubs.ApiServer;

class Client {
    static final String GAME = "join mc.hypixel.net\nsidebar §e§lBED WARS\n"
            + "player Alice 11111111-1111-1111-1111-111111111111 §cR\nplayer Bob 22222222-2222-2222-2222-222222222222 §cR\n"
            + "player Carol 33333333-3333-3333-3333-333333333333 §9B\nplayer Dave 44444444-4444-4444-4444-444444444444 §9B\n"
            + "player Eve 55555555-5555-5555-5555-555555555555 §aG\nplayer Frank 66666666-6666-6666-6666-666666666666 §aG\n"
            + "/nno key k\n";
    private static String api;

    static synchronized String api() throws Exception {
        // Port 0 lets the system choose a free port; the server starts once and later calls reuse
        // its address.
        if (api == null) api = "http://127.0.0.1:" + ApiServer.start(0, "k").getAddress().getPort();
        return api;
    }

    static String run(File game, String lines) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dnno.hypixelApi=" + api(), "-Dnno.cheatApi=" + api(), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", game.getPath(), BedwarsTabMod.class.getName())
                .redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(lines.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static int count(String text, String part) {
        // "abab" with part "ab" loses 4 characters, and 4 / 2 gives 2.
        return (text.length() - text.replace(part, "").length()) / part.length();
    }
}
