/*
 * Drives the study tab through the real UI with AppHome helpers: tap a view, let pending work
 * settle, then find the fragment that is shown. The private article helper goes from a study
 * content box through its group list to one article and returns that article's view. The test then
 * pages through the article with the next button. Along the way it checks the read mark in shared
 * preferences and the progress label.
 */
package app.article2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.belvarix.fxdemo.R;
import navigation.BottomNavigator;
import standin.AppHome;

/** Study tab → a group → an article from TypeB.plist opens; reading on marks it read and goes on to the next article. */
@RunWith(RobolectricTestRunner.class)
public class StudyArticleTest {

    @Test
    public void aGroupsArticleOpensAndIsMarkedRead() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "学習");
        AppHome.settle();
        View article = article(home, R.id.studyContentBox1, "為替レート");
        assertEquals("為替レート", ((TextView) article.findViewById(R.id.tvDetailTypeBTitle)).getText().toString());
        assertNotNull(AppHome.find(article, "為替レートは通貨の交換比率です。"));
        article.findViewById(R.id.tvDetailTypeBNextContent).performClick();
        AppHome.settle();
        // The read state is kept in the defaults preferences under kiji_0_2; "new" is only the
        // fallback returned when the key is absent.
        assertEquals("read", home.getSharedPreferences("defaults", Context.MODE_PRIVATE).getString("kiji_0_2", "new"));
        assertNotNull(AppHome.find(article, "レートは時間とともに変わります。")); // its next paragraph
        article.findViewById(R.id.tvDetailTypeBNextContent).performClick(); // past its last: the next article
        AppHome.settle();
        assertEquals("買いと売り", ((TextView) article.findViewById(R.id.tvDetailTypeBTitle)).getText().toString());
        assertNotNull(AppHome.find(article, "値上がりを予想したら買い、値下がりを予想したら売りです。"));

        // the fourth box opens the asset's fourth group; reading on counts one of its three articles
        BottomNavigator.create(home).pop();
        // Together with the pop above it, returns from the article through the group list to the
        // study top, where the fourth box can be tapped.
        BottomNavigator.create(home).pop();
        AppHome.settle();
        View lot = article(home, R.id.studyContentBox4, "ロット");
        lot.findViewById(R.id.tvDetailTypeBNextContent).performClick();
        AppHome.settle();
        assertNotNull(AppHome.find(lot, "ロットが大きいほど損益も大きくなります。"));
        // One article read out of three gives 33, so the label shows a whole percentage with the
        // fraction dropped (33.3 becomes 33).
        assertEquals("33", ((TextView) lot.findViewById(R.id.tvDetailTypeLevelpctLabel)).getText().toString());
    }

    /** The study top's content box → its group → the article with that title. */
    private static View article(FragmentActivity home, int box, String title) throws InterruptedException {
        // Each tap is followed by settle before the next lookup, because the shown fragment
        // changes only after its transaction has run.
        AppHome.shown(home, StudyFragment.class).requireView().findViewById(box).performClick();
        AppHome.settle();
        AppHome.tap(AppHome.shown(home, StudyGroupFragment.class).requireView(), title);
        AppHome.settle();
        return AppHome.shown(home, StudyArticleFragment.class).requireView();
    }
}
