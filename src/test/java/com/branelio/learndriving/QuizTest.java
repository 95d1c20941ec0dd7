/*
 * Runs the sign quiz against the bundled database of ten questions, then Results and its two
 * buttons, then the adapter's answer check and the score bands. Because the quiz state lives in
 * static fields, every test begins by clearing the picks and the wrong-question list.
 */
package com.branelio.learndriving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.MyPageAdapter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import helper.GlobalClass;
import helper.SignsList;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import view_pager.PageViewActivity;

/** The sign quiz, its results, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Ten entries, one per question, matching the count the first test asserts; a reset must leave
     * every pick at -1.
     */
    private static final int[] UNANSWERED = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    @Before
    public void freshAnswers() {
        // Clears state left over from an earlier test, so the quiz rebuilds a fresh array of -1
        // picks.
        GlobalClass.userAnswers = null;
        MyPageAdapter.wrongQuestions = new ArrayList<>();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page of question position, once the pager shows it. */
    private static View page(ViewPager pager, int position) {
        // Jumps without animation, then idles the main looper so the pager lays out the target
        // page.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A pager's child order need not follow page order, so the loop finds the child whose
        // number label reads position + 1 followed by ". "; position 0 looks for "1. ".
        for (int i = 0; ; i++) {
            if (text(pager.getChildAt(i), R.id.ques_no).equals((position + 1) + ". ")) {
                return pager.getChildAt(i);
            }
        }
    }

    @Test
    public void answeringEveryQuestionShowsCalcWhichOpensResults() {
        PageViewActivity quiz = Robolectric.setupActivity(PageViewActivity.class);
        ViewPager pager = (ViewPager) quiz.findViewById(R.id.pager);
        // The first page must show the first database question, with "Stop completely" as its
        // second option.
        assertEquals(10, pager.getAdapter().getCount());
        View page = page(pager, 0);
        assertEquals("What does a red octagonal sign mean?", text(page, R.id.question));
        assertEquals("Stop completely", text(page, R.id.option2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_quiz).getVisibility());

        for (int i = 0; i < 10; i++) {
            page = page(pager, i);
            // The calc image stays hidden while any question is still unanswered.
            assertEquals(View.GONE, page.findViewById(R.id.calc).getVisibility());
            // Each option view carries its option number as a string tag, so clicking the tag
            // equal to the correct answer picks the right option.
            page.findViewWithTag(String.valueOf(GlobalClass.correctAnswers[i])).performClick();
        }
        // Once the tenth pick is made, the calc image shows on the last page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.calc).getVisibility());
        page.findViewById(R.id.calc).performClick();

        // Builds Results from the intent the calc tap started, so it reads the picks just made.
        Activity results = Robolectric.buildActivity(Results.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
        View root = results.getWindow().getDecorView();
        assertEquals("10", text(root, R.id.right));
        assertEquals("0", text(root, R.id.wrong));
        // Ten right out of ten gives 0 wrong and the top message at 100%.
        assertEquals("You Have done a brilliant Job. Marks Obtained 100%.", text(root, R.id.msg));
    }

    @Test
    public void retakeAndPrepareResetAnswersAndCloseTheQuiz() {
        PageViewActivity quiz = Robolectric.setupActivity(PageViewActivity.class);
        // Marks every question correct, so a reset is visible as a change back to all -1.
        GlobalClass.userAnswers = GlobalClass.correctAnswers.clone();
        Results results = Robolectric.setupActivity(Results.class);

        ConnectivityManager network = (ConnectivityManager) results.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        results.findViewById(R.id.prepare).performClick();
        // Offline, prepare only toasts: nothing starts, Results stays open and the picks are kept.
        assertEquals("No Network Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(results).getNextStartedActivity());
        assertFalse(results.isFinishing());
        assertEquals(GlobalClass.correctAnswers[0], GlobalClass.userAnswers[0]);

        shadowOf(network).setActiveNetworkInfo(online);
        results.findViewById(R.id.prepare).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        // Online, prepare opens the video list, closes both Results and the quiz behind it, and
        // clears every pick to -1.
        assertTrue(results.isFinishing() && quiz.isFinishing());
        assertArrayEquals(UNANSWERED, GlobalClass.userAnswers);

        quiz = Robolectric.setupActivity(PageViewActivity.class);
        GlobalClass.userAnswers = GlobalClass.correctAnswers.clone();
        results = Robolectric.setupActivity(Results.class);
        // Retake must do the same for a new quiz: start it, close both screens, and clear the
        // picks.
        results.findViewById(R.id.retake).performClick();
        assertEquals(PageViewActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertTrue(results.isFinishing() && quiz.isFinishing());
        assertArrayEquals(UNANSWERED, GlobalClass.userAnswers);
    }

    @Test
    public void compareArraysNeedsEveryAnswerAndListsTheWrongOnes() {
        // An empty question list is enough, because compareArrays works only on the shared static
        // arrays.
        MyPageAdapter adapter = new MyPageAdapter(Robolectric.setupActivity(PageViewActivity.class), new SignsList());
        GlobalClass.correctAnswers = new int[]{1, 2, 2};
        GlobalClass.userAnswers = new int[]{1, -1, 2};
        // Any pick still at -1 makes the check fail; here the second question is unanswered.
        assertFalse(adapter.compareArrays());

        GlobalClass.userAnswers = new int[]{1, 3, 2};
        assertTrue(adapter.compareArrays());
        // With every question answered, the check passes and lists the index of each wrong pick;
        // only index 1 differs, 3 against 2.
        assertEquals(Collections.singletonList(1), MyPageAdapter.wrongQuestions);

        GlobalClass.userAnswers = new int[]{3, 1};
        // Arrays of different lengths still pass, but they leave the wrong list empty and show the
        // data toast.
        assertTrue(adapter.compareArrays());
        assertTrue(MyPageAdapter.wrongQuestions.isEmpty());
        assertEquals("Data Processing Issue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remarksIncludeEachBandsUpperBound() {
        // Each band is tested at both edges: 50 fails, 51 to 60 is Good Try, 61 to 70 Acceptable,
        // 71 to 80 Excellent, and 81 begins the top message.
        int[] percentages = {50, 51, 60, 61, 70, 71, 80, 81};
        String[] remarks = {"You Have Failed", "Good Try", "Good Try", "Acceptable", "Acceptable", "Excellent", "Excellent", "You Have done"};
        // With 100 questions the percentage equals 100 minus the wrong count; 61% takes 39 wrong
        // entries.
        GlobalClass.correctAnswers = new int[100];
        for (int i = 0; i < percentages.length; i++) {
            MyPageAdapter.wrongQuestions = new ArrayList<>(Collections.nCopies(100 - percentages[i], 0));
            String msg = text(Robolectric.setupActivity(Results.class).getWindow().getDecorView(), R.id.msg);
            // The message must begin with the band's words and end with the percentage, such as "
            // 61%.".
            assertTrue(msg, msg.startsWith(remarks[i]) && msg.endsWith(" " + percentages[i] + "%."));
        }
    }
}
