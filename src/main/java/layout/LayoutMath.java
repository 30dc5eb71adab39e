/*
 * Integer arithmetic for layout positions.
 */
package layout;

public class LayoutMath {
    /** d - a * b / c, in whole numbers: d less a scaled step, as the rate prompt's message y. */
    public static int offset(int a, int b, int c, int d) {
        // Multiplies first: a 3, b 10, c 4 and d 100 give 100 - 7 = 93.
        return d - a * b / c;
    }
}
