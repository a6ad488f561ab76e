/*
 * The root project, filled by running kake.js through Rhino with itself bound as solution. Its
 * flatten keeps one level of projects, each holding the files of its whole subtree.
 */
package com.quamenex.kake;

import java.io.FileReader;
import java.io.IOException;

import org.mozilla.javascript.*;

public class Solution extends Project {
	public static Solution create() throws IOException {
		Solution solution = new Solution();
		// Context and reader are closed even if the script fails, and the exception then
		// propagates to the caller.
		try (Context context = Context.enter(); FileReader reader = new FileReader("kake.js")) {
			Scriptable scope = context.initStandardObjects();
			scope.put("solution", scope, Context.javaToJS(solution, scope));
			context.evaluateReader(scope, reader, "kake.js", 1, null);
		}
		return solution;
	}
	
	public Project addProject(String name) {
		return addSubProject(name);
	}
	
	// Keeps the projects, each flattened.
	public void flatten() {
		for (Project project : projects) {
			project.flatten();
		}
	}
}
