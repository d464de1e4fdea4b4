/*
 * Binds the item_rival_player layout, a TableRow showing two players side by side, to typed
 * fields. For each of player1 and player2 there is a LinearLayout container plus icon, image,
 * name, played-indicator and points views. inflate creates the row and hands it to bind, which
 * looks up all twelve children in a fixed order, the player1 set first, and throws on the first
 * missing id. Every lookup must succeed before the constructor runs, so a returned binding never
 * carries a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class RivalPlayerBinding implements ViewBinding {

    /**
     * The row itself; bind casts the passed view to TableRow, so binding a view of any other type
     * fails with a ClassCastException after all lookups succeed.
     */
    private final TableRow rootView;

    /**
     * The player1 and player2 fields mirror each other one for one, six views per side, in the
     * same order the constructor takes them.
     */
    @NonNull
    public final LinearLayout player1;

    @NonNull
    public final ImageView player1Icon;

    @NonNull
    public final ImageView player1Image;

    @NonNull
    public final TextView player1Name;

    @NonNull
    public final ImageView player1PlayedIndicator;

    @NonNull
    public final TextView player1Points;

    @NonNull
    public final LinearLayout player2;

    @NonNull
    public final ImageView player2Icon;

    @NonNull
    public final ImageView player2Image;

    @NonNull
    public final TextView player2Name;

    @NonNull
    public final ImageView player2PlayedIndicator;

    @NonNull
    public final TextView player2Points;

    /**
     * Private, so instances come only from bind, which first checks that all twelve children were
     * found.
     */
    private RivalPlayerBinding(
            @NonNull TableRow rootView,
            @NonNull LinearLayout player1,
            @NonNull ImageView player1Icon,
            @NonNull ImageView player1Image,
            @NonNull TextView player1Name,
            @NonNull ImageView player1PlayedIndicator,
            @NonNull TextView player1Points,
            @NonNull LinearLayout player2,
            @NonNull ImageView player2Icon,
            @NonNull ImageView player2Image,
            @NonNull TextView player2Name,
            @NonNull ImageView player2PlayedIndicator,
            @NonNull TextView player2Points
    ) {
        this.rootView = rootView;
        this.player1 = player1;
        this.player1Icon = player1Icon;
        this.player1Image = player1Image;
        this.player1Name = player1Name;
        this.player1PlayedIndicator = player1PlayedIndicator;
        this.player1Points = player1Points;
        this.player2 = player2;
        this.player2Icon = player2Icon;
        this.player2Image = player2Image;
        this.player2Name = player2Name;
        this.player2PlayedIndicator = player2PlayedIndicator;
        this.player2Points = player2Points;
    }

    @NonNull
    @Override
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static RivalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the row's root in the XML are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RivalPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is passed to the inflater so the call returns the row, not the parent; when
        // attaching is requested, addView below does it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rival_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RivalPlayerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and the labeled block lets every failed check jump to
        // the single error path below. For example, if player2Image is missing, eight lookups have
        // succeeded, player2Name onward are skipped, and the message names player2Image.
        missingId:
        {
            id = R.id.player1;
            LinearLayout player1 = ViewBindings.findChildViewById(rootView, id);
            if (player1 == null) {
                break missingId;
            }

            id = R.id.player1Icon;
            ImageView player1Icon = ViewBindings.findChildViewById(rootView, id);
            if (player1Icon == null) {
                break missingId;
            }

            id = R.id.player1Image;
            ImageView player1Image = ViewBindings.findChildViewById(rootView, id);
            if (player1Image == null) {
                break missingId;
            }

            id = R.id.player1Name;
            TextView player1Name = ViewBindings.findChildViewById(rootView, id);
            if (player1Name == null) {
                break missingId;
            }

            id = R.id.player1PlayedIndicator;
            ImageView player1PlayedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (player1PlayedIndicator == null) {
                break missingId;
            }

            id = R.id.player1Points;
            TextView player1Points = ViewBindings.findChildViewById(rootView, id);
            if (player1Points == null) {
                break missingId;
            }

            id = R.id.player2;
            LinearLayout player2 = ViewBindings.findChildViewById(rootView, id);
            if (player2 == null) {
                break missingId;
            }

            id = R.id.player2Icon;
            ImageView player2Icon = ViewBindings.findChildViewById(rootView, id);
            if (player2Icon == null) {
                break missingId;
            }

            id = R.id.player2Image;
            ImageView player2Image = ViewBindings.findChildViewById(rootView, id);
            if (player2Image == null) {
                break missingId;
            }

            id = R.id.player2Name;
            TextView player2Name = ViewBindings.findChildViewById(rootView, id);
            if (player2Name == null) {
                break missingId;
            }

            id = R.id.player2PlayedIndicator;
            ImageView player2PlayedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (player2PlayedIndicator == null) {
                break missingId;
            }

            id = R.id.player2Points;
            TextView player2Points = ViewBindings.findChildViewById(rootView, id);
            if (player2Points == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, so the constructor's
            // @NonNull parameters hold.
            return new RivalPlayerBinding((TableRow) rootView, player1, player1Icon, player1Image, player1Name, player1PlayedIndicator, player1Points, player2, player2Icon, player2Image, player2Name, player2PlayedIndicator, player2Points);
        }
        // getResourceName gives the full package:type/entry form, and itself throws
        // Resources.NotFoundException if the id is not known to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
