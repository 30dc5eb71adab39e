package layout;

public class LayoutMath {
    /** a * b / c + d, in whole numbers. */
    public static int offset(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
