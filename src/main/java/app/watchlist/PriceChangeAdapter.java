/*
 * Shows one row per PriceChangePlayer in a RecyclerView and turns a tap on a row's player photo
 * into a watchlist add or remove request on the Otto bus. onCreateViewHolder gives each holder
 * this adapter, and the photo's click runs through onItemClick and handleClick into
 * toggleWatchlist. onBindViewHolder fills each row from the player at its position. Binding,
 * counting and the tap handler all read the same players list, and setPlayers and freeze change
 * later behaviour without notifying the RecyclerView.
 */
package app.watchlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PriceChangePlayerItemBinding;

import com.squareup.otto.Bus;
import app.pricing.PreferenceStore;
import app.pricing.NetworkUtils;
import app.pricing.ViewAnimator;

import app.watchlist.events.WatchlistAddRequest;
import app.watchlist.events.WatchlistRemoveRequest;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import java.util.List;

import timber.log.Timber;

public class PriceChangeAdapter extends RecyclerView.Adapter<PriceChangeAdapter.PriceChangeViewHolder> {

    private final Context context;
    /**
     * The caller's list is stored as given, not copied; setPlayers swaps it out, and row positions
     * index straight into it.
     */
    private List<PriceChangePlayer> players;

    private final Bus eventBus;
    private final NetworkUtils sessionChecker;
    private final PreferenceStore preferences;

    /**
     * Set by freeze() and never cleared; while true, a remove tap no longer tells the RecyclerView
     * the row was removed.
     */
    private boolean frozen;

    public PriceChangeAdapter(final Context context,
                              final Bus eventBus,
                              final List<PriceChangePlayer> players,
                              final NetworkUtils sessionChecker,
                              final PreferenceStore preferences ){

        this.context = context;
        this.eventBus = eventBus;
        this.players = players;
        this.sessionChecker = sessionChecker;
        this.preferences = preferences;
    }

    /**
     * Reads the player from the holder's current adapter position, not a stored one, so the tap
     * acts on the row that is shown now.
     */
    private void toggleWatchlist(final PriceChangeViewHolder holder){

        final int position = holder.getBindingAdapterPosition();

        // getBindingAdapterPosition returns NO_POSITION (-1) when the holder is no longer bound,
        // for example after its row was removed, so such a tap is dropped.
        if (position>=0) {

            final PriceChangePlayer selectedPlayer = players.get(position);

            // The tap does nothing unless preferences exist. The session checker decides between
            // a request with the player and one without (answered with the login message).
            if ( preferences!=null ) {
                // The branch follows the player's own isOnWatchlist value, which this method does
                // not change; the star is shown or hidden here before any reply to the request.
                if (!selectedPlayer.isOnWatchlist()) {
                    if (sessionChecker.isLoggedIn()) {
                        eventBus.post(new WatchlistAddRequest(selectedPlayer));
                        holder.watchlistIcon.setVisibility(View.VISIBLE);
                        ViewAnimator.animateIn(holder.watchlistIcon);
                    } else {
                        eventBus.post(new WatchlistAddRequest());
                    }

                } else {

                    if (sessionChecker.isLoggedIn()) {

                        holder.watchlistIcon.setVisibility(View.GONE);

                        // After freeze() notifyItemRemoved is no longer called. The star is still hidden and the
                        // remove request is still posted.
                        if(!frozen) {
                            notifyItemRemoved(holder.getBindingAdapterPosition());
                        }

                        // The request carries the player read before the notification, so it still
                        // names the tapped player after the row is gone from view.
                        eventBus.post(new WatchlistRemoveRequest(selectedPlayer));
                    } else {
                        eventBus.post(new WatchlistRemoveRequest());
                    }
                }
            }

        }

    }

    /**
     * Looks up the row's views once, at creation; only the player photo gets a click listener, so
     * taps elsewhere on the row do nothing.
     */
    public static class PriceChangeViewHolder extends RecyclerView.ViewHolder {

        ImageView playerPhoto;
        ImageView watchlistIcon;
        TextView nameText;
        TextView positionText;
        TextView percentText;
        ProgressBar progressBar;
        TextView rateText;
        ImageView trendIcon;
        TextView priceText;
        TextView daysText;

        private final PriceChangeAdapter adapter;

        PriceChangeViewHolder(final PriceChangePlayerItemBinding binding,
                              final PriceChangeAdapter adapter) {

            super(binding.getRoot());

            playerPhoto = binding.playerImage;
            // onItemClick ignores the clicked view and passes this holder on, and the holder's
            // current position then picks the player.
            playerPhoto.setOnClickListener(view -> onItemClick(adapter, view));
            watchlistIcon = binding.starIcon;
            nameText = binding.playerNameText;
            positionText = binding.positionText;
            percentText = binding.progressText;
            progressBar = binding.progressBar;
            rateText = binding.progressPerHourText;
            trendIcon = binding.progressArrow;
            priceText = binding.currentValueText;
            daysText = binding.changeTimeText;

            this.adapter = adapter;

        }

