/*
 * Lists the playback speeds. Each carries a double multiplier, from 0.5 up to 4.0, which getSpeed
 * returns.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * ゲームの再生速度
 *
 */
public enum StepUpGameSpeed {
    HALF_SPEED(0.5), NORMAL_SPEED(1.0), SPEED_2X(2.0), SPEED_3X(3.0), SPEED_4X(4.0);

    private final double speed;

    private StepUpGameSpeed(double speed) {
        this.speed = speed;
    }

    public final double getSpeed() {
        return this.speed;
    }
}
