/*
 * Lists the reactions a character can show, with NONE meaning no reaction.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.type;

public enum StepUpCharacterReactionType {
    ANIMATION_HAPPY,
    ANIMATION_CRY,
    ANIMATION_NORMAL,
    NONE
}
