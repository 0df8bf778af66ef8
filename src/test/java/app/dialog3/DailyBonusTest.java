/*
 * Starts the app and checks that the daily bonus dialog shows on the first settle. It then asks
 * the server for the member directly over HTTP, with the member id and token MemberStore holds.
 * This reads the money from the server's own record rather than from the app's display.
 */
package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.profile2.MemberStore;
import standin.AppHome;

/** The day's first start asks for the daily login bonus: the server pays it and the bonus dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {

    @Test
    public void dailyBonusOnTheDaysFirstStart() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.settle();
        assertNotNull(AppHome.shown(home, DailyBonusDialog2.class));

        MemberStore me = MemberStore.getInstance();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("fxdemo.server") + "api/member/get").openConnection();
        // With setDoOutput(true), HttpURLConnection sends a POST. The body is form-encoded text
        // carrying the id and the token.
        c.setDoOutput(true);
        c.getOutputStream().write(("member_id=" + me.getMemberId() + "&access_token=" + me.getToken()).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The money is read as text from member.money in the JSON reply, so the comparison is
            // exact text, not a number.
            assertEquals("1001000", JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("member").get("money").getAsString());
        }
    }
}
