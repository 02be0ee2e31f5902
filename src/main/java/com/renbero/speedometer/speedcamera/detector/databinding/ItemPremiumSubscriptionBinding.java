/*
 * Holds direct references to the views of the premium subscription item layout, each found by id
 * under the inflated root ConstraintLayout. bind looks up every required child in a fixed order
 * and throws on the first one that is absent. inflate inflates the layout and passes the view to
 * bind. There are no dirty flags and no rebinding; callers write to the views themselves.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbero.speedometer.speedcamera.detector.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPremiumSubscriptionBinding {

    public final LinearLayout card1;

    public final CheckBox checkbox;

    public final RelativeLayout outerLayout;

    public final AppCompatTextView percentOff;

    public final TextView recommendedText;

    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView subscriptionPrice;

    public final TextView subscriptionType;

    public final TextView subscriptionTypeTitle;

    public final TextView then;


    private ItemPremiumSubscriptionBinding(ConstraintLayout rootView, LinearLayout card1, CheckBox checkbox, RelativeLayout outerLayout, AppCompatTextView percentOff, TextView recommendedText, TextView subscriptionPrice, TextView subscriptionType, TextView subscriptionTypeTitle, TextView then) {
        this.rootView = rootView;
        this.card1 = card1;
        this.checkbox = checkbox;
        this.outerLayout = outerLayout;
        this.percentOff = percentOff;
        this.recommendedText = recommendedText;
        this.subscriptionPrice = subscriptionPrice;
        this.subscriptionType = subscriptionType;
        this.subscriptionTypeTitle = subscriptionTypeTitle;
        this.then = then;
    }

    /**
     * id is updated before each lookup, so when the chain stops it names the view that was being
     * searched for. For example, if card1 and checkbox are found but outer_layout is not, id holds
     * R.id.outer_layout and the exception message carries that resource name.
     */
    public static ItemPremiumSubscriptionBinding bind(View view) {
        int id = R.id.card1;
        // ViewBindings.findChildViewById searches the children of view, so the root's own id is
        // not among those checked.
        LinearLayout card1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card1);
        if (card1 != null) {
            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
            if (checkbox != null) {
                id = R.id.outer_layout;
                RelativeLayout outerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.outer_layout);
                if (outerLayout != null) {
                    id = R.id.percentOff;
                    AppCompatTextView percentOff = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.percentOff);
                    if (percentOff != null) {
                        id = R.id.recommendedText;
                        TextView recommendedText = (TextView) ViewBindings.findChildViewById(view, R.id.recommendedText);
                        if (recommendedText != null) {
                            id = R.id.subscriptionPrice;
                            TextView subscriptionPrice = (TextView) ViewBindings.findChildViewById(view, R.id.subscriptionPrice);
                            if (subscriptionPrice != null) {
                                id = R.id.subscription_type;
                                TextView subscriptionType = (TextView) ViewBindings.findChildViewById(view, R.id.subscription_type);
                                if (subscriptionType != null) {
                                    id = R.id.subscription_type_title;
                                    TextView subscriptionTypeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.subscription_type_title);
                                    if (subscriptionTypeTitle != null) {
                                        id = R.id.then;
                                        TextView then = (TextView) ViewBindings.findChildViewById(view, R.id.then);
                                        if (then != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type would throw
                                            // ClassCastException here.
                                            return new ItemPremiumSubscriptionBinding((ConstraintLayout) view, card1, checkbox, outerLayout, percentOff, recommendedText, subscriptionPrice, subscriptionType, subscriptionTypeTitle, then);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the saved id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemPremiumSubscriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to supply layout params, and the view is never attached here.
        // Attaching by hand below means bind always gets the inflated root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.item_premium_subscription, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
