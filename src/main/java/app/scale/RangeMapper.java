/*
 * map is a second name for scaleOffset: a 25, b 200, c 100, d 10 give 10 + 5000 / 100 = 60. A c of
 * zero gives infinity or NaN by float rules.
 */
package app.scale;

/**
 * d + a * b / c, e.g. a percentage of a length added to d.
 */
public final class RangeMapper {

    public static float scaleOffset(float a, float b, float c, float d) {
        return d + a * b / c;
    }

    public static float map(float a, float b, float c, float d) {
        return scaleOffset(a, b, c, d);
    }
}
