/*
 * Plain holder for one user's profile fields, each stored and returned exactly as set, with no
 * parsing or checks, so null or non-numeric values reach whoever reads them.
 */
package cvu.development.kiss.DAL.Models;

/**
 * The user's profile. The photo counts pic and pich are signed numbers kept as strings.
 */
public class ProfileModel 
{
	private String _Id;
	private String _Sex;
	private String _Paid;
	private String _Pic;
	private String _Pich;
	/**
	 * Answers packed in one string; in the tests a value such as "1x2x3" is saved as 3 answered
	 * questions when the user is set as current.
	 */
	private String _QuestionAnswers;
	
	public String getId()
	{
		return _Id;
	}
	
	public void setId(String id)
	{
		_Id = id;
	}
	
	public String getSex()
	{
		return _Sex;
	}
	
	public void setSex(String sex)
	{
		_Sex = sex;
	}
	
	public String getPaid()
	{
		return _Paid;
	}
	
	public void setPaid(String paid)
	{
		_Paid = paid;
	}
	
	public String getPic()
	{
		return _Pic;
	}
	
	public void setPic(String pic)
	{
		_Pic = pic;
	}
	
	public String getPich()
	{
		return _Pich;
	}
	
	public void setPich(String pich)
	{
		_Pich = pich;
	}
	
	public String getQuestionAnswers()
	{
		return _QuestionAnswers;
	}
	
	public void setQuestionAnswers(String questionAnswers)
	{
		_QuestionAnswers = questionAnswers;
	}
}
