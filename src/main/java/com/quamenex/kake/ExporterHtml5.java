/*
 * Copies assets into html5 and writes a page whose canvas loads kje.js.
 */
package com.quamenex.kake;

public class ExporterHtml5 extends KjeExporter {
	public ExporterHtml5() {
		super("html5", "html5/index.html", "<!DOCTYPE html>\n<canvas id=\"kanvas\"></canvas>\n<script src=\"kje.js\"></script>\n");
	}
}
