/*
 * Adds emoji spans to an EditText's editable as text is typed. Once EmojiCompat has loaded,
 * onTextChanged processes only the newly inserted range. While EmojiCompat is loading or not
 * started, it registers one lazily built callback, which on success processes the whole editable
 * and keeps the selection. setEnabled switches this on and off and drops any registered callback.
 * On enabling, it catches up on the existing text if loading has already succeeded.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiTextWatcher implements TextWatcher {

    private final android.widget.EditText editText;
    /**
     * When true, processing runs without checking EmojiCompat.isConfigured().
     */
    private final boolean skipDisabledCheck;
    private boolean enabled;
    private @Nullable EmojiCompat.InitCallback callback;

    // passed to EmojiCompat#process together with the changed range
    private int maxEmojiCount =  Integer.MAX_VALUE;
    private int emojiReplaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;

    EmojiTextWatcher(android.widget.EditText editText, boolean skipDisabledCheck) {
        this.editText = editText;
        this.skipDisabledCheck = skipDisabledCheck;
        enabled = true;
    }

    private EmojiCompat.InitCallback getCallback() {
        if (callback == null) {
            callback = new WeakEditTextCallback(editText);
        }
        return callback;
    }

    /**
     * Does nothing unless the state is LOAD_STATE_SUCCEEDED and the EditText is attached and
     * non-null; it can be null when the weak reference has cleared. The selection is saved before
     * the whole editable is processed in place, and restored after.
     */
    static void processEditableText(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            if (editText == null || !editText.isAttachedToWindow()) {
                return;
            }

            final Editable editable = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            EmojiInputFilter.setSelectionSafe(editable, selectionStart, selectionEnd);
        }
    }

    /**
     * Example: enabled true, skipDisabledCheck false and EmojiCompat not configured give true, so
     * nothing is processed.
     */
    private boolean shouldSkipProcessing() {
        return !enabled || (!skipDisabledCheck && !EmojiCompat.isConfigured());
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
        /* do nothing */
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
        if (editText.isInEditMode()) {
            return;
        }

        if (shouldSkipProcessing()) {
            return;
        }

        // Deleting two characters gives before 2 and count 0, so it returns. Replacing one
        // character with three gives before 1 and count 3, so it goes on.
        if (before > count) {
            // if a character(s) is removed, don't do anything
            return;
        }

        // charSequence is the Editable that is backed by the EditText
        if (!(s instanceof Spannable)) {
            return;
        }

        final Spannable spannable = (Spannable) s;

        final int loadState = EmojiCompat.get().getLoadState();
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_LOADING:
                // fall-through

            case EmojiCompat.LOAD_STATE_DEFAULT:
                // The initialization is in progress or not started, register a callback
                // for the LOAD_STATE_SUCCEEDED state.
                EmojiCompat.get().registerInitCallback(getCallback());
                break;

            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Only the inserted span start..start+count is scanned; pasting four characters at
                // offset 10 processes 10..14.
                EmojiCompat.get().process(spannable, start, start + count, maxEmojiCount,
                        emojiReplaceStrategy);
                break;
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        /* do nothing */
    }

    /**
     * A repeated value is ignored. If enabling happens while loading is still pending, nothing
     * runs until the next text change registers the callback again.
     */
    public void setEnabled(final boolean enabled) {
        if (this.enabled != enabled) {
            @Nullable EmojiCompat.InitCallback cb = this.callback;
            if (cb != null) {
                EmojiCompat.get().unregisterInitCallback(cb);
            }
            this.enabled = enabled;
            if (this.enabled) {
                processEditableText(editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    private static class WeakEditTextCallback extends EmojiCompat.InitCallback {
        private final Reference<EditText> editTextRef;

        WeakEditTextCallback(EditText editText) {
            // Held weakly so a callback waiting in EmojiCompat does not keep the EditText alive;
            // processEditableText handles a cleared reference.
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            processEditableText(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
