/*
 * Two constants with no fields or behaviour; callers tell the lessons apart by identity.
 */
package tutorial;

/**
 * The tutorial lessons that get canned order responses: the basic trade lesson and the spread lesson.
 */
public enum StepUpChartFragment {
    BASIC,
    SPREAD
}
