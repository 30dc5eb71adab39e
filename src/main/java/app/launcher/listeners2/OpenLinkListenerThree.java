/*
 * Click handler that decrypts a URI with StringCipher, wraps it in an ACTION_VIEW intent and
 * starts it from owner.context. A failure in decrypting, parsing or starting is caught and
 * printed, so the click leaves the screen unchanged.
 */
package app.launcher.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callback.StringCipher;

public class OpenLinkListenerThree implements View.OnClickListener {

        public final SettingsView owner;

        public OpenLinkListenerThree(SettingsView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            Intent intent=null;

            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringCipher.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=")));
                owner.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
