package com.velrarel.fantasyfootballfix.ui.main;

import app.analytics.AnalyticsTracker;

import com.velrarel.fantasyfootballfix.data.model.User;

import com.squareup.otto.Subscribe;

import events.LoginRequiredEvent;
import events.NoConnectionEvent;
import events.ReloadFinishedEvent;
import events.ReloadSquadRequest;
import events.ReloadStartedEvent;

import app.events.RefreshListEvent;
import app.migration.DataRepository;

import app.network.SyncRepository;

import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;

import app.squad.event.AllPriceChangePlayersLoadedEvent;
import app.squad.event.SquadReloadedEvent;
import app.squad.event.TokenLoadedEvent;

import app.squad.model.SquadReloadFailedEvent;
import app.squad.model.AllPriceChangePlayersFailedEvent;
import app.squad.model.TokenFailedEvent;

/**
 * Description of class: <b>MainPresenter<b/>
 */
public class MainPresenter extends MainPresenterBase {

    private final Bus eventBus;
    private final NetworkUtils networkMonitor;
    private final SyncRepository dataManager;
    private final DataRepository userStore;
    private final PreferenceStore sharedPreferencesManager;
    private final AnalyticsTracker analytics;
    private final com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter;

    /**
     * True only while a reload started by reloadSquad is running. The token, price change and
     * failure handlers ignore their events while it is false.
     */
    private boolean squadReloading;

    MainPresenter(MainView view, Bus eventBus, NetworkUtils networkMonitor,
                  SyncRepository dataManager, DataRepository userStore, PreferenceStore sharedPreferencesManager,
                  AnalyticsTracker analytics, com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter) {
        super(view);
        this.eventBus = eventBus;
        this.networkMonitor = networkMonitor;
        this.dataManager = dataManager;
        this.userStore = userStore;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.analytics = analytics;
        this.crashReporter = crashReporter;
    }

    // region Class helper methods

    /**
     * Description of method: <b>failSquadReload<b/>
     * Clears the loading flag, announces that the reload finished and updates the view.
     */
    private void failSquadReload() {
        squadReloading = false;
        eventBus.post(new ReloadFinishedEvent());
        view.hideLoading();
        view.showReloadSquadFailed();
    }

    /**
     * Description of method: <b>handleErrorCode<b/>
     * Handles the error response code sent from the backend.
     *
     * @param errorCode is the errorCode sent through as an event.
     */
    private void handleErrorCode(int errorCode) {
        // The 401 branch leaves squadReloading set, so the new token's TokenLoadedEvent resumes
        // the reload chain. Every other branch ends the reload.
        switch (errorCode) {
            case 400: // BAD REQUEST
                logging.Logger.log("Error with token on backend, logging user out");
                squadReloading = false;
                view.hideLoading();
                // Passes true to openLogin. The LoginRequiredEvent path through
                // getLoginMessage passes false.
                logout(true);
                break;
            case 401: // UNAUTHORIZED
                logging.Logger.log("Token expired on reload squad call, getting new Token...");
                final User user = userStore.getUser();
                if (user != null) {
                    dataManager.fetchToken(user.getEmail(), user.getPassword());
                } else {
                    eventBus.post(new LoginRequiredEvent());
                }
                break;
            // Same as failSquadReload, except that the default message is shown instead of the
            // reload failure.
            case 408: // REQUEST TIMEOUT
                squadReloading = false;
                eventBus.post(new ReloadFinishedEvent());
                view.hideLoading();
                view.showDefaultMessage();
                break;
            default:
                failSquadReload();
                break;
        }
    }

    /**
     * Sets crash report keys from the logged_in and remember_me flags. A remembered login with no
     * stored user posts LoginRequiredEvent instead of setting keys.
     */
    private void migrateSession() {
        if (sharedPreferencesManager.getBoolean("logged_in", false)) {
            if (sharedPreferencesManager.getBoolean("remember_me", false)) {
                final User user = userStore.getUser();
                if (user != null) {
                    crashReporter.setUserId(user.getEmail());
                    crashReporter.setCustomKey("remember_me", true);
                    crashReporter.setCustomKey("auth_user", true);
                } else {
                    eventBus.post(new LoginRequiredEvent());
                }
            } else {
                crashReporter.setCustomKey("remember_me", false);
                crashReporter.setCustomKey("auth_user", true);
            }
        } else {
            crashReporter.setCustomKey("auth_user", false);
        }

        // Reports the stored version once when the installed version changes.
        String previousVersionName = sharedPreferencesManager.getString("key_previous_version_code", "");
        // The local value stays empty after this write. The check below therefore also runs on
        // first launch and reports the value just written.
        if (previousVersionName.isEmpty())
            sharedPreferencesManager.putString("key_previous_version_code", "2.3.2.2");
        if (!previousVersionName.equals("2.3.2.2")) {
            crashReporter.setCustomKey("previous_version_name", sharedPreferencesManager.getString("key_previous_version_code", "NO_PREVIOUS_VERSION_NAME"));
            sharedPreferencesManager.putString("key_previous_version_code", "2.3.2.2");
        }
    }

