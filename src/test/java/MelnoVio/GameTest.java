/*
 * Plays quizzes on GameCanvas in the emulated phone, starting from the menu, and reads its private
 * fields through Phone.field. One test answers every question by keys and taps and checks the
 * counters and the result page. The others paint a game parked behind the menu to check option
 * placement, label scrolling and grade bounds.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** A quiz played from the menu to the result page, and the rules it rests on. */
public class GameTest {

	private static GameCanvas play() throws Exception {
		MenuTest.openMenu("IOF: No");
		Phone.key(Constants.OK_KEY);
		return Phone.shows(GameCanvas.class);
	}

	/** A game left for the menu, so that only the test paints it. */
	private static GameCanvas gameBehindTheMenu() throws Exception {
		GameCanvas game = play();
		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.shows(MenuCanvas.class);
		return game;
	}

	private static int intField(Object owner, String name) throws Exception {
		return ((Integer) Phone.field(owner, name)).intValue();
	}

	@Test
	public void gamePlayedThroughToTheResultPageAndAgain() throws Exception {
		GameCanvas game = play();
		Phone.paint(game);
		assertEquals(0, game.correctCount);
		assertEquals(0, game.questionIndex);
		// On the 240x320 screen, y 310 falls on the bottom banner and y 5 on the top strip.
		Phone.tap(120, 310);
		assertTrue("a tap on the bottom banner opens it", Phone.asked(MenuTest.BANNER_URL));
		Phone.tap(120, 5);
		assertEquals("a tap on a strip answers nothing", 0, game.questionIndex);

		int asked = game.questionIndex, right = game.correctCount;
		while (!game.isGameCoplet) {
			// Every other answer is right; every third is given by a tap on its box.
			int box = intField(game, "answerPosition") + 1;
			if (asked % 2 == 1) {
				// answerPosition counts boxes from 0 and selectedoption from 1. On odd turns the
				// next box is chosen, 4 wrapping to 1, so the answer is wrong.
				box = box % 4 + 1;
			} else {
				right++;
			}
			if (asked % 3 == 0) {
				// Boxes 1 and 2 lie in the left column and 3 and 4 in the right; odd boxes are in
				// the top row.
				int x = box <= 2 ? 20 : intField(game, "rightColumnX") + 10;
				int y = intField(game, box % 2 == 1 ? "topRowY" : "bottomRowY") + 10;
				Phone.tap(x, y);
			} else {
				while (game.selectedoption != box) {
					Phone.key(Constants.RIGHT_KEY);
				}
				Phone.key(Constants.OK_KEY);
			}
			asked++;
			assertEquals(right, game.correctCount);
			// questionIndex returns to 0 once the last answer completes the game.
			assertEquals(game.isGameCoplet ? 0 : asked, game.questionIndex);
			Phone.paint(game);
		}
		assertEquals(GameCanvas.MaxGameItem, asked);
		Object result = Phone.field(game, "resultPage");
		assertEquals(asked, intField(result, "answerScore"));
		assertEquals(right, intField(result, "score"));
		Phone.key(Constants.OK_KEY);
		assertTrue("select on the result page opens the bottom banner", Phone.asked(MenuTest.BANNER_URL));

		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.shows(MenuCanvas.class);
		Phone.key(Constants.OK_KEY);
		assertFalse(Phone.shows(GameCanvas.class).isGameCoplet);
		// These checks on game expect Play from the menu to reset the same canvas for a new quiz.
		assertEquals(0, game.correctCount);
		assertEquals(0, game.questionIndex);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.shows(MenuCanvas.class);
	}

	@Test
	public void questionPutsTheRightAnswerInItsBoxAndTheOtherThreeAround() throws Exception {
		GameCanvas game = gameBehindTheMenu();
		for (int question = 0; question < ItemNameAndDetail.questions.length; question++) {
			game.questionIndex = question;
			boolean[] boxesSeen = new boolean[4];
			// Over 200 rounds, each of the four boxes must hold the right answer at least once.
			for (int i = 0; i < 200; i++) {
				game.Question();
				int box = intField(game, "answerPosition");
				int[] options = ((int[]) Phone.field(game, "optionValues")).clone();
				boxesSeen[box] = true;
				// Column 5 of a question holds the number of its right option, which must sit in
				// the answer box.
				assertEquals(Integer.parseInt(ItemNameAndDetail.questions[question][5]), options[box]);
				Arrays.sort(options);
				assertEquals("[1, 2, 3, 4]", Arrays.toString(options));
			}
			assertEquals("[true, true, true, true]", Arrays.toString(boxesSeen));
		}
	}

	@Test
	public void eachLongLabelScrollsThroughBeforeItWraps() throws Exception {
		GameCanvas game = gameBehindTheMenu();
		game.questionIndex = 13;
		game.Question();
		// A short first label ("Lagaan "), then three long ones.
		int[] options = (int[]) Phone.field(game, "optionValues");
		options[0] = 3;
		options[1] = 1;
		options[2] = 2;
		options[3] = 4;
		String[] labelX = { "leftTextX2", "rightTextX1", "rightTextX2" };
		int[] columnX = { 10, intField(game, "rightColumnX"), intField(game, "rightColumnX") };
		int[] leftmost = { 999, 999, 999 };
		for (int paint = 0; paint < 60; paint++) {
			Phone.paint(game);
			for (int i = 0; i < 3; i++) {
				leftmost[i] = Math.min(leftmost[i], intField(game, labelX[i]));
			}
		}
		for (int i = 0; i < 3; i++) {
			// A label's width is taken as six pixels a character. The label must have moved left
			// until its end came within 5 pixels of its column's left edge.
			int length = ItemNameAndDetail.questions[13][options[i + 1]].length() * 6;
			assertTrue(labelX[i] + " reached " + leftmost[i], leftmost[i] + length < columnX[i] + 5);
		}
	}

	@Test
	public void gradeBounds() throws Exception {
		DrawResultPage result = (DrawResultPage) Phone.field(play(), "resultPage");
		int[] scores = { 16, 13, 12, 9, 8, 0 };
		// Out of 16, scores 16 and 13 give grade 0, 12 and 9 give grade 1, and 8 and 0 give grade
		// 2.
		int[] grades = { 0, 0, 1, 1, 2, 2 };
		for (int i = 0; i < scores.length; i++) {
			result.CaculateGrade(16, scores[i]);
			assertEquals("score " + scores[i], grades[i], intField(result, "gradeIndex"));
		}
	}
}
