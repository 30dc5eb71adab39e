/*
 * Pairs a BottomSheetBehavior with a boolean fixed at construction, both kept as final fields of
 * this q_2.a_2 implementation.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r3.q_2;

public class SheetFlagCallback implements q_2.a_2 {
    public final BottomSheetBehavior behavior;
    public final boolean flag;

    public SheetFlagCallback(BottomSheetBehavior behavior, boolean flag) {
        this.behavior = behavior;
        this.flag = flag;
    }

}
