/*
 * Goes through settings to the contact screen, opens the app FAQ, and checks that a question's
 * answer stays hidden until the question is tapped. The answer text is searched for again after
 * the tap, since the view holding it may be created only then.
 */
package jp.co.belvarix.fxdemo.screen.profile.faq_and_contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.profile.DeviceChangeTest;
import standin.AppHome;

/** Settings → contact → the app FAQ lists its questions; tapping one opens its answer. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Test
    public void faqListsQuestionsAndOpensOne() throws Exception {
        FragmentActivity home = AppHome.main();
        DeviceChangeTest.tapSettingsRow(home, "不具合報告・ご意見はこちら");
        AppHome.settle();

        ContactFragment contact = AppHome.shown(home, ContactFragment.class);
        assertNotNull(contact);
        contact.requireView().findViewById(R.id.btnAppFaq).performClick();
        AppHome.settle();

        View faq = AppHome.shown(home, ProfileFaqFragment.class).requireView();
        View answer = AppHome.find(faq, "トレードに使う回数です。時間がたつと回復します。");
        // Before the tap the answer may be missing from the tree or present but hidden; either
        // passes.
        assertFalse(answer != null && answer.isShown());
        assertTrue(AppHome.find(faq, "ライフとは何ですか？").isShown());
        // findViewById returns the first question background in the tree, the one whose answer is
        // checked.
        faq.findViewById(R.id.viewQuestionBackground).performClick();
        AppHome.settle();
        answer = AppHome.find(faq, "トレードに使う回数です。時間がたつと回復します。");
        assertTrue(answer != null && answer.isShown());
    }
}
