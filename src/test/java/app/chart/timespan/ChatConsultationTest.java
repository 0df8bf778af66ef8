package app.chart.timespan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** The chat consultation from the main screen's chat toggle: an answered choice brings the next question (finance/shindan). */
@RunWith(RobolectricTestRunner.class)
public class ChatConsultationTest {

    @Test
    public void aChoiceIsAnsweredWithTheNextQuestion() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "ニュース"); // the toggle shows off the trade tab
        AppHome.settle();
        home.findViewById(R.id.btnChatMenuToggle).performClick();
        AppHome.settle();
        AppHome.settle();
        View chat = AppHome.shown(home, ChatFragment.class).requireView();
        assertNotNull(AppHome.find(chat, "Have you traded FX before?"));
        assertNotNull(AppHome.find(chat, "Yes"));
        assertNull(AppHome.find(chat, "Do you prefer short or long trades?"));

        chat.findViewById(R.id.chat_type2_ans_l_btn).performClick();
        AppHome.settle();
        AppHome.settle();
        AppHome.settle();
        assertNotNull(AppHome.find(chat, "Yes"));
        assertNotNull(AppHome.find(chat, "Do you prefer short or long trades?"));
    }
}
