/*
 * Writes a Visual Studio solution and one vcxproj per project, all under build. Each project's
 * solution entry is appended to the text while its own project file is written at once, and the
 * solution file is written last.
 */
package com.quamenex.kake;

import java.io.IOException;
import java.util.UUID;

public class ExporterVS2010 extends KtExporter {
	public void exportSolution(Solution solution) throws IOException {
		// Any system other than PlayStation3 or Xbox360 falls back to Win32.
		String platform = Options.system == System.PlayStation3 ? "PS3" : Options.system == System.Xbox360 ? "Xbox 360" : "Win32";
		String sln = "Microsoft Visual Studio Solution File, Format Version 11.00\n";
		for (Project project : solution.projects) {
			// The GUID is derived from the name bytes, so the same project name gives the same
			// GUID on every run.
			sln += "Project(\"{8BC9CEB8-8B4A-11D0-8D11-00A0C91BC942}\") = \"" + project.name + "\", \"" + project.name + ".vcxproj\", \"{"
					+ UUID.nameUUIDFromBytes(project.name.getBytes()) + "}\"\nEndProject\n";
			String items = "";
			for (String file : project.files) {
				// Headers become ClInclude and other files ClCompile, with paths made relative to
				// the folder above build, e.g. Sources/game.h becomes ..\Sources\game.h.
				items += "<" + (file.endsWith(".h") ? "ClInclude" : "ClCompile") + " Include=\"..\\" + file.replace('/', '\\') + "\"/>\n";
			}
			String cpp = "<Import Project=\"$(VCTargetsPath)\\Microsoft.Cpp.";
			write(project.name + ".vcxproj", "<Project ToolsVersion=\"4.0\" xmlns=\"http://schemas.microsoft.com/developer/msbuild/2003\">\n<ItemGroup>\n"
					+ "<ProjectConfiguration Include=\"Release|" + platform + "\">\n<Configuration>Release</Configuration>\n<Platform>" + platform
					+ "</Platform>\n</ProjectConfiguration>\n" + items + "</ItemGroup>\n" + cpp + "Default.props\"/>\n" + cpp + "props\"/>\n" + cpp + "targets\"/>\n</Project>\n");
		}
		write(solution.name + ".sln", sln);
	}
}
