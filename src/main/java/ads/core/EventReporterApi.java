package ads.core;

/**
 * The ad event reporter, as the SDK's services hand it out.
 */
public interface EventReporterApi {
}
