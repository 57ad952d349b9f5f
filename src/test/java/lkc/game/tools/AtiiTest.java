/*
 * Robolectric tests for Atii's age prompt: init shows a gender list, choosing an item opens a date
 * picker, and confirming a date hands an AtiiInfo to the callback and saves it in the Atii
 * preferences. Each test starts a fresh AppActivity, drives the dialogs through ShadowDialog and
 * idles the main looper so posted work runs. The tests also cover reading saved answers back, the
 * opt-out item, dates after today and cancelling.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AtiiTest {

	private AppActivity activity;
	private final List<Atii.AtiiInfo> answers = new ArrayList<>();
	/**
	 * Each answer from Atii is appended, so the list's size counts how many times the callback
	 * ran.
	 */
	private final Atii.AgeCallBack callback = answers::add;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	private SharedPreferences prefs() {
		return activity.getSharedPreferences("Atii", 0);
	}

	/** init, then the gender list's item. */
	private void chooseGender(int item) {
		Atii.init(activity, callback);
		AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(list).clickOnItem(item);
		// Idling the main looper runs what the click posted, such as opening the next dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The day that many years before today, plus days. */
	private static Calendar ago(int years, int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -years);
		// Days are added after years, so ago(30, 1) is tomorrow's date thirty years back, a
		// birthday not yet reached this year.
		c.add(Calendar.DATE, days);
		return c;
	}

	/** The open picker set to that day, then a click on 确定. */
	private DatePickerDialog confirm(int yearsAgo, int days) {
		Calendar c = ago(yearsAgo, days);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	@Test
	public void confirmedBirthdayIsSavedAndHandedBack() {
		chooseGender(1);
		confirm(30, 1);
		assertEquals(1, answers.size());
		Atii.AtiiInfo info = answers.get(0);
		Calendar birthday = ago(30, 1);
		assertEquals(Atii.Gender.Female, info.mGender);
		// java.util.Date counts years from 1900 and months from 0, the same values stored under
		// BirYear and BirMonth.
		assertEquals(birthday.get(Calendar.YEAR) - 1900, info.mBirthday.getYear());
		assertEquals(birthday.get(Calendar.MONTH), info.mBirthday.getMonth());
		assertEquals(birthday.get(Calendar.DATE), info.mBirthday.getDate());
		// A birthday thirty years back but one day ahead has not come round yet, so the age is 29,
		// not 30.
		assertEquals(29, info.mAge);
		SharedPreferences prefs = prefs();
		assertEquals(1, prefs.getInt("Gender", -1));
		assertEquals(birthday.get(Calendar.YEAR) - 1900, prefs.getInt("BirYear", -1));
		assertEquals(birthday.get(Calendar.MONTH), prefs.getInt("BirMonth", -1));
		assertEquals(birthday.get(Calendar.DATE), prefs.getInt("BirDay", -1));
		assertEquals(29, prefs.getInt("Age", -1));
	}

	@Test
	public void laterInitReadsWhatWasSaved() {
		chooseGender(0);
		Dialog picker = confirm(30, 0);
		// With answers saved, a second init hands them straight back without showing a dialog,
		// which the last assertion checks.
		Atii.init(activity, callback);
		assertEquals(2, answers.size());
		Atii.AtiiInfo saved = answers.get(1);
		assertEquals(Atii.Gender.Male, saved.mGender);
		assertEquals(30, saved.mAge);
		assertEquals(answers.get(0).mBirthday.getYear(), saved.mBirthday.getYear());
		assertEquals(answers.get(0).mBirthday.getDate(), saved.mBirthday.getDate());
		assertEquals(picker, ShadowDialog.getLatestDialog());
	}

	@Test
	public void notAlertHandsBackDefaultsAndIsNotAskedAgain() {
		// Item 3 of the gender list is the do-not-ask option.
		chooseGender(3);
		assertTrue(prefs().getBoolean("NotAlert", false));
		assertEquals(1, answers.size());
		// Opting out answers with Gender.Unknow and age 0 and stores NotAlert as true.
		assertEquals(Atii.Gender.Unknow, answers.get(0).mGender);
		assertEquals(0, answers.get(0).mAge);
		Dialog list = ShadowDialog.getLatestDialog();
		Atii.init(activity, callback);
		assertEquals(1, answers.size());
		// No new dialog appeared, so the second init neither asked again nor answered.
		assertEquals(list, ShadowDialog.getLatestDialog());
	}

	@Test
	public void dateAfterTodayOpensThePickerAgain() {
		chooseGender(2);
		// Two days after today lies in the future, so nothing is answered or saved and a new
		// picker is shown.
		Dialog picker = confirm(0, 2);
		assertTrue(answers.isEmpty());
		// -1 is the test's own default, so this proves no Gender key was written.
		assertEquals(-1, prefs().getInt("Gender", -1));
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again instanceof DatePickerDialog);
		assertNotSame(picker, again);
		assertTrue(again.isShowing());
	}

	@Test
	public void cancelOpensTheGiveUpDialogAndSavesNothing() {
		chooseGender(0);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Cancelling the picker leads to a give-up dialog rather than to an answer.
		picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog giveUp = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("不选了,年龄大了,没什么好选的~", shadowOf(giveUp).getTitle().toString());
		assertTrue(answers.isEmpty());
		assertFalse(prefs().contains("Gender"));
	}
}
