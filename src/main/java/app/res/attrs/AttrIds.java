/*
 * Holds five fixed int arrays as public static constants. The references are final, but the array
 * elements can still be written by any code that reads them.
 */
package app.res.attrs;

/**
 * Has only static fields, and being final it cannot be subclassed.
 */
public final class AttrIds {
    public static final int[] attrsButton = {16843173, 16844052};
    public static final int[] attrsPreference = {2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528};
    public static final int[] attrsRipple = {16843173, 16843551, 16844359, 2130903087, 2130903622};
    public static final int[] attrsTextAppearance = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903520, 2130903529, 2130903530, 2130903531, 2130904156};
    public static final int[] attrsView = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

}
