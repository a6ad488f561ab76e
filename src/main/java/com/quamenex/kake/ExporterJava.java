/*
 * Copies assets into java/data and writes an Ant file that compiles ../Sources and jars the
 * classes together with data.
 */
package com.quamenex.kake;

public class ExporterJava extends KjeExporter {
	public ExporterJava() {
		super("java/data", "java/build.xml", "<project default=\"jar\">\n<target name=\"jar\">\n"
				+ "<javac srcdir=\"../Sources\" destdir=\".\"/>\n<jar destfile=\"game.jar\" basedir=\".\" includes=\"**/*.class data/**\"/>\n</target>\n</project>\n");
	}
}
