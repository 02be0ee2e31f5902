/*
 * Holds typed references to the rewarded-ad dialog's views: a scrolling root and seven children
 * beneath it. inflate builds R.layout.fragment_rewarded_ad_dialog and hands the root to bind. bind
 * looks up each child by id and builds the holder only after every lookup succeeds. If a child is
 * missing, it throws a NullPointerException naming that id. The constructor is private and the
 * fields are final, so an instance comes only from bind, which inflate also uses.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.renbero.speedometer.speedcamera.detector.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRewardedAdDialogBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buyPremium;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CardView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView watchAd;

  private FragmentRewardedAdDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buyPremium, @NonNull ImageView cancel, @NonNull CardView content,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView tvTitle,
      @NonNull TextView watchAd) {
    this.rootView = rootView;
    this.buyPremium = buyPremium;
    this.cancel = cancel;
    this.content = content;
    this.description = description;
    this.image = image;
    this.tvTitle = tvTitle;
    this.watchAd = watchAd;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching the view, so parent
    // only supplies layout params and the root is added below on request. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_rewarded_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardedAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    missingId: {
      id = R.id.buyPremium;
      TextView buyPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPremium == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watchAd;
      TextView watchAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. A view with a matching id but another
      // class fails its cast with ClassCastException rather than the missing-view exception, and
      // so does a root that is not a NestedScrollView.
      return new FragmentRewardedAdDialogBinding((NestedScrollView) rootView, buyPremium, cancel,
          content, description, image, tvTitle, watchAd);
    }
    // id still holds the lookup that failed, so the message names that view. For example, if
    // tvTitle is absent, the first five lookups pass and the text ends with id/tvTitle, from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
