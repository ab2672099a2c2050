/*
 * Base bean for completed items. fillBasicLearningObjectInfo fills oid from column 3 and title
 * from column 1. Collaboration holds a URL, or "" in the test when there is none.
 */
package com.ibm.workplace.learning.lms.data.completedlob;

public class CompletedLearningObject {

	private String oid;
	private String title;
	private String enrollmentOid;
	private String collaboration;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEnrollmentOid() {
		return enrollmentOid;
	}

	public void setEnrollmentOid(String enrollmentOid) {
		this.enrollmentOid = enrollmentOid;
	}

	public String getCollaboration() {
		return collaboration;
	}

	public void setCollaboration(String collaboration) {
		this.collaboration = collaboration;
	}
}
