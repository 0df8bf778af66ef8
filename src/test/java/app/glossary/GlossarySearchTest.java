/*
 * Opens the glossary from the study tab and searches it twice through the search field and button.
 * A term that matches nothing must bring up the no-results text. A matching term must replace the
 * group list with results. Tapping a result must show its definition text visibly in the same
 * glossary view.
 */
package app.glossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.article2.StudyFragment;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Study tab → glossary (DicData.plist): a search that finds nothing says so; one finds a term, and a tap opens its definition. */
@RunWith(RobolectricTestRunner.class)
public class GlossarySearchTest {

    @Test
    public void aSearchFindsATermThatOpensItsDefinition() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "学習");
        AppHome.settle();
        AppHome.shown(home, StudyFragment.class).requireView().findViewById(R.id.btnGlossary).performClick();
        AppHome.settle();
        View glossary = AppHome.shown(home, GlossaryFragment.class).requireView();
        ((EditText) glossary.findViewById(R.id.etSearchTerm)).setText("該当なしの語");
        // The search runs on the button click, not as text is typed, so each setText is followed
        // by a click.
        glossary.findViewById(R.id.btnSearch).performClick();
        AppHome.settle();
        assertNotNull(AppHome.find(glossary, "該当する用語がありません"));
        ((EditText) glossary.findViewById(R.id.etSearchTerm)).setText("スワップ");
        glossary.findViewById(R.id.btnSearch).performClick();
        AppHome.settle();
        assertNull(AppHome.find(glossary, "基本用語")); // the groups give way to the results
        // The result row is chosen by its term text, which must differ from the searched word
        // itself.
        AppHome.tap(glossary, "スワップポイント");
        AppHome.settle();
        View definition = AppHome.find(glossary, "通貨の金利差から生まれる損益です。");
        assertNotNull(definition);
        // Being present in the view tree is not enough; the definition must also be visible.
        assertEquals(View.VISIBLE, definition.getVisibility());
    }
}
