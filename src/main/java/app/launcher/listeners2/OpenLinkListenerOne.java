/*
 * Click handler that builds an ACTION_VIEW intent for a URI decrypted with StringCipher and starts
 * it from owner.context. Any exception, such as no activity being able to show the URI, is caught
 * and printed, so the tap simply does nothing.
 */
package app.launcher.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callback.StringCipher;

public class OpenLinkListenerOne implements View.OnClickListener {

        public final SettingsView owner;

        public OpenLinkListenerOne(SettingsView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringCipher.decrypt("V5uUxpXOxzcJVTa9vbqrgm7kNlvOA2lY/I2TXwwvPDXJsimpAtf7Ut4eCrjS3Yb976yEjP4YV05LnMSkVbospSSzcAwLMDfC2W9N1xTv3bNSkOqBSo7JuqW/ua+eGxDlmwuP6ZD0XkDJ4sjaERraIqWgr0ESgOmouUV9PLFxh88=")));
                owner.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
