/*
 * Chains a TransformationMethod. The wrapped method, if any, transforms the source first, and
 * EmojiCompat then processes that result once it has loaded. Focus changes are passed on only when
 * there is a wrapped method. getOriginalTransformationMethod returns the wrapped method so a
 * caller can restore it.
 */
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Runs EmojiCompat over the text that the wrapped {@link TransformationMethod} (or none) gives.
 */
final class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod transformationMethod;

    EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    TransformationMethod getOriginalTransformationMethod() {
        return transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // With no wrapped method, the source text itself goes on to the emoji step.
        CharSequence text = transformationMethod == null
                ? source : transformationMethod.getTransformation(source, view);
        // Until EmojiCompat has loaded, the text is shown as it is.
        if (text != null && !view.isInEditMode()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Null text and layout-editor previews skip this branch. Because of short-circuiting,
            // EmojiCompat.get() is not even called for them.
            return EmojiCompat.get().process(text);
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // The null check is needed because a null wrapped method is allowed; without it, every
        // focus change would throw.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction,
                    previouslyFocusedRect);
        }
    }
}
