// Stand-in for the B4A runtime (anywheresoftware.b4a.BA): modules, their subs and events, written for this app.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public final Context context;
	public final BALayout vg;
	public final Activity activity;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private final Object eventsTarget;
	private Object sender;

	public @interface Author { String value(); }
	public @interface ShortName { String value(); }
	public @interface Version { float value(); }
	public @interface ActivityObject { }

	/** What an activity's process BA shares with its activity BA and the class modules built on them. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Exception lastException;
		boolean paused = true;
		final ArrayList<Runnable> pausedMessages = new ArrayList<Runnable>();
		final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
		int lastRequest;
	}

	/** A process BA when processBA is null, else an activity BA sharing its subs. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
		this.context = context;
		this.vg = vg;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
		this.eventsTarget = null;
	}

	/** A class module's BA: its events run on eventsTarget, in the activity of ba. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.vg = ba.vg;
		this.activity = ba.activity;
		this.processBA = ba.processBA == null ? ba : ba.processBA;
		this.sharedProcessBA = ba.sharedProcessBA;
		this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
		this.eventsTarget = eventsTarget;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub named event; while the activity is paused only when allowDuringPause. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (sharedProcessBA.paused && !allowDuringPause)
			return null;
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			Class<?>[] types = m.getParameterTypes();
			for (int i = 0; params != null && i < params.length; i++) {
				if (params[i] != null && AbsObjectWrapper.class.isAssignableFrom(types[i]) && !types[i].isInstance(params[i])) {
					AbsObjectWrapper w = (AbsObjectWrapper) types[i].getDeclaredConstructor().newInstance();
					w.setObject(params[i] instanceof AbsObjectWrapper ? ((AbsObjectWrapper) params[i]).getObject() : params[i]);
					params[i] = w;
				}
			}
			this.sender = sender;
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public Object getSender() {
		return sender;
	}

	/** Messages that arrive while paused (activity results) wait for the resume. */
	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
		while (!value && !sharedProcessBA.pausedMessages.isEmpty())
			sharedProcessBA.pausedMessages.remove(0).run();
	}

	public void startActivityForResult(IOnActivityResult iOnActivityResult, Intent intent) {
		int request = ++sharedProcessBA.lastRequest;
		sharedProcessBA.results.put(request, iOnActivityResult);
		activity.startActivityForResult(intent, request);
	}

	public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		final IOnActivityResult i = sharedProcessBA.results.remove(requestCode);
		if (i == null)
			return;
		Runnable r = new Runnable() {
			public void run() {
				i.ResultArrived(resultCode, data);
			}
		};
		if (sharedProcessBA.paused)
			sharedProcessBA.pausedMessages.add(r);
		else
			r.run();
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/**
	 * Always false in this stub, so main never raises SHELL or CREATE. B4A returns true when the
	 * app runs in its rapid-debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		android.util.Log.i("B4A", msg);
	}

	public static String NumberToString(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** The index of the value that equals test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : values[i].equals(test))
				return i;
		}
		return -1;
	}

	/** A B4A type's fields, as "[name=value, ...]". */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getFields())
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
}
