package app.di;

import com.velrarel.fantasyfootballfix.push_notifications.CustomGCMServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One service's component: the injector the messaging service's Hilt base casts it to.
 */
public abstract class ServiceComponentBase implements CustomGCMServiceInjector,
    ServiceComponent,
    GeneratedComponent {
}
