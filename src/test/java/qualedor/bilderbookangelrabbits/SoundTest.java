/*
 * Covers the sound settings from two directions. Through the app, a saved SOUNDOFF keeps page
 * sounds silent, and turning a page stops a playing sound and rewinds it. Directly on
 * CSoundManager, it checks which kinds of sound each mode lets through, how out-of-range and
 * deleted slots are handled, and which finished sounds Logic starts again. Sounds added with
 * SetSound are appended to the shared list that BuchHelfer.Sounds returns.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

/** Sound mode, page changes, and CSoundManager's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class SoundTest {

	@Test
	public void savedSoundOffKeepsPageSoundsSilent() throws Exception {
		BuchHelfer.Zuruecksetzen();
		// SOUNDOFF is written to the preferences before Neustart, so the app reads it while
		// starting.
		RuntimeEnvironment.getApplication().getSharedPreferences("DatenSoundGID2", Context.MODE_PRIVATE).edit()
				.putInt(CEnumStates.SoundKey, CEnumStates.SOUNDOFF).commit();
		BuchHelfer app = BuchHelfer.Neustart();
		app.ZumBuch();
		app.Tippen(640, 400);
		// The intro player exists, so the silence comes from the sound mode and not from a missing
		// sound.
		assertNotNull(BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO));
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO).isPlaying());
	}

	@Test
	public void pageChangeStopsAndRewindsAPlayingSound() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		app.ZumBuch();
		app.Wecken(640, 400);
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO).isPlaying());
		// A drag from x 1200 to x 700 turns forward to n_Seite 1.
		app.Ziehen(1200, 700, 700, 700);
		assertEquals(1, app.Buch().n_Seite);
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO).isPlaying());
		// The rewind to 0 is checked only after the main looper has run its pending tasks.
		ShadowLooper.idleMainLooper();
		assertEquals(0, BuchHelfer.Player(CSoundManager.SOUNDNR_INTRO).getCurrentPosition());
	}

	@Test
	public void soundModeGatesEachKindAndBadIndicesAreIgnored() throws Exception {
		BuchHelfer.Starten();
		CSoundManager sounds = new CSoundManager();
		sounds.SetSound(R.raw.klick, CSoundManager.SOUNDMUSIC, false);
		// SetSound appends, so the new music sound sits at the last index.
		int nMusik = BuchHelfer.Sounds().size() - 1;
		// as on a device, a player in the wrong state refuses start()
		((ShadowMediaPlayer) Shadow.extract(BuchHelfer.Player(nMusik))).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

		// SOUNDFX lets the laughter, an effect, play, but the music sound stays silent.
		CEnumStates.SetSoundPlay(CEnumStates.SOUNDFX);
		sounds.PlaySound(nMusik);
		sounds.PlaySound(CSoundManager.SOUNDNR_LACHEN);
		assertFalse(BuchHelfer.Player(nMusik).isPlaying());
		assertTrue(BuchHelfer.Player(CSoundManager.SOUNDNR_LACHEN).isPlaying());
		CEnumStates.SetSoundPlay(CEnumStates.SOUNDON);
		sounds.PlaySound(nMusik);
		assertTrue(BuchHelfer.Player(nMusik).isPlaying());

		sounds.PauseSound(CSoundManager.SOUNDNR_LACHEN);
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_LACHEN).isPlaying());
		// After StopSound, PlaySound must start the same player again.
		sounds.StopSound(nMusik);
		assertFalse(BuchHelfer.Player(nMusik).isPlaying());
		sounds.PlaySound(nMusik);
		assertTrue(BuchHelfer.Player(nMusik).isPlaying());

		// Index 99 lies past the list, and all four calls must pass without an exception.
		sounds.PlaySound(99);
		sounds.PauseSound(99);
		sounds.StopSound(99);
		sounds.DeleteSound(99);
		sounds.DeleteSound(nMusik);
		// A deleted slot reads null, and playing it afterwards must not throw either.
		assertNull(BuchHelfer.Player(nMusik));
		sounds.PlaySound(nMusik);
	}

	@Test
	public void logicRestartsOnlyALoopingSoundThatIsOn() throws Exception {
		// One looping effect and one plain page sound are started, and both are then paused as if
		// they had finished.
		BuchHelfer.Starten();
		CSoundManager sounds = new CSoundManager();
		sounds.SetSound(R.raw.klick, CSoundManager.SOUNDFX, true);
		int nLoop = BuchHelfer.Sounds().size() - 1;
		sounds.PlaySound(nLoop);
		sounds.PlaySound(CSoundManager.SOUNDNR_SEITE3);
		// both players reach their end
		BuchHelfer.Player(nLoop).pause();
		BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE3).pause();
		sounds.Logic();
		// Logic starts the looping sound again but leaves the plain one stopped.
		assertTrue(BuchHelfer.Player(nLoop).isPlaying());
		assertFalse(BuchHelfer.Player(CSoundManager.SOUNDNR_SEITE3).isPlaying());

		sounds.PauseSound(nLoop);
		// After PauseSound the looping sound no longer counts as on, so Logic leaves it paused.
		sounds.Logic();
		assertFalse(BuchHelfer.Player(nLoop).isPlaying());
	}
}
