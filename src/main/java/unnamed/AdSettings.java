package unnamed;

import com.support.adc.StringDecoder;

import org.json.JSONObject;

public class AdSettings extends JsonListPage
{
	private int priority = -1;
	private int rank;
	private int weight;
	private int retries = 1;
	private int delay = -1;
	int ceiling = -1;
	@Deprecated
	int limit = -1;
	int mode = 1;
	@Deprecated
	boolean enabled = false;
	private int version;
	private int offset = 0;
	private int maxItems = -1;
	private int minItems = -1;
	private int timeout = -1;
	int floor = -1;
	private JSONObject json;

	public int getOffset()
	{
		return offset;
	}

	public int getPriority()
	{
		return priority;
	}

	public int getRank()
	{
		return rank;
	}
	
	public int getDelay()
	{
		return delay;
	}

	public int getVersion()
	{
		return version;
	}

	public int getMaxItems()
	{
		return maxItems;
	}

	public int getMinItems()
	{
		return minItems;
	}

	public int getTimeout()
	{
		return timeout;
	}

	@Override
	public String toString() 
	{
		return StringDecoder.decode("")+ priority + StringDecoder.decode("")+ floor +
				StringDecoder.decode("")+ ceiling + StringDecoder.decode("")+ mode + StringDecoder.decode("")+ enabled +
				StringDecoder.decode("")+ limit + StringDecoder.decode("")+ delay +
				StringDecoder.decode("")+ weight + StringDecoder.decode("")+ rank +
				StringDecoder.decode("")+ retries + StringDecoder.decode("")+ version +
				StringDecoder.decode("")+ offset + StringDecoder.decode("")+ maxItems +
				StringDecoder.decode("")+ minItems + StringDecoder.decode("")+ timeout +
				StringDecoder.decode("")+ json +"}";
	}

	public boolean isPrimaryMode()
	{
		return 1 == mode;
	}

	@Deprecated
	public boolean isEnabled()
	{
		return enabled;
	}

	public int getCeiling()
	{
		return ceiling;
	}

	@Override
	public void onItemParsed(int pIndex, JSONObject pJson)
	{
		if(null != pJson) {
			json = pJson;
			priority = pJson.optInt(StringDecoder.decode(""), -1);
			floor = pJson.optInt(StringDecoder.decode(""), -1);
			ceiling = pJson.optInt(StringDecoder.decode(""), -1);
			mode = pJson.optInt(StringDecoder.decode(""), mode);
			delay = pJson.optInt(StringDecoder.decode(""), -1);
			// 注意兼容顺序
			weight = pJson.optInt(StringDecoder.decode(""), -1);
			if(-1 == weight)
				weight = pJson.optInt(StringDecoder.decode(""), -1);
			rank = pJson.optInt(StringDecoder.decode(""), -1);
			if(-1 == rank)
				rank = pJson.optInt(StringDecoder.decode(""), -1);
			retries = pJson.optInt(StringDecoder.decode(""), -1);
			offset = pJson.optInt(StringDecoder.decode(""), -1);
			maxItems = pJson.optInt(StringDecoder.decode(""), -1);
			minItems = pJson.optInt(StringDecoder.decode(""), -1);
			version = pJson.optInt(StringDecoder.decode(""), version);
			timeout = pJson.optInt(StringDecoder.decode(""), timeout);
		}
	}

	public int getFloor()
	{
		return floor;
	}

	public int getWeight()
	{
		return weight;
	}
}
