/*
 * Part of the stand-in for the proxy platform (its manager and its cache server), written for this project:
 * loads once the data file that both read, proxy-data.txt of stubs/, or the file named by the jvm property
 * ProxyDataFile.
 */
package com.caltarex.proxysup.agent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class ProxyData {

	private static Vector lines;

	// the lines of the data file that begin with the given word, each as an array of its words
	public static synchronized Vector get(String kind) {
		if (lines == null)
			lines = load();
		Vector v = new Vector();
		for (int i = 0; i < lines.size(); i++) {
			String[] words = (String[]) lines.elementAt(i);
			if (words[0].equals(kind))
				v.addElement(words);
		}
		return v;
	}

	private static Vector load() {
		String file = System.getProperty("ProxyDataFile");
		try {
			InputStream in = file != null ? new FileInputStream(file) : ProxyData.class.getResourceAsStream("/proxy-data.txt");
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			Vector v = new Vector();
			String line;
			while ((line = r.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(line);
				if (line.trim().startsWith("#") || !st.hasMoreTokens())
					continue;
				String[] words = new String[st.countTokens()];
				for (int i = 0; i < words.length; i++)
					words[i] = st.nextToken();
				v.addElement(words);
			}
			r.close();
			return v;
		} catch (Exception e) {
			throw new IllegalStateException("Can not read the proxy data file " + file + ": " + e);
		}
	}
}
