package unnamed;

public class DialogPresenter extends BaseAdPresenter<PanguLoginTask>
{
	public DialogPresenter(PanguLoginTask pAdRenderer)
	{
		super(pAdRenderer);
	}

	@Override
	public void onReady()
	{
		super.onReady();
		adTarget.show();
	}

	@Override
	protected void clearAd()
	{
		if (adTarget != null)
			adTarget.destroy();
		
		super.clearAd();
	}
}
