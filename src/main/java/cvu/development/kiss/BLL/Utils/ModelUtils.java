/*
 * Works on the signed-in user's data held by BlowAKissApplication through a lazily created
 * singleton. It decides whether the account is premium, looks up strings by key in an XML raw
 * resource, and reads gender. It also caches which users approved private photo requests and reads
 * or adjusts the visible and hidden photo counts, which are stored as signed numeric strings in
 * the profile's pic and pich fields.
 */
package cvu.development.kiss.BLL.Utils;

import android.app.Activity;
import android.util.Log;

import cvu.development.kiss.BlowAKissApplication;
import cvu.development.kiss.DAL.Models.RequestsModel;
import cvu.development.kiss.UI.ActivityMain.ActivityMain;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ModelUtils 
{
	private static ModelUtils _Instance;
	/**
	 * This is captured once, when the singleton is constructed; if the application instance is not
	 * set yet, the field stays null.
	 */
	private BlowAKissApplication _BlowAKissApp = BlowAKissApplication.getInstance();
	private DataUtils _DataUtils;
	private static ArrayList<String> approvedUsersArray;
	
	public static ModelUtils getInstance()
	{
		if (_Instance == null)
		{
			_Instance = new ModelUtils();
			_Instance._DataUtils = DataUtils.getInstance();
		}
		
		return _Instance;
	}
	
	public boolean hasPremiumAccount(Activity activity)
	{
		// The activity must be an ActivityMain, or the cast throws. A billing type equal to either
		// of the two listed strings counts as premium.
		boolean result = ((ActivityMain)activity).getBillingType().equals("com.orb.indm1") || ((ActivityMain)activity).getBillingType().equals("com.orb.indm12");
		
		String paid = BlowAKissApplication.getInstance().getCurrentUserModel().getProfile().getPaid();
		
		if (paid != null)
		{
			// The paid date is reformatted from yyyy-MM-dd to dd/MM/yyyy before DataUtils counts
			// the days. A positive count also makes the account premium, but a null paid date
			// returns false even when the billing type matched.
			paid = DataUtils.changeDateFormat(paid, "yyyy-MM-dd", "dd/MM/yyyy");
			
			int nrOfDays = DataUtils.getNumberOfDaysSinceDate(paid);
			
			Log.i("BlowAKiss", "Has premium account: " + (result || nrOfDays > 0));
			
			return result || nrOfDays > 0;
		}
		
		return false;
	}
	
	/**
	 * Opens and parses the whole raw XML resource on every call, then returns the value for key. A
	 * missing key, or a parse or read error, yields an empty string.
	 */
	public String dictionaryValue(Activity activity, int id, String key)
	{
		String result = "";
		InputStream in_s = null;
		
		try 
		{
			//Create a new XmlPullParserFactory
	        XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
	        
	        //Create a new XML parser
	        XmlPullParser parser = xmlFactoryObject.newPullParser();
	        
			in_s = activity.getResources().openRawResource(id);
			
			//Set the input for the parser
	        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
	        parser.setInput(in_s, null);
	        
	        HashMap<String, String> hMap = parseXML(parser);
	        
	        result = hMap.get(key);
		} 
		catch (XmlPullParserException e1) 
		{
			e1.printStackTrace();
		} 
		catch (IOException e) 
		{
			Log.e("MAU", "eroare dictionaryValue");
			e.printStackTrace();
		}
		finally
		{
			// The stream is closed however the try block ends.
			if (in_s != null)
				try { in_s.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		
		if (result == null)
			result = "";

		return result;
	}
	
	/**
	 * Walks the parser events once. An element start tag resets key and value to empty strings,
	 * key and string tags take their text content, and the closing element tag stores the pair.
	 * For example, <element><key>a</key><string>b</string></element> maps a to b. An element with
	 * no key tag is stored under the empty key, and a repeated key keeps its last value.
	 */
	private HashMap<String, String> parseXML(XmlPullParser parser) throws XmlPullParserException,IOException
	{
	    HashMap<String, String> hMap = new HashMap<String, String>();
	    int eventType = parser.getEventType();
	    String key = null;
	    String value = null;
	       
	    while (eventType != XmlPullParser.END_DOCUMENT)
	    {
	        String name = null;
	        
	        switch (eventType)
	        {
	            case XmlPullParser.START_TAG:
	                name = parser.getName();
	                if (name.equals("element")){
	                    key = "";
	                	value = "";
	                } else if (name.equalsIgnoreCase("key")) {
	                    key = parser.nextText();
	                } else if (name.equalsIgnoreCase("string")) {
	                    value = parser.nextText();
	                }
	                break;
	            case XmlPullParser.END_TAG:
	                name = parser.getName();

	                if (name.equalsIgnoreCase("element")){
	                    hMap.put(key, value);
	                }
	                break;
	        }
	        eventType = parser.next();
	    }
	       
	    return hMap;
	}
	
	public boolean getMyGender()
	{
		String gender = _BlowAKissApp.getCurrentUserModel().getProfile().getSex();
		
		return "male".equalsIgnoreCase(gender);
	}
	
	public boolean getGender(String gender)
	{
		return "male".equalsIgnoreCase(gender);
	}
	
	public void getHiddenPicApprovedUsers(){
		
		// The list is filled only on the first call and then kept in a static field for the rest
		// of the process, so requests added or approved later are not picked up. If there was no
		// user model at that moment, the list stays empty.
		if (approvedUsersArray == null){ //first time
			
			approvedUsersArray = new ArrayList<String>();
			
			if (_BlowAKissApp.getCurrentUserModel() != null && _BlowAKissApp.getCurrentUserModel().getRequests()!= null){
				for (RequestsModel request : _BlowAKissApp.getCurrentUserModel().getRequests()){
					// Keeps photo requests whose status and sent flags are both y, recording each
					// one's id.
					if (request.getType().equals("photo") && request.getStatus().equals("y") && request.getSent().equals("y")){
					 
						approvedUsersArray.add(request.getId());
					}
				}
			}
			
		}
	
	}
	
	public boolean isPrivatePhotosRequestApproved(String id)
	{
		getHiddenPicApprovedUsers();
		
		return approvedUsersArray.contains(id);
	}
	
	public int getPhotoCount()
	{
		// Throws NumberFormatException if the pic field is not an integer string.
		int photoCount = Integer.parseInt(_BlowAKissApp.getCurrentUserModel().getProfile().getPic());
		Log.d("ModelUtils photo", "" + photoCount);
		return photoCount;
	}
	
	public int getAbsPhotoCount()
	{
		Log.d("ModelUtils abs photo", "" + Math.abs(getPhotoCount()));
		return Math.abs(getPhotoCount());
	}
	
	
	
	public void incrementPhotoCount()
	{
		int photoCount = getPhotoCount();
		
		// Grows the magnitude by one and keeps a negative sign: 3 becomes 4, -3 becomes -4, and 0
		// becomes -1.
		photoCount = photoCount <= 0 ? (photoCount - 1) : (photoCount + 1);
		
		_BlowAKissApp.getCurrentUserModel().getProfile().setPic(String.valueOf(photoCount));
	}
	
	public void decrementPhotoCount()
	{
		int photoCount = getPhotoCount();
		
		// Moves nonzero values one step toward zero: 3 becomes 2 and -3 becomes -2, while 0
		// becomes -1.
		photoCount = photoCount < 0 ? (photoCount + 1) : (photoCount - 1);
		
		_BlowAKissApp.getCurrentUserModel().getProfile().setPic(String.valueOf(photoCount));
	}
	
	public String getNextPhotoPosition()
	{
		// The next position is one past the magnitude, so counts of 3 and -3 both give "4".
		return String.valueOf((getAbsPhotoCount() + 1));
	}
	
	public int getHiddenPhotoCount()
	{
		int photoCount = Integer.parseInt(_BlowAKissApp.getCurrentUserModel().getProfile().getPich()); 
		Log.d("ModelUtils hidden photo", "" + photoCount);
		return photoCount;
		
	}
	
	public int getHiddenAbsPhotoCount()
	{
		Log.d("ModelUtils hidden abs photo", "" + Math.abs(getHiddenPhotoCount()));
		return Math.abs(getHiddenPhotoCount());
	}

	
	
	public String getNextHiddenPhotoPosition()
	{
		int photoCount = getHiddenAbsPhotoCount();
		
		return String.valueOf(photoCount + 1);
	}
	
	public void incrementHiddenPhotoCount()
	{
		int photoCount = getHiddenPhotoCount();
		
		// Applies the same rule as incrementPhotoCount to the hidden count in pich.
		photoCount = photoCount <= 0 ? (photoCount - 1) : (photoCount + 1);
		
		_BlowAKissApp.getCurrentUserModel().getProfile().setPich(String.valueOf(photoCount));
		
	}
	
	public void decrementHiddenPhotoCount()
	{
		int photoCount = getHiddenPhotoCount();
		
		// Like decrementPhotoCount: -2 becomes -1, 0 becomes -1, and 2 becomes 1.
		photoCount = photoCount < 0 ? (photoCount + 1) : (photoCount - 1);
		
		_BlowAKissApp.getCurrentUserModel().getProfile().setPich(String.valueOf(photoCount));
	}
}
