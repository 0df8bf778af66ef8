/*
 * Binds the profile sub top screen layout, collecting its banner images, profit and ranking
 * frames, scroll view, tab layout, label, amount and unit texts, and row icons into one holder.
 * inflate builds the tree and delegates to bind, and bind can also be called on an existing tree.
 * bind resolves each child by id and stops with NullPointerException at the first missing one, and
 * the constructor only stores what it is handed. Most fields share a type, so the order of
 * arguments between bind and the constructor is what keeps each reference on the right view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import jp.co.belvarix.fxdemo.R;

/**
 * fragment_profile_sub_top レイアウトのビューバインディング。
 */
public final class ProfileSubTopBinding {

    /**
     * Exposed only through getRoot. bind gets it by casting the passed view, so it is the one
     * reference never checked for a missing id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Comes from imgBanner, and bannerImage2 from imgBanner2. bind looks both up after the icon
     * rows and imageView19/20.
     */
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView bannerImage2;
    /**
     * Both frames use ids equal to their field names. findChildViewById casts without checking, so
     * a view under these ids that is not a FrameLayout throws ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout profitLayout;
    @NonNull
    public final FrameLayout rankingLayout;
    /**
     * Resolved from the resource id scrollView3, so renaming this field does not touch the layout,
     * and the reverse also holds.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Typed as the Material Components TabLayout, so the layout must use that class under the
     * tabLayout id.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Each text field is its tvProfileTop-prefixed id with the prefix dropped and the first letter
     * lowered. For example, tvProfileTopLevelLabel becomes levelLabel and tvProfileTopWinKai
     * becomes winKai.
     */
    @NonNull
    public final TextView levelLabel;
    @NonNull
    public final TextView levelYen;
    /**
     * Of the ten rank-prefixed texts, Total, Trophy and Win have both a Label and a Unit. Day and
     * Week have only a Label, and Level and Today only a Unit.
     */
    @NonNull
    public final TextView rankDayLabel;
    @NonNull
    public final TextView rankLevelUnit;
    @NonNull
    public final TextView rankTodayUnit;
    @NonNull
    public final TextView rankTotalLabel;
    @NonNull
    public final TextView rankTotalUnit;
    @NonNull
    public final TextView rankTrophyLabel;
    @NonNull
    public final TextView rankTrophyUnit;
    @NonNull
    public final TextView rankWeekLabel;
    @NonNull
    public final TextView rankWinLabel;
    @NonNull
    public final TextView rankWinUnit;
    /**
     * today, total and level each pair a Label with a Yen text, while win pairs its Label with
     * winKai.
     */
    @NonNull
    public final TextView todayLabel;
    @NonNull
    public final TextView todayYen;
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView totalYen;
    @NonNull
    public final TextView winKai;
    @NonNull
    public final TextView winLabel;
    /**
     * Nine icons from ids iconrow1 to iconrow9, lowercase in the resource but camel case here.
     * bind looks these up first, so a layout lacking iconrow1 fails before any other child is
     * checked.
     */
    @NonNull
    public final ImageView iconRow1;
    @NonNull
    public final ImageView iconRow2;
    @NonNull
    public final ImageView iconRow3;
    @NonNull
    public final ImageView iconRow4;
    @NonNull
    public final ImageView iconRow5;
    @NonNull
    public final ImageView iconRow6;
    @NonNull
    public final ImageView iconRow7;
    @NonNull
    public final ImageView iconRow8;
    @NonNull
    public final ImageView iconRow9;
    /**
     * imageView19 and imageView20 keep their resource ids as field names and are resolved right
     * after the nine icon rows.
     */
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imageView20;

