/*
 * Holds process-wide app state: a static instance reachable through getInstance, the current user
 * model, maps from fragment index to a menu title and to an icon, the main activity, brand
 * constants and a static bitmap map. The constructor fills both fragment maps before Android calls
 * onCreate. onCreate records the package version and creates an AutoUpdateApk with the application
 * context. setCurrentUserModel also saves how many question answers the profile holds into
 * per-user shared preferences.
 */
package cvu.development.kiss;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import cvu.development.kiss.BLL.Utils.SharedPreferencesService;
import cvu.development.kiss.DAL.Models.UserModel;
import cvu.development.kiss.ThirdParty.AutoUpdate.AutoUpdateApk;
import cvu.development.kiss.UI.ActivityMain.ActivityMain;

import java.util.HashMap;
import java.util.Map;

public class BlowAKissApplication extends Application
{
	public static final String _APP_NAME = "Indian Match";
	public static final String _APP_BRAND = "indm";
	public static final String _APP_COUNTRY = "India";
	public static final String _APP_RELIGION = "";
	public static final String _APP_RACE = "";
	public static final String _APP_VEGETARIAN = "";
	
	/**
	 * Set in the constructor and again in onCreate, so getInstance returns this object as soon as
	 * it exists.
	 */
	static BlowAKissApplication _Instance;
	
	UserModel _CurrentUserModel;
	HashMap<Integer, String> _MapFragmentIndexToFragmentName;
	HashMap<Integer, Integer> _MapFragmentIndexToFragmentIcon;
	ActivityMain _MainActivity;
	public static final String _APP_TYPE = "0";
	public static String _AppTitle;
	public static final String _APP_LICENCE = "YOUR_LICENCE_KEY"; // the Licence key from google play developer account
	public static final String _APP_SENDER_ID = "YOUR_GCM_SENDER_ID"; // the google api sender id
	public static String _AppVersionName;
	public static int _AppVersionCode = 0;
	public static long _PublicTime = 0;
	
	private AutoUpdateApk aua;
	  
	public BlowAKissApplication() 
	{
		_Instance = this;
		
		_MapFragmentIndexToFragmentName = new HashMap<Integer, String>();
		_MapFragmentIndexToFragmentIcon = new HashMap<Integer, Integer>();
		
		registerFragmentsNames();
		registerFragmentsIcons();
	}
	
	/**
	 * Indices 0 to 27 are all present, plus 33, 50 and 51. Putting 19 a second time with the same
	 * title leaves a single entry.
	 */
	private void registerFragmentsNames()
	{
		_MapFragmentIndexToFragmentName.put(0, "Profile");
		_MapFragmentIndexToFragmentName.put(1, "Messages");
		_MapFragmentIndexToFragmentName.put(2, "Requests");
		_MapFragmentIndexToFragmentName.put(3, "Photos");
		_MapFragmentIndexToFragmentName.put(4, "Search");
		_MapFragmentIndexToFragmentName.put(25, "Search Settings");
		_MapFragmentIndexToFragmentName.put(5, "Auto Mega Flirt");
		_MapFragmentIndexToFragmentName.put(6, "Match");
		_MapFragmentIndexToFragmentName.put(7, "Like to Meet");
		_MapFragmentIndexToFragmentName.put(8, "Edit Details");
		_MapFragmentIndexToFragmentName.put(9, "More");
		_MapFragmentIndexToFragmentName.put(10, "Subscription");
		_MapFragmentIndexToFragmentName.put(11, "Favorites");
		_MapFragmentIndexToFragmentName.put(12, "Logout");
		_MapFragmentIndexToFragmentName.put(13, "Complete Questions");
		_MapFragmentIndexToFragmentName.put(19, "Edit Partner");
		
		_MapFragmentIndexToFragmentName.put(18, "Contact Us");
		_MapFragmentIndexToFragmentName.put(17, "Privacy Policy");
		_MapFragmentIndexToFragmentName.put(15, "Push Messages Alerts");
		_MapFragmentIndexToFragmentName.put(14, "My Settings");
		_MapFragmentIndexToFragmentName.put(16, "Terms And Conditions");
		
		_MapFragmentIndexToFragmentName.put(20, "Edit Profile");
		_MapFragmentIndexToFragmentName.put(21, "Edit Description");
		_MapFragmentIndexToFragmentName.put(22, "Edit Appearance");
		_MapFragmentIndexToFragmentName.put(23, "Edit About");		
		_MapFragmentIndexToFragmentName.put(19, "Edit Partner");
		_MapFragmentIndexToFragmentName.put(24, "Edit Username or Email");
		
		_MapFragmentIndexToFragmentName.put(33, "Photo Gallery");
		_MapFragmentIndexToFragmentName.put(26, "Message Detail");
		_MapFragmentIndexToFragmentName.put(27, "Compatibility");
		_MapFragmentIndexToFragmentName.put(50, "User Profile");
		_MapFragmentIndexToFragmentName.put(51, "Profile Details");
	}
	
