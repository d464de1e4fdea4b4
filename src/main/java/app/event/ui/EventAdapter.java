/*
 * Binds a list of Event objects to RecyclerView rows built from EventItemBinding. Each row shows a
 * minute label, a bold uppercase header joined to the detail text, and a type badge.
 * EventType.fromId maps the event's type id to the badge code, its colours and the detail border.
 * The list is held by reference and never copied, so getItemCount follows whatever the caller's
 * list holds.
 */
package app.event.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fantasy.model.EventType;

import app.ui.binding.EventItemBinding;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.data.model.Event;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    private final List<Event> events;

    EventAdapter(List<Event> events) {
        this.events = events;
    }

    /**
     * Resolves a colour resource id and paints it over the drawable with SRC_ATOP, so the
     * drawable's shape stays and its colours are replaced.
     */
    private void tintDrawable(Context context, Drawable drawable, int color) {
        int actualColor = androidx.core.content.ContextCompat.getColor(context, color);
        drawable.setColorFilter(actualColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventItemBinding binding = EventItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EventViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Event event = events.get(position);
        Context context = holder.itemView.getContext();

        EventType eventType = EventType.fromId(event.getEventType());
        // Both branches set the text and the size, so a recycled holder never keeps the previous
        // row's minute. An unknown id gives null here, which is not FPL_ASSIST, so the minute is
        // shown at 12.
        if (eventType != EventType.FPL_ASSIST) {
            holder.minsText.setTextSize(12);
            holder.minsText.setText(String.valueOf(event.getMins()));
        } else {
            // Assists get an empty minute slot shrunk to size 2, so it takes almost no room.
            holder.minsText.setText("");
            holder.minsText.setTextSize(2f);
        }
        String header = (event.getEventLabel() + " - ").toUpperCase();
        String descr = event.getDetail();
        if (eventType == EventType.LINEUP) {
            // Lineup details carry " <br> " separators, which are turned into line breaks for the
            // TextView.
            descr = descr.replace(" <br> ", "\n");
        }
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(header).append(descr);
        // Span ranges come from the header length, for example label "Goal" gives header "GOAL - "
        // of length 7. With detail "Salah 23'" of length 9, bold and dark blue cover 0 to 7 and
        // body blue covers 7 to 16.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.fff_dark_blue)), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.fff_body_text_blue)), header.length(), header.length() + descr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.detailText.setText(str, TextView.BufferType.SPANNABLE);
        // fromId returns null for unknown ids. The badge is then blank and untinted and the border
        // plain, so a recycled holder shows nothing of the previous row's type.
        if (eventType != null) {
            holder.typeText.setText(eventType.getCode());
            holder.typeText.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), eventType.getColorRes()));
            // getIconRes() is resolved as a colour resource both here and for the emphasis stroke
            // below.
            tintDrawable(context, holder.typeText.getBackground(), eventType.getIconRes());

            // The cast requires the detail text's background to be a GradientDrawable; any other
            // background throws here.
            GradientDrawable drawable = (GradientDrawable) holder.detailText.getBackground();
            // Emphasised events get a border in the type's colour, others the plain body colour,
            // both 2 pixels wide.
            if (event.isEmphasis()) {
                drawable.setStroke(2, androidx.core.content.ContextCompat.getColor(context, eventType.getIconRes()));
            } else {
                drawable.setStroke(2, androidx.core.content.ContextCompat.getColor(context, R.color.fff_body_text_blue));
            }
        } else {
            holder.typeText.setText("");
            holder.typeText.getBackground().clearColorFilter();
            ((GradientDrawable) holder.detailText.getBackground()).setStroke(2, androidx.core.content.ContextCompat.getColor(context, R.color.fff_body_text_blue));
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Holds the badge, minute and detail views taken from the binding once, so binding does no
     * view lookups.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView minsText;
        TextView detailText;

        EventViewHolder(EventItemBinding binding) {
            super(binding.getRoot());
            this.typeText = binding.eventItemIcon;
            this.minsText = binding.eventItemMins;
            this.detailText = binding.eventItemText;
        }
    }
}
