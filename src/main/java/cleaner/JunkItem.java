/*
 * A plain tree node: a group holds child JunkItems in items, which starts as an empty list, so
 * adding to it needs no null check.
 */
package cleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * One junk file found by the boost scan, or a group of them: size in bytes (a group's is the
 * total of its items), name, and the group's items.
 */
public class JunkItem {
    public long size;
    public String name;
    public List<JunkItem> items = new ArrayList<>();
}
