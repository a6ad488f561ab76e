/*
 * Runs the Program class in a separate JVM inside a temporary folder and checks the files it
 * writes. Before every run, fixture sources and data are written whose content equals their own
 * relative name, so copied assets can be checked by content.
 */
package com.quamenex.kake;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ProgramTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private int run(String target) throws Exception {
		// Each fixture holds its own relative name, e.g. data/maps/e contains data/maps/e.
		for (String name : "data/a data/b data/c data/d data/maps/e Sources/a/main.cpp Sources/game.h Kt/Sources/graphics.cpp notes".split(" ")) {
			write(name, name);
		}
		write("data/data.xml", "<data><font>f</font><image>a</image><xml>b</xml><music>c</music><sound>d</sound><map>maps/e</map></data>");
		// Returns the child's exit code; an empty target leaves only a trailing space, which the
		// tokenizer drops, so no argument is passed.
		return Runtime.getRuntime().exec("java -cp " + java.lang.System.getProperty("java.class.path") + " com.quamenex.kake.Program " + target, null, folder.getRoot())
				.waitFor();
	}
	
	private void write(String name, String text) throws Exception {
		KjeExporter.write(folder.getRoot() + "/" + name, text.getBytes());
	}
	
	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(folder.getRoot() + "/" + name)));
	}
	
	private void assertKje(String target, String file, String assets) throws Exception {
		run(target);
		assertFalse(read(file).isEmpty());
		// Each asset named in data.xml must arrive under the asset folder with its content
		// unchanged.
		for (String name : "a b c d maps/e".split(" ")) {
			assertEquals("data/" + name, read(assets + name));
		}
	}
	
	@Test
	public void kje() throws Exception {
		assertKje("", "java/build.xml", "java/data/");
		assertKje("HTML5", "html5/index.html", "html5/");
		assertKje("android", "android/AndroidManifest.xml", "android/assets/");
		// With no kake.js present, a ps3 target is expected to exit with 1.
		assertEquals(1, run("ps3"));
	}
	
	@Test
	public void kt() throws Exception {
		write("kake.js", "solution.name = 'Game'; var game = solution.addProject('Game'); game.addFile('Sources/**'); game.addSubProject('Kt').addFile('Kt/Sources/**');");
		run("ps3");
		assertTrue(read("build/Game.sln").contains("Game.vcxproj") && read("build/Game.vcxproj").contains("<Platform>PS3</Platform>"));
		run("ios");
		assertTrue(read("build/Game.xcodeproj/project.pbxproj").contains("SDKROOT = iphoneos;"));
		run("android");
		// The order shows that flattening appends subproject files after the parent's own, and
		// game.h is left out because it is a header.
		assertTrue(read("build/jni/Android.mk").contains("LOCAL_SRC_FILES := Sources/a/main.cpp Kt/Sources/graphics.cpp\n"));
	}
}
