/*
 * Decides whether a sync may start, using the network check and the sync repository's state; the
 * repository does the loading itself.
 */
package app.pricing;

import app.migration.DataRepository;
import app.network.SyncRepository;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;

/**
 * Starts the live data load for a screen that opens: latest events first, which the listening
 * presenter chains on. Offline, or while another load runs, it starts nothing. reset() (the
 * watchlist presenter calls it) has no effect: it leaves everything as it is.
 */
public class DataService {

    private final DataRepository dataRepository;
    private final SyncRepository syncRepository;
    private final NetworkUtils networkUtils;

    public DataService(DataRepository dataRepository, SyncRepository syncRepository, NetworkUtils networkUtils) {
        this.dataRepository = dataRepository;
        this.syncRepository = syncRepository;
        this.networkUtils = networkUtils;
    }

    public void observe() {
        // isConnected is checked first, so the repository state is read only when online.
        // loadLatestEvents is reached only when the state is exactly IDLE.
        if (networkUtils.isConnected() && syncRepository.getState() == ApiCallState.IDLE) {
            syncRepository.loadLatestEvents();
        }
    }

    public void reset() {
    }
}
