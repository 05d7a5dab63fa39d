package notifications;

import m5.b_2;

/**
 * Report fields read from the push "map" JSON. Only the title, report id and report type have
 * getters.
 */
public final class ReportNotice {
    @b_2("id_report")
    private String idReport;

    @b_2("where")
    private String where;

    @b_2("report_type")
    private String reportType;

    @b_2("id_reference")
    private String idReference;
    @b_2("title")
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
