/*
 * Holds one interstitial placement setting as a Serializable bean whose fields Gson fills from the
 * annotated JSON keys. Ads_InterstitialAd sets only the unit, status and status_load. The country
 * and status type stay null unless a setter or Gson parsing fills them in.
 */
package prisavan.msgatiplus.Ads_New;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdInterstitial_Info implements Serializable {
    @SerializedName("activity_name")
    private String activity_name;
    @SerializedName("country_code")
    private String country_code;
    @SerializedName("ad_units")
    private String ad_units;
    @SerializedName("status")
    private boolean status;
    /**
     * This is a free-form string, and the setter stores it exactly as given without any check
     * against a fixed list of values.
     */
    @SerializedName("status_type")
    private String status_type;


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

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }


    public String getStatus_type() {
        return status_type;
    }

    public void setStatus_type(String type) {
        this.status_type = type;
    }

    public boolean isStatus_load() {
        return status_load;
    }

    public void setStatus_load(boolean sts) {
        this.status_load = sts;
    }
}
