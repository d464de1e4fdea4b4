/*
 * Shows one football fixture as a Groupie list row, filling the item_match layout from a Match
 * through a MatchViewHolder built from the view binding. Before kickoff, the row shows only the
 * badges, the short team names and the date. Once the match has started, it also shows the score,
 * time played, bonus players and expected goals, and the expanded flag decides whether the goal,
 * assist and stat rows appear. Tapping a started row plays an arrow animation and passes the item,
 * its match and the holder to the ExpandListener; nothing in this class writes expanded.
 */
package app.ui.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.ui.binding.MatchStatsBinding;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.data.model.Match;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Wraps one Match for the life of the item; expanded is the only mutable field and is public, and
 * bind and toggleExpand only read it.
 */
public class MatchItemModel extends Item<MatchItemModel.MatchViewHolder> {
    private final Match match;
    public boolean expanded;
    private final ExpandListener listener;
    /**
     * Formats expected goals with at most one decimal place and no trailing zero, so 2.0 prints as
     * 2, and 1.25 prints as 1.2 under DecimalFormat's default half-even rounding.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public MatchItemModel(Match match, ExpandListener listener) {
        this.match = match;
        this.listener = listener;
    }

    @Override
    public MatchViewHolder createViewHolder(View view) {
        return new MatchViewHolder(MatchStatsBinding.bind(view));
    }

    /**
     * The match code serves as the stable row id, so Groupie pairs old and new items by code and
     * then asks hasSameContentAs whether the row must be rebound.
     */
    @Override
    public long getId() {
        return match.getCode();
    }

    @Override
    public int getLayout() {
        return R.layout.item_match;
    }

