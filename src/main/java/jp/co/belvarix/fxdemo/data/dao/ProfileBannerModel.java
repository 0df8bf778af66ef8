/*
 * Holds one banner's type code and a single text value, which the constructor files under one of
 * three fields chosen by that code; the getters only read back what was stored.
 */
package jp.co.belvarix.fxdemo.data.dao;

public class ProfileBannerModel {
    public static final int CONVERSION_QA_BANNER = 0;
    public static final int DOCUMENT_QA_BANNER = 1;
    public static final int NO_CV_QA_BANNER = 2;

    private int bannerType;
    private String kuchiKomiDays1;
    private String tvDocWaitDay;
    private String bannerUrl;

    /**
     * For type 0, 1 or 2 just one field gets value: type 1 fills tvDocWaitDay and leaves the other
     * two null; any other type stores nothing, though bannerType still records it.
     */
    public ProfileBannerModel(int bannerType, String value) {
        this.bannerType = bannerType;
        if (bannerType == CONVERSION_QA_BANNER) {
            this.kuchiKomiDays1 = value;
        } else if (bannerType == DOCUMENT_QA_BANNER) {
            this.tvDocWaitDay = value;
        } else if (bannerType == NO_CV_QA_BANNER) {
            this.bannerUrl = value;
        }
    }

    public int getBannerType() { return this.bannerType; }
    public String getBannerUrl() { return this.bannerUrl; }
    public String getKuchiKomiDays1() { return this.kuchiKomiDays1; }
    public String getTvDocWaitDay() { return this.tvDocWaitDay; }
}
