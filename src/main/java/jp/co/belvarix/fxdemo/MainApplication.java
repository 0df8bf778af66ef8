/*
 * Sets up process-wide services when the app starts. MultiDex is installed in attachBaseContext,
 * before onCreate runs. onCreate configures Adjust attribution, enables Crashlytics collection and
 * builds the Dagger component that getAppComponent later returns. It also routes Adjust deeplinks
 * into TradePanel's pending URLs and registers lifecycle callbacks that forward pause and resume
 * to Adjust.
 */
package jp.co.belvarix.fxdemo;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.di.ApiModule;
import app.di.AppModule;
import app.di.DaggerAppComponent;
import app.di.DatabaseModule;
import app.di.SubcomponentFactory;

import androidx.multidex.MultiDex;

import jp.co.belvarix.fxdemo.message.MyFirebaseMessagingService;

import app.profile2.TradePanel;

import com.bumptech.glide.request.target.ViewTarget;

import app.theme.AppHolder;

public class MainApplication extends Application {
   /**
    * Null until onCreate builds it, so callers may read it only after the application has been
    * created.
    */
   private SubcomponentFactory appComponent;

   public SubcomponentFactory getAppComponent() {
      return this.appComponent;
   }

   protected void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      MultiDex.install(this);
   }

   public void onCreate() {
      super.onCreate();
      AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
      adjustConfig.setSendInBackground(true);
      adjustConfig.setLogLevel(LogLevel.ERROR);
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
      this.appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).databaseModule(new DatabaseModule(this)).apiModule(new ApiModule(this)).build();
      adjustConfig.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
         public boolean launchReceivedDeeplink(Uri uri) {
            if (uri != null) {
               TradePanel.getInstance().addPendingUrl(uri.toString());
            }

            // Returning true lets Adjust go on to open the deeplink itself, in addition to the URL
            // being queued in TradePanel.
            return true;
         }
      });
      // Called after every setting, including the deeplink listener, because Adjust reads the
      // config at this point.
      Adjust.onCreate(adjustConfig);
      // Glide keeps its request on views under this tag id, which leaves each view's plain tag
      // free for other use.
      ViewTarget.setTagId(R.id.glide_tag);
      this.registerActivityLifecycleCallbacks(new ServiceRestartLifecycleCallbacks());
      AppHolder.getInstance().init(this.getApplicationContext());
   }

   public void onTerminate() {
      super.onTerminate();
   }

   // Schedules the messaging service to be started again whenever an activity is destroyed
   private static final class ServiceRestartLifecycleCallbacks implements ActivityLifecycleCallbacks {
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      public void onActivityDestroyed(Activity activity) {
         // Each destroyed activity schedules a start of MyFirebaseMessagingService through
         // AlarmManager. The fixed request code 1 and the same intent mean that repeated calls
         // refer to the same PendingIntent.
         Intent intent = new Intent(activity.getApplicationContext(), MyFirebaseMessagingService.class);
         PendingIntent pendingIntent = PendingIntent.getService(activity.getApplicationContext(), 1, intent, Build.VERSION.SDK_INT >= 23 ? 1140850688 : 1073741824);
         ((AlarmManager)activity.getSystemService("alarm")).set(3, 5000L, pendingIntent);
      }

      public void onActivityPaused(Activity activity) {
         // Adjust tracks sessions from these per-activity pause and resume reports.
         Adjust.onPause();
      }

      public void onActivityResumed(Activity activity) {
         Adjust.onResume();
      }

      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      public void onActivityStarted(Activity activity) {
      }

      public void onActivityStopped(Activity activity) {
      }
   }
}
