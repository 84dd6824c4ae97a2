/*
 * Checks the CEnumStates setters that cut or clean strings, and the round trip through shared
 * preferences. Each storing test starts the app first, and Robolectric gives each test empty
 * preferences.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class)
public class CEnumStatesTest {

	@Test
	public void idsAreCutToEightCharactersAndNamesLoseLineFeeds() {
		CEnumStates.SetID("123456789");
		assertEquals("12345678", CEnumStates.GetID());
		CEnumStates.SetID("42");
		assertEquals("42", CEnumStates.GetID());
		CEnumStates.SetGegenPlayerID("abcdefghij");
		assertEquals("abcdefgh", CEnumStates.GetGegenPlayerID());
		CEnumStates.SetGegenPlayerName("Ab\ncd\r");
		// Only the line feed is removed; the carriage return stays.
		assertEquals("Abcd\r", CEnumStates.GetGegenPlayerName());
	}

	@Test
	public void savedPreferencesComeBack() throws Exception {
		BuchHelfer.Starten();
		CEnumStates.Name = "Ida";
		CEnumStates.Sprache = "CHE";
		CEnumStates.SetID("77");
		CEnumStates.SaveSharedPreferences();
		CEnumStates.SetSoundPlay(CEnumStates.SOUNDON);
		CEnumStates.SaveSharedSoundinfo();
		CEnumStates.SetLevel(5);
		CEnumStates.SaveSharedLevel();
		CEnumStates.SetbOnlineKaufOK(true);
		CEnumStates.SetbOnlineKaufOpen(false);
		CEnumStates.SaveOnlineKauf();

		// Zuruecksetzen clears the statics it covers, and SetLevel(0) clears the level it leaves
		// alone. Every value asserted next must therefore come from the loads.
		BuchHelfer.Zuruecksetzen();
		CEnumStates.SetLevel(0);
		CEnumStates.LoadSharedPreferences();
		CEnumStates.LoadSharedSoundinfo();
		CEnumStates.LoadSharedLevel();
		CEnumStates.LoadOnlineKauf();
		assertEquals("Ida", CEnumStates.GetPlayerName());
		assertEquals("CHE", CEnumStates.Sprache);
		assertEquals("77", CEnumStates.GetID());
		// bSaveData reads true again although Zuruecksetzen set it to false, so the loads turn it
		// back on.
		assertTrue(CEnumStates.bSaveData);
		assertEquals(CEnumStates.SOUNDON, CEnumStates.GetSoundPlay());
		assertEquals(5, CEnumStates.GetLevel());
		assertTrue(CEnumStates.GetbOnlineKaufOK());
		assertFalse(CEnumStates.GetbOnlineKaufOpen());
	}

	@Test
	public void missingKeysKeepTheCurrentValues() throws Exception {
		BuchHelfer.Starten();
		CEnumStates.Name = "Ida";
		CEnumStates.SetSoundPlay(CEnumStates.SOUNDON);
		CEnumStates.SetLevel(3);
		// Nothing was saved in this test, so each load finds no key. The name, sound setting and
		// level stay as set above, and bSaveData stays false.
		CEnumStates.LoadSharedPreferences();
		CEnumStates.LoadSharedSoundinfo();
		CEnumStates.LoadSharedLevel();
		assertEquals("Ida", CEnumStates.GetPlayerName());
		assertFalse(CEnumStates.bSaveData);
		assertEquals(CEnumStates.SOUNDON, CEnumStates.GetSoundPlay());
		assertEquals(3, CEnumStates.GetLevel());
	}
}
