package app.squad.event;

/**
 * Posted by SyncRepository when push notifications were activated.
 */
public class PushNotificationsActivatedEvent {
}
