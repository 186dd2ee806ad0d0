/*
 * Holds an ad's zone, creative, campaign and format for the PanguAd getters. The public fields are
 * set by callers, and toString prints all four.
 */
package app.ad.flow;

import com.gallafen.android.sdk.AdFormat;
import com.gallafen.android.sdk.PanguAd;

public class PanguAdImpl implements PanguAd {

	public String zoneId;

	public String creativeId;

	public String campaignId;

	public AdFormat format;

	@Override
	public String getCampaignID() {
		return campaignId;
	}

	@Override
	public String getCreativeID() {
		return creativeId;
	}

	@Override
	public AdFormat getFormat() {
		return format;
	}

	@Override
	public String getZoneID() {
		return zoneId;
	}

	@Override
	public String toString() {
		return "PanguAdImpl{" +
				"zoneID='" + zoneId + '\'' +
				", mFormat=" + format +
				", creativeID='" + creativeId + '\'' +
				", campaignID='" + campaignId + '\'' +
				'}';
	}

}
