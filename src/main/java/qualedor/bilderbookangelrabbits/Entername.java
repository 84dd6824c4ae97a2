/*
 * Activity that lets the player type a name, stores it in the shared game state, saves the
 * preferences and closes when OK is pressed.
 */
package qualedor.bilderbookangelrabbits;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Entername extends Activity implements View.OnClickListener {
    
    Button bOk;
    EditText myEdit;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entername);
        
        bOk = findViewById(R.id.button1);
        myEdit = findViewById(R.id.editText1);
        
        bOk.setOnClickListener(this);
    
        // Clicks on the text field also reach onClick but match no branch, so they have no effect.
        myEdit.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        if (v == bOk) {
            CEnumStates.Name = myEdit.getText().toString();
            CEnumStates.SaveSharedPreferences();
            finish();
        }
    }
}
