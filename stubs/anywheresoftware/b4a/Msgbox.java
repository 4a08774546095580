// Stand-in for the B4A runtime: the message box shown by Common.Msgbox.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog visible;

	public static void show(Dialog d) {
		visible = d;
		d.show();
	}

	public static void dismiss(boolean force) {
		if (visible != null)
			visible.dismiss();
		visible = null;
	}
}
