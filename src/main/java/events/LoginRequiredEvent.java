package events;

/**
 * Posted when an action needs the user to log in again.
 */
public class LoginRequiredEvent {
}
