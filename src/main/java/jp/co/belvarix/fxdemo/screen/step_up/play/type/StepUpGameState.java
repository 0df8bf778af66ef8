/*
 * Lists the game states, keeping a normal pause and a lifecycle pause as separate states.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * ゲームの状態
 *
 */
public enum StepUpGameState {
    LOADING, PLAYING, PAUSE, PAUSE_BY_LIFECYCLE, ENDED
}
