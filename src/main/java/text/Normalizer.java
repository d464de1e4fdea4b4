/*
 * Decomposes text to NFD, drops every combining mark, then lower-cases in the root locale, so
 * accented and plain spellings give the same search key.
 */
package text;

import java.util.Locale;

/**
 * Folds a player's name for search: accents stripped, lower case ("Zoë Müller" gives "zoe muller").
 */
public final class Normalizer {

    private Normalizer() {
    }

    public static String normalize(String input) {
        if (input == null) return null;
        String decomposed = java.text.Normalizer.normalize(input, java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
    }
}
