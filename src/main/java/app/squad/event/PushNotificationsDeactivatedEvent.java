package app.squad.event;

/**
 * Posted by SyncRepository when push notifications were deactivated.
 */
public class PushNotificationsDeactivatedEvent {
}
