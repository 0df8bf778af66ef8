/*
 * Binds one ranking list row: the rank as an image and as text, a profile picture, nickname, score
 * and yen texts, an FX link button image, an fxkoza text, and imageView35, imageView36, textView15
 * and textView16. inflate builds the row layout and calls bind. bind first casts the root, then
 * resolves twelve child views by id in order, and throws on the first one missing. The root is
 * stored in both rootView and rankingRoot, so getRoot and rankingRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileRankingItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind assigns it from the root, so it is the same instance as rootView.
   */
  public final ConstraintLayout rankingRoot;

  public final ImageView rankRankImage;

  public final ImageView imageView35;

  public final ImageView imageView36;

  public final ImageView fxLinkButton;

  public final ImageView profilePicture;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView rankRankText;

  public final TextView fxkozaText;

  public final TextView nicknameText;

  public final TextView scoreText;

  public final TextView yenText;

  private ProfileRankingItemBinding(ConstraintLayout rootView,
      ConstraintLayout rankingRoot, ImageView rankRankImage,
      ImageView imageView35, ImageView imageView36,
      ImageView fxLinkButton, ImageView profilePicture,
      TextView textView15, TextView textView16, TextView rankRankText,
      TextView fxkozaText, TextView nicknameText, TextView scoreText,
      TextView yenText) {
    this.rootView = rootView;
    this.rankingRoot = rankingRoot;
    this.rankRankImage = rankRankImage;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.fxLinkButton = fxLinkButton;
    this.profilePicture = profilePicture;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.rankRankText = rankRankText;
    this.fxkozaText = fxkozaText;
    this.nicknameText = nicknameText;
    this.scoreText = scoreText;
    this.yenText = yenText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileRankingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added if requested, so bind always receives the row's own root. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.list_item_profile_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileRankingItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, the root cast comes first. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before any child is searched.
      ConstraintLayout rankingRoot = (ConstraintLayout) rootView;

      // Each step assigns id before searching, so a null result breaks out with id naming that
      // view. With twelve lookups in this order, if both textView16 and tvProfileRankingYen are
      // absent, only textView16 is reported.
      id = R.id.imProfileRankRankImg;
      ImageView rankRankImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankRankImage == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.ivProfileRankFxLinkBtn;
      ImageView fxLinkButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fxLinkButton == null) {
        break missingId;
      }

      id = R.id.ivProfileRankingProfPic;
      ImageView profilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvProfileRankRankTxt;
      TextView rankRankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankRankText == null) {
        break missingId;
      }

      id = R.id.tvProfileRankingFxkoza;
      TextView fxkozaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fxkozaText == null) {
        break missingId;
      }

      id = R.id.tvProfileRankingNickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvProfileRankingScore;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tvProfileRankingYen;
      TextView yenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yenText == null) {
        break missingId;
      }

      // Reuses the already-cast rankingRoot for both the root and the rankingRoot field instead of
      // casting rootView again.
      return new ProfileRankingItemBinding(rankingRoot, rankingRoot, rankRankImage,
          imageView35, imageView36, fxLinkButton, profilePicture, textView15, textView16,
          rankRankText, fxkozaText, nicknameText, scoreText, yenText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
