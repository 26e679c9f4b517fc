/*
 * Escapes a source string as Java string literals and stores the result in an Ant project
 * property; a source longer than MAX_STRING_LEN becomes comma-separated quoted chunks. Both
 * setters must run before execute().
 */
package com.solvavo.android.anttask;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.tools.ant.Task;

public class EscapeJavaScriptSourceTask extends Task {

	final int MAX_STRING_LEN = 32000;
	String appSource;
	String propertyName;

	public void execute() {

		String appSrcStr = "";
		int start = 0;
		int end = MAX_STRING_LEN;
		int srcLen = appSource.length();

		if (srcLen > MAX_STRING_LEN) {
			// emit comma-separated quoted chunks of at most MAX_STRING_LEN characters each
			int loopCount = srcLen / MAX_STRING_LEN;
			String srcStr;
			// Runs loopCount+1 times: 70000 characters give chunks [0,32000), [32000,64000) and
			// [64000,70000), with only the last lacking a trailing comma.
			for (int i = 0; i <= loopCount; i++) {
				// Clamps the final chunk to the source length.
				if (end > srcLen)
					end = srcLen;
				srcStr = appSource.substring(start, end);
				start = end;
				end = end + MAX_STRING_LEN;

				if (i < loopCount)
					appSrcStr += "\"" + StringEscapeUtils.escapeJava(srcStr) + "\",";
				else
					appSrcStr += "\"" + StringEscapeUtils.escapeJava(srcStr) + "\"";
			}
		} else {
			appSrcStr = "\""+StringEscapeUtils.escapeJava(appSource)+"\"";
		}
		getProject().setProperty(propertyName, appSrcStr);
	}

	public void setProperty(String property) {
		this.propertyName = property;
	}

	public void setAppSource(String appSource) {
		this.appSource = appSource;
	}
}
