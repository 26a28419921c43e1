/*
 * Shows a terms-and-conditions screen. onCreate picks a raw resource name from a version code,
 * reads that resource's text through DataUtils into the tcText view, then swaps the action bar for
 * a custom layout whose title is hidden.
 */
package cvu.development.kiss.UI.ActivityTermsAndConditions;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cvu.development.kiss.BLL.Utils.DataUtils;
import cvu.development.kiss.R;

import java.io.InputStream;

public class ActivityTermsAndConditions extends ActionBarActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms);
		TextView text = (TextView) findViewById(R.id.tcText);
		// With version set to "indm", no branch below matches, so termfilename stays "indmtc".
		String version = "indm";
		// go to raw folder and get resID of the filename
		String termfilename = "indmtc";
		if ( version.equals("40pl") )
			termfilename = "fypltc";
		else if ( version.equals("50pl") )
			termfilename = "fipltc";
		else if ( version.equals("60pl") )
			termfilename = "sipltc";
		// getIdentifier returns 0 if no raw resource has this name, and openRawResource then
		// throws.
		int resID = getResources().getIdentifier(termfilename, "raw", getPackageName());
		InputStream instream = getResources().openRawResource(resID);
		text.setText(DataUtils.getInstance().getRawTextFromStream(instream));
		createTheActionBar();
	}	
	public void createTheActionBar() {
		LayoutInflater inflator = this.getLayoutInflater();
		View customActionBarView = inflator.inflate(R.layout.actionbar_login_create,null);
		ActionBar actionBar = getSupportActionBar();
		// Passing DISPLAY_SHOW_CUSTOM alone clears every other display flag, so the default title
		// and home icon are not shown.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(customActionBarView,new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		TextView title = (TextView)findViewById(R.id.title);
		title.setVisibility(View.INVISIBLE);
	}
}
