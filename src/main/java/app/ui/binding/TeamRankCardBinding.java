/*
 * Binds an already inflated team rank card to typed fields. The card is a MaterialCardView holding
 * two TableLayouts named team and subs, three divider views, a user indicator, an activated chip,
 * and a projected rank indicator, title and value. There is no inflate; callers pass the card to
 * bind, which resolves the ten children in a fixed order and throws on the first missing id, so a
 * returned binding never has a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;

public final class TeamRankCardBinding implements ViewBinding {

    private final MaterialCardView rootView;

    @NonNull
    public final TextView activatedChip;

    /**
     * The dividers and isUserIndicator are typed as plain View, so any view class with the right
     * id passes the lookup.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View isUserIndicator;

    @NonNull
    public final View midDivider;

    @NonNull
    public final ImageView projectedRankIndicator;

    @NonNull
    public final TextView projectedRankTitle;

    @NonNull
    public final TextView projectedRankValue;

    /**
     * team and subs are held as TableLayouts; rows added to them at run time are not held as
     * fields of this binding.
     */
    @NonNull
    public final TableLayout subs;

    @NonNull
    public final TableLayout team;

    @NonNull
    public final View topDivider;

    private TeamRankCardBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView activatedChip,
            @NonNull View bottomDivider,
            @NonNull View isUserIndicator,
            @NonNull View midDivider,
            @NonNull ImageView projectedRankIndicator,
            @NonNull TextView projectedRankTitle,
            @NonNull TextView projectedRankValue,
            @NonNull TableLayout subs,
            @NonNull TableLayout team,
            @NonNull View topDivider
    ) {
        this.rootView = rootView;
        this.activatedChip = activatedChip;
        this.bottomDivider = bottomDivider;
        this.isUserIndicator = isUserIndicator;
        this.midDivider = midDivider;
        this.projectedRankIndicator = projectedRankIndicator;
        this.projectedRankTitle = projectedRankTitle;
        this.projectedRankValue = projectedRankValue;
        this.subs = subs;
        this.team = team;
        this.topDivider = topDivider;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamRankCardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on a break, it names exactly the child that
        // failed.
        int id;
        // Lookup order is activatedChip, bottomDivider, isUserIndicator, midDivider,
        // projectedRankIndicator, projectedRankTitle, projectedRankValue, subs, team, topDivider.
        // For example, if subs is missing, seven lookups have succeeded, team and topDivider are
        // skipped, and id holds subs for the message.
        missingId:
        {
            id = R.id.activatedChip;
            TextView activatedChip = ViewBindings.findChildViewById(rootView, id);
            if (activatedChip == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.isUserIndicator;
            View isUserIndicator = ViewBindings.findChildViewById(rootView, id);
            if (isUserIndicator == null) {
                break missingId;
            }

            id = R.id.midDivider;
            View midDivider = ViewBindings.findChildViewById(rootView, id);
            if (midDivider == null) {
                break missingId;
            }

            id = R.id.projectedRankIndicator;
            ImageView projectedRankIndicator = ViewBindings.findChildViewById(rootView, id);
            if (projectedRankIndicator == null) {
                break missingId;
            }

            id = R.id.projectedRankTitle;
            TextView projectedRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (projectedRankTitle == null) {
                break missingId;
            }

            id = R.id.projectedRankValue;
            TextView projectedRankValue = ViewBindings.findChildViewById(rootView, id);
            if (projectedRankValue == null) {
                break missingId;
            }

            id = R.id.subs;
            TableLayout subs = ViewBindings.findChildViewById(rootView, id);
            if (subs == null) {
                break missingId;
            }

            id = R.id.team;
            TableLayout team = ViewBindings.findChildViewById(rootView, id);
            if (team == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the card cast happens here, so a root of
            // the wrong type throws ClassCastException rather than the missing-id error.
            return new TeamRankCardBinding((MaterialCardView) rootView, activatedChip, bottomDivider, isUserIndicator, midDivider, projectedRankIndicator, projectedRankTitle, projectedRankValue, subs, team, topDivider);
        }
        // getResourceName gives the package:type/entry form of the failing id and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
