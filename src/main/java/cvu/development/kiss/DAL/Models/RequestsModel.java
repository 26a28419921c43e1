package cvu.development.kiss.DAL.Models;

/**
 * A request between two users, such as a request to see private photos.
 */
public class RequestsModel 
{
	private String _Id;
	private String _Type;
	private String _Status;
	private String _Sent;
	
	public String getId()
	{
		return _Id;
	}
	
	public void setId(String id)
	{
		_Id = id;
	}
	
	public String getType()
	{
		return _Type;
	}
	
	public void setType(String type)
	{
		_Type = type;
	}
	
	public String getStatus()
	{
		return _Status;
	}
	
	public void setStatus(String status)
	{
		_Status = status;
	}
	
	public String getSent()
	{
		return _Sent;
	}
	
	public void setSent(String sent)
	{
		_Sent = sent;
	}
}
