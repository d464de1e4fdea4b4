package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper class to add EmojiSpans to the TextViews.
 */
public final class EmojiTextViewHelper {

    private final EmojiTextViewHelperBase helper;

    /**
     * Initialize this class for the given TextView instance.
     *
     * @param textView        Must not be {@code null}.
     * @param expectLoaded    If {@code false}, the helper does nothing while EmojiCompat is not
     *                        configured.
     */
    public EmojiTextViewHelper(TextView textView, boolean expectLoaded) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // With false, every call checks EmojiCompat.isConfigured() first. With true, the enabled
        // helper is used directly.
        if (!expectLoaded) {
            this.helper = new UnsupportedTextViewHelper(textView);
        } else {
            this.helper = new EnabledTextViewHelper(textView);
        }
    }

    /**
     * Add an Emoji enabled InputFilter to the given InputFilter array, or remove it when
     * emoji processing is disabled.
     *
     * @param filter InputFilter array to be passed into {@link TextView#setFilters(InputFilter[])}
     */
    public @NonNull
    InputFilter[] wrapFilters(@NonNull InputFilter[] filter) {
        return helper.wrapFilters(filter);
    }

    /**
     * Re-applies the transformation method when {@code allCaps} is {@code true}.
     *
     * @param allCaps whether the transformation method is re-applied
     */
    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    /**
     * @return {@code true} if emoji processing is enabled, {@code false} otherwise.
     */
    public boolean isEnabled() {
        return helper.isEnabled();
    }

    /**
     * Enables or disables emoji processing and updates the filters and the transformation
     * method of the TextView accordingly.
     *
     * @param enabled {@code true} to enable EmojiSpan processing, {@code false} otherwise
     */
    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    /**
     * Wraps the {@link TransformationMethod} instance passed into
     * {@link TextView#setTransformationMethod(android.text.method.TransformationMethod)}, or
     * unwraps it when emoji processing is disabled.
     *
     * @param transformationMethod TransformationMethod instance, can be {@code null}
     *
     * @return wrapped TransformationMethod instance, can return null.
     */
    public @Nullable TransformationMethod wrapTransformationMethod(
            @Nullable TransformationMethod transformationMethod) {
        return helper.wrapTransformationMethod(transformationMethod);
    }

    static class EmojiTextViewHelperBase {
        EmojiTextViewHelperBase() {
        }

        // Implemented by subclasses; the base methods are never used.
        @NonNull
        InputFilter[] wrapFilters(@NonNull InputFilter[] filter) {
            throw null;
        }

        void setAllCaps(boolean allCaps) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }

        @Nullable
        TransformationMethod wrapTransformationMethod(
                @Nullable TransformationMethod transformationMethod) {
            throw null;
        }
    }

    /**
     * Forwards to an EnabledTextViewHelper only while EmojiCompat is configured. Otherwise filters
     * and transformation methods pass through unchanged, and setAllCaps does nothing.
     */
    private static class UnsupportedTextViewHelper extends EmojiTextViewHelperBase {
        private final EnabledTextViewHelper emojiHelper;

        UnsupportedTextViewHelper(@NonNull TextView textView) {
            this.emojiHelper = new EnabledTextViewHelper(textView);
        }

        private boolean isNotSupported() {
            return !EmojiCompat.isConfigured();
        }

        @NonNull
        @Override
        InputFilter[] wrapFilters(@NonNull InputFilter[] filter) {
            return isNotSupported() ? filter : emojiHelper.wrapFilters(filter);
        }

        @Override
        public boolean isEnabled() {
            // Reports the inner flag even while unconfigured, so it reflects the last
            // setEnabled call.
            return emojiHelper.isEnabled();
        }

        @Override
        void setAllCaps(boolean allCaps) {
            if (isNotSupported()) {
                return;
            }

            emojiHelper.setAllCaps(allCaps);
        }

        @Override
        void setEnabled(boolean enabled) {
            if (isNotSupported()) {
                // while EmojiCompat is not configured only the flag is updated
                emojiHelper.setEnabledFlag(enabled);
            } else {
                emojiHelper.setEnabled(enabled);
            }
        }

        @Nullable
        @Override
        TransformationMethod wrapTransformationMethod(
                @Nullable TransformationMethod transformationMethod) {
            // Unconfigured returns the method unchanged, neither wrapped nor unwrapped.
            return isNotSupported() ? transformationMethod : emojiHelper.wrapTransformationMethod(
                    transformationMethod);
        }

    }

    // region Internal
    private static class EnabledTextViewHelper extends EmojiTextViewHelperBase {
        /**
         * The flag starts true. It decides whether filters and transformation methods are added or
         * stripped.
         */
        private final TextView textView;
        private final EmojiInputFilter inputFilter;
        private boolean enabled;

        EnabledTextViewHelper(@NonNull TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.inputFilter = new EmojiInputFilter(textView);
        }

        @Override
        @NonNull InputFilter[] wrapFilters(@NonNull InputFilter[] filter) {
            // Enabled appends only this helper's filter. Disabled strips every EmojiInputFilter,
            // including ones that belong to other helpers.
            return !enabled ? removeFilter(filter) : addFilter(filter);
        }

        private @NonNull InputFilter[] addFilter(@NonNull InputFilter[] filter) {
            final int length = filter.length;
            for (int index = 0; index < length; index++) {
                final InputFilter f = filter[index];
                // Identity check: another helper's EmojiInputFilter does not stop this one from
                // being appended.
                if (f == inputFilter) {
                    return filter;
                }
            }

            // Appends at the end, for example [a, b] becomes [a, b, emoji]. The input array is
            // left unmodified.
            InputFilter[] newArray = new InputFilter[filter.length + 1];
            System.arraycopy(filter, 0, newArray, 0, length);
            newArray[length] = inputFilter;
            return newArray;
        }

        /**
         * Keys are the positions of emoji filters, for example [a, E, b, E] gives keys 1 and 3.
         */
        private SparseArray<InputFilter> findEmojiFilters(@NonNull InputFilter[] filter) {
            final SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < filter.length; i++) {
                final InputFilter f = filter[i];
                if (f instanceof EmojiInputFilter) {
                    sparseArray.put(i, f);
                }
            }

            return sparseArray;
        }

        private @NonNull InputFilter[] removeFilter(@NonNull InputFilter[] filter) {
            final SparseArray<InputFilter> arr = findEmojiFilters(filter);

            if (arr.size() == 0) {
                return filter;
            }

            final int length = filter.length;
            // The size is length minus matches, for example 4 - 2 = 2 gives [a, b] with order
            // kept.
            final InputFilter[] newFilter = new InputFilter[filter.length - arr.size()];
            for (int index = 0, curIndex = 0; index < length; index++) {
                if (arr.indexOfKey(index) < 0) {
                    newFilter[curIndex++] = filter[index];
                }
            }

            return newFilter;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        void setAllCaps(boolean allCaps) {
            // false does nothing and leaves the flag alone. true re-applies the transformation
            // using the current flag.
            if (allCaps) {
                updateTransformation();
            }
        }

        @Override
        void setEnabled(boolean enabled) {
            // Set first, because both following calls read it through the wrap methods.
            this.enabled = enabled;

            updateTransformation();
            applyFilters();
        }

        private @Nullable TransformationMethod unwrapTransformationMethod(
                @Nullable TransformationMethod transformationMethod) {
            // Unwraps one level only.
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return ((EmojiTransformationMethod) transformationMethod)
                        .getOriginalTransformationMethod();
            } else {
                return transformationMethod;
            }
        }

        void updateTransformation() {
            // re-set method to update emojis
            final TransformationMethod transformationMethod = wrapTransformationMethod(
                    textView.getTransformationMethod());
            textView.setTransformationMethod(transformationMethod);
        }

        private void applyFilters() {
            // set filter
            InputFilter[] filters = textView.getFilters();
            textView.setFilters(wrapFilters(filters));
        }

        private @Nullable TransformationMethod wrapMethodIfNeeded(
                @Nullable TransformationMethod transformationMethod) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                // do not wrap twice
                return transformationMethod;
            } else if (transformationMethod instanceof PasswordTransformationMethod) {
                // PasswordTransformationMethod is not wrapped
                return transformationMethod;
            } else {
                return new EmojiTransformationMethod(transformationMethod);
            }
        }

        @Nullable
        @Override
        TransformationMethod wrapTransformationMethod(
                @Nullable TransformationMethod transformationMethod) {
            return enabled ? wrapMethodIfNeeded(transformationMethod)
                    : unwrapTransformationMethod(transformationMethod);
        }

        /**
         * Changes the flag without touching the view. Used while EmojiCompat is not configured.
         */
        void setEnabledFlag(boolean enabled) {
            this.enabled = enabled;
        }
    }
    // endregion
}
