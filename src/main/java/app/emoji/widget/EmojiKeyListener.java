/*
 * Decorates a KeyListener and intercepts only onKeyDown. There EmojiCompat gets the first chance
 * at the key and the Editable, and the wrapped listener runs only when EmojiCompat returns false.
 * Key up, other keys, meta state and the input type pass through unchanged, so the wrapped
 * listener still decides the field's input type.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a {@link KeyListener} so that a delete key next to an emoji removes the whole emoji;
 * every other key goes to the wrapped listener.
 */
final class EmojiKeyListener implements KeyListener {
    private final KeyListener keyListener;

    /**
     * The wrapped listener must not be null, because every method here calls it without a check.
     */
    EmojiKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        // Short-circuit: when EmojiCompat consumes the key, the wrapped listener never sees this
        // key-down, so its own handling does not run as well.
        return EmojiCompat.handleOnKeyDown(content, keyCode, event)
                || keyListener.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return keyListener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return keyListener.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        keyListener.clearMetaKeyState(view, content, states);
    }
}
