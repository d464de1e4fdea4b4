package app.di;

import app.hilt.base.ViewComponentInjector;
import app.norrizo.HomeInjector;
import app.squad.ui.SquadFragmentInjector;
import app.ui.blog.BlogFragment_GeneratedInjector;
import app.vellario.VellaRioInjector;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationsFragmentInjector;
import com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchFragment_GeneratedInjector;
import com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeFragment_GeneratedInjector;
import injectors.RivalsFragmentInjector;
import livestats.LiveStatsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One fragment's component: the injectors the fragments' Hilt bases cast it to, and their view
 * model factory.
 */
public abstract class FragmentComponentBase implements app.ui.fragment.AllPlayersFragmentInjector,
    HomeInjector,
    VellaRioInjector,
    app.event.ui.ComponentInjector,
    SquadFragmentInjector,
    app.watchlist.FragmentInjector,
    app.teamfragment.ComponentInjector,
    BlogFragment_GeneratedInjector,
    PushNotificationsFragmentInjector,
    RivalsFragmentInjector,
    RivalsSearchFragment_GeneratedInjector,
    LiveStatsFragmentInjector,
    UpgradeFragment_GeneratedInjector,
    ViewComponentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
