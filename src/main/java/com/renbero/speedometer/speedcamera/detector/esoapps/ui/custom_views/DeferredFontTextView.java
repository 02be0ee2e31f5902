/*
 * Text view that reads a deferredFont resource from its attributes and applies it once
 * DashboardFontLoader has loaded it, keeping the text style it had at construction.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renbero.speedometer.speedcamera.detector.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class DeferredFontTextView extends AppCompatTextView {
  public DeferredFontTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
  }

  public DeferredFontTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 4 of the mask selects the platform textViewStyle as the default style attribute.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? android.R.attr.textViewStyle : defStyleAttr);
  }

  public DeferredFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DeferredFontTextView, defStyleAttr, 0);

    int resId;
    try {
      // A resource id of 0 means the attribute is absent, and then no load is requested.
      resId = attributes.getResourceId(R.styleable.DeferredFontTextView_deferredFont, 0);
    } finally {
      // Recycling in finally releases the TypedArray even if the lookup throws.
      attributes.recycle();
    }

    // The font is loaded off the main thread; the view is held weakly until it arrives.
    if (resId != 0 && !this.isInEditMode()) {
      // The callback holds the view only weakly, so a pending load does not keep it alive; the
      // layout editor preview skips loading entirely.
      WeakReference weakHost = new WeakReference<>(this);
      Typeface current = this.getTypeface();
      // The style is captured now so bold or italic set in XML survives the font swap.
      int style = current != null ? current.getStyle() : 0;
      DashboardFontLoader.INSTANCE.request(context, resId, loaded -> applyDeferredTypeface(weakHost, style, loaded));
    }

  }

  /**
   * Runs on the main thread through the loader's post; a failed load (null) or a collected view
   * leaves the text view untouched.
   */
  private static final Unit applyDeferredTypeface(WeakReference weakHost, int style, Typeface loaded) {
    if (loaded != null) {
      AppCompatTextView host = (DeferredFontTextView) weakHost.get();
      if (host != null) {
        host.setTypeface(loaded, style);
      }
    }

    return Unit.INSTANCE;
  }

  public static Unit applyTypeface(WeakReference weakHost, int style, Typeface loaded) {
    return applyDeferredTypeface(weakHost, style, loaded);
  }
}
