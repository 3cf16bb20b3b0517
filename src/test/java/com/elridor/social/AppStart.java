package com.elridor.social;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's start (see README): launches App and the launcher activity under Robolectric with the backend stand-in,
 * prints each screen that comes up, then carries out the user's steps given in -Dsteps, separated by ';':
 * "click <id or text>", "type <id> <text>", "back", "wait <ms>".
 */
@RunWith(AppRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("backend stand-in: " + AppRunner.SERVER.baseUrl());
        AppDriver d = AppDriver.launch(true).settle(2500);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            try {
                switch (w[0]) {
                    case "click": d.click(step.trim().substring(6)); break;
                    case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": ((androidx.activity.ComponentActivity) d.current()).getOnBackPressedDispatcher().onBackPressed(); break;
                    case "wait": d.settle(Long.parseLong(w[1])); break;
                    default: System.out.println("unknown step " + w[0]);
                }
                d.settle(1000);
            } catch (AppRunner.AppExit e) {
                System.out.println("the app exited: " + e.getMessage());
                return;
            }
        }
        System.out.println(d.describe());
    }
}
