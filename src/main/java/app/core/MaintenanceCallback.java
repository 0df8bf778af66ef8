/*
 * Receives the maintenance flag that RemoteConfigManager.checkMaintenance reads from Remote
 * Config.
 */
package app.core;

public interface MaintenanceCallback {
    void onMaintenanceResult(boolean isMaintenance);
}
