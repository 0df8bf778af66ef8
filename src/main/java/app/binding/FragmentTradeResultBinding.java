/*
 * Inflates fragment_trade_result and resolves every required child into final fields:
 * ConstraintLayout barriers and groups, image views, Lottie animation views, two
 * TradeResultPositionInfoView instances, text views and plain spacer views. inflate creates the
 * tree and passes its root to bind. bind looks up each child by id in alphabetical order inside
 * one labeled block and, at the first null, leaves the block and throws a NullPointerException
 * naming that id. rootLayout and getRoot both give the root itself, cast to ConstraintLayout, not
 * a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.TradeResultPositionInfoView;

public final class FragmentTradeResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so these are
   * layout helpers. They are still required: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrierCharacterBottom;

  @NonNull
  public final Barrier barrierInfoBoxBottom;

  /**
   * An ImageView, not a Button, so the view with this id must be an ImageView or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final ImageView btnToStepUp;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility on one of these shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupLimitPriceResult;

  @NonNull
  public final Group groupMarketPriceResult;

  @NonNull
  public final Group groupStopLoss;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCurrencyPair;

  @NonNull
  public final ImageView imgCurrencyPairLimit;

  @NonNull
  public final ImageView imgLimitTradeInfoBg;

  @NonNull
  public final ImageView imgProfitBg;

  @NonNull
  public final ImageView imgResultCharacter;

  @NonNull
  public final ImageView ivTitleBug;

  /**
   * Each Lottie view is looked up separately. A view with one of these ids that is not a
   * LottieAnimationView fails at its assignment in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottiCharacter;

  @NonNull
  public final LottieAnimationView lottiCoinFalling;

  @NonNull
  public final LottieAnimationView lottieCoinPileAnimation;

  @NonNull
  public final LottieAnimationView lottieRankingCV;

  @NonNull
  public final LottieAnimationView lottieTitle;

  /**
   * Not looked up by id: bind sets it to the root view cast to ConstraintLayout, so it is the same
   * object as rootView and what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The spacer fields are typed as plain View, so a view of any class with these ids is accepted;
   * only a missing id fails.
   */
  @NonNull
  public final View spaceBottomNavBarPlaceHolder;

  @NonNull
  public final View spaceCoinPileAnimationOffset;

  @NonNull
  public final View spaceLottiCharacterOverlapable;

  @NonNull
  public final View spaceProfitBgBottomOverlapable;

  @NonNull
  public final View spaceResultCharacterOverlapable;

  /**
   * Both position info views share a type and are told apart only by id, so swapping them in the
   * constructor call would still compile.
   */
  @NonNull
  public final TradeResultPositionInfoView tradeResultPositionInfoView;

  @NonNull
  public final TradeResultPositionInfoView tradeResultPositionInfoViewLimit;

  /**
   * bind requires every one of these text views to exist in the tree whatever its visibility,
   * since a lookup by id also finds hidden views.
   */
  @NonNull
  public final TextView tvLimitResultAmount;

  @NonNull
  public final TextView tvLimitResultLabel;

  @NonNull
  public final TextView tvLimitTradeFulfillDateTime;

  @NonNull
  public final TextView tvResultAmount;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final TextView tvResultLabel;

  @NonNull
  public final View viewBottomOfTheScreen;

  @NonNull
  public final View viewCloseButtonBottom;

  /**
   * Parameter order is not the field declaration order: rootLayout comes right after btnToStepUp,
   * matching the point in bind where the root is cast. Many parameters share a type, so match
   * arguments by name, not by type, when editing this list.
   */
  private FragmentTradeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrierCharacterBottom,
      @NonNull Barrier barrierInfoBoxBottom, @NonNull ImageView btnToStepUp,
      @NonNull ConstraintLayout rootLayout, @NonNull Group groupLimitPriceResult,
      @NonNull Group groupMarketPriceResult, @NonNull Group groupStopLoss,
      @NonNull ImageView imgClose, @NonNull ImageView imgCurrencyPair,
      @NonNull ImageView imgCurrencyPairLimit, @NonNull ImageView imgLimitTradeInfoBg,
      @NonNull ImageView imgProfitBg, @NonNull ImageView imgResultCharacter,
      @NonNull ImageView ivTitleBug, @NonNull LottieAnimationView lottiCharacter,
      @NonNull LottieAnimationView lottiCoinFalling,
      @NonNull LottieAnimationView lottieCoinPileAnimation,
      @NonNull LottieAnimationView lottieRankingCV, @NonNull LottieAnimationView lottieTitle,
      @NonNull View spaceBottomNavBarPlaceHolder, @NonNull View spaceCoinPileAnimationOffset,
      @NonNull View spaceLottiCharacterOverlapable, @NonNull View spaceProfitBgBottomOverlapable,
      @NonNull View spaceResultCharacterOverlapable,
      @NonNull TradeResultPositionInfoView tradeResultPositionInfoView,
      @NonNull TradeResultPositionInfoView tradeResultPositionInfoViewLimit,
      @NonNull TextView tvLimitResultAmount, @NonNull TextView tvLimitResultLabel,
      @NonNull TextView tvLimitTradeFulfillDateTime, @NonNull TextView tvResultAmount,
      @NonNull TextView tvResultDescription, @NonNull TextView tvResultLabel,
      @NonNull View viewBottomOfTheScreen, @NonNull View viewCloseButtonBottom) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrierCharacterBottom = barrierCharacterBottom;
    this.barrierInfoBoxBottom = barrierInfoBoxBottom;
    this.btnToStepUp = btnToStepUp;
    this.rootLayout = rootLayout;
    this.groupLimitPriceResult = groupLimitPriceResult;
    this.groupMarketPriceResult = groupMarketPriceResult;
    this.groupStopLoss = groupStopLoss;
    this.imgClose = imgClose;
    this.imgCurrencyPair = imgCurrencyPair;
    this.imgCurrencyPairLimit = imgCurrencyPairLimit;
    this.imgLimitTradeInfoBg = imgLimitTradeInfoBg;
    this.imgProfitBg = imgProfitBg;
    this.imgResultCharacter = imgResultCharacter;
    this.ivTitleBug = ivTitleBug;
    this.lottiCharacter = lottiCharacter;
    this.lottiCoinFalling = lottiCoinFalling;
    this.lottieCoinPileAnimation = lottieCoinPileAnimation;
    this.lottieRankingCV = lottieRankingCV;
    this.lottieTitle = lottieTitle;
    this.spaceBottomNavBarPlaceHolder = spaceBottomNavBarPlaceHolder;
    this.spaceCoinPileAnimationOffset = spaceCoinPileAnimationOffset;
    this.spaceLottiCharacterOverlapable = spaceLottiCharacterOverlapable;
    this.spaceProfitBgBottomOverlapable = spaceProfitBgBottomOverlapable;
    this.spaceResultCharacterOverlapable = spaceResultCharacterOverlapable;
    this.tradeResultPositionInfoView = tradeResultPositionInfoView;
    this.tradeResultPositionInfoViewLimit = tradeResultPositionInfoViewLimit;
    this.tvLimitResultAmount = tvLimitResultAmount;
    this.tvLimitResultLabel = tvLimitResultLabel;
    this.tvLimitTradeFulfillDateTime = tvLimitTradeFulfillDateTime;
    this.tvResultAmount = tvResultAmount;
    this.tvResultDescription = tvResultDescription;
    this.tvResultLabel = tvResultLabel;
    this.viewBottomOfTheScreen = viewBottomOfTheScreen;
    this.viewCloseButtonBottom = viewCloseButtonBottom;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view inflate created, or the view a caller passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose. When parent is non-null it only supplies layout params, and
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_trade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTradeResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // block, id names that view and the views after it are not checked. For example, with
    // groupStopLoss and tvResultLabel both absent, the message names groupStopLoss because it
    // comes first.
    missingId: {
      id = R.id.barrier1;
      // findChildViewById is generic, so the cast to Barrier happens at this assignment. A view
      // with this id of another class throws ClassCastException here instead of reaching the
      // missing-view error.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrierCharacterBottom;
      Barrier barrierCharacterBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierCharacterBottom == null) {
        break missingId;
      }

      id = R.id.barrierInfoBoxBottom;
      Barrier barrierInfoBoxBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfoBoxBottom == null) {
        break missingId;
      }

      id = R.id.btnToStepUp;
      ImageView btnToStepUp = ViewBindings.findChildViewById(rootView, id);
      if (btnToStepUp == null) {
        break missingId;
      }

      // The cast sits between btnToStepUp and groupLimitPriceResult, so a root that is not a
      // ConstraintLayout fails here with ClassCastException only after the first four lookups have
      // passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.groupLimitPriceResult;
      Group groupLimitPriceResult = ViewBindings.findChildViewById(rootView, id);
      if (groupLimitPriceResult == null) {
        break missingId;
      }

      id = R.id.groupMarketPriceResult;
      Group groupMarketPriceResult = ViewBindings.findChildViewById(rootView, id);
      if (groupMarketPriceResult == null) {
        break missingId;
      }

      id = R.id.groupStopLoss;
      Group groupStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (groupStopLoss == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCurrencyPair;
      ImageView imgCurrencyPair = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyPair == null) {
        break missingId;
      }

      id = R.id.imgCurrencyPairLimit;
      ImageView imgCurrencyPairLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyPairLimit == null) {
        break missingId;
      }

      id = R.id.imgLimitTradeInfoBg;
      ImageView imgLimitTradeInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitTradeInfoBg == null) {
        break missingId;
      }

      id = R.id.imgProfitBg;
      ImageView imgProfitBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProfitBg == null) {
        break missingId;
      }

      id = R.id.imgResultCharacter;
      ImageView imgResultCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imgResultCharacter == null) {
        break missingId;
      }

      id = R.id.ivTitleBug;
      ImageView ivTitleBug = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBug == null) {
        break missingId;
      }

      id = R.id.lottiCharacter;
      LottieAnimationView lottiCharacter = ViewBindings.findChildViewById(rootView, id);
      if (lottiCharacter == null) {
        break missingId;
      }

      id = R.id.lottiCoinFalling;
      LottieAnimationView lottiCoinFalling = ViewBindings.findChildViewById(rootView, id);
      if (lottiCoinFalling == null) {
        break missingId;
      }

      id = R.id.lottieCoinPileAnimation;
      LottieAnimationView lottieCoinPileAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieCoinPileAnimation == null) {
        break missingId;
      }

      id = R.id.lottieRankingCV;
      LottieAnimationView lottieRankingCV = ViewBindings.findChildViewById(rootView, id);
      if (lottieRankingCV == null) {
        break missingId;
      }

      id = R.id.lottieTitle;
      LottieAnimationView lottieTitle = ViewBindings.findChildViewById(rootView, id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.spaceBottomNavBarPlaceHolder;
      View spaceBottomNavBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomNavBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.spaceCoinPileAnimationOffset;
      View spaceCoinPileAnimationOffset = ViewBindings.findChildViewById(rootView, id);
      if (spaceCoinPileAnimationOffset == null) {
        break missingId;
      }

      id = R.id.spaceLottiCharacterOverlapable;
      View spaceLottiCharacterOverlapable = ViewBindings.findChildViewById(rootView, id);
      if (spaceLottiCharacterOverlapable == null) {
        break missingId;
      }

      id = R.id.spaceProfitBgBottomOverlapable;
      View spaceProfitBgBottomOverlapable = ViewBindings.findChildViewById(rootView, id);
      if (spaceProfitBgBottomOverlapable == null) {
        break missingId;
      }

      id = R.id.spaceResultCharacterOverlapable;
      View spaceResultCharacterOverlapable = ViewBindings.findChildViewById(rootView, id);
      if (spaceResultCharacterOverlapable == null) {
        break missingId;
      }

      id = R.id.tradeResultPositionInfoView;
      TradeResultPositionInfoView tradeResultPositionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tradeResultPositionInfoView == null) {
        break missingId;
      }

      id = R.id.tradeResultPositionInfoViewLimit;
      TradeResultPositionInfoView tradeResultPositionInfoViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (tradeResultPositionInfoViewLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitResultAmount;
      TextView tvLimitResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitResultAmount == null) {
        break missingId;
      }

      id = R.id.tvLimitResultLabel;
      TextView tvLimitResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitResultLabel == null) {
        break missingId;
      }

      id = R.id.tvLimitTradeFulfillDateTime;
      TextView tvLimitTradeFulfillDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTradeFulfillDateTime == null) {
        break missingId;
      }

      id = R.id.tvResultAmount;
      TextView tvResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAmount == null) {
        break missingId;
      }

      id = R.id.tvResultDescription;
      TextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.tvResultLabel;
      TextView tvResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLabel == null) {
        break missingId;
      }

      // The last two lookups also target plain View, so a layout change that gives these ids to a
      // different view class still binds.
      id = R.id.viewBottomOfTheScreen;
      View viewBottomOfTheScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomOfTheScreen == null) {
        break missingId;
      }

      id = R.id.viewCloseButtonBottom;
      View viewCloseButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseButtonBottom == null) {
        break missingId;
      }

      // Passes rootView cast again as the first argument and rootLayout, the earlier cast, in
      // sixth position, so both fields refer to the same ConstraintLayout.
      return new FragmentTradeResultBinding((ConstraintLayout) rootView, barrier1,
          barrierCharacterBottom, barrierInfoBoxBottom, btnToStepUp, rootLayout,
          groupLimitPriceResult, groupMarketPriceResult, groupStopLoss, imgClose, imgCurrencyPair,
          imgCurrencyPairLimit, imgLimitTradeInfoBg, imgProfitBg, imgResultCharacter, ivTitleBug,
          lottiCharacter, lottiCoinFalling, lottieCoinPileAnimation, lottieRankingCV, lottieTitle,
          spaceBottomNavBarPlaceHolder, spaceCoinPileAnimationOffset,
          spaceLottiCharacterOverlapable, spaceProfitBgBottomOverlapable,
          spaceResultCharacterOverlapable, tradeResultPositionInfoView,
          tradeResultPositionInfoViewLimit, tvLimitResultAmount, tvLimitResultLabel,
          tvLimitTradeFulfillDateTime, tvResultAmount, tvResultDescription, tvResultLabel,
          viewBottomOfTheScreen, viewCloseButtonBottom);
    }
    // Reached only by a break. getResourceName turns the stored id into its full
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
