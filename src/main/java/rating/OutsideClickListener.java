/*
 * Sends rating state 2 to RateDialogState.close, which records it and returns to the home screen.
 */
package rating;

import android.view.View;

/** A tap beside the prompt closes it, as remind later does. */
public class OutsideClickListener implements View.OnClickListener {
    public final RateDialogState state;

    public OutsideClickListener(RateDialogState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        state.close(2);
    }
}
