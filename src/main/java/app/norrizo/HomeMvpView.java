/*
 * View contract the home presenter drives: loading state, refresh indicator, load error, login and
 * offline feedback, and removing the reload snackbar.
 */
package app.norrizo;

import app.ui.base.LoadingView;

public interface HomeMvpView extends LoadingView {
    
    boolean isDataLoaded();
    
    void setRefreshing(boolean refreshing);
    
    void showLoadError();
    
    void showLoginScreen();
    
    void showOfflineMessage();
    
    void removeReloadSnackbar();
}
