package app.quran.core.feature.network;

/** Hands the reply to a posted report to the asking screen's onReportResponse. */
public class ReportCallback extends ScreenCallback {
    public String reportType;

    public ReportCallback(ApiClient client, String reportType) {
        super(client, "onReportResponse");
        this.reportType = reportType;
    }
}