    /**
     * Compares the displayed match fields one at a time and returns false at the first difference;
     * expanded, bonus points and player stats are not part of the comparison, so a change only in
     * those does not count as a content change here.
     */
    @Override
    public boolean hasSameContentAs(Item other) {
        if (this == other) return true;

        // An exact class match, not instanceof, so a subclass never compares equal and the cast
        // below cannot fail.
        if (getClass() != other.getClass()) return false;

        MatchItemModel that = (MatchItemModel) other;
        Match otherMatch = that.match;
        if (!(match.getHomeScore() == otherMatch.getHomeScore())) return false;
        // Objects.equals counts two nulls as equal and otherwise uses each type's own equals.
        if (!Objects.equals(match.getHomeTeam(), otherMatch.getHomeTeam())) return false;
        if (!Objects.equals(match.getHomeStats(), otherMatch.getHomeStats())) return false;
        if (!(match.getAwayScore() == otherMatch.getAwayScore())) return false;
        if (!Objects.equals(match.getAwayTeam(), otherMatch.getAwayTeam())) return false;
        if (!Objects.equals(match.getAwayStats(), otherMatch.getAwayStats())) return false;
        if (!Objects.equals(match.getDate(), otherMatch.getDate())) return false;
        if (!Objects.equals(match.getKickOff(), otherMatch.getKickOff())) return false;
        if (!Objects.equals(match.getKickOffTime(), otherMatch.getKickOffTime())) return false;
        if (!Objects.equals(match.getTimePlayed(), otherMatch.getTimePlayed())) return false;
        return (match.isStarted() == otherMatch.isStarted());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(MatchViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Both badges load through Coil's shared loader; each request targets its own ImageView
        // and fades the image in when it arrives.
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest homeBadgeRequest = new ImageRequest.Builder(context)
                .data(match.getHomeTeam()
                        .getBadgeUrl())
                .crossfade(true)
                .target(holder.homeBadge)
                .build();
        ImageRequest awayBadgeRequest = new ImageRequest.Builder(context)
                .data(match.getAwayTeam()
                        .getBadgeUrl())
                .crossfade(true)
                .target(holder.awayBadge)
                .build();
        imageLoader.enqueue(homeBadgeRequest);
        imageLoader.enqueue(awayBadgeRequest);

        holder.homeName.setText(match.getHomeTeam().getShortName());
        holder.awayName.setText(match.getAwayTeam().getShortName());

        // Started matches fill the score, stats and bonus views; the else branch hides every
        // optional group and shows the date in the time slot instead.
        if (match.isStarted()) {
            holder.bonusGroup.setVisibility(View.VISIBLE);
            holder.expandArrow.setVisibility(View.VISIBLE);

            // Collapsed rows keep the bonus group and the arrow visible but hide goals, assists
            // and stats.
            if (!expanded) {
                holder.goalsGroup.setVisibility(View.GONE);
                holder.assistsGroup.setVisibility(View.GONE);
                holder.statsGroup.setVisibility(View.GONE);
            }
            else {
                // When expanded, the goals and assists rows appear only if either side has at
                // least one entry, while the stats row always appears.
                if (match.getPlayerStats().getHomeGoals().size() > 0 || match.getPlayerStats().getAwayGoals().size() > 0)
                    holder.goalsGroup.setVisibility(View.VISIBLE);
                else
                    holder.goalsGroup.setVisibility(View.GONE);
                if (match.getPlayerStats().getHomeAssists().size() > 0 || match.getPlayerStats().getAwayAssists().size() > 0)
                    holder.assistsGroup.setVisibility(View.VISIBLE);
                else
                    holder.assistsGroup.setVisibility(View.GONE);
                holder.statsGroup.setVisibility(View.VISIBLE);
            }

            String homeExpGoalsText = decimalFormat.format(match.getHomeStats().getExpGoals());
            holder.homeExpGoals.setText(homeExpGoalsText);
            String awayExpGoalsText = decimalFormat.format(match.getAwayStats().getExpGoals());
            holder.awayExpGoals.setText(awayExpGoalsText);

            holder.homeScore.setText(String.valueOf(match.getHomeScore()));
            holder.awayScore.setText(String.valueOf(match.getAwayScore()));
            // The text is lowercased before comparing, so Full-Time or FULL-TIME also show the
            // short ft string; any other value is shown exactly as given.
            if ("full-time".equals(match.getTimePlayed().toLowerCase())) {
                holder.timePlayed.setText(R.string.ft);
            } else {
                holder.timePlayed.setText(match.getTimePlayed());
            }
            holder.bonus3.setText(match.getBonusPoints().getBonus3String());
            holder.bonus2.setText(match.getBonusPoints().getBonus2String());
            holder.bonus1.setText(match.getBonusPoints().getBonus1String());
            holder.homeScorers.setText(match.getPlayerStats().getHomeScorersString());
            holder.awayScorers.setText(match.getPlayerStats().getAwayScorersString());
            holder.homeAssisters.setText(match.getPlayerStats().getHomeAssistersString());
            holder.awayAssisters.setText(match.getPlayerStats().getAwayAssistersString());


            // The percentage is printed with a % sign, and the int cast truncates it for the bar,
            // so 55.9 sets progress 55.
            holder.homePossession.setText(match.getHomeStats().getPossessionPercentage() + "%");
            holder.awayPossession.setText(match.getAwayStats().getPossessionPercentage() + "%");
            holder.possessionBar.setProgress((int) match.getHomeStats().getPossessionPercentage());

            holder.homeShots.setText(String.valueOf(match.getHomeStats().getShots()));
            holder.awayShots.setText(String.valueOf(match.getAwayStats().getShots()));
            // The bar shows the home share of all shots: 6 home and 4 away give a scale of 100 /
            // 10 = 10 and progress 60. With no shots at all, the float division yields Infinity, 0
            // times Infinity is NaN, and the int cast turns NaN into 0.
            float shotsScale = (float) 100 / (match.getHomeStats().getShots() + match.getAwayStats().getShots());
            holder.shotsBar.setProgress((int) (match.getHomeStats().getShots() * shotsScale));

            holder.homeShotsOnTarget.setText(String.valueOf(match.getHomeStats().getShotsOnTarget()));
            holder.awayShotsOnTarget.setText(String.valueOf(match.getAwayStats().getShotsOnTarget()));
            // The same home-share scaling applies to shots on target: 3 and 1 give a scale of 25
            // and progress 75, and truncation makes 2 of 3 come out as 66.
            float shotsOnTargetScale = (float) 100 / (match.getHomeStats().getShotsOnTarget() + match.getAwayStats().getShotsOnTarget());
            holder.shotsOnTargetBar.setProgress((int) (match.getHomeStats().getShotsOnTarget() * shotsOnTargetScale));

            // The listener is reattached on every bind because views are recycled between items;
            // it calls back into this item, so the arrow animation follows this item's expanded
            // value.
            holder.itemView.setOnClickListener(view -> {
                onExpandClick(holder, view);
            });
        } else {
            holder.bonusGroup.setVisibility(View.GONE);
            holder.goalsGroup.setVisibility(View.GONE);
            holder.assistsGroup.setVisibility(View.GONE);
            holder.statsGroup.setVisibility(View.GONE);
            holder.expandArrow.setVisibility(View.GONE);

            holder.timePlayed.setText(match.getDate());
            // Clearing the listener stops a recycled view from keeping the click handler of a
            // started match it showed earlier.
            holder.itemView.setOnClickListener(null);
        }
    }

    private void onExpandClick(MatchViewHolder holder, View view) {
        toggleExpand(this, holder, view);
    }

    /**
     * Picks the expand animation while collapsed and the collapse animation while expanded,
     * creating a fresh drawable each time so it plays from its first frame. If create returns
     * null, the arrow image is cleared and nothing plays. The listener is called afterwards with
     * the item, its match and the holder; expanded is left unchanged here.
     */
    private void toggleExpand(MatchItemModel model, MatchViewHolder holder, View view) {
        if (!expanded) {
            AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(holder.itemView.getContext(), R.drawable.expand_arrow);
            holder.expandArrow.setImageDrawable(drawable);
            if (drawable != null) {
                drawable.start();
            }
        }
        else {
            AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(holder.itemView.getContext(), R.drawable.collapse_arrow);
            holder.expandArrow.setImageDrawable(drawable);
            if (drawable != null) {
                drawable.start();
            }
        }
        model.listener.onExpandToggled(model, model.match, holder);
    }

    /**
     * Callback for taps on a started match; it runs after the arrow animation has begun and
     * receives the holder that was just bound.
     */
    public interface ExpandListener {
        void onExpandToggled(MatchItemModel matchItemModel, Match match, MatchViewHolder holder);
    }

    /**
     * Caches every view that bind touches, copied once from the binding so binding a row needs no
     * view lookups; only the three groups are public, so they are the only ones reachable from
     * outside this package.
     */
    public static class MatchViewHolder extends GroupieViewHolder {
        public Group assistsGroup;
        public Group goalsGroup;
        public Group statsGroup;
        TextView awayAssisters;
        TextView homeAssisters;
        ImageView awayBadge;
        TextView awayExpGoals;
        TextView awayName;
        TextView awayScore;
        TextView bonus1;
        TextView bonus2;
        TextView bonus3;
        Group bonusGroup;
        ImageView expandArrow;
        TextView awayScorers;
        TextView homeScorers;
        ImageView homeBadge;
        TextView homeExpGoals;
        TextView homeName;
        TextView homeScore;
        TextView timePlayed;
        TextView awayPossession;
        TextView homePossession;
        ProgressBar possessionBar;
        TextView awayShots;
        TextView homeShots;
        TextView awayShotsOnTarget;
        TextView homeShotsOnTarget;
        ProgressBar shotsOnTargetBar;
        ProgressBar shotsBar;

        MatchViewHolder(MatchStatsBinding binding) {
            super(binding.getRoot());
            this.assistsGroup = binding.assistsGroup;
            this.goalsGroup = binding.goalsGroup;
            this.statsGroup = binding.statsGroup;
            this.awayAssisters = binding.assistsAwayPlayers;
            this.homeAssisters = binding.assistsHomePlayers;
            this.awayBadge = binding.awayTeamBadge;
            this.awayExpGoals = binding.awayTeamExpg;
            this.awayName = binding.awayTeamName;
            this.awayScore = binding.awayTeamScore;
            this.bonus1 = binding.bonus1Players;
            this.bonus2 = binding.bonus2Players;
            this.bonus3 = binding.bonus3Players;
            this.bonusGroup = binding.bonusGroup;
            this.expandArrow = binding.expandArrow;
            this.awayScorers = binding.goalsAwayPlayers;
            this.homeScorers = binding.goalsHomePlayers;
            this.homeBadge = binding.homeTeamBadge;
            this.homeExpGoals = binding.homeTeamExpg;
            this.homeName = binding.homeTeamName;
            this.homeScore = binding.homeTeamScore;
            // The kick-off time view is the row's status slot: bind writes the date, the time
            // played or the ft string into it.
            this.timePlayed = binding.kickOffTime;
            this.awayPossession = binding.possessionAway;
            this.homePossession = binding.possessionHome;
            this.possessionBar = binding.possessionProgressBar;
            this.awayShots = binding.shotsAway;
            this.homeShots = binding.shotsHome;
            this.awayShotsOnTarget = binding.shotsOnTargetAway;
            this.homeShotsOnTarget = binding.shotsOnTargetHome;
            this.shotsOnTargetBar = binding.shotsOnTargetProgressBar;
            this.shotsBar = binding.shotsProgressBar;
        }
    }
}
