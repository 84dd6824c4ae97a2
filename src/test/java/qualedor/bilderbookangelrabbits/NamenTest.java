/*
 * Follows a name from the name screen into saved data and back. The test starts the app and opens
 * the name screen from the intent the view launched. It types a name and presses OK, then starts
 * the app anew. After the restart the saved name must be loaded and the id must be the one from
 * before.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The name screen: its OK saves the name, and the next start loads it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class NamenTest {

	@Test
	public void okSavesTheNameAndTheNextStartLoadsItWithTheSavedId() throws Exception {
		BuchHelfer app = BuchHelfer.Starten();
		// The id is read before the restart so that the reloaded one can be compared with it.
		String id = CEnumStates.GetID();
		app.view.StartEnterName();
		Intent tmp = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Entername.class.getName(), tmp.getComponent().getClassName());

		// Builds the name screen from the very intent the view started, not from a fresh one.
		Entername name = Robolectric.buildActivity(Entername.class, tmp).setup().get();
		EditText edit = name.findViewById(R.id.editText1);
		edit.setText("Mia");
		edit.performClick();
		// A click on the text field alone must not close the screen; only button1 does.
		assertFalse(name.isFinishing());
		name.findViewById(R.id.button1).performClick();
		assertTrue(name.isFinishing());
		assertEquals("Mia", app.activity.getSharedPreferences("Daten", Context.MODE_PRIVATE)
				.getString(CEnumStates.NameKey, null));

		// Zuruecksetzen and then Neustart give a second start, which must read the name written
		// under NameKey in "Daten".
		BuchHelfer.Zuruecksetzen();
		BuchHelfer.Neustart();
		assertEquals("Mia", CEnumStates.GetPlayerName());
		assertEquals(id, CEnumStates.GetID());
	}
}
