/*
 * Drives MainActivity under Robolectric: first-run state, a touch to start, tapping a bomb, typing
 * its answer on the digit keys, star use, ticks, and the hand-off to the level-complete and
 * game-over screens. Helpers open the game, optionally after writing a level into the database row
 * with id 1, and they dispatch a touch, type digit strings and work out a question's answer from
 * its text. Tests that need many ticks call changePos directly, and end screens are built from the
 * intent the game last started.
 */
package com.lordador.numberbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Indexed by digit value, so KEYS[d] is the key for digit d; type relies on this order.
     */
    private static final int[] KEYS = {R.id.n_zero, R.id.n_one, R.id.n_two, R.id.n_three, R.id.n_four,
            R.id.n_five, R.id.n_six, R.id.n_seven, R.id.n_eight, R.id.n_nine};
    private static final int[] BOMBS = {R.id.bomb_one, R.id.bomb_two, R.id.bomb_three};
    /**
     * Matches a whole question such as "12+7=", with the operator in group 2, where x means
     * multiply. The operands may be unsigned numbers only.
     */
    private static final Pattern QUESTION = Pattern.compile("(\\d+)([+\\-x/])(\\d+)=");

    /**
     * A null intent builds the activity with a default one; setup runs create, start and resume.
     */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Stores the level in row id 1, inserting that row if the table is empty and updating it
     * otherwise, before the game opens and reads the level.
     */
    private static MainActivity openAtLevel(String level) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        if (db.getAlldata().getCount() == 0) {
            db.insertData("LEVEL", level);
        } else {
            db.updateData("1", "LEVEL", level);
        }
        return open(null);
    }

    private static String text(MainActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * A single ACTION_DOWN at (10, 10) is enough to start the game.
     */
    private static void touch(MainActivity game) {
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /**
     * digit - '0' gives the key index, so "42" clicks n_four and then n_two.
     */
    private static void type(MainActivity game, String digits) {
        for (char digit : digits.toCharArray()) {
            game.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /** Works out the sum's result, checking that a division leaves no remainder. */
    private static String answerOf(String question) {
        Matcher sum = QUESTION.matcher(question);
        assertTrue(question, sum.matches());
        int first = Integer.parseInt(sum.group(1));
        int second = Integer.parseInt(sum.group(3));
        switch (sum.group(2)) {
            // For example, "12+7=" gives "19".
            case "+": return String.valueOf(first + second);
            case "-": return String.valueOf(first - second);
            case "x": return String.valueOf(first * second);
            // Only "/" reaches here. "12/4=" gives "3", while "13/4=" fails the remainder
            // assertion.
            default:
                assertEquals(question, 0, first % second);
                return String.valueOf(first / second);
        }
    }

    /** Opens the end screen that the game started, presses its button, and reads the level of the game it opens. */
    private static String levelAfter(MainActivity game, Class<? extends Activity> screen, int button) {
        // Asserts that the game's last started screen is the expected end screen.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity end = Robolectric.buildActivity(screen, next).setup().get();
        end.findViewById(button).performClick();
        assertTrue(end.isFinishing());
        // Opens the game from the end screen's intent, which shows which level is stored now.
        return text(open(shadowOf(end).getNextStartedActivity()), R.id.levellabel);
    }

    /**
     * With no stored level, the game inserts a single LEVEL row of 1. The keypad stays hidden
     * until a bomb is tapped.
     */
    @Test
    public void firstRunOpensAtLevelOneWithItsRulesAndNoKeypad() {
        MainActivity game = open(null);

        Cursor data = new DatabaseHelper(game).getAlldata();
        assertTrue(data.moveToFirst());
        assertEquals("LEVEL", data.getString(1));
        assertEquals("1", data.getString(2));
        assertEquals(1, data.getCount());
        assertEquals("LEVEL 1", text(game, R.id.levellabel));
        assertEquals("Bombs are coming. Click bombs and decode to survive. Avoid having 5 failures. Decode 10 bombs"
                + " to complete this level. You have 3 star/s to use when you don't know the code. Good Luck!",
                text(game, R.id.startlabel));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.frame_buttons).getVisibility());
    }

    @Test
    public void firstTouchStartsTheGameAndTicksMoveTheBombs() throws InterruptedException {
        MainActivity game = open(null);
        View bomb = game.findViewById(R.id.bomb_one);
        float top = bomb.getY();

        touch(game);
        assertEquals(View.GONE, game.findViewById(R.id.startlabel).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.levellabel).getVisibility());
        // The first touch also moves the ozone view to the frame layout's width plus one bomb
        // height.
        assertEquals(game.findViewById(R.id.frame_layout).getWidth() + bomb.getHeight(),
                game.findViewById(R.id.ozone).getY(), 0);

        // The ticks come in real time, so the loop sleeps 50 ms, idles the main looper to run
        // queued work, and gives up after 40 rounds (2 s).
        for (int wait = 0; wait < 40 && bomb.getY() == top; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(bomb.getY() > top);
    }

    @Test
    public void tappedBombIsDecodedOnlyByItsFullAnswer() {
        MainActivity game = open(null);
        View bomb = game.findViewById(R.id.bomb_one);
        bomb.performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.frame_buttons).getVisibility());
        // A tapped bomb shows the target drawable.
        assertEquals(R.drawable.bomb2_target, shadowOf(((ImageView) bomb).getDrawable()).getCreatedFromResId());
        String question = text(game, R.id.tanong);
        String answer = answerOf(question);

        // The wrong digit differs from the answer's first digit, so it can't be a prefix: an
        // answer of "95" gets "8".
        String wrong = answer.startsWith("9") ? "8" : "9";
        type(game, wrong);
        // Typed digits are appended to the question text, and clear strips them again.
        assertEquals(question + wrong, text(game, R.id.tanong));
        assertEquals(View.VISIBLE, bomb.getVisibility());
        game.findViewById(R.id.n_clear).performClick();
        assertEquals(question, text(game, R.id.tanong));

        // A partial answer neither decodes the bomb nor writes a score; the label stays empty
        // until the first result.
        type(game, answer.substring(0, answer.length() - 1));
        assertEquals(View.VISIBLE, bomb.getVisibility());
        assertEquals("", text(game, R.id.scorelabel));
        // The last digit decodes the bomb without a submit press.
        type(game, answer.substring(answer.length() - 1));
        assertEquals("Failed=0 Decoded=1", text(game, R.id.scorelabel));
        assertEquals(View.INVISIBLE, bomb.getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.frame_buttons).getVisibility());
    }

    @Test
    public void starKeyDecodesWhileStarsRemain() {
        MainActivity game = open(null);
        for (int bomb : BOMBS) {
            game.findViewById(bomb).performClick();
            // Submit with nothing typed spends a star. Level 1 has three stars, one for each bomb.
            game.findViewById(R.id.n_submit).performClick();
            assertEquals("STAR was used.", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, game.findViewById(bomb).getVisibility());
        }
        assertEquals("Failed=0 Decoded=3", text(game, R.id.scorelabel));

        // A fourth use only shows the no-stars toast and leaves the score as it was.
        game.findViewById(R.id.bomb_one).performClick();
        game.findViewById(R.id.n_submit).performClick();
        assertEquals("You don't have Stars!", ShadowToast.getTextOfLatestToast());
        assertEquals("Failed=0 Decoded=3", text(game, R.id.scorelabel));
    }

    @Test
    public void leavingTheGameWithBackStopsItsTicks() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        touch(game);
        game.onBackPressed();
        assertTrue(game.isFinishing());
        // Tearing the activity down through destroy must stop the ticks, so the bomb's Y must not
        // change during the 500 ms wait.
        controller.pause().stop().destroy();

        View bomb = game.findViewById(R.id.bomb_one);
        float left = bomb.getY();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, bomb.getY(), 0);
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void decodedBombOneIsShownAgainWhenItRespawnsAtATallSize() {
        MainActivity game = open(null);
        touch(game);
        View bomb = game.findViewById(R.id.bomb_one);
        assertTrue(bomb.getHeight() >= 100);
        bomb.performClick();
        type(game, answerOf(text(game, R.id.tanong)));
        assertEquals(View.INVISIBLE, bomb.getVisibility());

        // Ticks until bomb_one reaches Y -100, the position it respawns at, within 100 ticks.
        for (int tick = 0; tick < 100 && bomb.getY() != -100; tick++) {
            game.changePos();
        }
        // One more tick must make the decoded bomb visible again.
        game.changePos();
        assertEquals(View.VISIBLE, bomb.getVisibility());
    }

    @Test
    public void bombFallingPastTheLimitWithItsQuestionFailsAndGetsANewOne() {
        MainActivity game = open(null);
        touch(game);
        // Nothing is tapped, so the first result within 1000 ticks must be a failure.
        for (int tick = 0; tick < 1000 && text(game, R.id.scorelabel).isEmpty(); tick++) {
            game.changePos();
        }
        assertEquals("Failed=1 Decoded=0", text(game, R.id.scorelabel));
        View bomb = game.findViewById(R.id.bomb_one);
        // The failed bomb restarts at Y -100.
        assertEquals(-100, bomb.getY(), 0);
        bomb.performClick();
        // answerOf asserts that the new question still has the expected form.
        answerOf(text(game, R.id.tanong));
    }

    @Test
    public void decodingTheTargetCompletesTheLevelAndNextLevelOpensLevelTwo() {
        MainActivity game = open(null);
        touch(game);
        // Each tick taps and fully answers every visible bomb, then advances. isFinishing is
        // checked inside the loop because the tenth decode ends the game partway through a tick.
        for (int tick = 0; tick < 2000 && !game.isFinishing(); tick++) {
            for (int id : BOMBS) {
                View bomb = game.findViewById(id);
                if (!game.isFinishing() && bomb.getVisibility() == View.VISIBLE) {
                    bomb.performClick();
                    type(game, answerOf(text(game, R.id.tanong)));
                }
            }
            game.changePos();
        }
        // Level 1 needs 10 decodes with no failures.
        assertEquals("Failed=0 Decoded=10", text(game, R.id.scorelabel));
        assertEquals("LEVEL 2", levelAfter(game, LevelCompleteActivity.class, R.id.nextlevel));
    }

    @Test
    public void reachingTheFailureLimitEndsTheGameAndTryAgainKeepsTheLevel() {
        MainActivity game = open(null);
        touch(game);
        // With no answers given, bombs keep failing until level 1's limit of 5 is reached.
        for (int tick = 0; tick < 5000 && !game.isFinishing(); tick++) {
            game.changePos();
        }
        assertEquals("Failed=5 Decoded=0", text(game, R.id.scorelabel));
        // Try again reopens at level 1, since a loss does not advance the stored level.
        assertEquals("LEVEL 1", levelAfter(game, GameOverActivity.class, R.id.tryagain));
    }

    @Test
    public void eachLevelBandSetsItsFailuresTargetAndStars() {
        // Each row lists a level, its failure limit, its target and its stars. The pairs bound
        // each band: levels 11 and 20 both give 4, 12 and 2, levels 51 and 100 both give 3, 18 and
        // 1, and 101 raises the target to 20.
        String[][] bands = {{"10", "5", "10", "3"}, {"11", "4", "12", "2"}, {"20", "4", "12", "2"},
                {"21", "3", "15", "1"}, {"31", "3", "16", "1"}, {"51", "3", "18", "1"}, {"100", "3", "18", "1"},
                {"101", "3", "20", "1"}};
        for (String[] band : bands) {
            String rules = text(openAtLevel(band[0]), R.id.startlabel);
            assertTrue(band[0] + ": " + rules, rules.contains("Avoid having " + band[1] + " failures. Decode "
                    + band[2] + " bombs to complete this level. You have " + band[3] + " star/s"));
        }
    }

    @Test
    public void eachLevelBandAsksItsOperationsWithExactAnswers() {
        // Levels up to 4 ask + and -; 5 through 24 add x; 25 adds /.
        String[][] bands = {{"4", "+-"}, {"5", "+-x"}, {"24", "+-x"}, {"25", "+-x/"}};
        for (String[] band : bands) {
            MainActivity game = openAtLevel(band[0]);
            View bomb = game.findViewById(R.id.bomb_three);
            Set<String> operations = new HashSet<>();
            for (int question = 0; question < 200; question++) {
                // Each round calls questionCheck and taps bomb_three, then answers the question in
                // full. The keypad has to close every time, so every division asked must leave no
                // remainder.
                game.questionCheck();
                bomb.performClick();
                String asked = text(game, R.id.tanong);
                // Removing the digits and "=" leaves only the operator, so "12x3=" gives "x".
                operations.add(asked.replaceAll("[\\d=]", ""));
                type(game, answerOf(asked));
                assertEquals(asked, View.INVISIBLE, game.findViewById(R.id.frame_buttons).getVisibility());
            }
            // Over 200 questions, the band must use each of its operators and none from outside
            // it.
            assertEquals(band[0], band[1].length(), operations.size());
            for (String operation : operations) {
                assertTrue(band[0] + " asked " + operation, band[1].contains(operation));
            }
        }
    }
}
