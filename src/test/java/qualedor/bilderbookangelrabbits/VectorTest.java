/*
 * Checks Vector built from two points: its length and angle, points read along its line, and
 * whether it keeps its own copies of the points it is given.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import org.junit.Test;

public class VectorTest {

	@Test
	public void lengthAndAngleToTheXAxis() {
		Vector tmp = new Vector(0, 0, 0, 3, 4, 0);
		assertEquals(5, tmp.GetVectorLaenge(), 1e-9);
		// For (3,4) this is 3 / 5 = 0.6.
		assertEquals(0.6, tmp.CallSkalarProduktes(), 1e-9);
		assertEquals(Math.PI / 2, new Vector(0, 0, 0, 0, 5, 0).GetWinkel(), 1e-9);
	}

	@Test
	public void pointsOnTheLine() {
		Vector tmp = new Vector(0, 0, 0, 10, 20, 0);
		// The slope is 20 / 10 = 2, so x 5 gives y 10, and y 10 gives back x 5.
		assertEquals(10, tmp.GetYByX(5), 1e-6);
		assertEquals(5, tmp.GetXByY(10), 1e-6);
		assertEquals(0.5, tmp.GetBetragByX(5), 1e-6);
		// The factor 1.5 times the x span of 10 gives 15.
		assertEquals(15, tmp.GetX(1.5f), 1e-6);
		assertEquals(20, tmp.Abs_Y());
	}

	@Test
	public void constructorCopiesThePointsAndSetKeepsThemUnchanged() {
		Point start = new Point(1, 2, 0);
		Vector tmp = new Vector(start, new Point(4, 6, 0));
		start.x = 100;
		// Moving start after construction must not move the vector's own start.
		assertEquals(1, tmp.GetX(0), 1e-6);

		tmp.Set(start, new Point(103, 6, 0));
		tmp.Set(new Point(3, 4, 0));
		// The two Set calls must leave the caller's point untouched, and the length stays 5 after
		// the one-point Set.
		assertEquals(100, start.x);
		assertEquals(5, tmp.GetVectorLaenge(), 1e-9);
	}
}