    // endregion Class helper methods

    // region Presenter class methods

    @Override
    public void bind() {
        // Registering before migrateSession lets a LoginRequiredEvent posted there reach
        // getLoginMessage.
        eventBus.register(this);
        migrateSession();
    }

    @Override
    public void refresh() {
        ;
    }

    /**
     * Description of method: <b>unbind<b/>
     * This unregisters the presenter from the event bus.
     */
    @Override
    public void unbind() {
        eventBus.unregister(this);
    }

    /**
     * Description of method: <b>navigateToGameweekLive<b/>
     * Shows the start screen, depending on whether the user is logged in.
     */
    public void navigateToGameweekLive() {
        if (sharedPreferencesManager.getBoolean("logged_in", false)) {
            view.removeCurrentFragment();
            view.showGameweekLive();
        } else {
            view.showLoginRequiredForGameweekLive();
        }
    }

    /**
     * Description of method: <b>logout<b/>
     * Logs the logout to analytics, clears the stored user data and updates the view.
     */
    void logout(boolean enablePush) {
        // Picks the analytics event from logged_in before the stored user data is cleared.
        if (sharedPreferencesManager.getBoolean("logged_in", false)) {
            analytics.logLoggedOut();
        } else {
            analytics.logUnauthorisedLoginClick();
        }

        userStore.clearRealm();

        view.openLogin(enablePush);
    }

    // endregion Presenter class methods

    // region Bus subscribers

    @Subscribe
    public void getAllPlayerPriceChangesFailedEventMessage(AllPriceChangePlayersFailedEvent event) {
        // Failures that arrive outside a reload are dropped.
        if (squadReloading)
            handleErrorCode(event.statusCode);
    }

    @Subscribe
    public void getAllPlayerPriceChangesSuccessMessage(AllPriceChangePlayersLoadedEvent event) {
        // During a reload, price changes are the step before the squad reload. Outside one, only
        // the finish is announced.
        if (squadReloading)
            dataManager.reloadSquad();
        else
            eventBus.post(new ReloadFinishedEvent());
    }

    @Subscribe
    public void getLoginMessage(LoginRequiredEvent event) {
        logout(false);
    }

    /**
     * Unlike the other failure handlers, this runs whether or not a reload is in progress.
     */
    @Subscribe
    public void getReloadSquadDataFailedMessage(SquadReloadFailedEvent event) {
        handleErrorCode(event.statusCode);
    }

    @Subscribe
    public void getReloadSquadDataSuccessMessage(SquadReloadedEvent event) {
        squadReloading = false;
        eventBus.post(new ReloadFinishedEvent());
        eventBus.post(new RefreshListEvent());
        view.hideLoading();
    }

    @Subscribe
    public void getReloadSquadMessage(ReloadSquadRequest event) {
        // reloadSquad checks remember_me again, along with logged_in and connectivity.
        if (sharedPreferencesManager.getBoolean("remember_me", false))
            reloadSquad();
        else view.showLoginRequiredForForgottenUser();
    }

    @Subscribe
    public void getTokenFailedMessage(TokenFailedEvent event) {
        // A 401 on the token call means the stored credentials were refused. Fetching the token
        // again would be refused again, so the reload ends and login is required instead.
        if (squadReloading && event.statusCode == 401) {
            squadReloading = false;
            view.hideLoading();
            eventBus.post(new LoginRequiredEvent());
        } else if (squadReloading)
            handleErrorCode(event.statusCode);
    }

    @Subscribe
    public void getTokenSuccessMessage(TokenLoadedEvent event) {
        // The chain runs: fetchToken, then price changes, then dataManager.reloadSquad, ending in
        // SquadReloadedEvent.
        if (squadReloading)
            dataManager.loadAllPriceChangePlayers();
    }

    // endregion Bus subscribers

    // region Actions

    public void reloadSquad() {
        if (sharedPreferencesManager.getBoolean("logged_in", false)) {
            if (networkMonitor.isConnected()) {
                if (sharedPreferencesManager.getBoolean("remember_me", false)) {
                    // The flag is set before the token request so that its success or failure
                    // event passes the squadReloading checks.
                    eventBus.post(new ReloadStartedEvent());
                    squadReloading = true;
                    view.showLoading();
                    final User user = userStore.getUser();
                    if (user != null) {
                        dataManager.fetchToken(user.getEmail(), user.getPassword());
                    } else {
                        eventBus.post(new LoginRequiredEvent());
                    }
                } else {
                    view.showLoginRequiredForForgottenUser();
                }
            } else {
                // When offline, no reload is started and squadReloading keeps its current value.
                view.showNoNetworkConnection();
                eventBus.post(new NoConnectionEvent());
            }
        } else {
            view.showLoginRequiredForReloadSquad();
        }
    }

    public void navigateToRivals() {
        if (sharedPreferencesManager.getBoolean("logged_in", false)) {
            view.removeCurrentFragment();
            view.showRivals();
        } else {
            view.showLoginRequiredForRivals();
        }
    }

    // endregion Actions
}
