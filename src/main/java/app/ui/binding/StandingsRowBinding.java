/*
 * Binds an already inflated standings row, a MaterialCardView with team and user names, gameweek
 * and total point title/value pairs, an expand icon and a user indicator, to typed fields. Only
 * bind is offered, so the caller supplies the card. bind looks up the eight children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;

public final class StandingsRowBinding implements ViewBinding {

    private final MaterialCardView rootView;

    @NonNull
    public final ImageView expandIcon;

    /**
     * Titles and values live in separate views, gwPointsTitle/gwPointsValue and
     * totalPointsTitle/totalPointsValue, and each is checked on its own.
     */
    @NonNull
    public final TextView gwPointsTitle;

    @NonNull
    public final TextView gwPointsValue;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup; only its absence
     * fails the bind.
     */
    @NonNull
    public final View isUserIndicator;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView totalPointsTitle;

    @NonNull
    public final TextView totalPointsValue;

    @NonNull
    public final TextView userName;

    private StandingsRowBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView expandIcon,
            @NonNull TextView gwPointsTitle,
            @NonNull TextView gwPointsValue,
            @NonNull View isUserIndicator,
            @NonNull TextView teamName,
            @NonNull TextView totalPointsTitle,
            @NonNull TextView totalPointsValue,
            @NonNull TextView userName
    ) {
        this.rootView = rootView;
        this.expandIcon = expandIcon;
        this.gwPointsTitle = gwPointsTitle;
        this.gwPointsValue = gwPointsValue;
        this.isUserIndicator = isUserIndicator;
        this.teamName = teamName;
        this.totalPointsTitle = totalPointsTitle;
        this.totalPointsValue = totalPointsValue;
        this.userName = userName;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingsRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run expandIcon, gwPointsTitle, gwPointsValue, isUserIndicator, teamName,
        // totalPointsTitle, totalPointsValue, userName. For example, a row missing teamName fails
        // after four successful lookups, with id left at teamName for the message.
        missingId:
        {
            id = R.id.expandIcon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.gwPointsTitle;
            TextView gwPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (gwPointsTitle == null) {
                break missingId;
            }

            id = R.id.gwPointsValue;
            TextView gwPointsValue = ViewBindings.findChildViewById(rootView, id);
            if (gwPointsValue == null) {
                break missingId;
            }

            id = R.id.isUserIndicator;
            View isUserIndicator = ViewBindings.findChildViewById(rootView, id);
            if (isUserIndicator == null) {
                break missingId;
            }

            id = R.id.teamName;
            TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.totalPointsTitle;
            TextView totalPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalPointsTitle == null) {
                break missingId;
            }

            id = R.id.totalPointsValue;
            TextView totalPointsValue = ViewBindings.findChildViewById(rootView, id);
            if (totalPointsValue == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The MaterialCardView cast comes after all eight lookups; a root of another type
            // throws ClassCastException here, not the missing-id error.
            return new StandingsRowBinding((MaterialCardView) rootView, expandIcon, gwPointsTitle, gwPointsValue, isUserIndicator, teamName, totalPointsTitle, totalPointsValue, userName);
        }
        // getResourceName renders the id as package:type/entry and throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
