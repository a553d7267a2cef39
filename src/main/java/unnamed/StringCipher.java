/*
 * decrypt ignores its key and returns the text argument itself, so callers get back exactly what
 * they passed in.
 */
package unnamed;

/**
 * The code's own string hiding. No decoder is written here: the text comes back as it was given.
 */
public class StringCipher {
    public String decrypt(String text, String key) {
        return text;
    }
}
