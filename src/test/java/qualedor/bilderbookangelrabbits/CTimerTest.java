/*
 * Checks CTimer against elapsed time, with each BuchHelfer.Warten between readings. A timer built
 * with a run time counts down and holds at zero. One built without a run time counts up. Given a
 * value range, a timer maps the share of its run that has passed onto that range and stops at the
 * range's end.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CTimerTest {

	@Test
	public void countsDownToZeroAndStaysThere() {
		CTimer timer = new CTimer(1000);
		BuchHelfer.Warten(400);
		// 1000 ms run less 400 ms waited leaves 600.
		assertEquals(600, timer.Gettime());
		assertFalse(timer.bGettimerZero());
		BuchHelfer.Warten(700);
		// 400 + 700 = 1100 ms is past the 1000 ms run, so the reading holds at 0 instead of going
		// to -100.
		assertEquals(0, timer.Gettime());
		assertTrue(timer.bGettimerZero());
	}

	@Test
	public void withoutARunTimeItCountsUp() {
		CTimer timer = new CTimer();
		BuchHelfer.Warten(250);
		assertEquals(250, timer.Gettime());
		assertFalse(timer.bGettimerZero());
	}

	@Test
	public void valueRunsThroughTheRangeAndStopsAtItsEnd() {
		CTimer timer = new CTimer();
		timer.SetWerteBereich(0, 255);
		timer.Starttimer(500);
		BuchHelfer.Warten(250);
		// 250 of 500 ms is half of 0..255, and 127.5 is cut to 127.
		assertEquals(127, timer.GetTimerWert());
		BuchHelfer.Warten(500);
		assertEquals(255, timer.GetTimerWert());

		timer.SetWerteBereich(255, 0);
		timer.Starttimer(1000);
		BuchHelfer.Warten(750);
		// The reversed range counts down: 750 of 1000 ms leaves a quarter of 255, and 63.75 is cut
		// to 63.
		assertEquals(63, timer.GetTimerWert());
		BuchHelfer.Warten(1000);
		assertEquals(0, timer.GetTimerWert());
	}
}
