/*
 * Lists the target systems an export can be made for.
 */
package com.quamenex.kake;

public enum System {
	Windows, Xbox360, PlayStation3, iOS, MacOSX, Android, Java, HTML5
}
