/*
 * Leaves search mode through the fragment's closeSearch when the search or back icon is tapped.
 */
package app.tiles;

import android.view.View;

public class SearchCancelClickListener implements View.OnClickListener{
        private final AppBindingFragment owner;

        public SearchCancelClickListener(AppBindingFragment fragment) { owner = fragment; }

    @Override
        public void onClick(View v) {
        owner.closeSearch();
    }

}
