/*
 * Base for exporters that copy game data files into a fixed asset folder and write one fixed text
 * file. Each copy method reads data/<name> and writes it under the same relative name inside the
 * asset folder, while export writes the configured text to its file.
 */
package com.quamenex.kake;

import java.io.IOException;
import java.nio.file.*;

public abstract class KjeExporter {
	private final String assets;
	private final String file;
	private final String text;
	
	protected KjeExporter(String assets, String file, String text) {
		this.assets = assets;
		this.file = file;
		this.text = text;
	}
	
	public void export() throws IOException {
		write(file, text.getBytes());
	}
	
	public void copyImage(String name) throws IOException {
		copy(name);
	}
	
	public void copyXml(String name) throws IOException {
		copy(name);
	}
	
	public void copyMusic(String name) throws IOException {
		copy(name);
	}
	
	public void copySound(String name) throws IOException {
		copy(name);
	}
	
	public void copyMap(String name) throws IOException {
		copy(name);
	}
	
	/**
	 * For example, copyMap("maps/e") with assets "html5" reads data/maps/e and writes
	 * html5/maps/e.
	 */
	private void copy(String name) throws IOException {
		write(assets + "/" + name, Files.readAllBytes(Paths.get("data", name)));
	}
	
	static void write(String file, byte[] bytes) throws IOException {
		Path path = Paths.get(file);
		// Missing parent folders are created first, so nested names such as maps/e can be written;
		// an existing file is overwritten.
		Files.createDirectories(path.getParent());
		Files.write(path, bytes);
	}
}
