package app.pattern;

import java.util.Random;

/**
 * Appends a random number below bound and returns the text so far.
 */
public final class RandomText {

    public static String append(Random random, int bound, StringBuilder sb) {
        sb.append(random.nextInt(bound));
        return sb.toString();
    }
}
