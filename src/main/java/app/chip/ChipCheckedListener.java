/*
 * Relays a chip's checked-state change to two listeners held on the chip, always in the same
 * order. First, if chip.j is set, it is cast to r3.a_2, and its a field gets a(chip) when checked
 * or e(chip, a.e) when unchecked; d() follows only when that call returns true. Then chip.i, if
 * set, receives the original button and state.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import r3.h_2;

public class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Chip chip = this.chip;
        h_2.a_2<Chip> listener = chip.j;
        if (listener != null) {
            r3.a_2 event = (r3.a_2) listener;
            if (checked) {
                if (event.a.a(chip)) {
                    event.a.d();
                }
            } else {
                if (event.a.e(chip, event.a.e)) {
                    event.a.d();
                }
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
