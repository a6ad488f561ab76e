/*
 * Base for project-file exporters whose write puts every generated file under build.
 */
package com.quamenex.kake;

import java.io.IOException;

public abstract class KtExporter {
	public abstract void exportSolution(Solution solution) throws IOException;
	
	static void write(String name, String text) throws IOException {
		KjeExporter.write("build/" + name, text.getBytes());
	}
}
