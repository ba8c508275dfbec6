package com.seldelin.hlga.host;

import com.seldelin.hlga.mvp.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import stubserver.StubServer;

/**
 * Starts the program for a person: the backend replacement on a free local port (unless
 * -Dhlga.server points elsewhere), then App and the launcher activity under Robolectric. It prints
 * the screen reached and runs commands, first those of the HLGA_COMMANDS variable (separated by
 * ';'), then those on standard input, one a line: {@code click ID}, {@code type ID TEXT},
 * {@code back}, {@code show}. It ends when its input ends or when the program has closed its last screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) throws Exception {
        StubServer server = null;
        if (System.getProperty("hlga.server") == null) {
            server = new StubServer();
            server.start(0);
            System.setProperty("hlga.server", server.url());
        }
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Screens screens = new Screens().launch(SplashActivity.class);
        System.out.println(screens.describe());
        String given = System.getenv("HLGA_COMMANDS");
        Deque<String> lines = new ArrayDeque<>(Arrays.asList(given == null ? new String[0] : given.split(";")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = lines.isEmpty() ? in.readLine() : lines.poll()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "click": screens.click(words[1]); break;
                    case "type": screens.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": screens.back(); break;
                    case "show": screens.settle(2000); break;
                    default: continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.println(screens.describe());
            if (screens.top() == null) {
                break;
            }
        }
    }
}
