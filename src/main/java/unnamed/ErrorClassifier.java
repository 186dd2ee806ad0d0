package unnamed;

import adsdk.report.retry.policy.ErrorPolicy;

public interface ErrorClassifier {
    ErrorPolicy classify(AnalyticsEvent event);
}
