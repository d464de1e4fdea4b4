/*
 * Implements the watchlist view by passing the presenter's outcomes to the user. Login, session,
 * limit and upgrade problems open an OK dialog through ErrorMessages, while generic and remove
 * errors show a short toast. showMySquad is handed to the parent price changes fragment. The
 * presenter is bound in onResume and unbound in onPause, so it is bound only while the fragment is
 * resumed.
 */
package app.watchlist;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.pricing.ErrorMessages;
import app.pricing.NetworkUtils;
import app.ui.binding.PriceChangeListBinding;

import com.velrarel.fantasyfootballfix.R;

import pricechanges.PriceChangesFragment;

/**
 * Carries the watchlist presenter while the price lists are shown, so that a row's star adds or
 * removes the player; it shows the presenter's messages. It is added without a container, so its
 * view never shows. Fields are package-visible for FragmentFieldInjectors.
 */
public class WatchlistFragment extends HiltFragmentBase<PriceChangeListBinding> implements WatchlistView {

    AnalyticsTracker tracker;
    NetworkUtils sessionChecker;
    WatchlistPresenter presenter;

    public WatchlistFragment() {
        super(PriceChangeListBinding::inflate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes the presenter to the star taps until onPause.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        // The presenter is released before the superclass pause runs, mirroring onResume, where it
        // is bound after super.onResume.
        presenter.unbind();
        super.onPause();
    }

    /**
     * The row's star changes at the tap, so there is no spinner of its own.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMySquad() {
        Fragment parent = getParentFragment();
        // When the parent is not a PriceChangesFragment, including when there is no parent, the
        // request is dropped.
        if (parent instanceof PriceChangesFragment) {
            ((PriceChangesFragment) parent).showMySquad();
        }
    }

    @Override
    public void showLoginRequired() {
        showMessage(R.string.please_login_watchlist_add);
    }

    @Override
    public void showLoginRequiredToRemove() {
        showMessage(R.string.please_login_watchlist_remove);
    }

    @Override
    public void showAddSessionExpired() {
        showMessage(R.string.watchlist_session_expired_message);
    }

    /**
     * Add and remove share the same session-expired text.
     */
    @Override
    public void showRemoveSessionExpired() {
        showMessage(R.string.watchlist_session_expired_message);
    }

    @Override
    public void showWatchlistLimit() {
        showMessage(R.string.watchlist_limit_message);
    }

    @Override
    public void showUpgradeRequired() {
        showMessage(R.string.watchlist_upgrade_message);
    }

    @Override
    public void showGenericError() {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // error arrives.
        Toast.makeText(requireContext(), R.string.default_error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRemoveError() {
        Toast.makeText(requireContext(), R.string.watchlist_remove_error_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dialog messages need the hosting activity, and requireActivity throws if the fragment is
     * detached.
     */
    private void showMessage(int messageResId) {
        ErrorMessages.showMessage(requireActivity(), getString(messageResId));
    }
}
