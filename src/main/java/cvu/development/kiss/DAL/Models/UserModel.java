package cvu.development.kiss.DAL.Models;

import java.util.ArrayList;

/**
 * The signed-in user: the profile and the requests sent and received.
 */
public class UserModel 
{
	private ProfileModel _Profile;
	private ArrayList<RequestsModel> _Requests;
	
	public ProfileModel getProfile()
	{
		return _Profile;
	}
	
	public void setProfile(ProfileModel profile)
	{
		_Profile = profile;
	}
	
	public ArrayList<RequestsModel> getRequests()
	{
		return _Requests;
	}
	
	public void setRequests(ArrayList<RequestsModel> requests)
	{
		_Requests = requests;
	}
}
