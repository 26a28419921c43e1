/*
 * Stand-in for the outside AutoUpdateApk library, whose update server can't be had here. It has
 * only the constructor the app calls, and contacts nothing.
 */
package cvu.development.kiss.ThirdParty.AutoUpdate;

import android.content.Context;

public class AutoUpdateApk
{
    public AutoUpdateApk(Context context)
    {
    }
}
