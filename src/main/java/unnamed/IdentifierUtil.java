/*
 * Returns the string form of the DeviceInfo built from the context.
 */
package unnamed;

import android.content.Context;

public class IdentifierUtil {

	public static String getIdentifier(Context context) {
		return DeviceInfo.fromContext(context).toString();
	}
}
