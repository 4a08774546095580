// Stand-in for the B4A runtime: agraham's Reflection library. Types come as B4A strings: "java.lang.int" is int,
// a nested class is written with '$'; string and number arguments are converted to the type, enums by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.float": return float.class;
		case "java.lang.double": return double.class;
		case "java.lang.boolean": return boolean.class;
		default: return Class.forName(name);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(Object value, Class<?> type) {
		if (type == int.class) return (int) BA.ObjectToNumber(value);
		if (type == long.class) return (long) BA.ObjectToNumber(value);
		if (type == float.class) return (float) BA.ObjectToNumber(value);
		if (type == double.class) return BA.ObjectToNumber(value);
		if (type == boolean.class) return Boolean.parseBoolean(String.valueOf(value));
		if (type.isEnum() && value instanceof String) return Enum.valueOf((Class) type, (String) value);
		return value;
	}

	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = type(types[i]);
		return classes;
	}

	private static Object[] values(Object[] args, Class<?>[] classes) {
		Object[] values = new Object[classes.length];
		for (int i = 0; i < classes.length; i++)
			values[i] = convert(args[i], classes[i]);
		return values;
	}

	private static Object invoke(Class<?> cls, Object target, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = classes(types);
		try {
			return cls.getMethod(method, classes).invoke(target, values(args, classes));
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] { arg }, new String[] { type });
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args, types);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = classes(types);
		return Class.forName(className).getConstructor(classes).newInstance(values(args, classes));
	}
}
