/*
 * Shows the front screen, and clicking its play button starts MainActivity. Because this screen
 * never calls finish, it stays beneath the game in the task's back stack.
 */
package com.lordador.numberbomb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class FrontActivity extends AppCompatActivity {

    private Button play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front);

        // PLAY opens the game at the level stored in the database.
        play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so the game has to work out its level by itself.
                startActivity(new Intent(FrontActivity.this,MainActivity.class));
            }
        });
    }
}
