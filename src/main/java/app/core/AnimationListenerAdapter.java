/*
 * Supplies empty start and repeat callbacks, so a subclass of this animation listener only has to
 * implement onAnimationEnd.
 */
package app.core;

import android.view.animation.Animation;

/**
 * アニメーションリスナーのアダプター
 * 共通処理を抽出
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
	@Override
	public void onAnimationStart(final Animation animation) {
		// デフォルトの実装（サブクラスでオーバーライド可能）
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
		// デフォルトの実装（サブクラスでオーバーライド可能）
	}
}
