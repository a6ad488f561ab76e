/*
 * Holds the target system as global mutable state, defaulting to Windows.
 */
package com.quamenex.kake;

public class Options {
	public static System system = System.Windows;
}
