/*
 * Holds the cues from one decode and returns that same list for any time, reporting a single event
 * at time 0 and no next event index.
 */
package subtitle.pgs;

import java.util.List;

import text.Subtitle;

/** A representation of a set of PGS events. */
final class PgsSubtitle implements Subtitle {

  private final List cues;

  public PgsSubtitle(List cues) {
    this.cues = cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

  @Override
  public int getEventCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public List getCues(long timeUs) {
    return cues;
  }

}
