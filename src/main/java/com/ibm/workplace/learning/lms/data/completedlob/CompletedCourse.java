/*
 * A completed course, adding online state, type, enrollment status and launch URL to the common
 * fields.
 */
package com.ibm.workplace.learning.lms.data.completedlob;

public class CompletedCourse extends CompletedLearningObject {

	/**
	 * getCourseOnlineStatus gives 1 when column 15 is 2, otherwise 0.
	 */
	private int onlineStatus;
	private boolean collaborationNcs;
	private String courseType;
	/**
	 * calculateStatus turns this into 4 when the offering is cancelled, unless the delivery type
	 * is 3.
	 */
	private int enrollmentStatus;
	/**
	 * The test expects "" when no launch is offered.
	 */
	private String launchUrl;

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public boolean isCollaborationNcs() {
		return collaborationNcs;
	}

	public void setCollaborationNcs(boolean collaborationNcs) {
		this.collaborationNcs = collaborationNcs;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public int getEnrollmentStatus() {
		return enrollmentStatus;
	}

	public void setEnrollmentStatus(int enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	public String getLaunchUrl() {
		return launchUrl;
	}

	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}
}
