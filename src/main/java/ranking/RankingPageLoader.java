/*
 * Downloads the ranking page at most once per calendar day and saves it as ranking.html in
 * app-private storage. fetchRankingPage compares the date stored in AppSharedPreferences with
 * today's string. When they differ, it sends an asynchronous OkHttp request. A successful body is
 * written to the file, and only then is today's date recorded, so a failed download or write
 * leaves the cache stale and the next call tries again.
 */
package ranking;

import android.content.Context;

import app.core.DateUtils;
import app.extensions.LogKt;
import app.stepup.prefs.AppSharedPreferences;
import app.util.LogUtil;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RankingPageLoader {
   private final Context appContext;
   private final String cacheModelName;
   private AppSharedPreferences cacheModel;
   private final DateUtils tokenSource;

   public RankingPageLoader(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.appContext = context;
      this.cacheModelName = "RankingPageCacheModel";
      this.cacheModel = new AppSharedPreferences(context);
      this.tokenSource = new DateUtils();
   }

   // True when the stored fetch date differs from the current one
   private final boolean isStale() {
      return !Intrinsics.areEqual(this.cacheModel.getRankingPageCachedData(), this.tokenSource.getTodayString());
   }

   private final boolean writeHtmlFile(byte[] htmlData) {
      try {
         // Mode 0 is Context.MODE_PRIVATE, so each write replaces the previous file instead of
         // appending to it.
         FileOutputStream stream = this.appContext.openFileOutput("ranking.html", 0);

         try {
            stream.write(htmlData);
         } catch (Throwable writeError) {
            // Close the stream, keeping the write failure as the primary error
            CloseableKt.closeFinally(stream, writeError);
            throw writeError;
         }

         CloseableKt.closeFinally(stream, (Throwable)null);
         return true;
      } catch (IOException e) {
         e.printStackTrace();
         return false;
      }
   }

   public final void fetchRankingPage(String baseUrl, int memberId) {
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
      if (this.isStale()) {
         OkHttpClient client = new OkHttpClient();
         String requestBuilder = baseUrl + "page/rank?member_id=" + memberId;
         Call rankingCall = client.newCall((new Request.Builder()).url(requestBuilder).build());
         // enqueue returns at once and the callbacks run later on OkHttp's thread, so
         // fetchRankingPage never reports the outcome, and calls made before a download completes
         // still see the cache as stale.
         rankingCall.enqueue((Callback)(new Callback() {
            public void onFailure(Call call, IOException e) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(e, "e");
               LogUtil.getInstance().logError(e.toString());
            }

            public void onResponse(Call call, Response response) throws IOException {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(response, "response");
               if (response.isSuccessful()) {
                  ResponseBody body = response.body();
                  if (body != null) {
                     byte[] bytes = body.bytes();
                     if (bytes != null) {
                        LogKt.logMessage("success");
                        // The date is stored only after the file has been written, so a failed
                        // write keeps the page stale and it is fetched again on the next call.
                        if (RankingPageLoader.this.writeHtmlFile(bytes)) {
                           String today = RankingPageLoader.this.tokenSource.getTodayString();
                           RankingPageLoader.this.cacheModel.setRankingPageCachedData(today);
                        }
                     }
                  }
               } else {
                  // Responses that are not successful are only logged, and the stored date stays
                  // unchanged.
                  LogKt.logMessage("Unexpected error " + response);
               }

            }
         }));
      }

   }
}
