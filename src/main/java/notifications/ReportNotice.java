/*
 * Gson model for the report JSON in a push: each field is filled from the JSON key named in its
 * SerializedName annotation, and any key that is absent leaves its field null.
 */
package notifications;

import com.google.gson.annotations.SerializedName;

public final class ReportNotice {
    @SerializedName("id_report")
    private String idReport;

    @SerializedName("where")
    private String where;

    @SerializedName("report_type")
    private String reportType;

    @SerializedName("id_reference")
    private String idReference;
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return this.title;
    }

    public String getIdReport() {
        return idReport;
    }

    public String getReportType() {
        return reportType;
    }
}
