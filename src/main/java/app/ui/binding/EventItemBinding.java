/*
 * Binds the event_item layout, a RelativeLayout holding three text views and an icon LinearLayout,
 * to typed fields. inflate builds the tree and passes it to bind. bind looks the four children up
 * in a fixed order and either returns a fully populated binding or throws, naming the first
 * missing id, so no field is left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class EventItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final TextView eventItemIcon;

    @NonNull
    public final TextView eventItemMins;

    @NonNull
    public final TextView eventItemText;

    @NonNull
    public final LinearLayout iconLayout;

    private EventItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView eventItemIcon,
            @NonNull TextView eventItemMins,
            @NonNull TextView eventItemText,
            @NonNull LinearLayout iconLayout
    ) {
        this.rootView = rootView;
        this.eventItemIcon = eventItemIcon;
        this.eventItemMins = eventItemMins;
        this.eventItemText = eventItemText;
        this.iconLayout = iconLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets the parent supply layout params, and
        // makes the call return the item root rather than the parent, which is what bind needs;
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.event_item, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the lookup in progress, so a break from any check leaves the failing
        // id for the message below; for example, if event_item_mins is missing, event_item_text
        // and icon_layout are never searched and the message names event_item_mins.
        missingId:
        {
            id = R.id.event_item_icon;
            TextView eventItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (eventItemIcon == null) {
                break missingId;
            }

            id = R.id.event_item_mins;
            TextView eventItemMins = ViewBindings.findChildViewById(rootView, id);
            if (eventItemMins == null) {
                break missingId;
            }

            id = R.id.event_item_text;
            TextView eventItemText = ViewBindings.findChildViewById(rootView, id);
            if (eventItemText == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            return new EventItemBinding((RelativeLayout) rootView, eventItemIcon, eventItemMins, eventItemText, iconLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
