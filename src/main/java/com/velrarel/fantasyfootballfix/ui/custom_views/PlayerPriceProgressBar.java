/*
 * Progress bar that takes a signed value. It picks one of four drawables by the value's sign and
 * by whether the value reaches 100 in size, then passes a non-negative magnitude to
 * ProgressBar.setProgress.
 */
package com.velrarel.fantasyfootballfix.ui.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.velrarel.fantasyfootballfix.R;

public class PlayerPriceProgressBar extends ProgressBar {

    /**
     * Kept so that setProgress can load drawables from resources.
     */
    private final Context context;

    public PlayerPriceProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public synchronized void setProgress(int progress) {
        Drawable background;
        // Example: 40 shows the positive drawable filled to 40.
        if (progress > 0 && progress < 100) {
            background = ContextCompat
                    .getDrawable(context, R.drawable.positive_progress_drawable);
            setProgressDrawable(background);
        } else if (progress >= 100) {
            // Example: 130 shows the over-100 drawable and is clamped to 100 below.
            background = ContextCompat
                    .getDrawable(context, R.drawable.over_100_progress_drawable);
            setProgressDrawable(background);
            progress = 100;
        } else {
            // Example: -40 becomes 40 with the negative drawable, so only the drawable carries the
            // sign.
            if (progress < 0 && progress > -100) {
                progress *= -1;
                if (context != null) {
                    background = ContextCompat
                            .getDrawable(context, R.drawable.negative_progress_drawable);
                    setProgressDrawable(background);
                }
            } else {
                // Example: -130 becomes 130 with the over-minus-100 drawable and is passed on as
                // it is.
                progress *= -1;
                if (context != null) {
                    background = ContextCompat
                            .getDrawable(context, R.drawable.over_minus_100_progress_drawable);
                    setProgressDrawable(background);
                }
            }
        }
        super.setProgress(progress);
    }

}
