/*
 * A single callback with no arguments; what reload rebuilds is left entirely to the implementing
 * screen.
 */
package app.campaign;

/**
 * Implemented by a host screen that rebuilds its content when the member's campaign state changes.
 */
public interface CampaignHost {
    void reload();
}
