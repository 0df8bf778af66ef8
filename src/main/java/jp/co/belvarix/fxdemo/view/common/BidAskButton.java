/*
 * Renders one side of a bid/ask trade button as a FrameLayout. The side comes once from an XML
 * attribute and is never reassigned afterwards. Every public setter except setRate stores its
 * value and calls refresh. refresh rebuilds the button image, the order labels, the arrow
 * animation and the pressable state from the side, position state, order type, animation flag and
 * pro-user flag. The trade-enabled flag is applied after all of that, so it can only turn pressing
 * off, while setRate writes the rate text directly and only for pro users.
 */
package jp.co.belvarix.fxdemo.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import app.binding.BidAskButtonBinding;

import app.extensions.NumberFormatKt;

import java.math.BigDecimal;

import jp.co.belvarix.fxdemo.R;

import app.trade.OrderType;

/**
 * デフォルトの方向は "売"
 */
public final class BidAskButton extends FrameLayout {
    /**
     * Which open position exists. refresh combines it with the side: a button whose side matches
     * the position is disabled with off images, and the other side stays pressable and shows an
     * order label.
     */
    public enum ButtonState {
        NORMAL,
        OPENED_BID_POSITION,
        OPENED_ASK_POSITION,
    }

    /**
     * The side this button trades; value is the string compared with the XML side attribute.
     */
    private enum PriceSide {
        BID("bid"),
        ASK("ask");

        private final String value;

        PriceSide(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private BidAskButtonBinding binding;

    public BidAskButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BidAskButtonBinding.inflate(LayoutInflater.from(context), this, true);

        // Defaults are set before the attributes are read, so a layout that omits them still
        // renders as a bid button in NORMAL market-order state.
        this.side = PriceSide.BID;
        this.buttonState = ButtonState.NORMAL;
        this.tradeMode = OrderType.MARKET_PRICE_ORDER;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BidAskButton);
        // Index 0 is the side string: only an exact "ask" selects ASK, and any other text, or a
        // missing attribute (a null that equals rejects), gives BID. Index 1 is the animation
        // flag, false when absent.
        String sideValue = array.getString(0);
        this.side = PriceSide.ASK.getValue().equals(sideValue) ? PriceSide.ASK : PriceSide.BID;
        this.animationEnabled = array.getBoolean(1, false);
        // the button's word (its placeholder art carries none): the side it trades
        binding.buttonImage.setContentDescription(side == PriceSide.ASK ? "買い" : "売り");

        refresh();

        array.recycle();
    }

    /**
     * Selects the pro variants: the 30 images for market orders, the spread images for limit
     * orders, and whether setRate writes any text.
     */
    private boolean proUser;

