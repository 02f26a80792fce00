/*
 * load returns its argument unchanged, so callers receive exactly the string they pass.
 */
package app.events;

/**
 * The loader of the encrypted literals that the static initialisers decode. Their text is kept
 * hidden, so it is handed on as it is: nothing is decrypted here.
 */
public class EncodedText {

    public static String load(String text) {
        return text;
    }
}
