package ads.core;

/**
 * The ad loader, as the SDK's services hand it out.
 */
public interface AdLoaderApi {
}
