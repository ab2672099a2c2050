/*
 * Holds completed courses, certificates and curriculums as three arrays for one answer. Each array
 * is null until its setter runs. The getters hand back the stored array itself, so changes a
 * caller makes to it are seen by every later reader.
 */
package com.ibm.workplace.learning.lms.data.completedlob;

public class CompletedLearningCatalogCollection {

	private CompletedCourse[] completedCourses;
	private CompletedCertificate[] completedCertificates;
	private CompletedCurriculum[] completedCurriculums;

	public CompletedCourse[] getCompletedCourses() {
		return completedCourses;
	}

	public void setCompletedCourses(CompletedCourse[] completedCourses) {
		this.completedCourses = completedCourses;
	}

	public CompletedCertificate[] getCompletedCertificates() {
		return completedCertificates;
	}

	public void setCompletedCertificates(CompletedCertificate[] completedCertificates) {
		this.completedCertificates = completedCertificates;
	}

	public CompletedCurriculum[] getCompletedCurriculums() {
		return completedCurriculums;
	}

	public void setCompletedCurriculums(CompletedCurriculum[] completedCurriculums) {
		this.completedCurriculums = completedCurriculums;
	}
}
