/*
 * A list row showing one currency's icon, a "new" badge, a hint balloon, and either a single rate
 * or a bid/ask pair. The constructor inflates the row layout, then binds its views and loads five
 * resource arrays that setRate reads with the same position index. setRate picks the icon from
 * whether the member may trade the target currency and whether their level is at least 30. It then
 * sets the badge and balloon, clears all three texts, and fills them only when the currency is
 * allowed and a rate object is given.
 */
package app.evvofen;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.util.PreferenceStore;
import app.util.TextFormatter;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinancePairRateDao;

public class RateView extends FrameLayout
{
private ImageView iconView;
private ImageView newBadgeView;
private ImageView balloonView;
private TextView rateView;
private TextView bidView;
private TextView askView;
/**
 * Target and source currency codes by list position; the pair of them forms the key used to look
 * up the spread.
 */
private String[] toCurrencies;
private String[] fromCurrencies;
/**
 * Icon per position when the currency is not allowed.
 */
private int[] normalButtonIds;
/**
 * Icon per position when allowed and the level is below 30.
 */
private int[] onButtonIds;
/**
 * Icon per position when allowed and the level is 30 or more.
 */
private int[] onButtonIds2;

public RateView(Context context)
{
super(context);
// Inflation must come first, because bindViews looks up children that exist only after the layout
// is inflated.
inflateLayout();
bindViews();
}

private void inflateLayout()
{
inflate(getContext(), R.layout.list_item_rate, this);
}

private void bindViews()
{
iconView = findViewById(R.id.ivRate);
newBadgeView = findViewById(R.id.imgNewRateNotify);
rateView = findViewById(R.id.tvExchangeRate);
bidView = findViewById(R.id.tvBidRate);
askView = findViewById(R.id.tvAskRate);
balloonView = findViewById(R.id.imgZarC2ABalloon);
toCurrencies = getResources().getStringArray(R.array.current_to);
fromCurrencies = getResources().getStringArray(R.array.current_from);
TypedArray imgArray = getResources().obtainTypedArray(R.array.current_btn_rate);
final int length = imgArray.length();
normalButtonIds = new int[length];
for(int i = 0; i < length; ++i)
{
// getResourceId returns the default 0 for an entry that is not a resource reference.
normalButtonIds[i] = imgArray.getResourceId(i, 0);
}
imgArray = getResources().obtainTypedArray(R.array.current_btn_rate_on);
onButtonIds = new int[imgArray.length()];
for(int i = 0; i < onButtonIds.length; ++i)
{
onButtonIds[i] = imgArray.getResourceId(i, 0);
}
imgArray = getResources().obtainTypedArray(R.array.current_btn_rate_on2);
onButtonIds2 = new int[imgArray.length()];
for(int i = 0; i < onButtonIds2.length; ++i)
{
onButtonIds2[i] = imgArray.getResourceId(i, 0);
}
}

/**
 * position must be a valid index into all five arrays. A null dao leaves every rate text empty.
 */
public void setRate(int position, FinancePairRateDao dao)
{

String toCurrency = toCurrencies[position];
boolean allowed = MemberStore.getInstance().isCurrencyAllowed(toCurrency);
boolean is2Way = MemberStore.getInstance().getLevel2() >= 30;
// Examples: allowed at level 30 uses onButtonIds2; allowed at level 29 uses onButtonIds; not
// allowed uses normalButtonIds at any level.
final int topImageId = is2Way && allowed ? onButtonIds2[position] : allowed ? onButtonIds[position] : normalButtonIds[position];

iconView.setImageResource(topImageId);

int count = PreferenceStore.getInstance(iconView.getContext()).getCurrencyFlag(toCurrency);
// The badge shows only when the stored flag is exactly 1; any other value hides it.
if(count == 1)
{
newBadgeView.setVisibility(View.VISIBLE);
} else
{
newBadgeView.setVisibility(View.GONE);
}
// The balloon appears only for "zar" while that currency is not allowed.
if(toCurrency.equals("zar") && !allowed)
{
balloonView.setVisibility(View.VISIBLE);
} else
{
balloonView.setVisibility(View.GONE);
}

// Clearing first keeps texts from an earlier call from staying visible when this call writes
// nothing.
rateView.setText("");
bidView.setText("");
askView.setText("");

if(allowed && dao != null)
{
float rate;
if(is2Way)
{
// parseFloat throws NumberFormatException if the rate string is not numeric.
float actualRate = Float.parseFloat(dao.getRate());
// Half the spread goes on each side: rate 100.0 with spread 0.4 gives 99.8 bid and 100.2 ask.
float spread = TradePanel.getInstance().getSpread(String.format(Locale.getDefault(), "%s%s", toCurrency, fromCurrencies[position]))/2.0f;
rate=actualRate +spread;
bidView.setText(TextFormatter.getInstance().formatPriceWithSmallDecimals(actualRate - spread));
askView.setText(TextFormatter.getInstance().formatPriceWithSmallDecimals(rate));
}
else
{
// In single-rate mode the bid and ask texts stay empty.
rate = Float.parseFloat(dao.getRate());
rateView.setText(TextFormatter.getInstance().formatPriceWithSmallDecimals(rate));
}
}
}
}
