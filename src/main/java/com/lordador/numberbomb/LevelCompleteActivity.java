/*
 * Shows the level-complete screen. Its next-level button starts a new MainActivity and finishes
 * this screen, so the new game replaces it in the back stack rather than stacking over it.
 */
package com.lordador.numberbomb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class LevelCompleteActivity extends AppCompatActivity {

    private Button nextlevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_complete);

        // MainActivity has already stored the next level, so the game opens at it.
        nextlevel = findViewById(R.id.nextlevel);
        nextlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LevelCompleteActivity.this,MainActivity.class));
                // Without finish, back from the next game would land on this stale screen.
                finish();
            }
        });
    }
}
