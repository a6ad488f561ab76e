/*
 * A tree of projects whose files hold glob patterns until searchFiles replaces them with matching
 * paths. searchFiles must therefore run before flatten or any export, after which flatten merges
 * each child's files into its parent and drops the children.
 */
package com.quamenex.kake;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

public class Project {
	public String name;
	public List<String> files = new ArrayList<>();
	public List<Project> projects = new ArrayList<>();
	
	public void addFile(String pattern) {
		files.add(pattern);
	}
	
	public Project addSubProject(String name) {
		Project project = new Project();
		project.name = name;
		projects.add(project);
		return project;
	}
	
	public void searchFiles() throws IOException {
		// A second call would match the already found paths as patterns. The walk covers the
		// current directory recursively and the results are sorted.
		List<String> patterns = files;
		files = Files.walk(Paths.get("")).filter(path -> Files.isRegularFile(path)
				&& patterns.stream().anyMatch(pattern -> FileSystems.getDefault().getPathMatcher("glob:" + pattern).matches(path)))
				.map(Object::toString).sorted().collect(Collectors.toList());
		for (Project project : projects) {
			project.searchFiles();
		}
	}
	
	public void flatten() {
		for (Project project : projects) {
			project.flatten();
			// Children are flattened first, so files from grandchildren also arrive here, after
			// this project's own files.
			files.addAll(project.files);
		}
		projects.clear();
	}
}
