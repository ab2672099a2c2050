// Stand-in for the hosting learning server's LSURLEncoder.
package com.ibm.workplace.elearn.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LSURLEncoder {

	/**
	 * UTF-8 URL encoding; "" for null.
	 */
	public static String encode(String value) {
		try {
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
