/*
 * Immutable ranking entry for one member: a ranking type, an id, a nickname, profit and its unit
 * as strings, a profile image, and nested broker info. The constructor requires all seven fields
 * to be non-null, so equals compares them directly and hashCode needs no null handling. Equality
 * on brokerInfo delegates to the value equality of ProfileUserRankingBrokerInfo, so two entries
 * match only when their broker name, link and button flag also match.
 */
package profile2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUserRanking {
    private final RankingType rankingType;
    private final String memberId;
    private final String nickname;
    private final String profit;
    private final String profitUnit;
    private final String profileImage;
    private final ProfileUserRankingBrokerInfo brokerInfo;

    public ProfileUserRanking(
            final RankingType rankingType,
            final String memberId,
            final String nickname,
            final String profit,
            final String profitUnit,
            final String profileImage,
            final ProfileUserRankingBrokerInfo brokerInfo
    ) {
        // Each argument is checked before any field is set, so a null argument fails construction
        // and no instance ever holds a null field.
        Intrinsics.checkNotNullParameter(rankingType, "rankingType");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(profit, "profit");
        Intrinsics.checkNotNullParameter(profitUnit, "profitUnit");
        Intrinsics.checkNotNullParameter(profileImage, "profileImage");
        Intrinsics.checkNotNullParameter(brokerInfo, "brokerInfo");
        this.rankingType = rankingType;
        this.memberId = memberId;
        this.nickname = nickname;
        this.profit = profit;
        this.profitUnit = profitUnit;
        this.profileImage = profileImage;
        this.brokerInfo = brokerInfo;
    }

    public final ProfileUserRankingBrokerInfo getBrokerInfo() {
        return this.brokerInfo;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final String getProfit() {
        return this.profit;
    }

    public final String getProfitUnit() {
        return this.profitUnit;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares rankingType by identity, which is enough for enum constants, then compares the
        // strings and broker info by value, stopping at the first difference.
        if (this != obj) {
            if (!(obj instanceof ProfileUserRanking)) {
                return false;
            } else {
                final ProfileUserRanking other = (ProfileUserRanking) obj;
                if (this.rankingType != other.rankingType) {
                    return false;
                } else if (!Intrinsics.areEqual(this.memberId, other.memberId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.profit, other.profit)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.profitUnit, other.profitUnit)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.profileImage, other.profileImage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.brokerInfo, other.brokerInfo)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the seven hashes in the same order as equals with multiplier 31; it includes
        // the hash of brokerInfo, which is built from that object's three fields.
        int result = this.rankingType.hashCode();
        result = result * 31 + this.memberId.hashCode();
        result = result * 31 + this.nickname.hashCode();
        result = result * 31 + this.profit.hashCode();
        result = result * 31 + this.profitUnit.hashCode();
        result = result * 31 + this.profileImage.hashCode();
        result = result * 31 + this.brokerInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name; brokerInfo is printed through its own toString, so its fields
        // appear nested in parentheses.
        return "ProfileUserRanking(rankingType=" + this.rankingType + ", memberId=" + this.memberId + ", nickname=" + this.nickname + ", profit=" + this.profit + ", profitUnit=" + this.profitUnit + ", profileImage=" + this.profileImage + ", brokerInfo=" + this.brokerInfo + ")";
    }
}
