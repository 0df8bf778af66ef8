/*
 * Keeps two process-wide lists of campaigns, each rebuilt from marketing DTOs, and looks up a
 * campaign by condition type in either one. Both lists start empty, so lookups return null until a
 * setter runs. Each setter replaces its whole list rather than merging into it.
 */
package app.stepup.prefs;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.MarketingDto;

import kotlin.collections.CollectionsKt;

public final class CampaignStore {
    public static final CampaignStore instance = new CampaignStore();
    /**
     * Filled by setCampaigns and searched by findCampaign.
     */
    private static List<Campaign2> campaigns = CollectionsKt.emptyList();
    /**
     * Filled by setPendingCampaigns and searched by findPendingCampaign.
     */
    private static List<Campaign2> pendingCampaigns = CollectionsKt.emptyList();

    private CampaignStore() {
    }

    /**
     * Returns the first pending campaign whose condition type is campaignName, or null. A campaign
     * whose only-CV-user flag is "1" matches only when showDiagnostic is true. Any other campaign
     * matches on its condition type alone.
     */
    public static final Campaign2 findPendingCampaign(String campaignName, boolean showDiagnostic) {
        Object obj;
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        Iterator<Campaign2> iterator = pendingCampaigns.iterator();
        while (iterator.hasNext()) {
            obj = iterator.next();
            Campaign2 campaign = (Campaign2) obj;
            if (Intrinsics.areEqual(campaign.getOnlyCvUser(), "1")) {
                // A flagged campaign that matches the name while showDiagnostic is false is
                // skipped. The search goes on and may return a later unflagged campaign with the
                // same condition type.
                if (!(Intrinsics.areEqual(campaign.getConditionType(), campaignName)) || !showDiagnostic) {
                    continue;
                }
                return campaign;
            } else if (Intrinsics.areEqual(campaign.getConditionType(), campaignName)) {
                return campaign;
            }
        }
        obj = null;
        return (Campaign2) obj;
    }

    /**
     * Applies the same matching rule as findPendingCampaign to the list set by setCampaigns,
     * returning the first hit in list order.
     */
    public static final Campaign2 findCampaign(String campaignName, boolean showDiagnostic) {
        Object obj;
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        Iterator<Campaign2> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            obj = iterator.next();
            Campaign2 Campaign2 = (Campaign2) obj;
            if (Intrinsics.areEqual(Campaign2.getOnlyCvUser(), "1")) {
                if (!(Intrinsics.areEqual(Campaign2.getConditionType(), campaignName)) || !showDiagnostic) {
                    continue;
                }
                return Campaign2;
            } else if (Intrinsics.areEqual(Campaign2.getConditionType(), campaignName)) {
                return Campaign2;
            }
        }
        obj = null;
        return (Campaign2) obj;
    }

    /**
     * Converts each DTO through the Campaign2 factory in list order, into an ArrayList presized to
     * the input's size. A null list fails the not-null check before anything is replaced.
     */
    public static final void setCampaigns(List<MarketingDto> campaignList) {
        Intrinsics.checkNotNullParameter(campaignList, "list");
        List<MarketingDto> list = campaignList;
        ArrayList<Campaign2> arrayList = new ArrayList<Campaign2>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MarketingDto MarketingDto : list) {
            Campaign2.MarketingFactory companion = Campaign2.companion;
            arrayList.add(companion.fromDto(MarketingDto));
        }
        campaigns = arrayList;
    }

    /**
     * Same conversion as setCampaigns, stored as the pending list; an empty input leaves an empty
     * pending list.
     */
    public static final void setPendingCampaigns(List<MarketingDto> campaignList) {
        Intrinsics.checkNotNullParameter(campaignList, "list");
        List<MarketingDto> list = campaignList;
        ArrayList<Campaign2> arrayList = new ArrayList<Campaign2>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MarketingDto MarketingDto : list) {
            Campaign2.MarketingFactory companion = Campaign2.companion;
            arrayList.add(companion.fromDto(MarketingDto));
        }
        pendingCampaigns = arrayList;
    }
}
