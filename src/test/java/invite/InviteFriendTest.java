package invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.chart.timespan.StaticWebFragment2;
import app.profile2.MemberStore;
import app.profile2.WebPageController;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Mail registered in settings, then the invite screen: own code, a friend's code (a wrong one refused), SMS check. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Test
    public void codeShownFriendsCodeTakenAndSmsCodeAccepted() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.getWindow().getDecorView(), "マイページ");
        AppHome.settle();
        home.findViewById(R.id.tvProfileActionBarTitle).performClick();
        AppHome.settle();
        home.findViewById(R.id.btnInputEmail).performClick();
        AppHome.settle();
        WebView page = AppHome.shown(home, StaticWebFragment2.class).requireView().findViewById(R.id.wvStaticWeb);
        // Robolectric's WebView runs no page script, so the e-mail is posted to the page's URL
        // directly and the script's finish event is raised by hand.
        post(shadowOf(page).getLastLoadedUrl() + "&email=me%40example.com", "");   // the page's form
        WebPageController.getInstance().handleJsEvent("finishEmail");              // the page's script
        AppHome.settle();
        home.findViewById(R.id.ivProfileEditBtnDismiss).performClick();
        AppHome.settle();

        home.findViewById(R.id.ivInviteFriend).performClick();
        AppHome.settle();
        View screen = AppHome.shown(home, InviteFriendFragment.class).requireView();
        String mine = MemberStore.getInstance().getTradeInfo().getInvitationCode();
        // The code must be exactly eight characters of 0 to 9 and A to F.
        assertTrue(mine, mine.matches("[0-9A-F]{8}"));
        assertEquals(mine, ((TextView) screen.findViewById(R.id.tvInvitationCode)).getText().toString());

        // A second device value makes a second member; its member_id and access_token are reused
        // as form fields for the friend's calls below.
        JsonObject friend = post("api/member/auth", "password=" + home.getString(R.string.api_pw) + "&uuid=friend-device");
        String ids = "member_id=" + friend.get("member_id").getAsString() + "&access_token=" + friend.get("access_token").getAsString();
        String friendsCode = post("api/friendinvitation/getInvitationCode", ids).get("code").getAsString();
        screen.findViewById(R.id.btnInputInvitationCode).performClick();
        AppHome.settle();
        enter(AppHome.shown(home, InviteCodeInputFragment.class).requireView(), "ZZZZ9999");
        // The bad code brings up an error dialog, which must be dismissed before the input screen
        // takes the next code.
        assertEquals("エラーが発生しました", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        enter(AppHome.shown(home, InviteCodeInputFragment.class).requireView(), friendsCode);
        InviteCodeThankYouFragment thanks = AppHome.shown(home, InviteCodeThankYouFragment.class);
        assertNotNull(thanks);

        // The friend side is done over HTTP before this member goes on to the phone check.
        post("api/friendinvitation/setInvitedBy", ids + "&code=" + mine);   // the friend enters my code
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            thanks.requireView().findViewById(R.id.btnHome).performClick();
            AppHome.settle();
            enter(AppHome.shown(home, PhoneNumberInputFragment.class).requireView(), "09012345678");
        } finally {
            System.setOut(out);
        }
        Matcher sms = Pattern.compile("stand-in SMS to 09012345678: (\\d+)").matcher(log.toString(StandardCharsets.UTF_8));
        assertTrue(sms.find());
        enter(AppHome.shown(home, SmsCodeInputFragment.class).requireView(), sms.group(1));
        assertNotNull(AppHome.shown(home, SmsSuccessFragment.class));
    }

    private static void enter(View screen, String text) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.etInput)).setText(text);
        screen.findViewById(R.id.btnNext).performClick();
        AppHome.settle();
    }

    private static JsonObject post(String path, String form) throws Exception {
        // A full URL is used as given; a path is appended to the fxdemo.server value.
        String url = path.startsWith("http") ? path : System.getProperty("fxdemo.server") + path;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, writing the body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A body that is not a JSON object gives an empty object, so callers that ignore the
            // result still get a value.
            return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        }
    }
}
