/*
 * Immutable event carrying one flag for whether a pop-up should be shown, with value-based
 * equality so two events with the same flag compare equal and hash alike.
 */
package app.chat;

public final class TutorialStopLossViewEvent {
    private final boolean showPopUp;

    public TutorialStopLossViewEvent(final boolean showPopUp) {
        this.showPopUp = showPopUp;
    }

    public final boolean isShowPopUp() {
        return this.showPopUp;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-circuits to true; a null or any other type fails the instanceof test and
        // yields false.
        if (this != obj) {
            if (!(obj instanceof TutorialStopLossViewEvent)) {
                return false;
            } else {
                final TutorialStopLossViewEvent other = (TutorialStopLossViewEvent) obj;
                if (this.showPopUp != other.showPopUp) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false; the next step maps any nonzero value back to 1, so
        // the result is unchanged.
        int value = this.showPopUp ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "TutorialStopLossViewEvent(isShowPopUp=" + this.showPopUp + ")";
    }
}
