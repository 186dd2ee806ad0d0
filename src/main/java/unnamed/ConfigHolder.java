package unnamed;

public class ConfigHolder extends BaseHolder {
	
	public app.sdk.core.internal.AppComponents config;

	public ConfigHolder(app.sdk.core.internal.AppComponents pConfig)
	{
		config = pConfig;
	}
}
