/*
 * Gives typed access to the subscription paywall layout: a LinearLayout root, twenty views found
 * beneath it, and a nested binding for an included status section. Both inflate overloads build
 * R.layout.fragment_subscription and pass the root to bind. bind checks the children in a fixed
 * order and builds the holder only after all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Fields are final and assigned once in the private constructor, and
 * getRoot and main return the same LinearLayout.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renbero.speedometer.speedcamera.detector.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSubscriptionBinding {
  /**
   * The layout's top-level LinearLayout, also exposed through the main field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSubscribe;

  /**
   * A binding over the included section found at R.id.catalogRecovery, not a view, so callers
   * reach that section's children through it.
   */
  @NonNull
  public final PaywallCatalogStatusBinding catalogRecovery;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ViewPager2 feedbackViewPager;

  /**
   * Set from the root itself in bind rather than found by lookup, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final LinearLayout main;

  /**
   * one, two and three are typed as plain View, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View one;

  @NonNull
  public final NestedScrollView premiumContentScroll;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RecyclerView recyclerViewPremiumSubscription;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final ImageView shapeEnd;

  @NonNull
  public final ImageView shapeStart;

  @NonNull
  public final TextView subscriptionExplanationDes;

  @NonNull
  public final TextView subscriptionExplanationHeading;

  @NonNull
  public final View three;

  @NonNull
  public final View two;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final LinearLayout userGuideLayout;

  @NonNull
  public final TextView watchAdsText;

  private FragmentSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSubscribe, @NonNull PaywallCatalogStatusBinding catalogRecovery,
      @NonNull ImageView crossBtn, @NonNull LinearLayout dotContainer,
      @NonNull ViewPager2 feedbackViewPager, @NonNull LinearLayout main, @NonNull View one,
      @NonNull NestedScrollView premiumContentScroll, @NonNull TextView rating,
      @NonNull LinearLayout ratingLayout, @NonNull RecyclerView recyclerViewPremiumSubscription,
      @NonNull TextView removeAds, @NonNull ImageView shapeEnd, @NonNull ImageView shapeStart,
      @NonNull TextView subscriptionExplanationDes,
      @NonNull TextView subscriptionExplanationHeading, @NonNull View three, @NonNull View two,
      @NonNull TextView upgrade, @NonNull LinearLayout userGuideLayout,
      @NonNull TextView watchAdsText) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.catalogRecovery = catalogRecovery;
    this.crossBtn = crossBtn;
    this.dotContainer = dotContainer;
    this.feedbackViewPager = feedbackViewPager;
    this.main = main;
    this.one = one;
    this.premiumContentScroll = premiumContentScroll;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.recyclerViewPremiumSubscription = recyclerViewPremiumSubscription;
    this.removeAds = removeAds;
    this.shapeEnd = shapeEnd;
    this.shapeStart = shapeStart;
    this.subscriptionExplanationDes = subscriptionExplanationDes;
    this.subscriptionExplanationHeading = subscriptionExplanationHeading;
    this.three = three;
    this.two = two;
    this.upgrade = upgrade;
    this.userGuideLayout = userGuideLayout;
    this.watchAdsText = watchAdsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_ attributes then have no parent
    // to resolve against, and the caller adds the view somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, and parent
    // must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    missingId: {
      id = R.id.btnSubscribe;
      // A view with a matching id but another class fails this cast with ClassCastException
      // instead of reaching the missing-view exception; the same holds for every cast below.
      LinearLayout btnSubscribe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.catalogRecovery;
      // Fetched as a plain View because the included section is wrapped in its own binding rather
      // than cast to a widget type.
      View catalogRecovery = ViewBindings.findChildViewById(rootView, id);
      if (catalogRecovery == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run. If a later child is missing, it is dropped along with the exception.
      PaywallCatalogStatusBinding binding_catalogRecovery = PaywallCatalogStatusBinding.bind(catalogRecovery);

      id = R.id.crossBtn;
      ImageView crossBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.dotContainer;
      LinearLayout dotContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.feedbackViewPager;
      ViewPager2 feedbackViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (feedbackViewPager == null) {
        break missingId;
      }

      // main needs no lookup or null check because the root passed in is used directly. A root
      // that is not a LinearLayout fails this cast before the later children are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.premiumContentScroll;
      NestedScrollView premiumContentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (premiumContentScroll == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewPremiumSubscription;
      RecyclerView recyclerViewPremiumSubscription = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPremiumSubscription == null) {
        break missingId;
      }

      id = R.id.removeAds;
      TextView removeAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.shapeEnd;
      ImageView shapeEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeEnd == null) {
        break missingId;
      }

      id = R.id.shapeStart;
      ImageView shapeStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeStart == null) {
        break missingId;
      }

      id = R.id.subscriptionExplanationDes;
      TextView subscriptionExplanationDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExplanationDes == null) {
        break missingId;
      }

      id = R.id.subscriptionExplanationHeading;
      TextView subscriptionExplanationHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExplanationHeading == null) {
        break missingId;
      }

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.userGuideLayout;
      LinearLayout userGuideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userGuideLayout == null) {
        break missingId;
      }

      id = R.id.watchAdsText;
      TextView watchAdsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchAdsText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again and passed alongside
      // main, which points at the same object.
      return new FragmentSubscriptionBinding((LinearLayout) rootView, btnSubscribe,
          binding_catalogRecovery, crossBtn, dotContainer, feedbackViewPager, main, one,
          premiumContentScroll, rating, ratingLayout, recyclerViewPremiumSubscription, removeAds,
          shapeEnd, shapeStart, subscriptionExplanationDes, subscriptionExplanationHeading, three,
          two, upgrade, userGuideLayout, watchAdsText);
    }
    // id holds the lookup that failed. For example, if ratingLayout is absent, btnSubscribe
    // through rating pass and the message ends with id/ratingLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
