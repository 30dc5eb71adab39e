/*
 * Empties the search text and puts focus back on the field when the clear icon is tapped.
 */
package app.tiles;

import android.view.View;

public class ClearSearchClickListener implements View.OnClickListener {
    private final AppBindingFragment owner;

    public ClearSearchClickListener(AppBindingFragment fragment) {
        owner = fragment;

    }

    @Override
    public void onClick(View v) {
        owner.searchInput.setText("");
        owner.searchInput.requestFocus();
    }
}
