package com.quamenex.kake;

public class Options {
	public static System System_2 = System.Windows;
}
