package cvu.development.kiss.BLL.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Singleton that keeps settings in the app's default SharedPreferences.
 */
public class SharedPreferencesService 
{
	private static SharedPreferencesService _Instance;
	private Context _Context;
	
	public static SharedPreferencesService getInstance(Context context)
	{
		if (_Instance == null)
		{
			_Instance = new SharedPreferencesService();
		}
		
		_Instance._Context = context.getApplicationContext();
		
		return _Instance;
	}
	
	/**
	 * Stores the value under the key "userId_key", so each user keeps settings of its own.
	 */
	public void setUserSetting(String userId, String key, String value)
	{
		PreferenceManager.getDefaultSharedPreferences(_Context).edit().putString(userId + "_" + key, value).commit();
	}
}
