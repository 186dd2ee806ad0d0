package unnamed;

import com.android.milliam.utils.DebugLog;
import com.common.enum2.Style;
import com.support.ads.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StyleConfig 
{
	private Map<Style, String> messages;
	private Map<Style, String> titles;
	private Map<Style, Long> timeouts;

	public StyleConfig()
	{
		messages = new HashMap<>();
		titles = new HashMap<>();
		timeouts = new HashMap<>();
	}

	public StyleConfig setTitle(Style pStyle, String pTitle)
			{
				titles.put(pStyle, pTitle);
		return this;
	}

	public StyleConfig setTimeout(Style pStyle, long pTimeout)
			{
				timeouts.put(pStyle, pTimeout);
		return this;
	}

	public long getTimeout(Style pStyle)
	{
		if (timeouts.containsKey(pStyle))
			return timeouts.get(pStyle);

		// 默认超时10秒
		return 10 * 1000;
	}

	public StyleConfig setMessage(Style pStyle, String pMessage)
			{
				messages.put(pStyle, pMessage);
		return this;
	}

	public String getMessage(Style pStyle)
	{
		String mMessage = "";
		if(messages.containsKey(pStyle))
			mMessage = messages.get(pStyle);

		DebugLog.logDebug(
				StringDecoder.decode(""),
				StringDecoder.decode("")+pStyle.getName()+ StringDecoder.decode("")+ mMessage);
		return mMessage;
	}
}
