package app.squad.model;

/**
 * Posted by SyncRepository when activating push notifications failed.
 */
public class PushNotificationActivationFailedEvent {
}
