/*
 * Holds one item's name, count, summary, and checked and hidden flags.
 */
package app.view2;

public class ItemInfo {

    public boolean checked;
    public String name;
    public int count;
    public boolean hidden;
    public String summary;
}
