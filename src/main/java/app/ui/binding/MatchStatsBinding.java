/*
 * Binds a match statistics layout whose root is a ConstraintLayout and turns each required child
 * view into a typed public field. The static bind method looks up every child id in a fixed order.
 * It stops at the first id it cannot find and throws with that id's resource name; otherwise it
 * passes every found view to the private constructor. The object keeps only final references, so
 * callers read fields such as the scores, team names, progress bars and groups directly and fill
 * them in themselves. getRoot returns the same view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

/**
 * Holds one final reference per bound view and no other state, so an instance reflects exactly the
 * view tree it was bound to. Rebinding a different tree needs a new instance from bind.
 */
public final class MatchStatsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is private and read only through
   * getRoot, while statsLayout exposes the same object publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assistsAwayPlayers;

  /**
   * A ConstraintLayout Barrier is a helper that other views are positioned against, based on the
   * edges of the views it references; it has an id in the layout, so bind looks it up like any
   * other child.
   */
  @NonNull
  public final Barrier assistsBarrier;

  @NonNull
  public final View assistsDividerLeft;

  @NonNull
  public final View assistsDividerRight;

  /**
   * A ConstraintLayout Group applies its visibility to every view the layout lists in it, so
   * hiding this one hides that whole set without touching each member.
   */
  @NonNull
  public final Group assistsGroup;

  @NonNull
  public final TextView assistsHomePlayers;

  @NonNull
  public final TextView assistsTitle;

  @NonNull
  public final ImageView awayTeamBadge;

  @NonNull
  public final TextView awayTeamExpg;

  @NonNull
  public final TextView awayTeamExpgTitle;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final TextView bonus1;

  @NonNull
  public final View bonus1Divider;

  @NonNull
  public final TextView bonus1Players;

  @NonNull
  public final TextView bonus2;

  @NonNull
  public final TextView bonus2Players;

  @NonNull
  public final TextView bonus3;

  @NonNull
  public final View bonus3Divider;

  @NonNull
  public final TextView bonus3Players;

  /**
   * Like the other Group fields, setting this group's visibility carries over to the views it
   * references, which is how a whole block can be shown or hidden in one call.
   */
  @NonNull
  public final Group bonusGroup;

  @NonNull
  public final Barrier bonusPlayersBarrier;

  @NonNull
  public final View bonusTopDivider;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final View goalDividerLeft;

  @NonNull
  public final View goalDividerRight;

  @NonNull
  public final TextView goalsAwayPlayers;

  @NonNull
  public final Barrier goalsBarrier;

  @NonNull
  public final Group goalsGroup;

  @NonNull
  public final TextView goalsHomePlayers;

  @NonNull
  public final TextView goalsTitle;

  @NonNull
  public final ImageView homeTeamBadge;

  @NonNull
  public final TextView homeTeamExpg;

  @NonNull
  public final TextView homeTeamExpgTitle;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final TextView kickOffTime;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final TextView possessionAway;

  @NonNull
  public final TextView possessionHome;

  @NonNull
  public final ProgressBar possessionProgressBar;

  @NonNull
  public final TextView possessionTitle;

  @NonNull
  public final TextView scoreDivider;

  @NonNull
  public final TextView shotsAway;

  @NonNull
  public final TextView shotsHome;

  @NonNull
  public final TextView shotsOnTargetAway;

  @NonNull
  public final TextView shotsOnTargetHome;

  @NonNull
  public final ProgressBar shotsOnTargetProgressBar;

  @NonNull
  public final TextView shotsOnTargetTitle;

  @NonNull
  public final ProgressBar shotsProgressBar;

  @NonNull
  public final TextView shotsTitle;

  /**
   * The Space fields are empty spacing views; they are bound and required like the visible views,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final View statsDividerLeft;

  @NonNull
  public final View statsDividerRight;

  /**
   * Same Group behaviour as the other group fields; which views it covers is decided by the
   * layout, not by this class.
   */
  @NonNull
  public final Group statsGroup;

  @NonNull
  public final TextView statsTitle;

  private MatchStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assistsAwayPlayers, @NonNull Barrier assistsBarrier,
      @NonNull View assistsDividerLeft, @NonNull View assistsDividerRight,
      @NonNull Group assistsGroup, @NonNull TextView assistsHomePlayers,
      @NonNull TextView assistsTitle, @NonNull ImageView awayTeamBadge,
      @NonNull TextView awayTeamExpg, @NonNull TextView awayTeamExpgTitle,
      @NonNull TextView awayTeamName, @NonNull TextView awayTeamScore, @NonNull TextView bonus1,
      @NonNull View bonus1Divider, @NonNull TextView bonus1Players, @NonNull TextView bonus2,
      @NonNull TextView bonus2Players, @NonNull TextView bonus3, @NonNull View bonus3Divider,
      @NonNull TextView bonus3Players, @NonNull Group bonusGroup,
      @NonNull Barrier bonusPlayersBarrier, @NonNull View bonusTopDivider,
      @NonNull ImageView expandArrow, @NonNull View goalDividerLeft, @NonNull View goalDividerRight,
      @NonNull TextView goalsAwayPlayers, @NonNull Barrier goalsBarrier, @NonNull Group goalsGroup,
      @NonNull TextView goalsHomePlayers, @NonNull TextView goalsTitle,
      @NonNull ImageView homeTeamBadge, @NonNull TextView homeTeamExpg,
      @NonNull TextView homeTeamExpgTitle, @NonNull TextView homeTeamName,
      @NonNull TextView homeTeamScore, @NonNull TextView kickOffTime,
      @NonNull ConstraintLayout statsLayout, @NonNull TextView possessionAway,
      @NonNull TextView possessionHome, @NonNull ProgressBar possessionProgressBar,
      @NonNull TextView possessionTitle, @NonNull TextView scoreDivider,
      @NonNull TextView shotsAway, @NonNull TextView shotsHome, @NonNull TextView shotsOnTargetAway,
      @NonNull TextView shotsOnTargetHome, @NonNull ProgressBar shotsOnTargetProgressBar,
      @NonNull TextView shotsOnTargetTitle, @NonNull ProgressBar shotsProgressBar,
      @NonNull TextView shotsTitle, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull View statsDividerLeft, @NonNull View statsDividerRight,
      @NonNull Group statsGroup, @NonNull TextView statsTitle) {
    // Stored unchanged, with no copy or further cast, so getRoot returns the exact object bind
    // received.
    this.rootView = rootView;
    this.assistsAwayPlayers = assistsAwayPlayers;
    this.assistsBarrier = assistsBarrier;
    this.assistsDividerLeft = assistsDividerLeft;
    this.assistsDividerRight = assistsDividerRight;
    this.assistsGroup = assistsGroup;
    this.assistsHomePlayers = assistsHomePlayers;
    this.assistsTitle = assistsTitle;
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamExpg = awayTeamExpg;
    this.awayTeamExpgTitle = awayTeamExpgTitle;
    this.awayTeamName = awayTeamName;
    this.awayTeamScore = awayTeamScore;
    this.bonus1 = bonus1;
    this.bonus1Divider = bonus1Divider;
    this.bonus1Players = bonus1Players;
    this.bonus2 = bonus2;
    this.bonus2Players = bonus2Players;
    this.bonus3 = bonus3;
    this.bonus3Divider = bonus3Divider;
    this.bonus3Players = bonus3Players;
    this.bonusGroup = bonusGroup;
    this.bonusPlayersBarrier = bonusPlayersBarrier;
    this.bonusTopDivider = bonusTopDivider;
    this.expandArrow = expandArrow;
    this.goalDividerLeft = goalDividerLeft;
    this.goalDividerRight = goalDividerRight;
    this.goalsAwayPlayers = goalsAwayPlayers;
    this.goalsBarrier = goalsBarrier;
    this.goalsGroup = goalsGroup;
    this.goalsHomePlayers = goalsHomePlayers;
    this.goalsTitle = goalsTitle;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamExpg = homeTeamExpg;
    this.homeTeamExpgTitle = homeTeamExpgTitle;
    this.homeTeamName = homeTeamName;
    this.homeTeamScore = homeTeamScore;
    this.kickOffTime = kickOffTime;
    // Receives the same object as rootView, because bind passes the cast root for both arguments.
    this.statsLayout = statsLayout;
    this.possessionAway = possessionAway;
    this.possessionHome = possessionHome;
    this.possessionProgressBar = possessionProgressBar;
    this.possessionTitle = possessionTitle;
    this.scoreDivider = scoreDivider;
    this.shotsAway = shotsAway;
    this.shotsHome = shotsHome;
    this.shotsOnTargetAway = shotsOnTargetAway;
    this.shotsOnTargetHome = shotsOnTargetHome;
    this.shotsOnTargetProgressBar = shotsOnTargetProgressBar;
    this.shotsOnTargetTitle = shotsOnTargetTitle;
    this.shotsProgressBar = shotsProgressBar;
    this.shotsTitle = shotsTitle;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.statsDividerLeft = statsDividerLeft;
    this.statsDividerRight = statsDividerRight;
    this.statsGroup = statsGroup;
    this.statsTitle = statsTitle;
  }

  /**
   * Part of the ViewBinding contract: callers use this view to attach the bound layout, for
   * example as content or as a list item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Never null once constructed, since bind casts the given view and always passes it as the
    // first argument.
    return rootView;
  }

  /**
   * Resolves the ids one after another in the order written below, and for each one keeps going
   * only if a view was found. If every lookup succeeds it returns a new binding; if any lookup
   * yields null, control jumps past the labelled block and an exception is thrown, so a partial
   * binding is never returned. A root that is not a ConstraintLayout fails with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static MatchStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // A labelled block lets each failed lookup break out to the shared error path below; the local
    // variable id still holds the id that failed when the block is left.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found and the error path can report it.
      id = R.id.assists_away_players;
      // ViewBindings.findChildViewById searches the views below rootView for this id. Its return
      // type is inferred from the variable, so a view with this id but of another class fails with
      // a ClassCastException rather than reaching the null check.
      TextView assistsAwayPlayers = ViewBindings.findChildViewById(rootView, id);
      if (assistsAwayPlayers == null) {
        break missingId;
      }

      // Helper widgets are checked the same way as visible views; a layout that omits this Barrier
      // is treated as missing a required view.
      id = R.id.assists_barrier;
      Barrier assistsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (assistsBarrier == null) {
        break missingId;
      }

      id = R.id.assists_divider_left;
      View assistsDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (assistsDividerLeft == null) {
        break missingId;
      }

      id = R.id.assists_divider_right;
      View assistsDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (assistsDividerRight == null) {
        break missingId;
      }

      id = R.id.assists_group;
      Group assistsGroup = ViewBindings.findChildViewById(rootView, id);
      if (assistsGroup == null) {
        break missingId;
      }

      id = R.id.assists_home_players;
      TextView assistsHomePlayers = ViewBindings.findChildViewById(rootView, id);
      if (assistsHomePlayers == null) {
        break missingId;
      }

      id = R.id.assists_title;
      TextView assistsTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistsTitle == null) {
        break missingId;
      }

      id = R.id.away_team_badge;
      ImageView awayTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadge == null) {
        break missingId;
      }

      id = R.id.away_team_expg;
      TextView awayTeamExpg = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamExpg == null) {
        break missingId;
      }

      id = R.id.away_team_expg_title;
      TextView awayTeamExpgTitle = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamExpgTitle == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.away_team_score;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      // Lookups run strictly in source order, so when several ids are missing only the first one
      // is reported. For example, if bonus_2 and goals_title were both absent, the message would
      // name bonus_2, and goals_title would surface only after bonus_2 was added back.
      id = R.id.bonus_1;
      TextView bonus1 = ViewBindings.findChildViewById(rootView, id);
      if (bonus1 == null) {
        break missingId;
      }

      id = R.id.bonus_1_divider;
      View bonus1Divider = ViewBindings.findChildViewById(rootView, id);
      if (bonus1Divider == null) {
        break missingId;
      }

      id = R.id.bonus_1_players;
      TextView bonus1Players = ViewBindings.findChildViewById(rootView, id);
      if (bonus1Players == null) {
        break missingId;
      }

      id = R.id.bonus_2;
      TextView bonus2 = ViewBindings.findChildViewById(rootView, id);
      if (bonus2 == null) {
        break missingId;
      }

      id = R.id.bonus_2_players;
      TextView bonus2Players = ViewBindings.findChildViewById(rootView, id);
      if (bonus2Players == null) {
        break missingId;
      }

      id = R.id.bonus_3;
      TextView bonus3 = ViewBindings.findChildViewById(rootView, id);
      if (bonus3 == null) {
        break missingId;
      }

      id = R.id.bonus_3_divider;
      View bonus3Divider = ViewBindings.findChildViewById(rootView, id);
      if (bonus3Divider == null) {
        break missingId;
      }

      id = R.id.bonus_3_players;
      TextView bonus3Players = ViewBindings.findChildViewById(rootView, id);
      if (bonus3Players == null) {
        break missingId;
      }

      // Every lookup in this method ends in a null check with a break, so no bound view is
      // optional; each one is declared @NonNull for that reason.
      id = R.id.bonus_group;
      Group bonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroup == null) {
        break missingId;
      }

      id = R.id.bonus_players_barrier;
      Barrier bonusPlayersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bonusPlayersBarrier == null) {
        break missingId;
      }

      id = R.id.bonus_top_divider;
      View bonusTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopDivider == null) {
        break missingId;
      }

      // Views such as this arrow image are bound by id only; how they respond to taps or changes
      // is left entirely to the code that uses the binding.
      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.goal_divider_left;
      View goalDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (goalDividerLeft == null) {
        break missingId;
      }

      id = R.id.goal_divider_right;
      View goalDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (goalDividerRight == null) {
        break missingId;
      }

      id = R.id.goals_away_players;
      TextView goalsAwayPlayers = ViewBindings.findChildViewById(rootView, id);
      if (goalsAwayPlayers == null) {
        break missingId;
      }

      id = R.id.goals_barrier;
      Barrier goalsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (goalsBarrier == null) {
        break missingId;
      }

      id = R.id.goals_group;
      Group goalsGroup = ViewBindings.findChildViewById(rootView, id);
      if (goalsGroup == null) {
        break missingId;
      }

      id = R.id.goals_home_players;
      TextView goalsHomePlayers = ViewBindings.findChildViewById(rootView, id);
      if (goalsHomePlayers == null) {
        break missingId;
      }

      id = R.id.goals_title;
      TextView goalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalsTitle == null) {
        break missingId;
      }

      // The home team views are looked up after all the away team and goal views, which only
      // matters for which id is named when more than one is missing.
      id = R.id.home_team_badge;
      ImageView homeTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadge == null) {
        break missingId;
      }

      id = R.id.home_team_expg;
      TextView homeTeamExpg = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamExpg == null) {
        break missingId;
      }

      id = R.id.home_team_expg_title;
      TextView homeTeamExpgTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamExpgTitle == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.kick_off_time;
      TextView kickOffTime = ViewBindings.findChildViewById(rootView, id);
      if (kickOffTime == null) {
        break missingId;
      }

      // The root itself fills statsLayout, so no id is looked up here. The cast runs only after
      // every earlier lookup has passed, so a missing view before this point is reported first,
      // and a root of the wrong type then fails here with a ClassCastException.
      ConstraintLayout statsLayout = (ConstraintLayout) rootView;

      // Lookups continue against the same rootView, whose children are unaffected by the cast
      // above.
      id = R.id.possession_away;
      TextView possessionAway = ViewBindings.findChildViewById(rootView, id);
      if (possessionAway == null) {
        break missingId;
      }

      id = R.id.possession_home;
      TextView possessionHome = ViewBindings.findChildViewById(rootView, id);
      if (possessionHome == null) {
        break missingId;
      }

      id = R.id.possession_progress_bar;
      ProgressBar possessionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (possessionProgressBar == null) {
        break missingId;
      }

      id = R.id.possession_title;
      TextView possessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (possessionTitle == null) {
        break missingId;
      }

      id = R.id.score_divider;
      TextView scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.shots_away;
      TextView shotsAway = ViewBindings.findChildViewById(rootView, id);
      if (shotsAway == null) {
        break missingId;
      }

      id = R.id.shots_home;
      TextView shotsHome = ViewBindings.findChildViewById(rootView, id);
      if (shotsHome == null) {
        break missingId;
      }

      id = R.id.shots_on_target_away;
      TextView shotsOnTargetAway = ViewBindings.findChildViewById(rootView, id);
      if (shotsOnTargetAway == null) {
        break missingId;
      }

      id = R.id.shots_on_target_home;
      TextView shotsOnTargetHome = ViewBindings.findChildViewById(rootView, id);
      if (shotsOnTargetHome == null) {
        break missingId;
      }

      id = R.id.shots_on_target_progress_bar;
      ProgressBar shotsOnTargetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shotsOnTargetProgressBar == null) {
        break missingId;
      }

      id = R.id.shots_on_target_title;
      TextView shotsOnTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (shotsOnTargetTitle == null) {
        break missingId;
      }

      id = R.id.shots_progress_bar;
      ProgressBar shotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shotsProgressBar == null) {
        break missingId;
      }

      id = R.id.shots_title;
      TextView shotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (shotsTitle == null) {
        break missingId;
      }

      // The three Space views are required like the rest; each missing one aborts binding with its
      // own id in the message.
      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.stats_divider_left;
      View statsDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (statsDividerLeft == null) {
        break missingId;
      }

      id = R.id.stats_divider_right;
      View statsDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (statsDividerRight == null) {
        break missingId;
      }

      // The groups are checked like ordinary children; a Group's membership is not verified here,
      // only that a view with this id exists.
      id = R.id.stats_group;
      Group statsGroup = ViewBindings.findChildViewById(rootView, id);
      if (statsGroup == null) {
        break missingId;
      }

      // Last lookup: once it passes, every id has been found and the block ends in the return
      // below instead of falling through.
      id = R.id.stats_title;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the root is passed
      // twice, as rootView and again in the statsLayout position.
      return new MatchStatsBinding((ConstraintLayout) rootView, assistsAwayPlayers, assistsBarrier,
          assistsDividerLeft, assistsDividerRight, assistsGroup, assistsHomePlayers, assistsTitle,
          awayTeamBadge, awayTeamExpg, awayTeamExpgTitle, awayTeamName, awayTeamScore, bonus1,
          bonus1Divider, bonus1Players, bonus2, bonus2Players, bonus3, bonus3Divider, bonus3Players,
          bonusGroup, bonusPlayersBarrier, bonusTopDivider, expandArrow, goalDividerLeft,
          goalDividerRight, goalsAwayPlayers, goalsBarrier, goalsGroup, goalsHomePlayers,
          goalsTitle, homeTeamBadge, homeTeamExpg, homeTeamExpgTitle, homeTeamName, homeTeamScore,
          kickOffTime, statsLayout, possessionAway, possessionHome, possessionProgressBar,
          possessionTitle, scoreDivider, shotsAway, shotsHome, shotsOnTargetAway,
          shotsOnTargetHome, shotsOnTargetProgressBar, shotsOnTargetTitle, shotsProgressBar,
          shotsTitle, space1, space2, space3, statsDividerLeft, statsDividerRight, statsGroup,
          statsTitle);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // returns the full name in the form package:id/entry, for example package:id/stats_title when
    // the last lookup fails, and it throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a fully populated binding or an
    // exception that names the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
