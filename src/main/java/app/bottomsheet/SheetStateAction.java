/*
 * Moves a BottomSheetBehavior to a state fixed at construction whenever the j_2 callback a is
 * invoked.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.j_2;

public class SheetStateAction implements j_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View view, j_2.a_2 arguments) {
        // The view and arguments are ignored, and the result is always true once setState has run.
        behavior.setState(state);
        return true;
    }
}
