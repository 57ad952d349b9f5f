/*
 * Robolectric tests for JniC's static bridge once AppActivity has started. They check the app
 * name, version and channel it reports, and that every native method of JniC and Compiler can be
 * called. They also check how the IMEI and IMSI are read or built from TelephonyManager, that Exit
 * finishes the activity, and the value OnTouchDiff hands to GuGame.jidiTime.
 */
package org.zy.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.gugame.gusdk.GuGame;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class JniCTest {

	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	@Test
	public void startGivesTheAppsNameVersionAndChannel() {
		assertEquals("游戏", JniC.getGameName());
		assertEquals("1.0", JniC.getVersion());
		assertEquals("10001", JniC.getPhoneChannelID());
	}

	@Test
	public void everyNativeBindsInTheGamesLibrary() throws Exception {
		// Each declared native is invoked statically with dummy arguments; any without a bound
		// implementation throws and fails the test.
		for (Class<?> c : new Class<?>[] {JniC.class, Compiler.class}) {
			for (Method m : c.getDeclaredMethods()) {
				if (!Modifier.isNative(m.getModifiers())) continue;
				Object[] args = new Object[m.getParameterCount()];
				for (int i = 0; i < args.length; i++) {
					Class<?> t = m.getParameterTypes()[i];
					// Booleans get true, ints 1, floats 1f, and every other parameter gets the
					// String "x".
					args[i] = t == boolean.class ? true : t == int.class ? 1 : t == float.class ? 1f : "x";
				}
				m.invoke(null, args);
			}
		}
	}

	private ShadowTelephonyManager telephony() {
		// Without READ_PHONE_STATE the telephony reads would be refused.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		return shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void imsiFrom460IsGivenBackAsItIs() {
		ShadowTelephonyManager tm = telephony();
		tm.setDeviceId("35-209900-176148-1");
		tm.setSubscriberId("460021234567890");
		assertEquals("35-209900-176148-1", JniC.getIMEI());
		assertEquals("460021234567890", JniC.getIMSI());
	}

	@Test
	public void otherImsiIsBuiltFromOperatorAndImeiDigits() {
		ShadowTelephonyManager tm = telephony();
		tm.setSubscriberId("310150123456789");
		tm.setNetworkOperator("46001");
		tm.setDeviceId("35-2099001761481");
		// Traced: operator 46001 followed by the IMEI's first ten characters 35-2099001, with the
		// dash read as 0.
		assertEquals("460013502099001", JniC.getIMSI());
		tm.setNetworkOperator("31015");
		tm.setDeviceId("12a4");
		// Operator 31015 gives 46000, and 12a4 becomes 1204, padded with zeros to ten digits.
		assertEquals("460001204000000", JniC.getIMSI());
	}

	@Test
	public void exitFinishesTheGame() {
		JniC.Exit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchDiffHandsOnWholeMilliseconds() {
		JniC.OnTouchDiff(0.25f, 3);
		// 0.25 seconds reaches jidiTime as 250 milliseconds.
		assertEquals(250, GuGame.lastJidiTime);
	}
}
