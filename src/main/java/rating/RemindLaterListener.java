/*
 * Sends rating state 1 to RateDialogState.close, which records it and returns to the home screen.
 */
package rating;

import android.view.View;

/** Remind later: the prompt comes back after the next target of launches. */
public class RemindLaterListener implements View.OnClickListener {
    public final RateDialogState state;

    public RemindLaterListener(RateDialogState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        state.close(1);
    }
}
