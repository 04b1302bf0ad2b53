// Stand-in: where the stand-in game shows what a player would see or hear (chat, titles, toasts, music, screens).
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Log {
    private static final List<String> LINES = new ArrayList<>();

    private Log() {}

    /** Prints one line of what the player sees (without the colour codes), and keeps it for whoever reads the log. */
    public static synchronized void print(String line) {
        line = line.replaceAll("§.", "");
        LINES.add(line);
        System.out.println(line);
    }

    /** The lines printed since the last call, then forgets them. */
    public static synchronized List<String> take() {
        List<String> lines = new ArrayList<>(LINES);
        LINES.clear();
        return lines;
    }
}
