/*
 * Inflates or wraps the fragment_broker_ranking layout and exposes its views as typed final
 * fields, so callers do not repeat findViewById calls. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, casts it, and passes
 * them all to the private constructor. A single missing child stops construction with a
 * NullPointerException naming that id, so an instance exists only when every field is filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.AnimationTitleView;

public final class BrokerRankingBinding {
  /**
   * Same object that bind received; getRoot hands it back so the caller can place it in a view
   * hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton chatButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final AnimationTitleView animationTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private BrokerRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton chatButton, @NonNull ImageButton shareButton,
      @NonNull AnimationTitleView animationTitle, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatButton = chatButton;
    this.shareButton = shareButton;
    this.animationTitle = animationTitle;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // returning the layout's own root. With true it would return the parent, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_broker_ranking, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerRankingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below reports.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor call. Lookups
    // run in the listed order, so if btnChat and webView are both absent, id is R.id.btnChat when
    // the block exits and only that one is reported.
    missingId: {
      id = R.id.btnBack;
      // The cast throws ClassCastException, not the missing-view error, if a view with this id
      // exists but is not an ImageButton.
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageButton chatButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton shareButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.idAnimationTitle;
      AnimationTitleView animationTitle = (AnimationTitleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animationTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbarLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails after every lookup has
      // already succeeded.
      return new BrokerRankingBinding((ConstraintLayout) rootView, backButton, chatButton,
          shareButton, animationTitle, progressBar, toolbarLayout, titleText, webView);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/btnChat, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
