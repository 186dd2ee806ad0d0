package unnamed;

public interface AdReporter {
    /**
     * AdLoadListener returns its load's request id.
     */
    Object getReportData();
}
