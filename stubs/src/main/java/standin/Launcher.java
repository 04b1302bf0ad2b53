// Stand-in: the launcher: starts the single-player game with the mods on the class path and reads typed lines.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws IOException {
        Game game = new Game(args.length > 0 ? args[0] : "Player").start();
        System.out.println("Type a line (/slash start, key F4, hud, screen, click LABEL, mobs, inv, attack, use, hurt N, xp N, wait S, quit...)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Unlike the real game, play here comes only from typed lines on standard input.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            try {
                game.run(line);
            } catch (RuntimeException e) {
                System.out.println("[error] " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        game.stop();
        System.exit(0);
    }
}
