package z0;

/**
 * Appends four pieces of an SQL statement in order.
 */
public final class SqlBuilder {

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
