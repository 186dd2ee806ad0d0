package unnamed;

import app.ad.flow.AdSession;

/**
 * Shows a loaded own-network session (interstitial or rewarded) and destroys it once cleared.
 */
public class SessionPresenter<T extends AdSession<?, ?>> extends BaseAd<T>
{
	public SessionPresenter(T pAdRenderer)
	{
		super(pAdRenderer);
	}

	@Override
	public void onReady()
	{
		// Showing means taking the cached ad out of the session.
		adTarget.popCachedAd();
	}

	@Override
	protected void clearAd()
	{
		// The session is destroyed before the base cleanup; a null session is skipped.
		if (adTarget != null)
			adTarget.destroy();
		
		super.clearAd();
	}
}
