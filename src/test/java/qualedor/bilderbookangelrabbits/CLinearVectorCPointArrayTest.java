/*
 * Checks that a point moves linearly from the start area to the end area while its timer runs, and
 * then stops at the end.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CLinearVectorCPointArrayTest {

	@Test
	public void pointMovesFromStartToEndWhileItsTimerRuns() {
		CLinearVectorCPointArray linie = new CLinearVectorCPointArray();
		linie.SetStartbereich(0, 0);
		linie.SetEndbereich(100, 200);
		linie.SetTime(1000);
		linie.Start();
		assertEquals(0, linie.GetPos().x);
		BuchHelfer.Warten(250);
		Point tmp = linie.GetPos();
		// After 250 of 1000 ms the point has covered a quarter of (100, 200), which is (25, 50).
		assertEquals(25, tmp.x);
		assertEquals(50, tmp.y);
		assertTrue(linie.isRunning());
		BuchHelfer.Warten(800);
		tmp = linie.GetPos();
		// At 1050 ms, past its time, the point sits at the end and reports not running.
		assertEquals(100, tmp.x);
		assertEquals(200, tmp.y);
		assertFalse(linie.isRunning());
	}
}
