/*
 * Opens the store page through a market intent, then records rating state 3 and closes the prompt.
 */
package rating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lwsipl.coollauncher.Launcher;

/** Rate us: opens the app's store page; the prompt does not come back. */
public class RateClickListener implements View.OnClickListener {
    public final RateDialogState state;

    public RateClickListener(RateDialogState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        try {
            Launcher.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Launcher.instance.appPackageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        state.close(3);
    }
}
