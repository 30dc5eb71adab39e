/*
 * Click handler that opens a URI decrypted by StringCipher through an ACTION_VIEW intent started
 * from owner.context. Exceptions, including the case where no installed activity handles the URI,
 * are caught and printed rather than passed to the caller.
 */
package app.launcher.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callback.StringCipher;

public class OpenLinkListenerTwo implements View.OnClickListener {

        public final SettingsView owner;

        public OpenLinkListenerTwo(SettingsView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            Intent intent=null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringCipher.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=")));
                owner.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
