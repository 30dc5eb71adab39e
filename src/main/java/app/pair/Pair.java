/*
 * Holds two final values, either of which may be null, with equality and hash built from both.
 * equals accepts any Pair regardless of type arguments and compares with the null-safe
 * ObjectsCompat.equals.
 */
package app.pair;

import androidx.core.util.ObjectsCompat;

public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F f, S s) {
        first = f;
        second = s;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        final Pair p = (Pair) o;
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of both hashes, null counting as 0, so Pair(a, b) and Pair(b, a) hash alike.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first +
                " " + second + "}";
    }
}
