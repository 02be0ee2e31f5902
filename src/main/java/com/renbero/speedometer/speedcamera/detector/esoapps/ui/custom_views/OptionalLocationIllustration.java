/*
 * Shows a drawable in an optional ImageView and returns whether it did. A null view returns false
 * without any change. A missing resource clears and hides the view and logs a warning.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public final class OptionalLocationIllustration {
    public static final OptionalLocationIllustration INSTANCE = new OptionalLocationIllustration();

    private OptionalLocationIllustration() {
    }

    public static final boolean bind(ImageView imageView, int drawableRes) {
        if (imageView == null) {
            return false;
        }
        try {
            imageView.setImageDrawable(imageView.getResources().getDrawable(drawableRes,
                    imageView.getContext().getTheme()));
            imageView.setVisibility(View.VISIBLE);
            return true;
        } catch (Resources.NotFoundException ignored) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
            Log.w("LocationDisclosure", "Optional illustration unavailable; disclosure remains usable");
            return false;
        }
    }
}
