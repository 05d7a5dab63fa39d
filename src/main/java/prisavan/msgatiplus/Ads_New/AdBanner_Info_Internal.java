/*
 * Holds one internal banner setting with the same Gson-annotated shape as AdBanner_Info. It adds a
 * URL field and has no load flag. The fields are read and written only through plain getters and
 * setters, and being Serializable lets the whole bean be passed around as one value.
 */
package prisavan.msgatiplus.Ads_New;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdBanner_Info_Internal implements Serializable {
    @SerializedName("activity_name")
    private String activity_name;
    @SerializedName("ad_units")
    private String ad_units;
    @SerializedName("status")
    private boolean status;
    @SerializedName("ads_size")
    private String ads_size;

    /**
     * This is the only field that AdBanner_Info lacks; if the JSON has no ads_url key, Gson leaves
     * it null.
     */
    @SerializedName("ads_url")
    private String ads_url;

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

    public String getAds_url() {
        return ads_url;
    }

    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }
}
