/*
 * Builds, for the calling user and one organization, arrays of completed courses, certificates and
 * curriculums from paged enrollment query results. Each getter gets the user from
 * initialiseLmsApiCall and asks the enrollment module for completed enrollments of one lob type: 1
 * for courses, 3 for certificates, 2 for curriculums. It reads rows in pages of 100, capped at
 * 1000, and maps each row into a data object by column index. The getters use the modules that
 * initServices stores in the fields. Checked exceptions from the modules and row reads are wrapped
 * in LmsServiceException.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.wkplc.learning.lms.util.CommonConversions;
import com.ibm.workplace.db.persist.MappingException;
import com.ibm.workplace.db.persist.PageIterator;
import com.ibm.workplace.db.persist.RowSet;
import com.ibm.workplace.elearn.module.CatalogEntryBehaviorModule;
import com.ibm.workplace.elearn.module.EnrollmentModule;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.module.SystemBusinessException;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.elearn.util.CourseTypeUtil;
import com.ibm.workplace.elearn.util.LSURLEncoder;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCertificate;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCourse;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCurriculum;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedLearningCatalogCollection;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;
import com.ibm.workplace.learning.lms.service.pojo.CompletedLobsService;

import java.sql.SQLException;
import java.util.ArrayList;

public class CompletedLobsServiceImpl extends BaseServiceImpl implements
		CompletedLobsService {

	/**
	 * Typed empty arrays passed to toArray so each getter returns the right element type, and a
	 * zero-length array rather than null when nothing matches.
	 */
	private static final CompletedCourse[] EMPTY_COMPLETED_COURSE_ARRAY = new CompletedCourse[0];
	private static final CompletedCurriculum[] EMPTY_COMPLETED_CURRICULUM_ARRAY = new CompletedCurriculum[0];
	private static final CompletedCertificate[] EMPTY_COMPLETED_CERTIFICATE_ARRAY = new CompletedCertificate[0];

	/**
	 * The getters dereference these without null checks, so initServices must have stored them
	 * before any getter runs.
	 */
	private EnrollmentModule enrollmentModule;
	private OfferingsModule offeringsModule;
	private CatalogEntryBehaviorModule catalogEntryBehaviorModule;
	
	/**
	 * Relative path appended to a course's event URL and followed by the URL-encoded enrollment
	 * oid.
	 */
	private static final String ENROLLMENT_LAUNCH_URL = "delivery/launch.do?enrollmentID=";  
	
	public CompletedLobsServiceImpl() throws LmsServiceException{
		super();
	}

	/**
	 * The catalog entry module is found by its SERVICE_NAME constant; the other two are found by
	 * class name.
	 */
	protected void initServices() throws LmsServiceException {
		this.enrollmentModule = (EnrollmentModule)locateService(EnrollmentModule.class.getName());
		this.offeringsModule = (OfferingsModule)locateService(OfferingsModule.class.getName());
		this.catalogEntryBehaviorModule = (CatalogEntryBehaviorModule) locateService(CatalogEntryBehaviorModule.SERVICE_NAME);
	}	

	/**
	 * Runs three separate queries, and each getter calls initialiseLmsApiCall itself. An exception
	 * from any getter propagates, so no partly filled collection is returned.
	 */
	public CompletedLearningCatalogCollection getCompletedLearningObects(
			String organizationId) throws LmsServiceException {
		
		CompletedLearningCatalogCollection retCollection = new CompletedLearningCatalogCollection();
		retCollection.setCompletedCourses(getCompletedCourses(organizationId));
		retCollection.setCompletedCertificates(getCompletedCertificates(organizationId));
		retCollection.setCompletedCurriculums(getCompletedCurriculums(organizationId));
		return retCollection;
	}

		
	
	public CompletedCourse[] getCompletedCourses(String orgID)
			throws LmsServiceException {
		User user = initialiseLmsApiCall();
		try{
		
			// lob type 1: courses
			PageIterator pageIterator = this.enrollmentModule.findCompletedEnrollmentsForUser(user, orgID, 1);
			// cap the number of completed enrollments retrieved
			pageIterator.setMaxSize(1000);
			// With a cap of 1000 and a page size of 100, at most ten pages are read, so a user
			// with more completed courses gets only the first 1000.
			pageIterator.setPageSize(100);
			ArrayList arrayList = new ArrayList();
			while (pageIterator.hasNextPage()) {
				RowSet currentPage = pageIterator.getNextPage();
				while (currentPage.next()) {
					CompletedCourse completedCourseObj = new CompletedCourse();
					// The object is added to the list before its fields are filled; later setters
					// still update the same listed instance.
					arrayList.add(completedCourseObj);

					// also used for the launch URL
					String enrollmentOid = currentPage.getString(0);
					completedCourseObj.setEnrollmentOid(enrollmentOid);

					CommonConversions.fillBasicLearningObjectInfo(currentPage,
							completedCourseObj);
					
					completedCourseObj.setOnlineStatus(CommonConversions.getCourseOnlineStatus(currentPage)); 	
					completedCourseObj.setCollaborationNcs(currentPage.getBoolean(42));

					String collabBaseUrl = currentPage.getString(29);
					if(collabBaseUrl != null && !collabBaseUrl.endsWith("/"))
						collabBaseUrl = collabBaseUrl + "/";	

					
					String collabUrl = currentPage.getString(11);
					// The name is encoded because it becomes a path segment of the collaboration
					// URL.
					String collabName = LSURLEncoder.encode(currentPage.getString(10) );

					int collabType = currentPage.getInt(8);
					// Types 1 and 2 join the base and the encoded name. Types 3 to 6 use the
					// stored URL unchanged. Any other type gets an empty string.
					if(collabType == 1 || collabType == 2){
						completedCourseObj.setCollaboration(collabBaseUrl + collabName);
		            }else if(collabType == 3 || collabType == 4 || collabType == 5 || collabType == 6) {
		                completedCourseObj.setCollaboration(collabUrl);
		            }else {
		                completedCourseObj.setCollaboration("");
		            }
					
					int deliveryType = currentPage.getInt(16);
					boolean twoStageEnrollment = currentPage.getBoolean(49);
			        // The lob type 1 is passed together with the delivery type and the two-stage
			        // flag, and the resulting code is stored as a string.
			        completedCourseObj.setCourseType(Integer.toString(CourseTypeUtil.databaseToServiceLayer(1,deliveryType,twoStageEnrollment)));

					int courseEnrollStatusCode = currentPage.getInt(5);  
		            // Status 1 is copied as is; any other code is recomputed by calculateStatus
		            // from the delivery type, the row and the offerings module.
		            if(courseEnrollStatusCode == 1){
		            	completedCourseObj.setEnrollmentStatus(1);
		            }else{
		               completedCourseObj.setEnrollmentStatus(CommonConversions.calculateStatus(offeringsModule, deliveryType, currentPage, courseEnrollStatusCode));
		            }
					String launchUrl = "";
					// A launch URL is built only when column 15 equals 2 and the catalog entry is
					// reviewable; otherwise it stays the empty string.
					if(currentPage.getInt(15) == 2){
						  String catalogEntryOid = currentPage.getString(3);
				          if(catalogEntryBehaviorModule.isCourseReviewable(catalogEntryOid)){ // only reviewable courses get a launch URL
				        	  	// check whether it is NCS and whether the user is enrolled
				        	    boolean isUserEnrolled = currentPage.getBoolean(31) ;
				        	    boolean isNcs = (deliveryType == 3);
				        	    // For delivery type 3 with the user not enrolled, the stored URL
				        	    // in column 35 is used; every other reviewable case builds a URL
				        	    // from the event URL.
				        	    if(isNcs && !isUserEnrolled){
					        	      launchUrl = currentPage.getString(35);
		
				        	    }else{
		
				        	    	String eventUrl = currentPage.getString(23);
				        	    	if(!eventUrl.endsWith("/") && !eventUrl.endsWith("\\")){
				        	    		eventUrl += '/';
				        	    	}
				        	    	launchUrl = eventUrl + ENROLLMENT_LAUNCH_URL + LSURLEncoder.encode(enrollmentOid);
		
				        	    }
				          }	
				       } 
					completedCourseObj.setLaunchUrl(launchUrl);
					
				}

			}
			return (CompletedCourse[]) arrayList
					.toArray(EMPTY_COMPLETED_COURSE_ARRAY);

		}catch(SystemBusinessException sbe){
			// Each checked failure is rethrown with the original exception as its cause, so
			// callers see one exception type.
			throw new LmsServiceException(sbe);
		}catch (MappingException me){
			throw new LmsServiceException(me);
		} catch (SQLException sqle) {
			throw new LmsServiceException(sqle);
		}catch (MethodCheckException mce) {
			throw new LmsServiceException(mce);
		} 

	}

	/**
	 * Same paging and collaboration mapping as courses, with lob type 3 plus the certificate oid,
	 * renewal flag, dates and status.
	 */
	public CompletedCertificate[] getCompletedCertificates(String orgID)
			throws LmsServiceException {
		User user = initialiseLmsApiCall();

		try {

			ArrayList arrayList = new ArrayList();
			// lob type 3: certificates
			PageIterator pageIterator = this.enrollmentModule
					.findCompletedEnrollmentsForUser(user, orgID, 3);

			// cap the number of completed enrollments retrieved
			pageIterator
					.setMaxSize(1000);
			pageIterator.setPageSize(100);

			while (pageIterator.hasNextPage()) {
				RowSet currentPage = pageIterator.getNextPage();
				while (currentPage.next()) {
					CompletedCertificate completedCertificateObj = new CompletedCertificate();
					arrayList.add(completedCertificateObj);

					// The certificate oid is taken from column 19; the enrollment oid comes from
					// column 0, as for courses.
					completedCertificateObj.setCertificateOid(currentPage.getString(19));
					completedCertificateObj.setEnrollmentOid(currentPage.getString(0));
					CommonConversions.fillBasicLearningObjectInfo(currentPage,
							completedCertificateObj);

					String collabBaseUrl = currentPage.getString(29); 
					if(collabBaseUrl != null && !collabBaseUrl.endsWith("/"))
						collabBaseUrl = collabBaseUrl + "/";	

					
					String collabUrl = currentPage.getString(11);
					String collabName = LSURLEncoder.encode(currentPage.getString(10) );

					int collabType = currentPage.getInt(8);

					if(collabType == 1 || collabType == 2){					
						completedCertificateObj.setCollaboration(collabBaseUrl + collabName);
		            }else if(collabType == 3 || collabType == 4 || collabType == 5 || collabType == 6) {
		                completedCertificateObj.setCollaboration(collabUrl);
		            }else {
		                completedCertificateObj.setCollaboration("");
		            }
					
					
					// Counts as renewable only when the flag in column 18 is true and column 50
					// holds a non-empty value. For example, a true flag with "" in column 50 gives
					// false.
					boolean isRenewable = currentPage.getBoolean(18);
					if (isRenewable) {
						// only renewable if a non-empty value is present
						String renewalConfig = currentPage.getString(50);
						isRenewable = renewalConfig != null && renewalConfig.length() > 0;
					}
					completedCertificateObj.setRenewable(isRenewable);

					// The dates are set only when present, so a null date leaves whatever default
					// the object already has.
					if(currentPage.getDate(20) != null){
						completedCertificateObj.setAcquiredDate(currentPage.getDate(20));                       
                    }
                    if(currentPage.getDate(21) != null){
                        completedCertificateObj.setExpirationDate(currentPage.getDate(21));
                    }
                    
                    //Outcome Status: 
                    int outcomeStatusCode = currentPage.getInt(22);
                    // The numeric outcome code from column 22 is translated by CommonConversions
                    // before it is stored.
                    completedCertificateObj.setCertificateStatus(CommonConversions.getCertificateStatus(outcomeStatusCode));
					
				}
			}

			return (CompletedCertificate[]) arrayList
					.toArray(EMPTY_COMPLETED_CERTIFICATE_ARRAY);

		} catch (SystemBusinessException sbe) {
			throw new LmsServiceException(sbe);
		} catch (MappingException e) {
			throw new LmsServiceException(e);
		} catch (SQLException sqle) {
			throw new LmsServiceException(sqle);
		}

	}

	/**
	 * Curriculums get only the basic learning object info and the collaboration link; no
	 * enrollment oid, status or launch URL is set.
	 */
	public CompletedCurriculum[] getCompletedCurriculums(String orgID)
			throws LmsServiceException {
		User user = initialiseLmsApiCall();

		try {

			ArrayList arrayList = new ArrayList();
			// lob type 2: curriculums
			PageIterator pageIterator = this.enrollmentModule
					.findCompletedEnrollmentsForUser(user, orgID, 2);

			// cap the number of completed enrollments retrieved
			pageIterator
					.setMaxSize(1000);
			// The same 1000-row cap in pages of 100 as the other getters.
			pageIterator.setPageSize(100);

			while (pageIterator.hasNextPage()) {
				RowSet currentPage = pageIterator.getNextPage();
				while (currentPage.next()) {
					CompletedCurriculum completedCurriculumObj = new CompletedCurriculum();
					arrayList.add(completedCurriculumObj);

					CommonConversions.fillBasicLearningObjectInfo(currentPage,
							completedCurriculumObj);

					String collabBaseUrl = currentPage.getString(29); 
					if(collabBaseUrl != null && !collabBaseUrl.endsWith("/"))
						collabBaseUrl = collabBaseUrl + "/";	

					
					String collabUrl = currentPage.getString(11);
					String collabName = LSURLEncoder.encode(currentPage.getString(10) );

					int collabType = currentPage.getInt(8);

					// The collaboration rule is the same as for courses and certificates: base
					// plus encoded name for types 1 and 2, the stored URL for 3 to 6, and empty
					// otherwise.
					if(collabType == 1 || collabType == 2){				
						completedCurriculumObj.setCollaboration(collabBaseUrl + collabName);
		            }else if(collabType == 3 || collabType == 4 || collabType == 5 || collabType == 6) {
		            	completedCurriculumObj.setCollaboration(collabUrl);
		            }else {
		            	completedCurriculumObj.setCollaboration("");
		            }
				}
			}

			// Rows are returned in the order the iterator produced them.
			return (CompletedCurriculum[]) arrayList
					.toArray(EMPTY_COMPLETED_CURRICULUM_ARRAY);

		} catch (SystemBusinessException sbe) {
			throw new LmsServiceException(sbe);
		} catch (MappingException e) {
			throw new LmsServiceException(e);
		} catch (SQLException sqle) {
			throw new LmsServiceException(sqle);
		}

	}

}
