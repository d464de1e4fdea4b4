/*
 * Runs EmojiCompat over text entering a TextView through its filter chain. Once EmojiCompat has
 * loaded, filter returns the processed inserted slice. While it is loading or not started, filter
 * lets the text through and registers a lazily built init callback. When loading succeeds, that
 * callback reprocesses the view's whole text and restores the selection, but only if the view is
 * still reachable and attached and still lists this same filter instance.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiInputFilter implements InputFilter {

    private final @NonNull TextView textView;
    /**
     * Created on first need and then reused, so each registration with EmojiCompat passes the same
     * object.
     */
    private @Nullable EmojiCompat.InitCallback callback;

    EmojiInputFilter(@NonNull TextView textView) {
        this.textView = textView;
    }

    private EmojiCompat.InitCallback getCallback() {
        if (callback == null) {
            callback = new WeakTextViewCallback(textView, this);
        }
        return callback;
    }

    /**
     * A negative start or end, which Selection returns when there is no selection, is left out.
     * With both valid the range is set, with one valid the cursor goes there, and with neither
     * nothing changes. Example: start 4 and end -1 place the cursor at 4.
     */
    static void setSelectionSafe(Spannable src, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(src, start, end);
        } else if (start >= 0) {
            Selection.setSelection(src, start);
        } else if (end >= 0) {
            Selection.setSelection(src, end);
        }
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
            final Spanned dest, final int dstart, final int dend) {

        // In a layout preview the source is returned untouched and EmojiCompat is never queried.
        if (textView.isInEditMode()) {
            return source;
        }

        final int loadState = EmojiCompat.get().getLoadState();

        switch (loadState) {
            case EmojiCompat.LOAD_STATE_LOADING:
                // fall-through
            case EmojiCompat.LOAD_STATE_DEFAULT:
                // Process the text once EmojiCompat has finished loading.
                EmojiCompat.get().registerInitCallback(getCallback());
                break;
            case EmojiCompat.LOAD_STATE_SUCCEEDED: {
                if ((dstart == 0 && dend == 0 && dest.length() == 0)
                        && source == textView.getText()) {
                    // The view's own unchanged text is passed through as is.
                    return source;
                }
                if (source != null) {
                    CharSequence subSeq = source;
                    // Only source[start, end) is processed. For source "abc" with start 1 and end
                    // 3, "bc" is processed over 0..2. The copy is skipped when the range already
                    // spans the whole source.
                    if (start != 0 || end != source.length()) {
                        subSeq = source.subSequence(start, end);
                    }
                    return EmojiCompat.get().process(subSeq, 0, subSeq.length());
                }
                break;
            }
        }
        // Any other load state, and a null source, pass through unchanged.
        return source;
    }

    private static class WeakTextViewCallback extends EmojiCompat.InitCallback {
        private final Reference<TextView> viewRef;
        /**
         * Both references are weak, so a registration still pending in EmojiCompat does not keep
         * the view or the filter reachable.
         */
        private final Reference<EmojiInputFilter> filterRef;

        WeakTextViewCallback(TextView textView, @NonNull EmojiInputFilter inputFilter) {
            viewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(inputFilter);
        }

        /**
         * Matches by identity. It is false when either referent has been collected, the view has
         * no filter array, or this filter is no longer in it.
         */
        private boolean hasFilter(@Nullable TextView textView,
                @Nullable InputFilter inputFilter) {
            if (inputFilter == null || textView == null) {
                return false;
            }

            final InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return false;
            }

            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == inputFilter) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            final TextView textView = viewRef.get();
            if (!hasFilter(textView, filterRef.get())) {
                return;
            }

            if (textView.isAttachedToWindow()) {
                final CharSequence original = textView.getText();
                final CharSequence newText = EmojiCompat.get().process(original);
                // Getting the same object back means nothing was replaced, so setText and the
                // selection reset are skipped.
                if (original == newText) {
                    return;
                }
                // The selection is read before setText and applied again after it, so the cursor
                // keeps its place in the replaced text.
                final int selStart = Selection.getSelectionStart(newText);
                final int selEnd = Selection.getSelectionEnd(newText);

                textView.setText(newText);
                if (newText instanceof Spannable) {
                    setSelectionSafe((Spannable) newText, selStart, selEnd);
                }
            }
        }
    }
}
