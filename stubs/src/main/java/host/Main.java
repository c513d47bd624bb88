// Stand-in for the game's launcher (not available here): starts the game and types standard input into it.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Starts the client, or with the argument {@code server} a dedicated server, and reads lines until input ends. */
public final class Main {

    private Main() {}

    public static void main(String[] args) throws IOException {
        Game game = Game.start(Arrays.asList(args).contains("server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            game.type(line).forEach(System.out::println);
        }
    }
}
