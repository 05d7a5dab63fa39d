/*
 * Holds one banner placement setting as a Serializable bean whose fields Gson fills from the JSON
 * keys named in the annotations. Ads_Banner_View builds it from remote config or from a
 * per-activity JSON string in preferences, then reads its unit, status and size.
 */
package prisavan.msgatiplus.Ads_New;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdBanner_Info implements Serializable {
    @SerializedName("activity_name")
    private String activity_name;
    @SerializedName("ad_units")
    private String ad_units;
    @SerializedName("status")
    private boolean status;
    /**
     * Ads_Banner_View compares this with AUTO_SIZE_MY, BANNER, FULL_BANNER, LARGE_BANNER and
     * LEADERBOARD, and treats null like AUTO_SIZE_MY.
     */
    @SerializedName("ads_size")
    private String ads_size;

    @SerializedName("status_load")
    private boolean status_load;

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getAd_units() {
        return ad_units;
    }

    public void setAd_units(String ad_units) {
        this.ad_units = ad_units;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAds_size() {
        return ads_size;
    }

    public void setAds_size(String ads_size) {
        this.ads_size = ads_size;
    }

    public boolean isStatus_load() {
        return status_load;
    }

    public void setStatus_load(boolean state) {
        this.status_load = state;
    }
}
