/*
 * Loads the native liveness library at class initialization and forwards detector commands to its
 * native process call.
 */
package com.ralnevio.liveness;

import android.content.Context;
import android.util.Log;

public class NativeWrapper {
	private static final String TAG = "NativeWrapper";

	static {
		try {
			System.loadLibrary("Liveness");
			Log.d(TAG, "Native wrapper created v.7.2.1311");
		} catch (Throwable th) {
			Log.d(TAG, "NativeWrapper creating failed!");
		}
	}

	public DetectorResponse Process(Context context, int command, byte[] input, String config) {
		try {
			return process(context, command, input, config);
		} catch (Throwable th) {
			Log.d(TAG, "Failed on command:" + command);
			// Any throwable, including the link error after a failed library load, yields null, so
			// callers must check it.
			return null;
		}
	}

	private native static DetectorResponse process(Context context, int command, byte[] input, String config);
}
