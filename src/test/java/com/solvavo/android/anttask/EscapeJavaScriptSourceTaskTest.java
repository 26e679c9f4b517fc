/*
 * Tests that the Ant task turns JavaScript source into quoted, escaped string literals and stores
 * them in a project property.
 */
package com.solvavo.android.anttask;

import static org.apache.commons.lang.StringUtils.repeat;
import static org.junit.Assert.assertEquals;

import org.apache.tools.ant.Project;
import org.junit.Test;

public class EscapeJavaScriptSourceTaskTest {

	/**
	 * Runs the task on a fresh Project and returns the text it wrote to the property named out.
	 */
	String run(String appSource) {
		Project project = new Project();
		EscapeJavaScriptSourceTask task = new EscapeJavaScriptSourceTask();
		task.setProject(project);
		task.setAppSource(appSource);
		task.setProperty("out");
		task.execute();
		return project.getProperty("out");
	}

	@Test
	public void shortSourceIsOneEscapedLiteral() {
		assertEquals("\"alert(\\\"h\\u00E9llo\\\");\\n\"", run("alert(\"h\u00e9llo\");\n"));
	}

	@Test
	public void longSourceIsSplitIntoChunks() {
		// The 70000 characters are expected as three literals of 32000, 32000 and 6000 characters,
		// joined by commas.
		String a = repeat("a", 32000), b = repeat("b", 32000), c = repeat("c", 6000);
		assertEquals("\"" + a + "\",\"" + b + "\",\"" + c + "\"", run(a + b + c));
	}
}
