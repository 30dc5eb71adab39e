package app.launcher.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callback.StringCipher;

public class OpenLinkListener implements View.OnClickListener {

        public final SettingsView owner;

        public OpenLinkListener(SettingsView owner) {
            this.owner = owner;
        }

        /**
         * Opens the decrypted address with ACTION_VIEW, the same one the about screen's links
         * panel opens from its items 1 and 2. Any failure, including no app for the link, is
         * printed and the tap does nothing. Popup options 1 and 2 both open it; the same ciphertext is
         * the label of option 2.
         */
        @Override
        public void onClick(View view) {
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringCipher.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=")));
                owner.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