        private void onItemClick(final PriceChangeAdapter detectedAdapter,
                                 final View view){
            handleClick(detectedAdapter, this);
        }

    }

    /**
     * Maps the change-time count to a short label: 0 gives TNGT on a green background, 1 gives
     * TOM, 2 gives >2, and any other value, such as 3 or -1, logs an error and shows UNK.
     */
    private void bindDaysToChange(int daysToChange, PriceChangeViewHolder holder) {

        switch (daysToChange) {

            case 0:
                holder.daysText.setText("TNGT");
                holder.daysText.setBackgroundColor(ContextCompat.getColor(context, R.color.fff_bright_green));
                break;
            case 1:
                holder.daysText.setText("TOM");
                // Each non-zero case clears the background because holders are recycled, and a row
                // that once showed the green 0 label would otherwise keep it.
                holder.daysText.setBackground(null);
                break;
            case 2:
                holder.daysText.setText(">2");
                holder.daysText.setBackground(null);
                break;
            default:
                Timber.e("Not Receiving correct price change time from api");
                holder.daysText.setText("UNK");
                holder.daysText.setBackground(null);
                break;

        }

    }

    private static void handleClick(final PriceChangeAdapter adapter,
                                    final PriceChangeViewHolder holder){
        adapter.toggleWatchlist(holder);
    }

    @NonNull
    @Override
    public PriceChangeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                    final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(
                parent.getContext()
        );

        // attachToParent is false because the RecyclerView adds the row view itself; parent is
        // passed so the root's layout params are resolved.
        final PriceChangePlayerItemBinding binding = PriceChangePlayerItemBinding.inflate(
                layoutInflater,
                parent,
                false
        );

        return new PriceChangeViewHolder(binding, this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final PriceChangeViewHolder holder,
                                 final int position) {

        // position indexes the current players list directly, with no bounds check here.
        final PriceChangePlayer displayedPlayer = players.get(position);

        // An invalid player's row is left blank, so a recycled holder shows nothing of the
        // previous row's content.
        holder.itemView.setVisibility(displayedPlayer.isValid() ? View.VISIBLE : View.INVISIBLE);
        if( displayedPlayer.isValid() ) {

            // Load Player Image
            coil.Coil.imageLoader(context)
                    .enqueue(new coil.request.ImageRequest.Builder(context)
                            .data(displayedPlayer.getFullPhotoUrl())
                            .placeholder(R.drawable.emptyplayer_50)
                            .crossfade(true)
                            .target(holder.playerPhoto)
                            .build()
                    );

            // Configure watchlist star visibility
            if(displayedPlayer.isOnWatchlist()){
                // The star is set on every bind, both ways, so a recycled holder never keeps a
                // star from another player.
                holder.watchlistIcon.setVisibility(View.VISIBLE);
            } else {
                holder.watchlistIcon.setVisibility(View.GONE);
            }

            // Bind Name and Position
            holder.nameText.setText(displayedPlayer.getKnownName());
            holder.positionText.setText(displayedPlayer.getPositionName());

            // Bind Price Progress to Percentage
            holder.percentText.setText(displayedPlayer.getPriceProgress() +"%");
            // The bar takes an int, so a fractional progress is truncated toward zero, e.g. 57.9
            // becomes 57, while the text above shows the full value.
            holder.progressBar.setProgress((int) displayedPlayer.getPriceProgress());

            holder.rateText.setText(displayedPlayer.getPriceProgressRate()+"%");

            // Only a strictly positive rate gets the green rise arrow; a rate of 0 falls through
            // to the red fall arrow. Each branch sets both icon and tint, so a recycled arrow
            // cannot keep the other colour.
            if (displayedPlayer.getPriceProgressRate()>0) {

                holder.trendIcon.setImageResource(R.drawable.ic_price_rise);
                ImageViewCompat.setImageTintList(
                        holder.trendIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fff_bright_green))
                );
            } else {
                holder.trendIcon.setImageResource(R.drawable.ic_price_fall);
                ImageViewCompat.setImageTintList(
                        holder.trendIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fff_bright_red))
                );
            }

            holder.priceText.setText(String.valueOf(displayedPlayer.getPrice()));

            bindDaysToChange(displayedPlayer.getDaysToChange(), holder);
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public void freeze() {
         frozen = true;
    }

    /**
     * Only swaps the reference and makes no notify call, so rows already drawn stay as they are
     * until the RecyclerView is told to refresh.
     */
    public void setPlayers(final List<PriceChangePlayer> newPlayers) {
         players = newPlayers;
    }

}