	/**
	 * Only indices 0 to 12 and 25 get an icon, so a lookup for any other index, such as 13 or 50,
	 * returns null.
	 */
	private void registerFragmentsIcons()
	{
		_MapFragmentIndexToFragmentIcon.put(0, R.drawable.menu_profile);
		_MapFragmentIndexToFragmentIcon.put(1, R.drawable.menu_messages);
		_MapFragmentIndexToFragmentIcon.put(2, R.drawable.menu_requests);
		_MapFragmentIndexToFragmentIcon.put(3, R.drawable.menu_photos);
		_MapFragmentIndexToFragmentIcon.put(4, R.drawable.menu_search);
		_MapFragmentIndexToFragmentIcon.put(25, R.drawable.menu_gear);
		_MapFragmentIndexToFragmentIcon.put(5, R.drawable.menu_auto_mega_flirt);
		_MapFragmentIndexToFragmentIcon.put(6, R.drawable.menu_match);
		_MapFragmentIndexToFragmentIcon.put(7, R.drawable.menu_carousel);
		_MapFragmentIndexToFragmentIcon.put(8, R.drawable.menu_edit);
		_MapFragmentIndexToFragmentIcon.put(9, R.drawable.menu_more);
		_MapFragmentIndexToFragmentIcon.put(10, R.drawable.menu_subscription);
		_MapFragmentIndexToFragmentIcon.put(11, R.drawable.menu_favorites);
		_MapFragmentIndexToFragmentIcon.put(12, R.drawable.menu_logout);
	}
	
	public static BlowAKissApplication getInstance()
	{
		return _Instance;
	}
	
	public void setCurrentUserModel(UserModel userModel)
	{
		_CurrentUserModel = userModel;
		
		// The answers are split on the letter x, using the regex class [x], and the piece count is
		// saved as the CurrentQuestion setting for this profile id. For example, "1x3x2" gives 3,
		// while "1x3x" gives 2 because split drops trailing empty pieces. A null answer string
		// leaves the setting unchanged.
		String qa = _CurrentUserModel.getProfile().getQuestionAnswers();
		
		if (qa != null) {
		String[] str = qa.split("[x]");
		SharedPreferencesService.getInstance(this).setUserSetting(_CurrentUserModel.getProfile().getId(), "CurrentQuestion", "" + str.length);
		}
	}
	
	public UserModel getCurrentUserModel()
	{
		return _CurrentUserModel;
	}
	
	/**
	 * Returns the live map, so a caller that modifies it changes what every other caller sees.
	 */
	public HashMap<Integer, String> getMapFragmentIndexToFragmentName()
	{
		return _MapFragmentIndexToFragmentName;
	}
	
	public HashMap<Integer, Integer> getMapFragmentIndexToFragmentIcon()
	{
		return _MapFragmentIndexToFragmentIcon;
	}
	
	public ActivityMain getMainActivity()
	{
		return _MainActivity;
	}
	
	public void setMainActivity(ActivityMain activity)
	{
		_MainActivity = activity;
	}

	public static int width = 30;
	
	public static int height = 30;
	
	/**
	 * A static map from string key to Bitmap, shared across the whole process; entries stay until
	 * something removes them.
	 */
	public static Map<String, Bitmap> _SavedBitmapList = new HashMap<String, Bitmap>();
	
	
	public Boolean _isNewProfile = false;
	
  
  @Override
  public void onCreate() 
  {
    _Instance = this;
    
    try 
    {
	     // If the package lookup throws, the code stays 0 and the name stays null, as they were
	     // initialized.
	     _AppVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
	     _AppVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

	} 
    catch (PackageManager.NameNotFoundException e) 
	{
		e.printStackTrace();
	}
    
    // Built with the application context, which lasts as long as the process, and kept in a field.
    aua = new AutoUpdateApk(getApplicationContext()); 
  }  
}
