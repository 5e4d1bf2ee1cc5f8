/*
 * Shows the game-over screen after a lost game. Its try-again button starts a new MainActivity and
 * then finishes this screen, so the end screen is not left in the back stack.
 */
package com.lordador.numberbomb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class GameOverActivity extends AppCompatActivity {

    private Button tryagain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        // The stored level is unchanged, so the game opens at the same level.
        tryagain = findViewById(R.id.tryagain);
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameOverActivity.this,MainActivity.class));
                // Finishing after the start means back from the new game cannot return to this
                // screen; MainActivityTest asserts isFinishing here.
                finish();
            }
        });
    }
}
