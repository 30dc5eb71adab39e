package androidx.appcompat.widget;

/** An outlined helper that landed in this package: s followed by n. */
public class a_2 {
    public static String a(String s, int n) {
        return s + n;
    }
}
