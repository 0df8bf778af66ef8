package app.chat;

/**
 * Posted when a column video has been downloaded; the study screen resumes its video tutorial info.
 */
public final class ColumnUpdatedEvent {
}
