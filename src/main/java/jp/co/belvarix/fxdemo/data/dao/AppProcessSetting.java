/*
 * Gson model whose two fields map the snake_case JSON keys through @SerializedName. Values stay
 * strings, so a missing key gives null and a bad number shows only when the caller parses it.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the app process settings: the stop-loss check interval (seconds) and the first
 * payment amount, both as strings that the caller parses.
 */
public class AppProcessSetting {

    @Expose
    @SerializedName("stop_loss_check_interval")
    private String stopLossCheckInterval;
    @Expose
    @SerializedName("first_payment_amount")
    private String firstPaymentAmount;

    public AppProcessSetting(String stopLossCheckInterval, String firstPaymentAmount) {
        this.stopLossCheckInterval = stopLossCheckInterval;
        this.firstPaymentAmount = firstPaymentAmount;
    }

    public String getStopLossCheckInterval() {
        return stopLossCheckInterval;
    }

    public String getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

}
