package brackets.elixircounter.tutorial.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.HomeActivity;

/**
 * Shown after the first sign-in: how the counter is used; then the home screen, with the extras
 * this screen was given.
 */
public class TutorialActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.continueButton).setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // Passes on every extra this screen was started with, so the home screen gets the same
            // arguments this screen was given.
            intent.putExtras(getIntent());
            startActivity(intent);
            // Finishing takes the tutorial off the back stack, so Back from the home screen does
            // not return here.
            finish();
        });
    }
}
