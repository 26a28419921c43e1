/*
 * Robolectric tests of ModelUtils over a current user whose profile has id 7: premium status,
 * dictionary lookup, gender, approval of private photo requests and the signed photo counters.
 * Tests change the same profile and request objects that were set as current, and ModelUtils sees
 * those changes without the user being set again.
 */
package cvu.development.kiss.BLL.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cvu.development.kiss.BlowAKissApplication;
import cvu.development.kiss.R;
import cvu.development.kiss.DAL.Models.ProfileModel;
import cvu.development.kiss.DAL.Models.RequestsModel;
import cvu.development.kiss.DAL.Models.UserModel;
import cvu.development.kiss.ThirdParty.Billing.PlayBilling;
import cvu.development.kiss.UI.ActivityMain.ActivityMain;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelUtilsTest
{
	private final UserModel user = new UserModel();
	private ProfileModel profile;
	private ModelUtils modelUtils;
	
	@Before
	public void startFromFreshProcessState() throws Exception
	{
		// Robolectric keeps static fields across tests, where a real app starts a new process.
		for (String name : new String[] {"_Instance", "approvedUsersArray"})
		{
			// getDeclaredField throws NoSuchFieldException if either name no longer matches a
			// field of ModelUtils, and set(null, null) needs the field to be static.
			Field field = ModelUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		user.setProfile(profile = new ProfileModel());
		profile.setId("7");
		BlowAKissApplication.getInstance().setCurrentUserModel(user);
		modelUtils = ModelUtils.getInstance();
	}
	
	@After
	public void ownNoSubscription()
	{
		// PlayBilling keeps the owned subscription in a static field, which outlives the test, so
		// it is cleared after each one.
		PlayBilling.setOwnedSubscription("");
	}
	
	@Test
	public void premiumNeedsPaidDateInPastOrPaidSubscription()
	{
		// Building the activity runs onCreate, which registers it as the application's main
		// activity.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		assertSame(main, BlowAKissApplication.getInstance().getMainActivity());
		
		// No paid date gives false; a past date such as 2020-01-31 gives true; today's date gives
		// false, so the date must be strictly before today.
		assertFalse(modelUtils.hasPremiumAccount(main));
		profile.setPaid("2020-01-31");
		assertTrue(modelUtils.hasPremiumAccount(main));
		profile.setPaid(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		assertFalse(modelUtils.hasPremiumAccount(main));
		
		// An owned subscription makes today's paid date count, yet with a null paid date the
		// result is false even with the subscription.
		PlayBilling.setOwnedSubscription("com.orb.indm12");
		assertTrue(modelUtils.hasPremiumAccount(main));
		profile.setPaid(null);
		assertFalse(modelUtils.hasPremiumAccount(main));
	}
	
	@Test
	public void dictionaryGivesValueOfKeyOrEmpty()
	{
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// getIdentifier returns 0 when no raw resource of that name exists, so this relies on
		// test_dictionary being packaged.
		int dictionary = main.getResources().getIdentifier("test_dictionary", "raw", main.getPackageName());
		
		// A present key gives its value; a key with an empty value, a missing key and a file that
		// is not a dictionary all give "".
		assertEquals("namaste", modelUtils.dictionaryValue(main, dictionary, "hello"));
		assertEquals("", modelUtils.dictionaryValue(main, dictionary, "empty"));
		assertEquals("", modelUtils.dictionaryValue(main, dictionary, "missing"));
		assertEquals("", modelUtils.dictionaryValue(main, R.raw.indmtc, "hello"));
	}
	
	@Test
	public void genderIsMaleInAnyCase()
	{
		// Sex is matched to "male" ignoring case; getGender(null) gives false rather than
		// throwing.
		profile.setSex("MALE");
		assertTrue(modelUtils.getMyGender());
		profile.setSex("female");
		assertFalse(modelUtils.getMyGender());
		assertTrue(modelUtils.getGender("Male"));
		assertFalse(modelUtils.getGender(null));
	}
	
	@Test
	public void privatePhotosApprovedForSentApprovedPhotoRequestsOnly()
	{
		user.setRequests(new ArrayList<RequestsModel>());
		// Rows are id, type, status, sent; only "a" is a photo request with both status and sent
		// "y", the one case that counts as approved.
		for (String[] fields : new String[][] {{"a", "photo", "y", "y"}, {"b", "photo", "y", "n"}, {"c", "photo", "n", "y"}, {"d", "message", "y", "y"}})
		{
			RequestsModel request = new RequestsModel();
			request.setId(fields[0]);
			request.setType(fields[1]);
			request.setStatus(fields[2]);
			request.setSent(fields[3]);
			user.getRequests().add(request);
		}
		
		assertTrue(modelUtils.isPrivatePhotosRequestApproved("a"));
		for (String id : new String[] {"b", "c", "d"})
		{
			assertFalse(modelUtils.isPrivatePhotosRequestApproved(id));
		}
		
		// Built once: a request approved later is not seen.
		user.getRequests().get(1).setSent("y");
		assertFalse(modelUtils.isPrivatePhotosRequestApproved("b"));
	}
	
	@Test
	public void photoCountGrowsAwayFromZeroKeepingSign()
	{
		profile.setPic("2");
		modelUtils.incrementPhotoCount();
		assertEquals("3", profile.getPic());
		modelUtils.decrementPhotoCount();
		assertEquals("2", profile.getPic());
		
		// From 0 the count turns negative: increment gives -1, then -2, so increment grows the
		// magnitude whatever the sign; abs is 2 and the next position is abs + 1, "3". Decrement
		// from -2 gives -1.
		profile.setPic("0");
		modelUtils.incrementPhotoCount();
		assertEquals("-1", profile.getPic());
		modelUtils.incrementPhotoCount();
		assertEquals(-2, modelUtils.getPhotoCount());
		assertEquals(2, modelUtils.getAbsPhotoCount());
		assertEquals("3", modelUtils.getNextPhotoPosition());
		modelUtils.decrementPhotoCount();
		assertEquals("-1", profile.getPic());
		
		// Decrement at 0 also gives -1 rather than staying at 0.
		profile.setPic("0");
		modelUtils.decrementPhotoCount();
		assertEquals("-1", profile.getPic());
	}
	
	@Test
	public void hiddenPhotoCountGrowsAwayFromZeroKeepingSign()
	{
		// The hidden counter in pich follows the same rules as pic, step for step.
		profile.setPich("2");
		modelUtils.incrementHiddenPhotoCount();
		assertEquals("3", profile.getPich());
		modelUtils.decrementHiddenPhotoCount();
		assertEquals("2", profile.getPich());
		
		profile.setPich("0");
		modelUtils.incrementHiddenPhotoCount();
		assertEquals("-1", profile.getPich());
		modelUtils.incrementHiddenPhotoCount();
		assertEquals(-2, modelUtils.getHiddenPhotoCount());
		assertEquals(2, modelUtils.getHiddenAbsPhotoCount());
		assertEquals("3", modelUtils.getNextHiddenPhotoPosition());
		modelUtils.decrementHiddenPhotoCount();
		assertEquals("-1", profile.getPich());
		
		profile.setPich("0");
		modelUtils.decrementHiddenPhotoCount();
		assertEquals("-1", profile.getPich());
	}
}
