package unnamed;

public class ConfigHolder extends BaseHolder {
	
	public app.stat.AppComponents config;

	public ConfigHolder(app.stat.AppComponents pConfig)
	{
		config = pConfig;
	}
}
