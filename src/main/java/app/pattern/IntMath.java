package app.pattern;

/**
 * d - a * b / c in int arithmetic.
 */
public final class IntMath {

    public static int applyFraction(int a, int b, int c, int d) {
        return d - a * b / c;
    }
}
