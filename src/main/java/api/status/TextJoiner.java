/*
 * Appends number, separator and text to the caller's builder and returns its whole content, e.g.
 * 8, ": ", "x" gives "8: x".
 */
package api.status;

public final class TextJoiner {
    public static String joinValues(StringBuilder builder, int number, String separator, String text) {
        builder.append(number);
        builder.append(separator);
        builder.append(text);
        return builder.toString();
    }
}
