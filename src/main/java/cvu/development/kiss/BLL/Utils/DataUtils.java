package cvu.development.kiss.BLL.Utils;

import android.text.format.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Singleton with helpers for dates and raw text.
 */
public class DataUtils 
{
	private static DataUtils _Instance;
	
	public static DataUtils getInstance()
	{
		if (_Instance == null)
		{
			_Instance = new DataUtils();
		}
		
		return _Instance;
	}
	
	/**
	 * Rewrites a date from one SimpleDateFormat pattern to another. A date that doesn't match
	 * fromPattern is returned as it came.
	 */
	public static String changeDateFormat(String date, String fromPattern, String toPattern)
	{
		try 
		{
			Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
			
			return new SimpleDateFormat(toPattern, Locale.US).format(parsed);
		} 
		catch (ParseException e) 
		{
			e.printStackTrace();
			return date;
		}
	}
	
	/**
	 * Whole days from a dd/MM/yyyy date to today: positive for a past date, 0 for today and for a
	 * date that can't be read.
	 */
	public static int getNumberOfDaysSinceDate(String date)
	{
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		
		try 
		{
			long millis = format.parse(format.format(new Date())).getTime() - format.parse(date).getTime();
			
			// Rounded, so a day that daylight saving time makes 23 or 25 hours long still counts as one.
			return (int) Math.round((double) millis / DateUtils.DAY_IN_MILLIS);
		} 
		catch (ParseException e) 
		{
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Reads the whole stream as UTF-8 text, line breaks kept, and closes it.
	 */
	public String getRawTextFromStream(InputStream inputStream)
	{
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		
		try 
		{
			for (int read; (read = inputStream.read(buffer)) != -1; )
			{
				text.write(buffer, 0, read);
			}
			
			inputStream.close();
			return text.toString("UTF-8");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return "";
		}
	}
}
