/*
 * Builds platform project files for one of two toolchains, chosen by whether kake.js exists in the
 * working directory. Without it, the first argument picks a target (Java when there is none) and a
 * matching KjeExporter, which exports first and then copies each asset named by the root's
 * children in data/data.xml. With it, the argument or the host OS picks a target, and a Solution
 * is created, searched and flattened in that order before a KtExporter writes it out.
 * Options.system is the static state that both branches set and then read to choose their
 * exporter.
 */
package com.quamenex.kake;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Program {
	/**
	 * Gives the display name for the progress line; any constant not listed, such as Java or
	 * HTML5, yields "unknown".
	 */
	private static String fromSystem(System system) {
		switch (system) {
		case Windows:
			return "Windows";
		case Xbox360:
			return "Xbox 360";
		case PlayStation3:
			return "PlayStation 3";
		case iOS:
			return "iOS";
		case MacOSX:
			return "Mac OS X";
		case Android:
			return "Android";
		default:
			return "unknown";
		}
	}
	
	/**
	 * The standard class is written as java.lang.System throughout because System here names the
	 * package's own target type.
	 */
	public static void main(String[] args) throws IOException, ParserConfigurationException, SAXException {
		if (!new java.io.File("kake.js").exists()) {
			java.lang.System.out.println("kake.js not found, generating Kje build files.");
			
			// Only the first argument counts, compared case-insensitively. An unrecognized value
			// leaves Options.system as it was.
			if (args.length > 0) {
				if (args[0].toLowerCase().equals("java")) {
					Options.system = System.Java;
				}
				else if (args[0].toLowerCase().equals("html5")) {
					Options.system = System.HTML5;
				}
				else if (args[0].toLowerCase().equals("android")) {
					Options.system = System.Android;
				}
			}
			else {
				Options.system = System.Java;
			}
			
			KjeExporter exporter = null;
			// Any value other than these three ends in a RuntimeException, including one
			// Options.system kept because the argument was not recognized.
			switch (Options.system) {
			case Java:
				exporter = new ExporterJava();
				break;
			case Android:
				exporter = new ExporterAndroid();
				break;
			case HTML5:
				exporter = new ExporterHtml5();
				break;
			default:
				throw new RuntimeException("Should never ever happen.");
			}
			
			// The export runs before any asset is copied.
			exporter.export();
			
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs from the data file
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse("data/data.xml");
			Element element = doc.getDocumentElement();
			NodeList nodes = element.getChildNodes();
			// Only direct children of the root are read, and nodes with other names, including
			// whitespace text nodes, are skipped; for example <image>a.png</image> leads to
			// copyImage("a.png").
			for (int i = 0; i < nodes.getLength(); ++i) {
				Node node = nodes.item(i);
				if (node.getNodeName().equals("image")) {
					exporter.copyImage(node.getTextContent());
				}
				else if (node.getNodeName().equals("xml")) {
					exporter.copyXml(node.getTextContent());
				}
				else if (node.getNodeName().equals("music")) {
					exporter.copyMusic(node.getTextContent());
				}
				else if (node.getNodeName().equals("sound")) {
					exporter.copySound(node.getTextContent());
				}
				else if (node.getNodeName().equals("map")) {
					exporter.copyMap(node.getTextContent());
				}
			}
			
			java.lang.System.out.print("Done.\n");
		}
		else {
			java.lang.System.out.println("kake.js found, generating Kt build files.");
			
			// An unrecognized argument leaves Options.system unchanged, and the host OS is then
			// not consulted.
			if (args.length > 0) {
				if (args[0].toLowerCase().equals("ps3")) {
					Options.system = System.PlayStation3;
				}
				else if (args[0].toLowerCase().equals("ios")) {
					Options.system = System.iOS;
				}
				else if (args[0].toLowerCase().equals("windows")) {
					Options.system = System.Windows;
				}
				else if (args[0].toLowerCase().equals("mac")) {
					Options.system = System.MacOSX;
				}
				else if (args[0].toLowerCase().equals("android")) {
					Options.system = System.Android;
				}
				else if (args[0].toLowerCase().equals("xbox360")) {
					Options.system = System.Xbox360;
				}
			}
			else {
				// With no argument, a host whose os.name contains "mac" gets MacOSX and every
				// other host gets Windows.
				if (java.lang.System.getProperty("os.name").toLowerCase().contains("mac")) {
					Options.system = System.MacOSX;
				}
				else {
					Options.system = System.Windows;
				}
			}
			
	        java.lang.System.out.print("Generating " + fromSystem(Options.system) + " solution");
			
			// Each dot is printed only after its step returns, so the output shows how far
			// generation got.
			Solution solution = Solution.create();
			java.lang.System.out.print(".");
			
			solution.searchFiles();
			java.lang.System.out.print(".");
			
			solution.flatten();
			java.lang.System.out.print(".");
			
			KtExporter exporter = null;
			// PlayStation3, Xbox360, Windows and any other value fall through to ExporterVS2010.
			if (Options.system == System.iOS || Options.system == System.MacOSX) {
				exporter = new ExporterXCode4();
			}
			else if (Options.system == System.Android) {
				exporter = new ExporterAndroidNative();
			}
			else {
				exporter = new ExporterVS2010();
			}

			exporter.exportSolution(solution);
			
			java.lang.System.out.print(".done.\n");
		}
	}
}
