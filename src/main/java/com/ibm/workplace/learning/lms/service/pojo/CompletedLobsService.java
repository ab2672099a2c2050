/*
 * Declares lookups of completed learning for one organization: one that returns everything bundled
 * together, and one per kind. Every lookup can fail with the checked LmsServiceException.
 */
package com.ibm.workplace.learning.lms.service.pojo;

import com.ibm.workplace.learning.lms.data.completedlob.CompletedCertificate;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCourse;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCurriculum;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedLearningCatalogCollection;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

/**
 * What the calling user has completed in one organization.
 */
public interface CompletedLobsService {

	/**
	 * The bundled form of the three calls below; the test reads all three kinds from a single
	 * collection.
	 */
	CompletedLearningCatalogCollection getCompletedLearningObects(String organizationId) throws LmsServiceException;

	CompletedCourse[] getCompletedCourses(String orgID) throws LmsServiceException;

	CompletedCertificate[] getCompletedCertificates(String orgID) throws LmsServiceException;

	CompletedCurriculum[] getCompletedCurriculums(String orgID) throws LmsServiceException;
}
