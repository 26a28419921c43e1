/*
 * Robolectric tests of the application object: startup fills the menu lookup tables and reads the
 * version from the manifest, setting the current user stores how many questions the profile has
 * answered under a per-user preference key, and the terms screen shows the raw terms file under a
 * custom action bar.
 */
package cvu.development.kiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import cvu.development.kiss.DAL.Models.ProfileModel;
import cvu.development.kiss.DAL.Models.UserModel;
import cvu.development.kiss.UI.ActivityTermsAndConditions.ActivityTermsAndConditions;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Robolectric builds the application named in the manifest for each test, so this cast fails
	 * if the manifest names another class.
	 */
	private final BlowAKissApplication app = (BlowAKissApplication) RuntimeEnvironment.getApplication();
	
	@Test
	public void startFillsMenuTablesAndReadsVersionFromManifest()
	{
		assertSame(app, BlowAKissApplication.getInstance());
		assertEquals(31, app.getMapFragmentIndexToFragmentName().size());
		assertEquals("Edit Partner", app.getMapFragmentIndexToFragmentName().get(19));
		assertEquals("Profile Details", app.getMapFragmentIndexToFragmentName().get(51));
		// The icon table holds 14 entries against 31 names, so a lookup may give null, as index 13
		// does.
		assertEquals(14, app.getMapFragmentIndexToFragmentIcon().size());
		assertEquals(Integer.valueOf(R.drawable.menu_gear), app.getMapFragmentIndexToFragmentIcon().get(25));
		assertNull(app.getMapFragmentIndexToFragmentIcon().get(13));
		assertEquals(1, BlowAKissApplication._AppVersionCode);
		assertEquals("1.0", BlowAKissApplication._AppVersionName);
	}
	
	@Test
	public void currentUserSavesNumberOfAnsweredQuestions()
	{
		UserModel user = new UserModel();
		user.setProfile(new ProfileModel());
		user.getProfile().setId("7");
		user.getProfile().setQuestionAnswers("1x2x3");
		app.setCurrentUserModel(user);
		assertSame(user, app.getCurrentUserModel());
		// Three answers in "1x2x3" give "3", kept under "7_CurrentQuestion", the profile id joined
		// to the key by an underscore.
		assertEquals("3", currentQuestion());
		
		user.getProfile().setQuestionAnswers("1x2x");
		app.setCurrentUserModel(user);
		// A trailing separator adds no empty answer: "1x2x" counts as 2.
		assertEquals("2", currentQuestion());
		
		user.getProfile().setQuestionAnswers(null);
		app.setCurrentUserModel(user);
		// Null answers write nothing, so the earlier "2" stays.
		assertEquals("2", currentQuestion());
	}
	
	private String currentQuestion()
	{
		return PreferenceManager.getDefaultSharedPreferences(app).getString("7_CurrentQuestion", null);
	}
	
	@Test
	public void termsScreenShowsTermsTextUnderCustomBarWithHiddenTitle() throws Exception
	{
		ActionBarActivity terms = Robolectric.buildActivity(ActivityTermsAndConditions.class).setup().get();
		// The path is relative to the working directory, so the test must run from the module
		// root.
		String text = new String(Files.readAllBytes(Paths.get("src/main/res/raw/indmtc.txt")), "UTF-8");
		assertEquals(text, ((TextView) terms.findViewById(R.id.tcText)).getText().toString());
		assertSame(terms.findViewById(R.id.title), terms.getSupportActionBar().getCustomView());
		assertEquals(View.INVISIBLE, terms.findViewById(R.id.title).getVisibility());
	}
}
