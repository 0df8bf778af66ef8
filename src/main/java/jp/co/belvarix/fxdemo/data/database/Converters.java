/*
 * Converts app types to values SQLite can store and back: date-times to epoch seconds, enums to
 * their int or String codes, and BigDecimal to text. The enum readers delegate to each type's
 * Companion lookup, so their handling of unknown codes is set there; CampaignType's lookup falls
 * back to CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.math.BigDecimal;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

import app.mission.MissionObjective;
import app.mission.MissionRouteType;

import org.joda.time.LocalDateTime;
import org.joda.time.base.BaseDateTime;

public final class Converters {

    /**
     * Converts in the default time zone and divides milliseconds by 1000, dropping the sub-second
     * part: 1,500 ms is stored as 1. Null input gives null.
     */
    public final Long toTimestamp(LocalDateTime localDateTime) {
        if (localDateTime != null) {
            BaseDateTime baseDateTimeLocalDateTime = localDateTime.toDateTime();
            if (baseDateTimeLocalDateTime != null) {
                return Long.valueOf(baseDateTimeLocalDateTime.getMillis() / ((long) 1000));
            }
            return null;
        }
        return null;
    }

    public final LocalDateTime fromTimestamp(Long l) {
        // Multiplies stored seconds back to milliseconds, so a value from toTimestamp returns with
        // its milliseconds set to zero.
        return l != null ? new LocalDateTime(l.longValue() * ((long) 1000)) : null;
    }

    /**
     * Each enum writer calls a getter on its argument, so a null argument throws
     * NullPointerException.
     */
    public final int fromStepUpEventType(StepUpEventType stepUpEventType) {
        return stepUpEventType.getValue();
    }

    public final StepUpEventType toStepUpEventType(int i) {
        return StepUpEventType.Companion.fromInt(i);
    }

    public final String fromMissionRouteType(MissionRouteType missionObjectiveType) {
        return missionObjectiveType.getTargetRoute();
    }

    public final MissionRouteType toMMissionRouteType(String str) {
        return MissionRouteType.Companion.fromTargetRoute(str);
    }

    public final String fromMissionObjective(MissionObjective missionObjectiveType) {
        return missionObjectiveType.getObjective();
    }

    public final MissionObjective toMissionObjective(String str) {
        return MissionObjective.Companion.fromObjective(str);
    }

    public final int toInt(CampaignType campaignType) {
        return campaignType.getValue();
    }

    public final CampaignType fromIntToCampaignType(int i) {
        return CampaignType.Companion.fromInt(i);
    }

    public final int toInt(StepUpChartType stepUpChartType) {
        return stepUpChartType.getValue();
    }

    public final StepUpChartType fromIntToStepUpChartType(int i) {
        return StepUpChartType.Companion.fromInt(i);
    }

    public final String toString(StepUpDifficultLevel stepUpDifficultLevel) {
        return stepUpDifficultLevel.getValue();
    }

    public final StepUpDifficultLevel fromStringToStepUpDifficultLevel(String str) {
        return StepUpDifficultLevel.Companion.fromString(str);
    }

    /**
     * BigDecimal.toString can give exponent form such as 1E+3; fromString reads that form back to
     * an equal value.
     */
    public final String toString(BigDecimal bigDecimal) {
        String string = bigDecimal.toString();
        return string;
    }

    /**
     * new BigDecimal throws NumberFormatException for text that is not a number.
     */
    public final BigDecimal fromString(String str) {
        return new BigDecimal(str);
    }
}
