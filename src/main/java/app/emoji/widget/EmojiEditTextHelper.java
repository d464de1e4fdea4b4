package app.emoji.widget;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper class for adding EmojiSpans to the EditText instances.
 */
public final class EmojiEditTextHelper {
    private final EmojiHelperBase delegate;

    /**
     * These two fields are never read or written in this class.
     */
    private int maxEmojiCount =  Integer.MAX_VALUE;
    private int emojiReplaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;

    /**
     * Initialize this class for the given EditText instance.
     *
     * @param editText Must not be {@code null}.
     */
    public EmojiEditTextHelper(@NonNull EditText editText, boolean expectInitializedEmojiCompat) {
        // Fails before any listener or editable factory is attached to the view.
        Preconditions.checkNotNull(editText, "editText cannot be null");
        // The delegate is always an EmojiEnabledHelper, so the throwing base methods are never
        // reached from here.
        delegate = new EmojiEnabledHelper(editText, expectInitializedEmojiCompat);
    }

    /**
     * Returns the wrapped {@link KeyListener}.
     *
     * @param keyListener {@link KeyListener} instance to wrap, can be {@code null}
     *
     * @return {@code null} if {@code null} is given; the given instance if it is a
     *         {@link NumberKeyListener} or already wrapped; otherwise a wrapped version of it.
     */
    @Nullable
    public KeyListener wrapKeyListener(@Nullable KeyListener keyListener) {
        return delegate.wrapKeyListener(keyListener);
    }

    /**
     * Wraps the given InputConnection in an emoji enabled one, unless it is already wrapped.
     *
     * @param inputConnection InputConnection instance created by EditText
     * @param outAttrs EditorInfo supplied to onCreateInputConnection
     *
     * @return {@code null} if {@code inputConnection} is {@code null}, otherwise the emoji
     *         enabled InputConnection.
     */
    @Nullable
    public InputConnection onCreateInputConnection(@Nullable InputConnection inputConnection,
            @NonNull EditorInfo outAttrs) {
        // A null connection returns null and never reaches the delegate.
        if (inputConnection == null) {
            return null;
        }
        return delegate.onCreateInputConnection(inputConnection, outAttrs);
    }

    /**
     * Enables or disables emoji processing of the text typed into the EditText.
     *
     * @param enabled {@code true} to enable EmojiEditText interaction, {@code false} otherwise
     */
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    // region Internals
    static class EmojiHelperBase {
        @SuppressWarnings("WeakerAccess")
        EmojiHelperBase() {
        }

        // Implemented by subclasses; the base methods are never used.
        KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }

        InputConnection onCreateInputConnection(@NonNull InputConnection inputConnection,
                @NonNull EditorInfo editorInfo) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }
    }

    /**
     * Attaches a text watcher and the emoji editable factory in its constructor. Afterwards, only
     * the watcher's enabled flag changes.
     */
    private static class EmojiEnabledHelper extends EmojiHelperBase {
        private final EditText editText;
        private final EmojiTextWatcher textWatcher;

        EmojiEnabledHelper(EditText editText, boolean expectInitializedEmojiCompat) {
            this.editText = editText;
            textWatcher = new EmojiTextWatcher(editText, expectInitializedEmojiCompat);
            // Each new helper on the same EditText adds one more watcher. The previous watcher is
            // not removed.
            editText.addTextChangedListener(textWatcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        KeyListener wrapKeyListener(@Nullable KeyListener keyListener) {
            // Checked first so that passing an already-wrapped listener back in returns it as is
            // instead of nesting wrappers.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }

            if (keyListener == null) {
                return null;
            }

            // Number key listeners pass through unwrapped, so numeric input gets no emoji key
            // handling.
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            } else {
                return new EmojiKeyListener(keyListener);
            }
        }

        @Override
        InputConnection onCreateInputConnection(@NonNull InputConnection inputConnection,
                @NonNull EditorInfo editorInfo) {
            // An already-wrapped connection is returned as is, so repeated calls never nest
            // wrappers.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(this.editText, inputConnection, editorInfo);
        }

        @Override
        void setEnabled(final boolean enabled) {
            textWatcher.setEnabled(enabled);
        }
    }
    // endregion
}
