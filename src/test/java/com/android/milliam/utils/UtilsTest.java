package com.android.milliam.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.widget.contentprovider.NetStateMonitor;
import com.widget.contentprovider.RunTimePermissionUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.JsonPropertyWriter;
import unnamed.Md5Util;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	/**
	 * Clearing zeroes the unset fields. The default time zone at call time is used, so calls
	 * inside the New York block get New York times.
	 */
	private static long at(int day, int hour, int minute, int second, int ms) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2026, Calendar.MARCH, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, ms);
		return c.getTimeInMillis();
	}

	@Test
	public void usageDaysCountCalendarDaysWhateverTheMilliseconds() {
		Context context = RuntimeEnvironment.getApplication();
		long start = at(10, 23, 59, 59, 999);
		assertEquals(1, UsageTracker.getDays(context, start));
		// One millisecond past midnight, two ms after the start, is already day 2.
		assertEquals(2, UsageTracker.getDays(context, at(11, 0, 0, 0, 1)));
		assertEquals(3, UsageTracker.getDays(context, at(12, 12, 0, 0, 0)));
		// Hours also count from 1, so one hour in gives 2.
		assertEquals(2, UsageTracker.getHours(context, start + 3_600_000L));

		TimeZone zone = TimeZone.getDefault();
		try {
			// 8 March 2026 is 23 hours long in New York.
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			UsageTracker tracker = UsageTracker.getInstance(context, start);
			// startTime is set directly, replacing the value given to getInstance, so the day
			// count uses the New York time.
			tracker.startTime = at(8, 0, 30, 0, 0);
			assertEquals(2, tracker.daysSince(tracker.startTime + 23 * 3_600_000L));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void netStateListenersHearAConnectivityChange() {
		NetStateMonitor monitor = new NetStateMonitor();
		List<Boolean> states = new ArrayList<>();
		NetStateMonitor.NetStateListener listener = states::add;
		monitor.addListener(listener);
		monitor.new NetBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
				new Intent("JRwLAh8ACkksBBhCJx0BHl4qISkMJC84DSQmJCk2LS8DLysp"));
		assertEquals(List.of(false), states);
	}

	@Test
	public void permissionRequestAsksTheSystemAndReportsTheGrant() {
		Application app = RuntimeEnvironment.getApplication();
		List<String> results = new ArrayList<>();
		RunTimePermissionUtils.request(app, List.of(Manifest.permission.CAMERA), new RunTimePermissionUtils.PermissionResultCallback() {
			public void onGranted() { results.add("granted"); }
			public void onDenied() { results.add("denied"); }
		}, null, null);
		// The request starts PermissionActivity, and the test builds it from the recorded intent.
		RunTimePermissionUtils.PermissionActivity activity = Robolectric.buildActivity(
				RunTimePermissionUtils.PermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

		// The grant is given to the shadow before the result is delivered.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
		assertEquals(List.of("granted"), results);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sameDayComparesTheCalendarDate() {
		Calendar a = Calendar.getInstance();
		a.setTimeInMillis(at(10, 0, 0, 0, 0));
		Calendar b = Calendar.getInstance();
		b.setTimeInMillis(at(10, 23, 59, 59, 999));
		assertTrue(DateUtils.isSameDay(a, b));
		b.setTimeInMillis(at(11, 0, 0, 0, 0));
		assertFalse(DateUtils.isSameDay(a, b));
		assertTrue(DateUtils.isSameDayAsToday(System.currentTimeMillis()));
		assertFalse(DateUtils.isSameDayAsToday(System.currentTimeMillis() - 2 * 86_400_000L));
	}

	@Test
	public void filesAreWrittenOverAndRead() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getFilesDir(), "a/b/data.txt");
		// Missing parent directories are created. The second write replaces the first rather than
		// appending.
		assertTrue(FileUtils.writeFileBytes("first".getBytes(StandardCharsets.UTF_8), file.getPath()));
		assertTrue(FileUtils.writeFileBytes("second".getBytes(StandardCharsets.UTF_8), file.getPath()));
		assertEquals("second", FileUtils.readStream(new FileInputStream(file), "UTF-8"));

	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dpConvertsWithTheDisplayDensity() {
		// xhdpi is density 2.0 at 320 dpi, so 10 dp is 20 px.
		assertEquals(20, DisplayUtils.dpToPx(10f));
		assertEquals(320, DisplayUtils.getDensityDpi());
	}

	@Test
	public void digestsAndJsonWriters() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc".getBytes(StandardCharsets.UTF_8)));

		JSONObject json = new JSONObject();
		JsonPropertyWriter writer = new JsonPropertyWriter(null, json);
		writer.putString("s", "v");
		// A null string is left out of the JSON. Dates are written as epoch milliseconds.
		writer.putString("missing", null);
		writer.putBoolean("b", true);
		writer.putNumber("n", 3);
		writer.putDate("d", new Date(1234L));
		assertEquals("{\"s\":\"v\",\"b\":true,\"n\":3,\"d\":1234}", json.toString());
	}
}
