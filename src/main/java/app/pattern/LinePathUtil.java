package app.pattern;

/**
 * d - a * b / c, e.g. a percentage of a length taken off d.
 */
public final class LinePathUtil {

    public static float subtractScaled(float a, float b, float c, float d) {
        return d - a * b / c;
    }

    public static float linePath(float a, float b, float c, float d) {
        return subtractScaled(a, b, c, d);
    }

    public static float scaledOffset(float a, float b, float c, float d) {
        return subtractScaled(a, b, c, d);
    }

    public static float offsetFromBottom(float a, float b, float c, float d) {
        return subtractScaled(a, b, c, d);
    }
}
