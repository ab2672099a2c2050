/*
 * Checked failure of a service call, built from a message or a cause.
 */
package com.ibm.workplace.learning.lms.exception;

public class LmsServiceException extends Exception {

	public LmsServiceException(String message) {
		super(message);
	}

	public LmsServiceException(Throwable cause) {
		super(cause);
	}
}
