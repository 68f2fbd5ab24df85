/*
 * Static string-building and logging helpers; most append their arguments in order to a
 * StringBuilder or concatenate them, then return the result. A few also wrap platform calls:
 * logging an exception, reading a binder from a Parcel, and describing an XML parser position or a
 * RecyclerView's layout manager.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.e.a.x02;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

	/**
	 * String.valueOf turns null into "null", so a null text counts as length 4; for example,
	 * ("abc", 2) returns 5.
	 */
	public static int offsetByLength(String text, int i) {
		return String.valueOf(text).length() + i;
	}

	/**
	 * The throwable is only logged; the returned RemoteException carries no message or cause.
	 */
	public static RemoteException remoteError(String text, Throwable remoteException) {
		Log.e("Ads", text, remoteException);
		return new RemoteException();
	}

	public static String appendPosition(
			XmlPullParser xmlPullParser, StringBuilder stringBuilder, String suffix) {
		stringBuilder.append(xmlPullParser.getPositionDescription());
		stringBuilder.append(suffix);
		return stringBuilder.toString();
	}

	/**
	 * The length argument only sets the builder's initial capacity, and longer content still fits.
	 */
	public static StringBuilder buildString(int length, String first, String second, String third, String fourth) {
		StringBuilder sb = new StringBuilder(length);
		sb.append(first);
		sb.append(second);
		sb.append(third);
		sb.append(fourth);
		return sb;
	}

	public static StringBuilder newBuilder(String text) {
		StringBuilder sb = new StringBuilder();
		sb.append(text);
		return sb;
	}

	/**
	 * Each not-null check throws if its first argument is null and reports the second argument as
	 * the parameter name; only testKey and entry are stored in the map.
	 */
	public static void putEntry(String stringKey, String stringValue, x02 error, String errorKey, LinkedHashMap map, String testKey, x02 entry) {
		Intrinsics.checkNotNullParameter(stringKey, stringValue);
		Intrinsics.checkNotNullParameter(error, errorKey);
		map.put(testKey, entry);
	}

	public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
		sb.append(fragment);
		Log.d(tag, sb.toString());
	}

	public static b.c.b.a.c.a_2 toInterface(Parcel parcel) {
		// The parcel is recycled after reading, so callers must not use it once this returns.
		IBinder binder = parcel.readStrongBinder();
		b.c.b.a.c.a_2 result = b.c.b.a.c.a_2.a_3.L1(binder);
		parcel.recycle();
		return result;
	}

	public static String joinWithInt(int capacity, String prefix, int value) {
		StringBuilder sb = new StringBuilder(capacity);
		sb.append(prefix);
		sb.append(value);
		return sb.toString();
	}

	public static String joinTwoInts(int capacity, String a, int b, String c, int d) {
		StringBuilder sb = new StringBuilder(capacity);
		sb.append(a);
		sb.append(b);
		sb.append(c);
		sb.append(d);
		return sb.toString();
	}

	public static String joinStrings(int capacity, String a, String b) {
		StringBuilder sb = new StringBuilder(capacity);
		sb.append(a);
		sb.append(b);
		return sb.toString();
	}

	public static String describeLayout(RecyclerView recyclerView, StringBuilder sb) {
		sb.append(recyclerView.getLayoutManager());
		return sb.toString();
	}

	public static String joinThreeStrings(int capacity, String a, String b, String c) {
		StringBuilder sb = new StringBuilder(capacity);
		sb.append(a);
		sb.append(b);
		sb.append(c);
		return sb.toString();
	}

	public static String concatFragment(String prefix, Fragment fragment, String suffix) {
		// String concatenation renders a null fragment as "null".
		String a = prefix + fragment;
		return a + suffix;
	}

	public static String concatPair(String first, String second) {
		return first + second;
	}
}
