/*
 * Runs one level of a math game in which three bombs fall down the screen and each is defused by
 * typing the answer to its arithmetic question. onCreate makes sure a LEVEL row exists through
 * initialdbadd, reads it with getlatest into the static levelvalue, sets lives, target and stars
 * from that level, and gives each bomb a question through questionCheck. The first touch schedules
 * a Timer whose ticks are posted to the main thread to run changePos, which moves the bombs,
 * counts those that fall with a question still pending and refills them. Tapping a bomb opens the
 * keypad, and every key press runs assessanswer, which clears a matched bomb and calls
 * ipakitascore. The level ends either in ipakitascore, which stores the next level and opens
 * LevelCompleteActivity once enough bombs are decoded, or in changePos, which opens
 * GameOverActivity once failures reach the limit.
 */
package com.lordador.numberbomb;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Helper over the saved progress rows, built in onCreate and used by initialdbadd, getlatest,
     * updateDatabaseko and ipakitascore; being static, it stays reachable after this activity
     * finishes until the next onCreate replaces it.
     */
    public static DatabaseHelper myDb;
    public static DatabaseHelper myDb2;
    /**
     * Sound pool built in onCreate and released in onDestroy; every play call in this class goes
     * through it.
     */
    public static SoundPool mySound;
    /**
     * currentLevel, idToEdit and levelToEdit hold the LEVEL row last seen by initialdbadd or
     * getlatest; levelvalue is the level as text and is parsed with Integer.parseInt in onCreate,
     * questionCheck and ipakitascore, so it must hold digits.
     */
    public static String currentLevel;
    public static String iddb;
    public static String idToEdit;
    public static String levelToEdit;
    public static String valuesToEdit;
    public static String choiceToEdit;
    public static String currentCoins;
    public static String levelvalue;

    // for sound
    int bombaid;
    /**
     * Sample ids returned by SoundPool.load in onCreate; play takes these ids, not the raw
     * resource ids.
     */
    int explosion1id;
    int explosion2id;
    int correctid;
    int pindotcorrectid;
    int pindotid;
    int pindotcompleteid;
    int pindotendid;

    // Level Text
    private TextView levellabel;

    // Size
    private int screenWidth;
    /**
     * screenHeight feeds bomb_speed in onCreate.
     */
    private int screenHeight;
    private int boxSize;

    // Position
    private ImageView ozone;
    /**
     * The three falling bombs; each has its own X/Y pair, its own question and answer pair, and a
     * tag "1", "2" or "3" used in selected_bomb and forquestionfill.
     */
    private ImageView bomb_one;
    private ImageView bomb_two;
    private ImageView bomb_three;

    // new buttons
    private FrameLayout frame_buttons;
    /**
     * Question display above the keypad; each listener looks it up again with findViewById before
     * using it.
     */
    private TextView tanong;
    private ImageView n_one;
    private ImageView n_two;
    private ImageView n_three;
    private ImageView n_four;
    private ImageView n_five;
    private ImageView n_six;
    private ImageView n_seven;
    private ImageView n_eight;
    private ImageView n_nine;
    private ImageView n_zero;
    private ImageView n_clr;
    private ImageView n_star;

    /**
     * Turns true on the first touch so that onTouchEvent schedules the timer only once; onCreate
     * sets it false.
     */
    private boolean start_flg = false;
    private boolean action_flg = false;
    private TextView scorelabel;
    private TextView startlabel;

    // handler for timer
    private Handler handler = new Handler();
    /**
     * Timer runs each tick on its own background thread, so ticks are posted to handler, which is
     * created with the activity on the main thread and therefore runs changePos where views may be
     * changed. Once cancelled, this Timer takes no new tasks.
     */
    private Timer timer = new Timer();

    // Scores
    private int score = 0;
    private int life = 1;
    /**
     * Tick length in milliseconds; with a bomb_speed of 10 px per tick a bomb falls 100 px per
     * second.
     */
    private int timerperiod = 100;
    private int nextlife = 100 ;

    // bomb variables
    private int bomb_oneX;
    private int bomb_oneY;
    private int bomb_twoX;
    private int bomb_twoY;
    private int bomb_threeX;
    private int bomb_threeY;
    /**
     * Pixels each bomb moves down per tick, set once in onCreate from the screen height and the
     * level.
     */
    private int bomb_speed;

    // Math variables
    private String forquestionfill;
    /**
     * Each bomb's question text and expected answer text, written by questionCheck into the pair
     * that forquestionfill names. An empty question means the bomb was decoded or has just been
     * reset, and changePos counts a failure only for a bomb that passes the limit with its
     * question still set.
     */
    private String bomb_one_question="";
    private String bomb_one_answer;
    private String bomb_two_question="";
    private String bomb_two_answer;
    private String bomb_three_question="";
    private String bomb_three_answer;
    /**
     * The i values are the operands as generated; level_firstnumber and level_secondnumber hold
     * the same two with the larger first, which is the order shown in the question.
     */
    private int level_firstnumber;
    private int level_firstnumberi;
    private int level_secondnumber;
    private int level_secondnumberi;

    /**
     * level_answer is the value the player must type, recomputed for MUL after the factors are
     * picked; level_operation is one of ADD, SUB, MUL or DIV.
     */
    private int level_answer;
    private String level_operation;
    private int current_level_value;
    private String current_level;
    /**
     * nipindot collects the keys typed since the last bomb tap or clear, or holds "star" after the
     * star key; assessanswer compares it whole with the answer.
     */
    private String nipindot;

    /**
     * Width of frame_layout, read in onCreate and again on the first touch once layout has run; it
     * bounds the random X values and, through limitko, the fall limit.
     */
    private int frameLength;
    /**
     * Y past which a bomb is recycled; changePos sets it from frameLength on every tick.
     */
    private int limitko;
    /**
     * tama counts decoded bombs and sumabog counts bombs that fell with a pending question; both
     * go back to zero when a level ends.
     */
    private int tama=0;
    private int sumabog=0;
    /**
     * buhay is the failure count that ends the game; s_buhay is the same number as text for the
     * intro label.
     */
    private int buhay;
    private String s_buhay;
    /**
     * s_targetbomb is the number of decodes that completes the level, kept as text and parsed in
     * ipakitascore.
     */
    private String s_targetbomb;
    private String s_extraword;
    /**
     * selected_bomb holds the tag of the bomb tapped last and is null before any tap; assessanswer
     * and changePos read it.
     */
    private String selected_bomb;
    /**
     * original_question is the text the clear key puts back.
     */
    private String original_question;
    private int minimumnum;
    private int maximumnum;
    /**
     * star_count is how many stars remain; each use in assessanswer removes one.
     */
    private int star_count;
    private String s_star_count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Game Sounds Play pa Samples
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_GAME).build();

            mySound = new SoundPool.Builder()
                    .setMaxStreams(10).setAudioAttributes(audioAttributes).build();

            correctid = mySound.load(this, R.raw.correct,1);
            explosion1id = mySound.load(this, R.raw.explosion1,1);
            explosion2id = mySound.load(this, R.raw.explosion2,1);
            bombaid = mySound.load(this, R.raw.bomba,1);
            pindotcorrectid = mySound.load(this, R.raw.pindotcorrect,1);
            pindotid = mySound.load(this, R.raw.pindot,1);
            pindotcompleteid = mySound.load(this, R.raw.pindotcomplete,1);
            pindotendid = mySound.load(this, R.raw.pindotend,1);

        } else {
            mySound = new SoundPool( 10,AudioManager.STREAM_MUSIC,1);
            correctid = mySound.load(this, R.raw.correct,1);
            explosion1id = mySound.load(this, R.raw.explosion1,1);
            explosion2id = mySound.load(this, R.raw.explosion2,1);
            bombaid = mySound.load(this, R.raw.bomba,1);
            pindotcorrectid = mySound.load(this, R.raw.pindotcorrect,1);
            pindotid = mySound.load(this, R.raw.pindot,1);
            pindotcompleteid = mySound.load(this, R.raw.pindotcomplete,1);
            pindotendid = mySound.load(this, R.raw.pindotend,1);

        }

        // Bomb initialized
        bomb_one = findViewById(R.id.bomb_one);
        bomb_two = findViewById(R.id.bomb_two);
        bomb_three = findViewById(R.id.bomb_three);
        ozone = findViewById(R.id.ozone);

        // number buttons
        n_one = findViewById(R.id.n_one);
        n_two = findViewById(R.id.n_two);
        n_three = findViewById(R.id.n_three);
        n_four = findViewById(R.id.n_four);
        n_five = findViewById(R.id.n_five);
        n_six = findViewById(R.id.n_six);
        n_seven = findViewById(R.id.n_seven);
        n_eight = findViewById(R.id.n_eight);
        n_nine = findViewById(R.id.n_nine);
        n_zero = findViewById(R.id.n_zero);
        n_clr = findViewById(R.id.n_clear);
        n_star = findViewById(R.id.n_submit);

        // Score
        scorelabel = findViewById(R.id.scorelabel);
        startlabel = findViewById(R.id.startlabel);

        frame_buttons = findViewById(R.id.frame_buttons);
        levellabel = findViewById(R.id.levellabel);


        // hide the number pad
        frame_buttons.setVisibility(View.INVISIBLE);

        // Get screen size.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x; // get the width of the screen.
        screenHeight = size.y; // get the height of the screen.

        // The helper must exist before initialdbadd and getlatest, and those two must run in this
        // order: initialdbadd makes sure a LEVEL row exists, then getlatest reads it into
        // levelvalue, which everything below parses.
        myDb=new DatabaseHelper(this);
        initialdbadd();
        getlatest();
        levellabel.setText("LEVEL " + levelvalue);

        // set difficulty by level
       if (Integer.parseInt(levelvalue)<=10) {buhay = 5; s_buhay = "5"; s_targetbomb = "10"; s_extraword = " Good Luck!"; star_count = 3; s_star_count = "3";}
       // These checks are not exclusive, so for a higher level each matching line runs in turn and
       // the last one wins. Example: level 25 passes this check and the next, ending with 3 lives,
       // 15 bombs to decode and 1 star; levels up to 10 keep the 5 lives, 10 bombs and 3 stars set
       // above.
       if (Integer.parseInt(levelvalue)>10) {buhay = 4; s_buhay = "4"; s_targetbomb = "12"; s_extraword = " Take note, speed is also increasing."; star_count = 2; s_star_count = "2";}
       if (Integer.parseInt(levelvalue)>20) {buhay = 3; s_buhay = "3"; s_targetbomb = "15"; s_extraword = " Take some extra care to those bombs."; star_count = 1; s_star_count = "1";}
       if (Integer.parseInt(levelvalue)>30) {buhay = 3; s_buhay = "3"; s_targetbomb = "16"; s_extraword = " Enjoy!"; star_count = 1; s_star_count = "1";}
       if (Integer.parseInt(levelvalue)>50) {buhay = 3; s_buhay = "3"; s_targetbomb = "18"; s_extraword = " Looks like you are near to final level!"; star_count = 1; s_star_count = "1";}
       if (Integer.parseInt(levelvalue)>100) {buhay = 3; s_buhay = "3"; s_targetbomb = "20"; s_extraword = " Nice you have reach until this level!"; star_count = 1; s_star_count = "1";}

        startlabel.setText("Bombs are coming. Click bombs and decode to survive. Avoid having " + s_buhay + " failures. Decode " + s_targetbomb + " bombs to complete this level. You have " + s_star_count + " star/s to use when you don't know the code." + s_extraword);

        // Counters start at zero and start_flg false so that the first touch starts the timer.
        sumabog = 0;
        tama = 0;
        start_flg = false;


        // The level is capped at 100 so the divisor stays 101 or more. Example: a 1920 px screen
        // at level 1 gives round(1920/200)=10 px per tick, and at level 100 or beyond
        // round(1920/101)=19.
        float levelcheck = Float.parseFloat(levelvalue);
        if (levelcheck >= 100) {levelcheck=100;}
        bomb_speed = (Math.round(screenHeight/(201-levelcheck)));

        // Before layout this width, and each bomb's width, can still be 0, so the X values below
        // can all come out as 0 until the first touch picks them again.
        frameLength = findViewById(R.id.frame_layout).getWidth();

        bomb_oneX = (int)Math.floor(Math.random() * (frameLength-bomb_one.getWidth()));
        // Start heights 200 px apart so the three bombs reach the screen on different ticks.
        bomb_oneY = -100;
        bomb_one.setX(bomb_oneX);
        bomb_one.setY(bomb_oneY);

        bomb_twoX = (int)Math.floor(Math.random() * (frameLength-bomb_two.getWidth()));
        bomb_twoY = -300;
        bomb_two.setX(bomb_twoX);
        bomb_two.setY(bomb_twoY);


        bomb_threeX = (int)Math.floor(Math.random() * (frameLength-bomb_three.getWidth()));
        bomb_threeY = -500;
        bomb_three.setX(bomb_threeX);
        bomb_three.setY(bomb_threeY);


        // move ozone out of screen for now
        ozone.setX(-100.0f);
        ozone.setY(-100.0f);

        //Math Time


        if (bomb_one_question=="") {
            // forquestionfill must be set before each call, since questionCheck writes only the
            // pair it names.
            forquestionfill="1";
            questionCheck();
        }
        if (bomb_two_question=="") {
            forquestionfill="2";
            questionCheck();
        }
        if (bomb_three_question=="") {
            forquestionfill="3";
            questionCheck();
        }

        // Tapping a bomb opens the keypad on it: the tapped bomb gets its target image and the
        // others their normal ones, its question is shown and saved for the clear key, and earlier
        // input is dropped.
        bomb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //checking
                frame_buttons.setVisibility(View.VISIBLE);

                bomb_one.setImageResource(R.drawable.bomb2_target);
                bomb_two.setImageResource(R.drawable.bomb3);
                bomb_three.setImageResource(R.drawable.bomb4);

                tanong = findViewById(R.id.tanong);
                tanong.setText(bomb_one_question);
                original_question = bomb_one_question;
                // Reset here so that digits typed for another bomb never count toward this one.
                nipindot = "";
                selected_bomb = "1";

            }
        });

        bomb_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //checking
                frame_buttons.setVisibility(View.VISIBLE);

                bomb_one.setImageResource(R.drawable.bomb2);
                bomb_two.setImageResource(R.drawable.bomb3_target);
                bomb_three.setImageResource(R.drawable.bomb4);

                tanong = findViewById(R.id.tanong);
                tanong.setText(bomb_two_question);
                original_question = bomb_two_question;
                nipindot = "";
                selected_bomb = "2";

            }
        });

        bomb_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //checking
                frame_buttons.setVisibility(View.VISIBLE);

                bomb_one.setImageResource(R.drawable.bomb2);
                bomb_two.setImageResource(R.drawable.bomb3);
                bomb_three.setImageResource(R.drawable.bomb4_target);

                tanong = findViewById(R.id.tanong);
                tanong.setText(bomb_three_question);
                original_question = bomb_three_question;
                nipindot = "";
                selected_bomb = "3";
            }
        });

        // Each digit key appends to both the shown text and nipindot and checks at once, so no
        // submit is needed: for answer 15, typing 1 gives no match and typing 5 completes it.
        // After a wrong digit, nipindot cannot match again until the clear key empties it.
        n_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "1";
                tanong.setText(text);
                nipindot += "1";
                assessanswer();
            }
        });

        n_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "2";
                tanong.setText(text);
                nipindot += "2";
                assessanswer();
            }
        });

        n_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "3";
                tanong.setText(text);
                nipindot += "3";
                assessanswer();
            }
        });

        n_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "4";
                tanong.setText(text);
                nipindot += "4";
                assessanswer();
            }
        });

        n_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "5";
                tanong.setText(text);
                nipindot += "5";
                assessanswer();
            }
        });

        n_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "6";
                tanong.setText(text);
                nipindot += "6";
                assessanswer();
            }
        });

        n_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "7";
                tanong.setText(text);
                nipindot += "7";
                assessanswer();
            }
        });

        n_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "8";
                tanong.setText(text);
                nipindot += "8";
                assessanswer();
            }
        });

        n_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "9";
                tanong.setText(text);
                nipindot += "9";
                assessanswer();
            }
        });

        n_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                String text = tanong.getText().toString();
                text += "0";
                tanong.setText(text);
                nipindot += "0";
                assessanswer();
            }
        });

        // Clear restores the bare question and empties the input; the following assessanswer call
        // cannot match, since every answer is the text of a number.
        n_clr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(pindotid, 1, 1, 1, 0, 1f);
                tanong = findViewById(R.id.tanong);
                tanong.setText(original_question);
                nipindot = "";
                assessanswer();
            }
        });

        n_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star key acts only while stars remain; it sets the input to "star", which
                // assessanswer treats as a decode without an answer.
                if (star_count>0) {
                    mySound.play(pindotid, 1, 1, 1, 0, 1f);
                    tanong = findViewById(R.id.tanong);
                    tanong.setText("STAR");
                    nipindot = "star";
                    assessanswer();
                }
                else {
                    Toast.makeText(MainActivity.this, "You don't have Stars!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Runs once per timer tick on the main thread. For each bomb in turn it picks a new column
     * when the bomb is wholly above the screen, moves it down by bomb_speed, swaps in the
     * explosion image near the limit and, once it passes the limit, counts a failure if its
     * question is still pending, refills its question and sends it back above the top. The
     * game-over check follows each bomb's reset.
     */
    public void changePos() {

        // icheck kung may tama na
        hitCheck();

        // The fall limit comes from frameLength, the frame width measured on the first touch.
        limitko = frameLength ;

        // Bomb One - on the Top of the screen
        if (bomb_oneY < 0 - bomb_one.getHeight()) {
            // A bomb wholly above the top edge gets a fresh column and is shown; this is where a
            // bomb hidden by a decode becomes visible again once it restarts above its own height.
            bomb_oneX = (int)Math.floor(Math.random() * (frameLength-bomb_one.getWidth()));
            bomb_one.setVisibility(View.VISIBLE);
        }

        // Example: with bomb_speed 10 and a limit of 1080, bomb one goes from -100 past 1080 in
        // 119 ticks, about 12 seconds.
        bomb_oneY +=  bomb_speed;

        // The explosion image appears once the bomb is within 10 px of the limit and stays until
        // the reset below.
        if (bomb_oneY > limitko-10) {
            bomb_one.setImageResource(R.drawable.explosion);
        }

        // Both warning sounds need an exact match, so they play only when the steps from the start
        // value land on the mark: speed 10 from -100 reaches 0 on the tenth tick, but speed 19
        // jumps from -5 to 14.
        if (bomb_oneY==0) {
            mySound.play(bombaid, 2, 2, 1, 0, 1f);
        }

        if (bomb_oneY==limitko/2) {
            mySound.play(bombaid, 2, 2, 1, 0, 1f);
        }

        // If bomb goes out of screen
        if (bomb_oneY > limitko) {

            // Only a bomb still holding a question counts as failed, and ipakitascore then
            // refreshes the label; a decoded bomb has an empty question and is recycled without a
            // sound or a count.
            if (bomb_one_question!="") {
                mySound.play(explosion2id, 1, 1, 1, 0, 1f);
                sumabog++;
                ipakitascore();
                }

            bomb_one.setImageResource(R.drawable.bomb2);
            // Shown here too, as -100 is not above the top edge once the image is 100 px or taller.
            bomb_one.setVisibility(View.VISIBLE);
            // Cleared before questionCheck so that the slot gets a new question and answer.
            bomb_one_question="";
            bomb_one_answer="";
            forquestionfill="1";
            questionCheck();
            // The keypad goes if it holds this bomb, since the question it shows is gone.
            if (selected_bomb=="1") {frame_buttons.setVisibility(View.INVISIBLE);}

            bomb_oneX = (int)Math.floor(Math.random() * (frameLength-bomb_one.getWidth()));
            bomb_oneY = -100;

            // Game over once failures reach buhay; with 5 lives the fifth failed bomb ends it. The
            // timer is cancelled before leaving so no new ticks are scheduled.
            if (sumabog>=buhay){
                mySound.play(pindotendid, 1, 1, 1, 0, 1f);
                sumabog = 0;
                tama = 0;
                timer.cancel();
                timer.purge();

                // GameOver
                Intent intent=new Intent(MainActivity.this, GameOverActivity.class);
                startActivity(intent);
                finish();
            }
        }
        // The view is placed every tick, after any reset above.
        bomb_one.setX(bomb_oneX);
        bomb_one.setY(bomb_oneY);

        // Bomb Two - on the Top of the screen
        if (bomb_twoY < 0- bomb_two.getHeight()) {
            bomb_twoX = (int)Math.floor(Math.random() * (frameLength-bomb_two.getWidth()));
            bomb_two.setVisibility(View.VISIBLE);
        }
        bomb_twoY +=  bomb_speed;

        if (bomb_twoY > limitko-10) {
            bomb_two.setImageResource(R.drawable.explosion);
        }

        if (bomb_twoY==0) {
            mySound.play(bombaid, 2, 2, 1, 0, 1f);
        }

        if (bomb_twoY==limitko/2) {
            mySound.play(bombaid, 2, 2, 1, 0, 1f);
        }

        // Same failure handling as bomb one, with explosion1id and a restart at -300, 200 px above
        // bomb one's restart point.
        if (bomb_twoY > limitko) {

            if (bomb_two_question!="") {
                mySound.play(explosion1id, 1, 1, 1, 0, 1f);
                sumabog++;
                ipakitascore();
                }

            bomb_two.setImageResource(R.drawable.bomb3);
            bomb_two_question="";
            bomb_two_answer="";
            forquestionfill="2";
            questionCheck();
            if (selected_bomb=="2") {frame_buttons.setVisibility(View.INVISIBLE);}

            bomb_twoX = (int)Math.floor(Math.random() * (frameLength-bomb_two.getWidth()));
            bomb_twoY = -300;

            if (sumabog>=buhay){
                mySound.play(pindotendid, 1, 1, 1, 0, 1f);
                sumabog = 0;
                tama = 0;
                timer.cancel();
                timer.purge();

                // GameOver
                Intent intent=new Intent(MainActivity.this, GameOverActivity.class);
                startActivity(intent);
                finish();
            }

        }
        bomb_two.setX(bomb_twoX);
        bomb_two.setY(bomb_twoY);

        // Bomb Three - on the Top of the screen
        if (bomb_threeY < 0- bomb_three.getHeight()) {
            bomb_threeX = (int)Math.floor(Math.random() * (frameLength-bomb_three.getWidth()));
            bomb_three.setVisibility(View.VISIBLE);

        }
        bomb_threeY +=  bomb_speed;

        if (bomb_threeY > limitko-10) {
            bomb_three.setImageResource(R.drawable.explosion);
        }

        if (bomb_threeY==0) {
            mySound.play(bombaid, 2, 2, 1, 0, 1f);
        }

        if (bomb_threeY==limitko/2) {
            mySound.play(bombaid, 2, 2, 1, 0, 1f);
        }

        // Bomb three restarts at -500, keeping the 200 px spacing set in onCreate.
        if (bomb_threeY > limitko) {

            if (bomb_three_question!="") {
                mySound.play(explosion2id, 1, 1, 1, 0, 1f);
                sumabog++;
                ipakitascore();
                }

            bomb_three.setImageResource(R.drawable.bomb4);
            bomb_three_question="";
            bomb_three_answer="";
            forquestionfill="3";
            questionCheck();
            if (selected_bomb=="3") {frame_buttons.setVisibility(View.INVISIBLE);}

            bomb_threeX = (int)Math.floor(Math.random() * (frameLength-bomb_three.getWidth()));
            bomb_threeY = -500;

            if (sumabog>=buhay){
                mySound.play(pindotendid, 1, 1, 1, 0, 1f);
                sumabog = 0;
                tama = 0;
                timer.cancel();
                timer.purge();

                // GameOver
                Intent intent=new Intent(MainActivity.this, GameOverActivity.class);
                startActivity(intent);
                finish();
            }
        }
        bomb_three.setX(bomb_threeX);
        bomb_three.setY(bomb_threeY);


    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first touch only starts the game, and later touches only update action_flg. Views
        // have no size until layout has run, so the frame width is read again here rather than
        // reused from onCreate, and the bombs' starting columns are picked again from it.
        if (!start_flg) {
            mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
            start_flg = true;
            // Get the width of FrameLayout
            frameLength = findViewById(R.id.frame_layout).getWidth();
            bomb_oneX = (int)Math.floor(Math.random() * (frameLength-bomb_one.getWidth()));
            bomb_twoX = (int)Math.floor(Math.random() * (frameLength-bomb_two.getWidth()));
            bomb_threeX = (int)Math.floor(Math.random() * (frameLength-bomb_three.getWidth()));

            // Hide the start
            startlabel.setVisibility(View.GONE);
            levellabel.setVisibility(View.INVISIBLE);

            // The ozone image moves from its spot off screen to the left edge at frameLength plus
            // one bomb height, just past the fall limit.
            ozone.setX(0.0f);
            ozone.setY(frameLength + bomb_one.getHeight());

            // First tick at once, then every timerperiod ms; each tick only posts changePos to
            // handler, as views must be changed on the main thread.
            timer.schedule(new TimerTask(){

                @Override
                public void run() {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            changePos();
                        }
                    });
                }
            }, 0, timerperiod);

        }
        else if (event.getAction()==MotionEvent.ACTION_DOWN) {
            action_flg = true;
        }
        else if (event.getAction()==MotionEvent.ACTION_UP) {
            action_flg = false;
        }

        // Returning true keeps this activity receiving the rest of the gesture, so later
        // ACTION_DOWN and ACTION_UP events reach the branches above.
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the game stops its ticks, with any already posted, and frees its sounds.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        mySound.release();
    }

    /**
     * Makes one question for the bomb named by forquestionfill. The answer range rises every five
     * levels, the operation is picked at random with MUL and DIV opening at higher levels, the
     * operands are built backward from the answer, and the finished text and answer go into that
     * bomb's pair.
     */
    public void questionCheck(){
        //   Math
        current_level = levelvalue; // get current level
        // Example: level 7 gives 7/5=1, so (1+1)*5=10; level 10 gives 15.
        current_level_value = (((Integer.parseInt(current_level)/5)+1)*5); // next multiple of 5 above the level
        // minimumnum equals current_level_value and maximumnum is ten more, so level 7 works in
        // the range 10 to 20.
        minimumnum = (current_level_value/5)*5;
        maximumnum = ((current_level_value/5)+2)*5;



            // nextInt of the range width 10, plus 1, plus minimumnum gives 11 to 20 for level 7,
            // so the answer is always above minimumnum and at most maximumnum.
            level_answer = new Random().nextInt((maximumnum - minimumnum)) + 1 + minimumnum;

            // 1 is ADD and 2 is SUB; 3 is MUL from level 5 on (current_level_value 10 or more) and
            // 4 is DIV from level 25 on (current_level_value 30 or more), and below those levels
            // they fall back to ADD and SUB.
            int operation_level = new Random().nextInt(4) + 1;
            if (operation_level==1) {level_operation = "ADD";}
            if (operation_level==2) {level_operation = "SUB";}
            if (operation_level==3) {if (current_level_value<10) {level_operation = "ADD";} else {level_operation = "MUL";}}
            if (operation_level==4) {if (current_level_value<30) {level_operation = "SUB";} else {level_operation = "DIV";}}


        if (level_operation=="ADD") {
            // Splits the answer in two: the first part is 1 to answer and the second is the rest,
            // which can be 0. Example: answer 12 and a first part of 5 give 7, shown larger first
            // as 7+5=.
            level_firstnumberi = new Random().nextInt(level_answer) + 1;
            level_secondnumberi = level_answer - level_firstnumberi;
            if (level_firstnumberi > level_secondnumberi) {
                level_firstnumber = level_firstnumberi;
                level_secondnumber = level_secondnumberi;
            }
            else {
                level_firstnumber = level_secondnumberi;
                level_secondnumber = level_firstnumberi;
            }
        }

        if (level_operation=="SUB") {
            // A random 1 to answer is added to the answer to form the minuend, so it is always the
            // larger number: answer 12 with 4 shows 16-4= and expects 12.
            level_secondnumberi = new Random().nextInt(level_answer) + 1;
            level_firstnumberi = level_answer + level_secondnumberi;
            if (level_firstnumberi > level_secondnumberi) {
                level_firstnumber = level_firstnumberi;
                level_secondnumber = level_secondnumberi;
            }
            else {
                level_firstnumber = level_secondnumberi;
                level_secondnumber = level_firstnumberi;
            }
        }

        if (level_operation=="MUL") {
            // divisable ng 1 ang any number and the number itself, so divide by the random number, hindi magkakaroon ng remainder.
            if (level_answer < 10) {
                int randomdiv = new Random().nextInt(level_answer/2) + 1;
                level_firstnumberi = level_answer / randomdiv;
                level_secondnumberi = level_answer / level_firstnumberi;
                level_answer = level_firstnumberi*level_secondnumberi;
                if (level_firstnumberi > level_secondnumberi) {
                    level_firstnumber = level_firstnumberi;
                    level_secondnumber = level_secondnumberi;
                }
                else {
                    level_firstnumber = level_secondnumberi;
                    level_secondnumber = level_firstnumberi;
                }
            }
            else {
                // A divisor of 1 to 10 gives one factor, and dividing the answer by that factor
                // gives the other with the remainder dropped, so the answer is reset to their
                // product. Example: answer 17 and divisor 3 give 5 and 17/5=3, so the question is
                // 5x3= and the answer becomes 15. MUL runs only from current_level_value 10, so
                // the answer is at least 11 and the first factor at least 1.
                int randomdiv = new Random().nextInt(10) + 1;
                level_firstnumberi = level_answer / randomdiv;
                level_secondnumberi = level_answer / level_firstnumberi;
                level_answer = level_firstnumberi*level_secondnumberi;
                if (level_firstnumberi > level_secondnumberi) {
                    level_firstnumber = level_firstnumberi;
                    level_secondnumber = level_secondnumberi;
                }
                else {
                    level_firstnumber = level_secondnumberi;
                    level_secondnumber = level_firstnumberi;
                }
            }
        }

        // The shown dividend is the answer times a random multiplier, so the division is exact and
        // the answer keeps its value.
        if (level_operation=="DIV") {
            if (level_answer < 10) {
                int randommul = new Random().nextInt(5) + 1;
                int calresult = (level_answer*randommul);
                if (randommul>calresult) {
                    level_firstnumber = randommul;
                    level_secondnumber = calresult;
                    level_answer = (randommul/calresult);
                }
                else {
                    level_firstnumber = calresult;
                    level_secondnumber = randommul;
                    level_answer = (calresult/randommul);
                }

            }
            else {
                // Example: answer 32 and multiplier 4 give 128/4= with the answer still 32.
                int randommul = new Random().nextInt(10) + 1;
                int calresult = (level_answer*randommul);
                if (randommul>calresult) {
                    level_firstnumber = randommul;
                    level_secondnumber = calresult;
                    level_answer = (randommul/calresult);
                }
                else {
                    level_firstnumber = calresult;
                    level_secondnumber = randommul;
                    level_answer = (calresult/randommul);
                }
            }
        }

        // Only the pair named by forquestionfill changes; each question ends in = so typed digits
        // appear after it.
        if (forquestionfill=="1") {
            if (level_operation=="ADD") {
                bomb_one_question = String.valueOf(level_firstnumber) + "+" + String.valueOf(level_secondnumber) + "=";
                bomb_one_answer = String.valueOf(level_answer);
            }
            if (level_operation=="SUB") {
                bomb_one_question = String.valueOf(level_firstnumber) + "-" + String.valueOf(level_secondnumber) + "=";
                bomb_one_answer = String.valueOf(level_answer);
            }
            if (level_operation=="MUL") {
                bomb_one_question = String.valueOf(level_firstnumber) + "x" + String.valueOf(level_secondnumber) + "=";
                bomb_one_answer = String.valueOf(level_answer);
            }
            if (level_operation=="DIV") {
                bomb_one_question = String.valueOf(level_firstnumber) + "/" + String.valueOf(level_secondnumber) + "=";
                bomb_one_answer = String.valueOf(level_answer);
            }
        }
        if (forquestionfill=="2") {
            if (level_operation=="ADD") {
                bomb_two_question = String.valueOf(level_firstnumber) + "+" + String.valueOf(level_secondnumber) + "=";
                bomb_two_answer = String.valueOf(level_answer);
            }
            if (level_operation=="SUB") {
                bomb_two_question = String.valueOf(level_firstnumber) + "-" + String.valueOf(level_secondnumber) + "=";
                bomb_two_answer = String.valueOf(level_answer);
            }
            if (level_operation=="MUL") {
                bomb_two_question = String.valueOf(level_firstnumber) + "x" + String.valueOf(level_secondnumber) + "=";
                bomb_two_answer = String.valueOf(level_answer);
            }
            if (level_operation=="DIV") {
                bomb_two_question = String.valueOf(level_firstnumber) + "/" + String.valueOf(level_secondnumber) + "=";
                bomb_two_answer = String.valueOf(level_answer);
            }
        }
        if (forquestionfill=="3") {
            if (level_operation=="ADD") {
                bomb_three_question = String.valueOf(level_firstnumber) + "+" + String.valueOf(level_secondnumber) + "=";
                bomb_three_answer = String.valueOf(level_answer);
            }
            if (level_operation=="SUB") {
                bomb_three_question = String.valueOf(level_firstnumber) + "-" + String.valueOf(level_secondnumber) + "=";
                bomb_three_answer = String.valueOf(level_answer);
            }
            if (level_operation=="MUL") {
                bomb_three_question = String.valueOf(level_firstnumber) + "x" + String.valueOf(level_secondnumber) + "=";
                bomb_three_answer = String.valueOf(level_answer);
            }
            if (level_operation=="DIV") {
                bomb_three_question = String.valueOf(level_firstnumber) + "/" + String.valueOf(level_secondnumber) + "=";
                bomb_three_answer = String.valueOf(level_answer);
            }
        }

    }

    /**
     * Checks the current input against the selected bomb after every key. A star or an exact match
     * clears that bomb's question, hides it near the fall limit, hides the keypad, counts a decode
     * and updates the score through ipakitascore, which may end the level. Input that does not
     * match changes nothing.
     */
    public void assessanswer() {

        // Let's play with bombo number 1

        if (selected_bomb=="1") {

            // The star path needs no typed answer; the match test below then fails for "star", so
            // a star counts only once.
            if (star_count>0 && nipindot=="star") {

                // walang tanong
                bomb_one_question="";

                // move bomb down
                bomb_oneY = frameLength - bomb_one.getHeight();
                // Hidden and placed one bomb height above the limit so that it is recycled within
                // a few ticks, and with its question already empty changePos counts no failure.
                // Example: limit 1080, height 100 and speed 10 put it at 980 and recycle it after
                // 11 ticks.
                bomb_one.setVisibility(View.INVISIBLE);
                bomb_one.setY(bomb_oneY);

                //to disable par hindi magfill ulit ang question
                frame_buttons.setVisibility(View.INVISIBLE);

                // to increase your score beh
                tama++;

                // playsome beautiful sounds
                mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
                ipakitascore();
                star_count--;
                Toast.makeText(this, "STAR was used.", Toast.LENGTH_SHORT).show();
            }


            // Exact text match, so leading zeros or extra digits never match.
            if (nipindot.equals(bomb_one_answer)) {

                // walang tanong
                bomb_one_question="";

                // move bomb down
                bomb_oneY = frameLength - bomb_one.getHeight();
                bomb_one.setVisibility(View.INVISIBLE);
                bomb_one.setY(bomb_oneY);

                //to disable par hindi magfill ulit ang question
                frame_buttons.setVisibility(View.INVISIBLE);

                // to increase your score beh
                tama++;

                // playsome beautiful sounds
                mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
                ipakitascore();

            }

        }

        // Let's play with bombo number 2

        if (selected_bomb=="2") {

            // Bomb two goes through the same star and match steps using its own pair.
            if (star_count>0 && nipindot=="star") {

                // walang tanong
                bomb_two_question="";

                // move bomb down
                bomb_twoY = frameLength - bomb_two.getHeight();
                bomb_two.setVisibility(View.INVISIBLE);
                bomb_two.setY(bomb_twoY);

                //to disable par hindi magfill ulit ang question
                frame_buttons.setVisibility(View.INVISIBLE);

                // to increase your score beh
                tama++;

                // playsome beautiful sounds
                mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
                ipakitascore();
                star_count--;
                Toast.makeText(this, "STAR was used.", Toast.LENGTH_SHORT).show();
            }

            if (nipindot.equals(bomb_two_answer)) {

                // walang tanong
                bomb_two_question="";

                // move bomb down
                bomb_twoY = frameLength - bomb_two.getHeight();
                bomb_two.setVisibility(View.INVISIBLE);
                bomb_two.setY(bomb_twoY);

                //to disable par hindi magfill ulit ang question
                frame_buttons.setVisibility(View.INVISIBLE);

                // to increase your score beh
                tama++;

                // playsome beautiful sounds
                mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
                ipakitascore();

            }

        }

        // Let's play with bombo number 3

        if (selected_bomb=="3") {

            // Bomb three goes through the same star and match steps using its own pair.
            if (star_count>0 && nipindot=="star") {

                // walang tanong
                bomb_three_question="";

                // move bomb down
                bomb_threeY = frameLength - bomb_three.getHeight();
                bomb_three.setVisibility(View.INVISIBLE);
                bomb_three.setY(bomb_threeY);

                //to disable par hindi magfill ulit ang question
                frame_buttons.setVisibility(View.INVISIBLE);

                // to increase your score beh
                tama++;

                // playsome beautiful sounds
                mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
                ipakitascore();
                star_count--;
                Toast.makeText(this, "STAR was used.", Toast.LENGTH_SHORT).show();
            }

            if (nipindot.equals(bomb_three_answer)) {

                // walang tanong
                bomb_three_question="";

                // move bomb down
                bomb_threeY = frameLength - bomb_three.getHeight();
                bomb_three.setVisibility(View.INVISIBLE);
                bomb_three.setY(bomb_threeY);

                //to disable par hindi magfill ulit ang question
                frame_buttons.setVisibility(View.INVISIBLE);

                // to increase your score beh
                tama++;

                // playsome beautiful sounds
                mySound.play(pindotcorrectid, 1, 1, 1, 0, 1f);
                ipakitascore();

            }

        }

    }

    // when ka bumagsak na bomba
    public void hitCheck () {

    }

    /**
     * Refreshes the score label and, once decodes reach the target, ends the level by stopping the
     * timer, saving the next level and opening LevelCompleteActivity. Called after each decode and
     * each failure.
     */
    public void ipakitascore() {

        scorelabel.setText("Failed=" + String.valueOf(sumabog) + " Decoded=" + String.valueOf(tama));

        Integer lalabasna = Integer.parseInt(s_targetbomb);

        // Example: at level 12 the target is 12, so the twelfth decode ends the level.
        if (tama>=lalabasna) {
            // "Level Completed!"
            mySound.play(pindotcompleteid, 1, 1, 1, 0, 1f);
            sumabog = 0;
            tama = 0;
            timer.cancel();
            timer.purge();

            // yung next level na ang idadagdag sa db
            String newlevel =String.valueOf(Integer.parseInt(levelvalue)+1); // idagdag ang isa
            // Writes to the row whose id is "1"; levelvalue itself is not changed here, and
            // getlatest reads the new level back when this activity is created again.
            myDb.updateData("1","LEVEL",newlevel); // update the database variable para hintayin ang next call

            // complete level
            Intent intent=new Intent(MainActivity.this,LevelCompleteActivity.class);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Makes sure the table has a row whose second column is LEVEL, inserting LEVEL with value 1
     * when none exists and leaving an existing row as it is. It also leaves levelToEdit as LEVEL
     * and currentLevel as 1, which getlatest keeps when it finds no row.
     */
    public void initialdbadd() {
        levelToEdit = "LEVEL";
        currentLevel = "1";
        Cursor data = myDb.getAlldata();
        boolean check = false;

        while(data.moveToNext()) {
            // Column 1 is compared with LEVEL, and the scan stops at the first match.
            String levelz = data.getString(1);

            if (levelToEdit.equals(levelz)) {
                check = true;
                break;
            }

        }
        data.close();

        if (check==false){
            boolean isInserted = myDb.insertData(levelToEdit, currentLevel);
            if(!isInserted){
                Toast.makeText(MainActivity.this,"Data NOT Updated",Toast.LENGTH_LONG).show();

            }
        }
    }


    /**
     * Writes currentLevel back to the row found by getlatest, so it depends on idToEdit,
     * levelToEdit and currentLevel having been set there.
     */
    public void updateDatabaseko() {
        myDb.updateData(idToEdit,levelToEdit,currentLevel);

    }

    /**
     * Finds the first row keyed LEVEL, stores column 0 as its id and column 2 as the saved level
     * in the static fields, then copies currentLevel to levelvalue.
     */
    public void getlatest () {
        Cursor data = myDb.getAlldata();
        boolean check = false;

        // On an empty cursor isAfterLast is true at once, so the loop body does not run.
        for(data.moveToFirst();!data.isAfterLast(); data.moveToNext()){

            String id = data.getString(0);
            String levelz = data.getString(1);
            String valuesz = data.getString(2);

            if ("LEVEL".equals(levelz)){
                idToEdit=id;
                levelToEdit=levelz;
                currentLevel=valuesz;
                check = true;
                break;
            }
        }
        data.close();
        // With no LEVEL row only a toast appears, and levelvalue takes whatever currentLevel held
        // before, which after initialdbadd is 1.
        if(check==false){
            Toast.makeText(MainActivity.this,"Database Error.",Toast.LENGTH_LONG).show();
        }
        levelvalue = currentLevel;
    }

}
