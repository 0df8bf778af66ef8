package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable: the single field is final and set only in the constructor, so a new instance is
 * needed to change the value.
 */
public final class IntroductionSetting {

    /**
     * Unlike the other records here it carries no Expose annotation, only the SerializedName.
     */
    @SerializedName("video")
    private final String video;

    public IntroductionSetting(final String video) {
        this.video = video;
    }

    public final String getVideo() {
        return video;
    }

}
