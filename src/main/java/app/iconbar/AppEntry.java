/*
 * Plain data holder pairing an icon with an activity name, package name and label, each null until
 * set.
 */
package app.iconbar;

import android.graphics.drawable.Drawable;

public class AppEntry {
	public Drawable icon = null;
	public String activityName = null;
	public String packageName = null;
	public String label = null;

}
