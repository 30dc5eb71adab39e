package app.pattern;

import java.util.Random;

/**
 * Appends a random number below bound and returns the text so far.
 */
public final class PrefsProvider {

    public static String appendRandom(Random random, int bound, StringBuilder sb) {
        return RandomText.append(random, bound, sb);
    }
}
