/*
 * Reads a URL's whole response body as one string.
 */
package com.Tellerix.fakegps;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class ServiceHandler {

	// A GET (method 1); null when it fails.
	public String makeServiceCall(String url, int method) {
		try {
			// The \A delimiter makes next() read to the end of the stream; method is not read, and
			// an empty body throws NoSuchElementException instead of giving null.
			return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			return null;
		}
	}

}
