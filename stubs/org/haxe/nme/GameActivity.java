// Stand-in for the NME engine's activity, which runs the Haxe game; the engine is not rebuilt here.
package org.haxe.nme;

import android.app.Activity;

public class GameActivity extends Activity
{
}
