/*
 * Points the asset exporter at android/assets and writes a minimal manifest.
 */
package com.quamenex.kake;

public class ExporterAndroid extends KjeExporter {
	public ExporterAndroid() {
		super("android/assets", "android/AndroidManifest.xml", "<manifest package=\"com.quamenex.kje\">\n<application/>\n</manifest>\n");
	}
}
