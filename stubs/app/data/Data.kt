// Stand-in for the in-app messaging SDK's data classes (not served) that its Koin module builds:
// each takes the optional parameter map and what it needs from the scope.
package app.data

import android.content.Context
import app.config.ConfigProvider
import app.core.CoreController
import app.core.SdkClient
import app.state.StateStore
import app.util.IntentLauncher
import app.view.ViewController
import org.koin.core.scope.Scope

class ContentRepository(val params: Map<*, *>?, val view: ViewController)

class ServiceClient(val params: Map<*, *>?, val intentLauncher: IntentLauncher, val client: SdkClient)

class DataLoader(val params: Map<*, *>?, val client: SdkClient)

class SearchRepository(val params: Map<*, *>?, val state: StateStore)

class SyncGateway(val params: Map<*, *>?, val state: StateStore, val view: ViewController)

class SyncService(val params: Map<*, *>?, val core: CoreController, val client: SdkClient)

class ContentProvider(val params: Map<*, *>?, val state: StateStore, val config: ConfigProvider)

class PresenterModel(val params: Map<*, *>?, val args: Args, val config: ConfigProvider, val state: StateStore) {
    class Args
}

class ContextStore(val params: Map<*, *>?, val context: Context, val scope: Scope)
