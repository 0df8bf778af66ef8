/*
 * Models the mission screen's states as nested subclasses of one base. Idle carries no data.
 * Mission holds a campaign's dialog, page images and list items, and Result pairs the dialog with
 * an outcome. Each data-carrying state compares and hashes by value, delegating to
 * MissionDialogUi, ResultUi, MissionListItemUi and the list's own equals.
 */
package app.mission;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MissionState {
    /**
     * The private no-arg constructor does the work. The marker overload exists so subclasses can
     * reach it, and the marker value is ignored.
     */
    private MissionState() {
    }

    public MissionState(DefaultConstructorMarker constructorMarker) {
        this();
    }

    /**
     * There is one shared instance behind a private constructor. equals is not overridden, so
     * identity comparison is enough to recognise Idle.
     */
    public static final class Idle extends MissionState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * campaignId has no getter but still feeds equals, hashCode and toString, so two states that
     * differ only by id are unequal.
     */
    public static final class Mission extends MissionState {
        private final int campaignId;
        private final String campaignEngName;
        private final MissionDialogUi missionDialogUi;
        private final CampaignImages missionPageUi;
        private final List<MissionListItemUi> missions;

        /**
         * The four reference arguments are null-checked. The list is stored as the same reference,
         * not copied, so later changes by the caller show through getMissions and affect equality.
         */
        public Mission(int i, String str, MissionDialogUi missionDialogUi2, CampaignImages campaignImages, List<MissionListItemUi> list) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(str, "campaignEngName");
            Intrinsics.checkNotNullParameter(missionDialogUi2, "missionDialogUi");
            Intrinsics.checkNotNullParameter(campaignImages, "missionPageUi");
            Intrinsics.checkNotNullParameter(list, "missions");
            this.campaignId = i;
            this.campaignEngName = str;
            this.missionDialogUi = missionDialogUi2;
            this.missionPageUi = campaignImages;
            this.missions = list;
        }

        public final String getCampaignEngName() {
            return this.campaignEngName;
        }

        public final MissionDialogUi getMissionDialogUi() {
            return this.missionDialogUi;
        }

        public final CampaignImages getMissionPageUi() {
            return this.missionPageUi;
        }

        public final List<MissionListItemUi> getMissions() {
            return this.missions;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Mission)) {
                return false;
            }
            Mission mission = (Mission) obj;
            if (this.campaignId != mission.campaignId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.campaignEngName, mission.campaignEngName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.missionDialogUi, mission.missionDialogUi)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.missionPageUi, mission.missionPageUi)) {
                return false;
            }
            // List equality compares elements in order using MissionListItemUi.equals, so the same
            // items in another order make the states unequal.
            if (!Intrinsics.areEqual(this.missions, mission.missions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes in the order equals compares, starting from the raw campaignId.
            return (((((((this.campaignId * 31) + this.campaignEngName.hashCode()) * 31) + this.missionDialogUi.hashCode()) * 31) + this.missionPageUi.hashCode()) * 31) + this.missions.hashCode();
        }

        @Override
        public String toString() {
            int i = this.campaignId;
            String str = this.campaignEngName;
            MissionDialogUi missionDialogUi2 = this.missionDialogUi;
            CampaignImages campaignImages = this.missionPageUi;
            List<MissionListItemUi> list = this.missions;
            return "Mission(campaignId=" + i + ", campaignEngName=" + str + ", missionDialogUi=" + missionDialogUi2 + ", missionPageUi=" + campaignImages + ", missions=" + list + ")";
        }
    }

    /**
     * Needs both the dialog and the result to be non-null. Equality and hashing are based on just
     * those two values.
     */
    public static final class Result extends MissionState {
        private final MissionDialogUi missionDialogUi;
        private final ResultUi resultUi;

        public Result(MissionDialogUi missionDialogUi2, ResultUi resultUi2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(missionDialogUi2, "missionDialogUi");
            Intrinsics.checkNotNullParameter(resultUi2, "resultUi");
            this.missionDialogUi = missionDialogUi2;
            this.resultUi = resultUi2;
        }

        public final MissionDialogUi getMissionDialogUi() {
            return this.missionDialogUi;
        }

        public final ResultUi getResultUi() {
            return this.resultUi;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result result = (Result) obj;
            if (!Intrinsics.areEqual(this.missionDialogUi, result.missionDialogUi)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resultUi, result.resultUi)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Dialog hash times 31 plus the result hash, matching the fields equals checks.
            return (this.missionDialogUi.hashCode() * 31) + this.resultUi.hashCode();
        }

        @Override
        public String toString() {
            MissionDialogUi missionDialogUi2 = this.missionDialogUi;
            ResultUi resultUi2 = this.resultUi;
            return "Result(missionDialogUi=" + missionDialogUi2 + ", resultUi=" + resultUi2 + ")";
        }
    }
}
