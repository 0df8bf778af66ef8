/*
 * Callback that RemoteConfigManager invokes after a successful fetch, passing the fetched buy_sell
 * string.
 */
package app.core;

public interface ConfigFetchCallback {
	void onConfigFetched(String type);
}
