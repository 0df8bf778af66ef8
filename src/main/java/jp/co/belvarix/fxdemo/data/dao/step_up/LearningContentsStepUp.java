/*
 * Immutable record of one learning-content entry that Gson maps from the id, json_url, image_url
 * and is_display keys, or that code builds with the four-argument constructor.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up;

import com.google.gson.annotations.SerializedName;

public final class LearningContentsStepUp {
    @SerializedName("id")
    private final String id;
    @SerializedName("json_url")
    private final String jsonUrl;
    @SerializedName("image_url")
    private final String imageUrl;
    @SerializedName("is_display")
    private final String isDisplay;

    public LearningContentsStepUp(String id, String jsonUrl, String imageUrl,  String isDisplay) {
        this.id = id;
        this.jsonUrl = jsonUrl;
        this.imageUrl = imageUrl;
        this.isDisplay = isDisplay;
    }

    public final String getId() {
        return id;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getJsonUrl() {
        return jsonUrl;
    }

    /**
     * Returns the raw is_display text, not a boolean, so callers compare the string themselves.
     */
    public final String isDisplay() {
        return isDisplay;
    }
}
