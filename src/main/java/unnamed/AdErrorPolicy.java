package unnamed;

import adsdk.report.retry.policy.ErrorPolicy;

import java.util.HashSet;

/**
 * Maps an event's error code to the policy used for handling it.
 */
public class AdErrorPolicy implements ErrorClassifier {
    HashSet<Integer> retryCodes = new HashSet<>();
    HashSet<Integer> failCodes = new HashSet<>();
    HashSet<Integer> skipCodes = new HashSet<>();

    public AdErrorPolicy() {
        retryCodes.add(LoaderStatsReporter.AD_LOAD_EVENT);
        retryCodes.add(AdStatsReporter.AD_PAGE_EVENT);
        retryCodes.add(218);
        retryCodes.add(219);
        retryCodes.add(511);
        retryCodes.add(513);

        failCodes.add(112);
        failCodes.add(113);
        skipCodes.add(512);

    }

    @Override
    public ErrorPolicy classify(AnalyticsEvent item) {
        if (item == null) {
            return ErrorPolicy.DISCARD;
        }

        if (retryCodes.contains(item.getCode())) {
            return ErrorPolicy.RETRY;
        } else if (failCodes.contains(item.getCode())) {
            return ErrorPolicy.FAIL;
        } else if (skipCodes.contains(item.getCode())) {
            int count = item.getStore().getInt(com.android.milliam.analy.KeyDecoder.decode(""), 25);
            if (count > 24) {
                return ErrorPolicy.DISCARD;
            } else {
                return ErrorPolicy.RETRY;
            }
        }
        return ErrorPolicy.RETRY;
    }
}
