package events;

/**
 * Asks MainPresenter to reload the squad.
 */
public class ReloadSquadRequest {
}
