/*
 * Main screen with a navigation drawer. It inflates the layout, binds the presenter, and adds
 * content fragments to main_layout_content in response to drawer callbacks and to MainView calls
 * from the presenter. viewState holds the drawer item id of the screen in view, and
 * previousViewState holds the one to return to after the loading dialog closes. Both are saved and
 * restored across recreation, and onCreate uses them to re-show the matching fragment unless it
 * survived under its tag.
 */
package com.velrarel.fantasyfootballfix.ui.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;
import app.fantasy.model.DrawerItem;
import app.norrizo.NorriZoFragment;
import app.migration.DataRepository;
import app.ui.binding.MainLayoutBinding;
import app.pricing.ErrorMessages;
import app.ui.blog.BlogFragment;
import app.ui.linkteam.LinkTeamBottomSheetDialogFragment;
import pricechanges.PriceChangesFragment;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import logging.AppLog;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationPermissionManager;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationsActivity;
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsFragment;
import com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeFragment;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import dialogs.LoadingDialogFragment;

import java.util.List;

public class MainActivity extends MainActivityBase implements MainView {

    MainPresenter presenter;
    AnalyticsTracker analytics;
    DataRepository preferences;
    PushNotificationPermissionManager notificationPermissions;
    /**
     * Drawer item id of the current screen. 0 means nothing recorded, and onCreate treats that as
     * the content screen.
     */
    private int viewState;
    /**
     * Screen to return to when the loading dialog closes. hideLoading() resets it to 0.
     */
    private int previousViewState;
    private MainLayoutBinding binding;

