/*
 * Writes one NDK makefile where each project becomes a shared library built from its non-header
 * files.
 */
package com.quamenex.kake;

import java.io.IOException;

public class ExporterAndroidNative extends KtExporter {
	public void exportSolution(Solution solution) throws IOException {
		String mk = "LOCAL_PATH := $(call my-dir)/../..\n";
		for (Project project : solution.projects) {
			mk += "include $(CLEAR_VARS)\nLOCAL_MODULE := " + project.name + "\nLOCAL_SRC_FILES :=";
			for (String file : project.files) {
				// Headers add nothing; every other file adds a leading space, so the list begins
				// right after ":=".
				mk += file.endsWith(".h") ? "" : " " + file;
			}
			mk += "\ninclude $(BUILD_SHARED_LIBRARY)\n";
		}
		write("jni/Android.mk", mk);
	}
}
