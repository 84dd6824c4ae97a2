/*
 * Starts the app with and without saved preferences. A plain start must show the view with a fresh
 * numeric id and reach the intro. A start over seeded preferences must load the name, language, id
 * and sound mode, and must clear both purchase flags, also in storage. On a 1920 x 1200 screen
 * touches are mapped back to picture coordinates. ExitGame must finish the activity.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start, the saved data it loads, touches on other screens, and the exit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class StartTest {

	@Test
	public void startShowsTheGameViewWithARandomId() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		assertSame(app.activity, MainActivity.getInstance());
		assertFalse(CEnumStates.bSaveData);
		// A fresh id is one to eight digits.
		assertTrue(CEnumStates.GetID().matches("[0-9]{1,8}"));
		app.Frames(4);
		assertEquals(CStateMachine.STATE_INTRO, app.view.GetAktivState());
	}

	@Test
	public void savedDataIsLoadedAndThePurchaseFlagsAreReset() throws Exception {
		BuchHelfer.Zuruecksetzen();
		Context ctx = RuntimeEnvironment.getApplication();
		// Name, language and id are written under the keys CEnumStates reads, before Neustart
		// starts the app.
		ctx.getSharedPreferences("Daten", Context.MODE_PRIVATE).edit().putString(CEnumStates.NameKey, "Lena")
				.putString(CEnumStates.LandKey, "AUT").putString(CEnumStates.IDKey, "4711").commit();
		ctx.getSharedPreferences("DatenSoundGID2", Context.MODE_PRIVATE).edit()
				.putInt(CEnumStates.SoundKey, CEnumStates.SOUNDOFF).commit();
		SharedPreferences kauf = ctx.getSharedPreferences("OnlineKauf", Context.MODE_PRIVATE);
		kauf.edit().putBoolean(CEnumStates.KaufKey, true).putBoolean(CEnumStates.KaufKeyOpen, true).commit();

		BuchHelfer.Neustart();
		assertEquals("Lena", CEnumStates.GetPlayerName());
		assertEquals("AUT", CEnumStates.Sprache);
		assertEquals("4711", CEnumStates.GetID());
		assertEquals(CEnumStates.SOUNDOFF, CEnumStates.GetSoundPlay());
		assertFalse(CEnumStates.GetbOnlineKaufOK());
		assertFalse(CEnumStates.GetbOnlineKaufOpen());
		// The default of true in getBoolean means a false here can only be a false that the start
		// wrote.
		assertFalse(kauf.getBoolean(CEnumStates.KaufKey, true));
	}

	@Test
	@Config(qualifiers = "w1920dp-h1200dp-land-mdpi")
	public void touchesOnALargerScreenMapBackToThePicture() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		assertEquals(1920, app.view.getWidth());
		app.ZumBuch();
		app.Wecken(960, 600);
		// (1800,1050) on this screen is (1200,700) in the picture, inside the turning zone
		app.Ziehen(1800, 1050, 1050, 1050);
		assertEquals(1, app.Buch().n_Seite);
	}

	@Test
	public void exitGameFinishesTheActivity() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		app.view.ExitGame();
		// ExitGame must finish the activity.
		assertTrue(app.activity.isFinishing());
	}
}