    private boolean isFragmentShown(String tag) {
        // Looks in both the platform and the support fragment managers for the tag.
        return getFragmentManager().findFragmentByTag(tag) != null ||
               getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Override
    public void openLogin(boolean relogin) {
        Intent intent = new Intent(this, LoginActivityCompose.class);
        intent.putExtra("relogin", relogin);
        startActivity(intent);
        // finish() closes this activity once login starts, so going back from login does not
        // return here.
        finish();
    }

    @Override
    public void hideLoading() {
        AppLog.debug("Removing loading dialog");
        // Restores the screen stored by showLoading() and reselects its drawer item, then clears
        // the stored value.
        viewState = previousViewState;
        selectCurrentDrawerItem();
        previousViewState = 0;
        Fragment loadingDialog = getSupportFragmentManager().findFragmentByTag("loading_dialog");
        if (loadingDialog != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(loadingDialog);
            // commitAllowingStateLoss lets the removal go through even after onSaveInstanceState,
            // where commit() would throw.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoading() {
        AppLog.debug("Showing loading dialog");
        // Example: with viewState CONTENT, a first call stores CONTENT and switches to the reload
        // id. A second call skips this block, so hideLoading() still returns to CONTENT rather
        // than staying on the reload item.
        if (viewState != DrawerItem.RELOAD_SQUAD.getItemId()) {
            previousViewState = viewState;
            viewState = DrawerItem.RELOAD_SQUAD.getItemId();
        }
        // The tag check stops a second loading dialog from stacking on the first.
        if (!isFragmentShown("loading_dialog")) {
            LoadingDialogFragment.newInstance().show(getSupportFragmentManager(), "loading_dialog");
        }
    }

    @Override
    public void showRivals() {
        AppLog.debug("Showing rivals");
        viewState = DrawerItem.RIVALS.getItemId();
        RivalsFragment rivalsFragment = RivalsFragment.newInstance();
        // Uses add() rather than replace(), so any fragment already in the container stays unless
        // it was removed first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_layout_content,
                        rivalsFragment,
                        "rivals")
                .commit();
    }

    @Override
    protected void onPriceChangesSelected() {
        analytics.logFeatureSelected("Price Change Predictor");
        // Removal comes first because the show methods add() to the container rather than replace
        // its content.
        removeCurrentFragment();
        showPriceChanges();
    }

    @Override
    protected void onContentSelected() {
        analytics.logFeatureSelected("Content");
        removeCurrentFragment();
        showBlog();
    }

    @Override
    protected void onGameweekLiveSelected() {
        analytics.logFeatureSelected("Gameweek Live");
        // Unlike price changes and content, this switch is left to the presenter.
        presenter.navigateToGameweekLive();
    }

    @Override
    protected void onLogoutSelected() {
        AppLog.info("Logout clicked");
        presenter.logout(false);
    }

    @Override
    protected void onMoreFixFeaturesSelected() {
        analytics.logFeatureSelected("20+ Features");
        // Opens the page in whatever app handles ACTION_VIEW for the URI.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.leaguehub.example/")));
    }

    @Override
    protected void onReloadSquadSelected() {
        AppLog.info("Reload Team clicked");
        analytics.logReloadTeam();
        presenter.reloadSquad();
    }

    @Override
    protected void onRivalsSelected() {
        analytics.logFeatureSelected("Fix Rivals");
        presenter.navigateToRivals();
    }

    @Override
    protected void onSettingsSelected() {
        AppLog.info("Push Notifications clicked");
        analytics.logFeatureSelected("Push Notifications");
        startActivity(new Intent(this, PushNotificationsActivity.class));
    }

    @Override
    public void showNoNetworkConnection() {
        Toast.makeText(this, getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReloadSquadFailed() {
        Toast.makeText(this, getString(R.string.reload_squad_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginRequiredForReloadSquad() {
        ErrorMessages.showMessage(this, getString(R.string.please_login_unauth_user_reload_squad));
    }

    @Override
    public void showLoginRequiredForForgottenUser() {
        ErrorMessages.showMessage(this, getString(R.string.please_login_forgotten_user_reload_squad));
    }

    @Override
    public void showLoginRequiredForGameweekLive() {
        ErrorMessages.showMessage(this, getString(R.string.login_for_gameweek_live));
    }

    @Override
    public void showDefaultMessage() {
        ErrorMessages.showDefaultMessage(this);
    }

    @Override
    public void showLoginRequiredForRivals() {
        ErrorMessages.showMessage(this, getString(R.string.login_for_rivals));
    }

    @Override
    public void showGameweekLive() {
        AppLog.debug("Showing gameweek live");
        viewState = DrawerItem.GAMEWEEK_LIVE.getItemId();
        NorriZoFragment norriZoFragment = NorriZoFragment.Companion.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_layout_content,
                        norriZoFragment,
                        "gameweek_live")
                .commit();
    }

    protected void onFragmentReset() {
        // Reset hook that asks the presenter to refresh.
        presenter.refresh();
    }

    private void onLinkTeamResult(String requestKey, Bundle result) {
        // A link-team result with result_link_team true logs out with the same call the drawer
        // logout uses. A missing key reads as false.
        if (result.getBoolean("result_link_team")) {
            presenter.logout(false);
        }
    }

    /**
     * Registered during field initialisation, before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new RequestPermission(), isGranted -> onNotificationPermissionResult(isGranted));

    // The permission result needs no handling.
    private static void onNotificationPermissionResult(Boolean isGranted) {
    }

    /**
     * No-op callback for notificationPermissions.checkAndRequest(), which takes functions returning Unit.
     */
    private static Unit doNothing() {
        return Unit.INSTANCE;
    }

    private Unit requestNotificationPermission() {
        // Callback passed to checkAndRequest. When run, it shows the system POST_NOTIFICATIONS
        // prompt.
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ComponentActivity.onCreate fires the context-available listener from MainActivityBase,
        // so the injected fields are set from this point on.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restored before the screen restore below reads viewState.
            viewState = savedInstanceState.getInt("viewState");
            previousViewState = savedInstanceState.getInt("previousViewState");
        }

        binding = MainLayoutBinding.inflate(getLayoutInflater());
        // Gives the inherited toolbar field the binding's toolbar before setContentView.
        toolbar = binding.toolbarLayout.toolbar;
        setContentView(binding.getRoot());

        // Runs after the layout is set and before the presenter binds.
        notificationPermissions.checkAndRequest(this, MainActivity::doNothing, this::requestNotificationPermission);

        presenter.bind();

        if (savedInstanceState != null) {
            // Restore correct main screen
            DrawerItem drawerItem = (this.viewState != 0) ?
                    DrawerItem.fromId(this.viewState) :
                    DrawerItem.CONTENT;
            // Only CONTENT, PRICE_CHANGES and GAMEWEEK_LIVE are re-shown here. Every restored id
            // still selects its drawer item below.
            switch (drawerItem) {

                case CONTENT:
                    if (!isFragmentShown("blog")) {
                        showBlog();
                    }
                    break;
                case PRICE_CHANGES:
                    if (!isFragmentShown("price_changes")) {
                        showPriceChanges();
                    }
                    break;
                case GAMEWEEK_LIVE:
                    if (!isFragmentShown("gameweek_live")) {
                        showGameweekLive();
                    }
                    break;
            }

            // Restore correct drawer item
            drawer.setSelection(this.viewState, false);
        } else {
            // A fresh start opens the blog unless a blog fragment is already present.
            if (!isFragmentShown("blog")) {
                showBlog();
            }
        }

        // Tied to this activity's lifecycle, it receives results posted under request_link_team.
        getSupportFragmentManager().setFragmentResultListener(
                "request_link_team",
                this,
                (requestKey, result) -> onLinkTeamResult(requestKey, result)
        );

        Bundle extras = getIntent().getExtras();
        // getBoolean returns false for a missing key, so the sheet opens only when the flag is
        // present and true.
        if (extras != null && extras.getBoolean("should_ask_to_link_team")) {
            showLinkTeamSheet();
            prefs.putBoolean("logged_in", true);
        }
    }

    private void showLinkTeamSheet() {
        new LinkTeamBottomSheetDialogFragment()
                .show(getSupportFragmentManager(),
                        "LinkTeamBottomSheetDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.bind() in onCreate.
        presenter.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this intent instead of the one that launched the
        // activity.
        setIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones onCreate reads back.
        outState.putInt("viewState", viewState);
        outState.putInt("previousViewState", previousViewState);
        super.onSaveInstanceState(outState);
    }

    public void selectCurrentDrawerItem() {
        drawer.setSelection(viewState, false);
    }

    public void showBlog() {
        AppLog.debug("Showing blog");
        viewState = DrawerItem.CONTENT.getItemId();
        BlogFragment blogFragment = BlogFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_layout_content,
                        blogFragment,
                        "blog")
                .commit();
    }

    @Override
    public void removeCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Removes only the first fragment in the manager's list, whatever its tag. With an empty
        // list it only logs.
        if (!fragments.isEmpty()) {
            AppLog.info("Removing fragment: %s", fragments.get(0).getTag());
            getSupportFragmentManager().beginTransaction()
                    .remove(fragments.get(0))
                    .commit();
        } else {
            AppLog.debug("No current fragment to remove");
        }
    }

    public void showPriceChanges() {
        AppLog.debug("Showing price changes");
        viewState = DrawerItem.PRICE_CHANGES.getItemId();
        PriceChangesFragment priceChangeFragment = PriceChangesFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_layout_content,
                        priceChangeFragment,
                        "price_changes")
                .commit();
    }

    public void showSnackbar(int resId, Object... args) {
        String message;
        // Only an explicit null array takes the plain-string path. A call with no arguments passes
        // an empty array and uses the formatting overload.
        if (args == null) {
            message = getString(resId);
        } else {
            message = getString(resId, args);
        }
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    public void showUpgradeScreen() {
        AppLog.debug("Showing upgrade screen");
        viewState = DrawerItem.UPGRADE.getItemId();
        UpgradeFragment upgradeFragment = UpgradeFragment.create();
        // Unlike the other screens, this transaction goes on the back stack, so Back pops it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_layout_content,
                        upgradeFragment,
                        "UpgradeFragment")
                .addToBackStack("UpgradeFragment")
                .commit();
    }

}
