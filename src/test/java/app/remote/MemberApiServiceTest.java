package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.RetrofitFactory;
import retrofit2.Response;
import standin.server.StandInServer;

/** member/auth through the app's own Retrofit client, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MemberApiServiceTest {

    private static MemberApiService api(Application app) {
        // one server for the whole run: RetrofitFactory keeps the first base URL it is built with
        if (System.getProperty("fxdemo.server") == null) {
            System.setProperty("fxdemo.server", StandInServer.start().baseUrl());
        }
        return RetrofitFactory.INSTANCE.getRetrofit(app).create(MemberApiService.class);
    }

    @Test
    public void loginFillsTheSnakeCaseFieldsOfTheAuthReply() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The password comes from the app's string resources; uuid-test is the device value reused
        // in the second login below.
        Response<MemberAuthCollectionDao> reply = api(app)
                .authenticate(app.getString(R.string.api_pw), "1", "uuid-test", "-", "a", "10.3.20").execute();
        assertTrue(reply.isSuccessful());
        MemberAuthCollectionDao auth = reply.body();
        // The reply's fields are snake_case on the wire, so non-null getters show the DAO mapped
        // them, not only that the call returned 2xx.
        assertNotNull(auth.getAccessToken());
        assertFalse(auth.getAccessToken().isEmpty());
        assertNotNull(auth.getMemberId());
        assertNotNull(auth.getServerTime());
        // the same device logs in as the same member
        assertEquals(auth.getMemberId(), api(app)
                .authenticate(app.getString(R.string.api_pw), "1", "uuid-test", "-", "a", "10.3.20").execute().body().getMemberId());
    }

    @Test
    public void aWrongPasswordIsRefused() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Only the password differs from the first test; isSuccessful is false for any status
        // outside 200 to 299, so the exact refusal code is not checked.
        assertFalse(api(app).authenticate("wrong", "1", "uuid-test", "-", "a", "10.3.20").execute().isSuccessful());
    }
}
