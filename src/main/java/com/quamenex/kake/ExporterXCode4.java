/*
 * Writes one Xcode project file per project, assembling the object graph as text. File references,
 * a group, a sources phase, a Release configuration, its list, a native target and the root
 * project refer to each other by short fixed identifiers.
 */
package com.quamenex.kake;

import java.io.IOException;

public class ExporterXCode4 extends KtExporter {
	public void exportSolution(Solution solution) throws IOException {
		for (Project project : solution.projects) {
			String objects = "", children = "", sources = "";
			// Identifiers come from the file's index, e.g. file 2 gets F2 and, unless it is a
			// header, B2, so they stay unique within one project.
			for (int i = 0; i < project.files.size(); ++i) {
				String file = project.files.get(i);
				objects += "F" + i + " = {isa = PBXFileReference; path = \"../" + file + "\"; sourceTree = \"<group>\";};\n";
				children += "F" + i + ",";
				// Headers stay in the group but get no build file, so only the other files are
				// compiled.
				if (!file.endsWith(".h")) {
					objects += "B" + i + " = {isa = PBXBuildFile; fileRef = F" + i + ";};\n";
					sources += "B" + i + ",";
				}
			}
			// SDKROOT is iphoneos only for iOS and macosx for every other system; file paths start
			// with ../ because the project sits under build.
			write(project.name + ".xcodeproj/project.pbxproj", "// !$*UTF8*$!\n{\narchiveVersion = 1;\nobjectVersion = 46;\nobjects = {\n" + objects
					+ "G = {isa = PBXGroup; children = (" + children + "); sourceTree = \"<group>\";};\nS = {isa = PBXSourcesBuildPhase; files = (" + sources
					+ ");};\nC = {isa = XCBuildConfiguration; name = Release; buildSettings = {SDKROOT = " + (Options.system == System.iOS ? "iphoneos" : "macosx")
					+ "; PRODUCT_NAME = \"" + project.name + "\";};};\nL = {isa = XCConfigurationList; buildConfigurations = (C);};\n"
					+ "T = {isa = PBXNativeTarget; name = \"" + project.name + "\"; productType = \"com.apple.product-type.application\"; buildPhases = (S); buildConfigurationList = L;};\n"
					+ "P = {isa = PBXProject; mainGroup = G; targets = (T); buildConfigurationList = L;};\n};\nrootObject = P;\n}\n");
		}
	}
}
