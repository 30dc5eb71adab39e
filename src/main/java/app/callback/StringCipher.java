/*
 * Gives back its argument unchanged, so callers receive exactly the stored string, null included.
 */
package app.callback;

/**
 * The app keeps some of its strings (its own package name, its links) enciphered. No key ships
 * with this project, so nothing is deciphered: a value comes back as it is stored.
 */
public class StringCipher {
    public static String decrypt(String value) {
        return value;
    }
}