    /**
     * Takes 36 views by position: the root, then the fields in declaration order. Eighteen are
     * TextView and thirteen ImageView, so two same-typed arguments swapped in a call still compile
     * and bind a field to the wrong view.
     */
    private ProfileSubTopBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bannerImage,
            @NonNull ImageView bannerImage2,
            @NonNull FrameLayout profitLayout,
            @NonNull FrameLayout rankingLayout,
            @NonNull ScrollView scrollView,
            @NonNull TabLayout tabLayout,
            @NonNull TextView levelLabel,
            @NonNull TextView levelYen,
            @NonNull TextView rankDayLabel,
            @NonNull TextView rankLevelUnit,
            @NonNull TextView rankTodayUnit,
            @NonNull TextView rankTotalLabel,
            @NonNull TextView rankTotalUnit,
            @NonNull TextView rankTrophyLabel,
            @NonNull TextView rankTrophyUnit,
            @NonNull TextView rankWeekLabel,
            @NonNull TextView rankWinLabel,
            @NonNull TextView rankWinUnit,
            @NonNull TextView todayLabel,
            @NonNull TextView todayYen,
            @NonNull TextView totalLabel,
            @NonNull TextView totalYen,
            @NonNull TextView winKai,
            @NonNull TextView winLabel,
            @NonNull ImageView iconRow1,
            @NonNull ImageView iconRow2,
            @NonNull ImageView iconRow3,
            @NonNull ImageView iconRow4,
            @NonNull ImageView iconRow5,
            @NonNull ImageView iconRow6,
            @NonNull ImageView iconRow7,
            @NonNull ImageView iconRow8,
            @NonNull ImageView iconRow9,
            @NonNull ImageView imageView19,
            @NonNull ImageView imageView20) {
        // Assignments only, with no view touched, so the constructor itself cannot fail and every
        // field holds exactly the view bind found.
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerImage2 = bannerImage2;
        this.profitLayout = profitLayout;
        this.rankingLayout = rankingLayout;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.levelLabel = levelLabel;
        this.levelYen = levelYen;
        this.rankDayLabel = rankDayLabel;
        this.rankLevelUnit = rankLevelUnit;
        this.rankTodayUnit = rankTodayUnit;
        this.rankTotalLabel = rankTotalLabel;
        this.rankTotalUnit = rankTotalUnit;
        this.rankTrophyLabel = rankTrophyLabel;
        this.rankTrophyUnit = rankTrophyUnit;
        this.rankWeekLabel = rankWeekLabel;
        this.rankWinLabel = rankWinLabel;
        this.rankWinUnit = rankWinUnit;
        this.todayLabel = todayLabel;
        this.todayYen = todayYen;
        this.totalLabel = totalLabel;
        this.totalYen = totalYen;
        this.winKai = winKai;
        this.winLabel = winLabel;
        this.iconRow1 = iconRow1;
        this.iconRow2 = iconRow2;
        this.iconRow3 = iconRow3;
        this.iconRow4 = iconRow4;
        this.iconRow5 = iconRow5;
        this.iconRow6 = iconRow6;
        this.iconRow7 = iconRow7;
        this.iconRow8 = iconRow8;
        this.iconRow9 = iconRow9;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
    }

    /**
     * Returns the view passed to bind, cast to ConstraintLayout. Callers attach or return this
     * root, not any of the child fields.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater receives parent only for its layout params and false for attaching.
     * attachToParent true makes this method add the root itself, which requires a non-null parent.
     */
    @NonNull
    public static ProfileSubTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_sub_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when attachToParent is true a failed lookup throws with
        // the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ProfileSubTopBinding bind(@NonNull View rootView) {
        // One id variable serves every lookup so each exception message can call getResourceName
        // on the id that just failed.
        int id;
        // findChildViewById returns null when rootView is not a ViewGroup, so a leaf root fails on
        // this first check. Otherwise it calls findViewById on each direct child in turn and
        // returns the first hit.
        id = R.id.iconrow1; ImageView iconRow1 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow2; ImageView iconRow2 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow3; ImageView iconRow3 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow4; ImageView iconRow4 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow5; ImageView iconRow5 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow6; ImageView iconRow6 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow6 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow7; ImageView iconRow7 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow7 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow8; ImageView iconRow8 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow8 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iconrow9; ImageView iconRow9 = ViewBindings.findChildViewById(rootView, id);
        if (iconRow9 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imageView19; ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
        if (imageView19 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imageView20; ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
        if (imageView20 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Lookups run in alphabetical order of resource id, from iconrow1 through
        // tvProfileTopWinLabel. The missing view reported is the alphabetically first one absent
        // from the layout.
        id = R.id.imgBanner; ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imgBanner2; ImageView bannerImage2 = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.profitLayout; FrameLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
        if (profitLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.rankingLayout; FrameLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
        if (rankingLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The unchecked cast means a view under scrollView3 that is not a ScrollView throws
        // ClassCastException here rather than a missing-view error.
        id = R.id.scrollView3; ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tabLayout; TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // From here every lookup uses the tvProfileTop prefix. The first failure stops the method,
        // so texts after it are never reached.
        id = R.id.tvProfileTopLevelLabel; TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
        if (levelLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopLevelYen; TextView levelYen = ViewBindings.findChildViewById(rootView, id);
        if (levelYen == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankDayLabel; TextView rankDayLabel = ViewBindings.findChildViewById(rootView, id);
        if (rankDayLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankLevelUnit; TextView rankLevelUnit = ViewBindings.findChildViewById(rootView, id);
        if (rankLevelUnit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankTodayUnit; TextView rankTodayUnit = ViewBindings.findChildViewById(rootView, id);
        if (rankTodayUnit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankTotalLabel; TextView rankTotalLabel = ViewBindings.findChildViewById(rootView, id);
        if (rankTotalLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankTotalUnit; TextView rankTotalUnit = ViewBindings.findChildViewById(rootView, id);
        if (rankTotalUnit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankTrophyLabel; TextView rankTrophyLabel = ViewBindings.findChildViewById(rootView, id);
        if (rankTrophyLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankTrophyUnit; TextView rankTrophyUnit = ViewBindings.findChildViewById(rootView, id);
        if (rankTrophyUnit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankWeekLabel; TextView rankWeekLabel = ViewBindings.findChildViewById(rootView, id);
        if (rankWeekLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankWinLabel; TextView rankWinLabel = ViewBindings.findChildViewById(rootView, id);
        if (rankWinLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopRankWinUnit; TextView rankWinUnit = ViewBindings.findChildViewById(rootView, id);
        if (rankWinUnit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The text lookups from levelLabel to winLabel run in the same order the constructor takes
        // them, unlike the images.
        id = R.id.tvProfileTopTodayLabel; TextView todayLabel = ViewBindings.findChildViewById(rootView, id);
        if (todayLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopTodayYen; TextView todayYen = ViewBindings.findChildViewById(rootView, id);
        if (todayYen == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopTotalLabel; TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
        if (totalLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopTotalYen; TextView totalYen = ViewBindings.findChildViewById(rootView, id);
        if (totalYen == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // winKai precedes winLabel because Kai sorts before Label, reversing the label-then-value
        // order used for today and total.
        id = R.id.tvProfileTopWinKai; TextView winKai = ViewBindings.findChildViewById(rootView, id);
        if (winKai == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvProfileTopWinLabel; TextView winLabel = ViewBindings.findChildViewById(rootView, id);
        if (winLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Argument order follows the constructor, not the lookups above. Banners, frames, scroll
        // view and tabs come first, then the eighteen texts, and last the icon rows and
        // imageView19/20, although those were found first.
        return new ProfileSubTopBinding((ConstraintLayout) rootView,
                bannerImage,
                bannerImage2,
                profitLayout,
                rankingLayout,
                scrollView,
                tabLayout,
                levelLabel,
                levelYen,
                rankDayLabel,
                rankLevelUnit,
                rankTodayUnit,
                rankTotalLabel,
                rankTotalUnit,
                rankTrophyLabel,
                rankTrophyUnit,
                rankWeekLabel,
                rankWinLabel,
                rankWinUnit,
                todayLabel,
                todayYen,
                totalLabel,
                totalYen,
                winKai,
                winLabel,
                iconRow1,
                iconRow2,
                iconRow3,
                iconRow4,
                iconRow5,
                iconRow6,
                iconRow7,
                iconRow8,
                iconRow9,
                imageView19,
                imageView20
        );
    }
}
