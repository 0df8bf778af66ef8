package app.chat;

/**
 * Posted by the main screen after a mission, for campaign notices.
 */
public final class CampaignEventNotice {
}
