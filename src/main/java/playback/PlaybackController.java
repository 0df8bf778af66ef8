/*
 * Thin wrapper around an AnimationController built from the chart config and update listener:
 * pause stops it, destroy stops and then releases it, and setVolume passes the level on.
 */
package playback;

import animation.AnimationController;
import animation.AnimationHost;

import chart.ChartConfig;

public class PlaybackController {

    private AnimationController delegate;

    public PlaybackController(ChartConfig conf, AnimationHost.OnUpdateListener listener) {
        delegate = new AnimationController(conf, listener);
    }

    // リソースを破棄する
    public void destroy() {
        if (delegate != null) {
            delegate.stop();
            delegate.release();
        }
    }

    // 停止する
    public void pause() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    // 音量を設定する
    public void setVolume(float volumeLevel) {
        if (delegate != null) {
            delegate.setVolume(volumeLevel);
        }
    }
}
