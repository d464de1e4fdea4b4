package app.di;

import com.velrarel.fantasyfootballfix.ui.LauncherActivityInjector;
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityInjector;
import com.velrarel.fantasyfootballfix.ui.main.MainActivityInjector;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationsActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One activity's component: the injectors the activities' Hilt bases cast it to, their view model
 * factory and the builder of their fragments' components.
 */
public abstract class ActivityComponentBase implements LauncherActivityInjector,
    LoginActivityInjector,
    MainActivityInjector,
    PushNotificationsActivityInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
