/*
 * Exposes the icon state of the CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY campaign as a StateFlow, together
 * with a one-off event flow read from a channel. The state starts as Loading and is collected from
 * the use case in the ViewModel's scope.
 */
package profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import jp.co.belvarix.fxdemo.data.database.CampaignType;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.campaign2.EligibilityState;
import giveaway.ObserveGiveAwayCampaign;

public final class GiveAwayCampaignIconViewModel extends ViewModel {

    private final StateFlow<EligibilityState> iconState;
    // 容量0・SUSPENDの既定値でのチャネル
    private final Channel iconChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    private final Flow iconEvents;

    public GiveAwayCampaignIconViewModel(
            @NonNull ObserveGiveAwayCampaign getGiveAwayCampaignIconStateUseCase) {
        // receiveAsFlow hands each channel element to only one collector, so events are consumed
        // once and not broadcast.
        this.iconEvents = FlowKt.receiveAsFlow(this.iconChannel);
        // Lazily starts collecting the use case on the first subscriber and keeps collecting until
        // the ViewModel scope is cancelled; before the first value, readers see Loading.
        this.iconState = FlowKt.stateIn(
                getGiveAwayCampaignIconStateUseCase.observe(CampaignType.CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getLazily(),
                EligibilityState.Loading.INSTANCE);
    }

    public StateFlow<EligibilityState> getIconState() {
        return this.iconState;
    }

    public Flow getIconEvents() {
        return this.iconEvents;
    }
}
