/*
 * Forwards every input-method call to the wrapped InputConnection except the two surrounding-text
 * deletions. Those two first go to EmojiCompat along with the EditText's current Editable. If
 * EmojiCompat reports it handled the deletion, the method returns true without calling the wrapped
 * connection. Otherwise the ordinary deletion runs. The constructor also tells the keyboard,
 * through outAttrs, about EmojiCompat's emoji support, but only once EmojiCompat is configured.
 */
package app.emoji.widget;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps the EditText's InputConnection so that deleting around an emoji removes the whole emoji.
 */
final class EmojiInputConnection extends InputConnectionWrapper {
    private final TextView textView;

    EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs) {
        // Passing false fixes the target: InputConnectionWrapper will not let setTarget replace
        // this connection later.
        super(inputConnection, false);
        this.textView = textView;
        // Tells the keyboard which emoji this EmojiCompat can show.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(),
                beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The true flag tells EmojiCompat that the lengths count code points rather than UTF-16
        // chars, matching this method's contract; the char-based variant above passes false.
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(),
                beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
