package android.support.v4.media;

/** An outlined helper that landed in this package: a StringBuilder started with s. */
public class b_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
