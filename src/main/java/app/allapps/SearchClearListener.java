/*
 * Click handler that empties the owning AllAppsView's search field and gives it focus again.
 */
package app.allapps;

import android.view.View;

public class SearchClearListener implements View.OnClickListener {

    public final AllAppsView owner;

    public SearchClearListener(AllAppsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.searchEdit.setText("");
        this.owner.searchEdit.requestFocus();
    }
}
