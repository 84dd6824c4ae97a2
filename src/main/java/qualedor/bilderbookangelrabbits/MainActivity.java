package qualedor.bilderbookangelrabbits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Start of the app: shows the one GameView. Landscape and full screen come from the manifest.
 */
public class MainActivity extends Activity {

	/**
	 * Set in onCreate, when the activity starts.
	 */
	private static MainActivity theMainActivity;
	private GameView theGameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		theMainActivity = this;
		theGameView = new GameView(this);
		setContentView(theGameView);
	}

	public static MainActivity getInstance() {
		return theMainActivity;
	}

	@Override
	protected void onPause() {
		super.onPause();
		theGameView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		theGameView.onResume();
	}

	public void onEntername2() {
		startActivity(new Intent(this, Entername.class));
	}

	public void Exit() {
		finish();
	}
}