    private PriceSide side;
    private ButtonState buttonState;
    private OrderType tradeMode;
    private boolean animationEnabled;
    /**
     * Starts true so the button is pressable until updateBidAskButton(false) is called; refresh
     * applies it after every state branch.
     */
    private boolean tradeEnabled = true;

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        refresh();
    }

    /**
     * Sets all three inputs and redraws once instead of once per setter. buttonState and tradeMode
     * must not be null, since refresh switches on them and a switch on a null enum throws
     * NullPointerException.
     */
    public void setTradeState(boolean user, ButtonState tradeButtonState, OrderType tradeMode) {
        this.proUser = user;
        this.buttonState = tradeButtonState;
        this.tradeMode = tradeMode;
        refresh();
    }

    public void setTradeMode(OrderType tradeMode) {
        this.tradeMode = tradeMode;
        refresh();
    }

    public void setButtonState(ButtonState tradeButtonState) {
        this.buttonState = tradeButtonState;
        refresh();
    }

    /**
     * Replaces any earlier listener on the image. The callback runs only while the image is
     * enabled, because a disabled Android view does not deliver clicks; refresh and
     * updateBidAskButton decide that.
     */
    public void setButtonClickListener(Function0 onClickedCallback) {
        binding.buttonImage.setOnClickListener(view -> {
            onClickedCallback.invoke();
        });
    }

    /**
     * While trading is not possible (no chart yet, paused or loading) the button is not pressable
     * in any state; once enabled again the state decides as before.
     */
    public void updateBidAskButton(boolean enabled) {
        this.tradeEnabled = enabled;
        refresh();
    }

    public void setProUser(boolean proUser) {
        this.proUser = proUser;
        refresh();
    }

    /**
     * When proUser is false nothing is written and the text keeps whatever it held before. The
     * float is widened to double, so the BigDecimal holds its exact binary value before
     * formatScaled receives it with the argument 3.
     */
    public void setRate(float rate) {
        if (proUser)
            binding.rateText.setText(NumberFormatKt.formatScaled(new BigDecimal(rate), 3));
    }

    /**
     * Starts from the bid resources and swaps in the ask set for the ask side, so the branches
     * below can name on/off images without checking the side again. The plain and 30 images serve
     * market orders and the limit and limit-spread images serve limit orders, with the 30 and
     * spread variants going to pro users.
     */
    private void refresh() {
        int onImage = R.drawable.bid_btn_on;
        int offImage = R.drawable.bid_btn_off;
        int onImage30 = R.drawable.bid_btn_on30;
        int offImage30 = R.drawable.bid_btn_off30;
        int limitOnImage = R.drawable.btn_bid_limit_on;
        int limitOffImage = R.drawable.btn_bid_limit_off;
        int limitOnImageSpread = R.drawable.btn_bid_limit_spread_on;
        int limitOffImageSpread = R.drawable.btn_bid_limit_spread_off;

        if (side == PriceSide.ASK) {
            // ASK color
            onImage = R.drawable.ask_btn_on;
            offImage = R.drawable.ask_btn_off;
            onImage30 = R.drawable.ask_btn_on30;
            offImage30 = R.drawable.ask_btn_off30;
            limitOnImage = R.drawable.btn_ask_limit_on;
            limitOffImage = R.drawable.btn_ask_limit_off;
            limitOnImageSpread = R.drawable.btn_ask_limit_spread_on;
            limitOffImageSpread = R.drawable.btn_ask_limit_spread_off;
        }

        // Each state sets label visibility, then the enabled value, then the image by order type.
        // Example: a bid button in OPENED_BID_POSITION, market order, no animation, pro user, gets
        // offImage30 and is disabled, while the ask button in the same state shows the sell label,
        // stays enabled and gets onImage30.
        switch (buttonState) {
            case NORMAL:
                binding.buyOrderLabel.setVisibility(GONE);
                binding.sellOrderLabel.setVisibility(GONE);
                // Sets the ask label image while it is hidden; the OPENED_BID_POSITION branch
                // later only makes it visible and does not set its image.
                if (side == PriceSide.ASK) {
                    binding.sellOrderLabel.setImageResource(R.drawable.lable_trade_sell_order);
                }
                binding.buttonImage.setEnabled(true);

                // Only market and limit orders are handled; an order type other than these two
                // leaves the image and arrows as they were.
                switch (tradeMode) {
                    case MARKET_PRICE_ORDER: {
                        // In market mode the arrow and side images replace the rate text only
                        // while animation is on. The animated look uses the pattern images, with
                        // the arrowdown animation for bid and arrowup for ask.
                        updateArrowVisibility(animationEnabled);

                        if (animationEnabled) {
                            binding.sideImage.setImageResource(
                                    side == PriceSide.BID
                                            ? R.drawable.img_bid
                                            : R.drawable.img_ask
                            );
                            binding.buttonImage.setImageResource(
                                    side == PriceSide.BID
                                            ? R.drawable.bid_btn_on_pattern
                                            : R.drawable.ask_btn_on_pattern
                            );
                            binding.arrowAnimation.setAnimation(
                                    side == PriceSide.BID
                                            ? R.raw.arrowdown
                                            : R.raw.arrowup
                            );
                            binding.arrowAnimation.playAnimation();
                        } else {
                            if (proUser)
                                binding.buttonImage.setImageResource(onImage30);
                            else
                                binding.buttonImage.setImageResource(onImage);
                        }
                        break;
                    }
                    case LIMIT_PRICE_ORDER: {
                        // Limit orders never animate, so the rate text is always visible in this
                        // mode.
                        updateArrowVisibility(false);

                        if (proUser)
                            binding.buttonImage.setImageResource(limitOnImageSpread);
                        else
                            binding.buttonImage.setImageResource(limitOnImage);
                        break;
                    }
                }

                break;
            case OPENED_BID_POSITION:
                if (side == PriceSide.BID) {
                    binding.buyOrderLabel.setVisibility(GONE);
                    binding.sellOrderLabel.setVisibility(GONE);

                    // 同時ポジ時は押せない
                    binding.buttonImage.setEnabled(false);

                    switch (tradeMode) {
                        case MARKET_PRICE_ORDER: {
                            updateArrowVisibility(animationEnabled);

                            if (animationEnabled) {
                                binding.sideImage.setImageResource(R.drawable.img_bid);
                                binding.buttonImage.setImageResource(R.drawable.bid_btn_off_pattern);
                            } else {
                                if (proUser)
                                    binding.buttonImage.setImageResource(offImage30);
                                else
                                    binding.buttonImage.setImageResource(offImage);
                            }

                            break;
                        }
                        case LIMIT_PRICE_ORDER: {
                            updateArrowVisibility(false);

                            if (proUser)
                                binding.buttonImage.setImageResource(limitOffImageSpread);
                            else
                                binding.buttonImage.setImageResource(limitOffImage);
                            break;
                        }
                    }
                } else {
                    binding.sellOrderLabel.setVisibility(VISIBLE);

                    // 同時ポジ時は押せる
                    binding.buttonImage.setEnabled(true);

                    // 成行/指値のアイコンも通常状態
                    switch (tradeMode) {
                        case MARKET_PRICE_ORDER: {
                            updateArrowVisibility(animationEnabled);

                            if (animationEnabled) {
                                binding.sideImage.setImageResource(R.drawable.img_ask);
                                binding.buttonImage.setImageResource(R.drawable.ask_btn_on_pattern);
                                binding.arrowAnimation.setAnimation(R.raw.arrowup);
                                binding.arrowAnimation.playAnimation();
                            } else {
                                if (proUser)
                                    binding.buttonImage.setImageResource(onImage30);
                                else
                                    binding.buttonImage.setImageResource(onImage);
                            }
                            break;
                        }
                        case LIMIT_PRICE_ORDER: {
                            updateArrowVisibility(false);

                            if (proUser)
                                binding.buttonImage.setImageResource(limitOnImageSpread);
                            else
                                binding.buttonImage.setImageResource(limitOnImage);
                            break;
                        }
                    }
                }

                break;
            case OPENED_ASK_POSITION:
                // Mirrors the bid-position case. The bid button stays pressable with the buy
                // label, whose image is set here just before it is shown, and the ask button is
                // disabled with off images.
                if (side == PriceSide.BID) {
                    // 同時ポジ時は押せる
                    binding.buttonImage.setEnabled(true);

                    binding.buyOrderLabel.setImageResource(R.drawable.lable_trade_buy_order);
                    binding.buyOrderLabel.setVisibility(VISIBLE);

                    // 成行/指値のアイコンも通常状態
                    switch (tradeMode) {
                        case MARKET_PRICE_ORDER: {
                            updateArrowVisibility(animationEnabled);

                            if (animationEnabled) {
                                binding.sideImage.setImageResource(R.drawable.img_bid);
                                binding.buttonImage.setImageResource(R.drawable.bid_btn_on_pattern);
                                binding.arrowAnimation.setAnimation(R.raw.arrowdown);
                                binding.arrowAnimation.playAnimation();
                            } else {
                                if (proUser)
                                    binding.buttonImage.setImageResource(onImage30);
                                else
                                    binding.buttonImage.setImageResource(onImage);
                            }
                            break;
                        }
                        case LIMIT_PRICE_ORDER: {
                            updateArrowVisibility(false);

                            if (proUser)
                                binding.buttonImage.setImageResource(limitOnImageSpread);
                            else
                                binding.buttonImage.setImageResource(limitOnImage);
                            break;
                        }
                    }
                } else {
                    // 同時ポジ時は押せない
                    binding.buttonImage.setEnabled(false);
                    binding.sellOrderLabel.setVisibility(GONE);

                    switch (tradeMode) {
                        case MARKET_PRICE_ORDER: {
                            updateArrowVisibility(animationEnabled);

                            if (animationEnabled) {
                                binding.sideImage.setImageResource(R.drawable.img_ask);
                                binding.buttonImage.setImageResource(R.drawable.ask_btn_off_pattern);
                                binding.arrowAnimation.setAnimation(R.raw.arrowup);
                                binding.arrowAnimation.playAnimation();
                            } else {
                                if (proUser)
                                    binding.buttonImage.setImageResource(offImage30);
                                else
                                    binding.buttonImage.setImageResource(offImage);
                            }
                            break;
                        }
                        case LIMIT_PRICE_ORDER: {
                            updateArrowVisibility(false);

                            if (proUser)
                                binding.buttonImage.setImageResource(limitOffImageSpread);
                            else
                                binding.buttonImage.setImageResource(limitOffImage);
                            break;
                        }
                    }
                }
                break;
        }
        // Runs after every state branch so a false flag overrides any setEnabled(true) above; when
        // the flag is true the state's own value stands.
        if (!tradeEnabled) {
            binding.buttonImage.setEnabled(false);
        }
    }

    /**
     * The parameter shadows the field, so callers can force the non-animated layout. The rate text
     * and the arrow/side images are never visible at the same time.
     */
    private void updateArrowVisibility(boolean animationEnabled) {
        if (animationEnabled) {
            binding.arrowAnimation.setVisibility(VISIBLE);
            binding.sideImage.setVisibility(VISIBLE);
            binding.rateText.setVisibility(GONE);
        } else {
            binding.arrowAnimation.setVisibility(GONE);
            binding.sideImage.setVisibility(GONE);
            binding.rateText.setVisibility(VISIBLE);
        }
    }
}
