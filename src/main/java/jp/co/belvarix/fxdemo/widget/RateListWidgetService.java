/*
 * Gives the widget's list adapter a new RateListViewsFactory for each requested intent. The
 * factory is built on the application context, and the intent is passed through so it can read its
 * widget id.
 */
package jp.co.belvarix.fxdemo.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class RateListWidgetService extends RemoteViewsService {
   @Override
   public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
      Context applicationContext = this.getApplicationContext();
      return new RateListViewsFactory(applicationContext, intent);
   }
}
