/*
 * One shared instance, created when the class loads and reachable only through getInstance because
 * the constructor is private. It overrides nothing in Editable.Factory.
 */
package app.emoji.widget;

import android.text.Editable;

/**
 * The one Editable.Factory that EmojiEditTextHelper sets on every EditText it serves.
 */
final class EmojiEditableFactory extends Editable.Factory {
    private static final Editable.Factory INSTANCE = new EmojiEditableFactory();

    private EmojiEditableFactory() {
    }

    public static Editable.Factory getInstance() {
        return INSTANCE;
    }
}
