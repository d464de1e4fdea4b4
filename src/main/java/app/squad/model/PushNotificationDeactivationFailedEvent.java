package app.squad.model;

/**
 * Posted by SyncRepository when deactivating push notifications failed.
 */
public class PushNotificationDeactivationFailedEvent {
}
