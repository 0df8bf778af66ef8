/*
 * Lists the expressions a character can show, including animated ones and hiding.
 */
package app.quickmode;

public enum CharacterExpression {
    ANIMATION_HAPPY,
    ANIMATION_CRY,
    ANIMATION_NORMAL,
    NORMAL,
    HIDE
}
