/*
 * Tests the completed-learning service against in-memory modules. Each test adds rows of numbered
 * columns for a user, organization and lob type, marks courses reviewable or offerings cancelled,
 * and then checks the beans it gets back. JUnit builds a new instance for each test, so the
 * modules registered before each test start out empty. Results are expected in the order the rows
 * were added.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.workplace.elearn.module.CatalogEntryBehaviorModule;
import com.ibm.workplace.elearn.module.EnrollmentModule;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCertificate;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedCourse;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedLearningCatalogCollection;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.sql.Date;

import org.junit.Before;
import org.junit.Test;

public class CompletedLobsServiceImplTest {

	private EnrollmentModule enrollmentModule = new EnrollmentModule();
	private OfferingsModule offeringsModule = new OfferingsModule();
	private CatalogEntryBehaviorModule catalogEntryBehaviorModule = new CatalogEntryBehaviorModule();

	@Before
	public void registerModules() {
		BaseServiceImpl.registerService(EnrollmentModule.class.getName(), enrollmentModule);
		BaseServiceImpl.registerService(OfferingsModule.class.getName(), offeringsModule);
		BaseServiceImpl.registerService(CatalogEntryBehaviorModule.SERVICE_NAME, catalogEntryBehaviorModule);
		// The calling user sits in a static ThreadLocal and would otherwise carry over from
		// callWithoutCallerFails.
		BaseServiceImpl.setCallingUser(new User("alice"));
	}

	/** A row of 51 columns from "column=value|...", the rest empty. */
	private static String[] row(String columns) {
		String[] row = new String[51];
		// The bar is escaped because split takes a regex, so "0=E1|3=C1" gives row[0]="E1" and
		// row[3]="C1". Columns that are not named stay null and are read as empty, and an index of
		// 51 or more throws.
		for (String column : columns.split("\\|")) {
			// Limit 2 keeps any later "=" inside the value.
			String[] pair = column.split("=", 2);
			row[Integer.parseInt(pair[0])] = pair[1];
		}
		return row;
	}

	private void add(String user, String orgId, int lobType, String columns) {
		enrollmentModule.addCompletedEnrollment(new User(user), orgId, lobType, row(columns));
	}

	@Test
	public void coursesMapCollaborationTypeAndStatus() throws Exception {
		add("alice", "org1", 1, "0=E1|1=Java|3=C1|5=1|6=O1|8=2|10=my room|29=http://c|49=true");
		add("alice", "org1", 1, "0=E2|3=C2|5=2|6=O1|8=6|11=http://c/x|16=1");
		add("alice", "org1", 1, "0=E3|3=C3|5=2|6=O1|8=7|16=3");
		// All three rows use offering O1. E2 (column 5 = 2, column 16 = 1) expects 4, E3 (column
		// 16 = 3) keeps 2, and E1 keeps 1.
		offeringsModule.cancelOffering("O1");

		CompletedCourse[] courses = new CompletedLobsServiceImpl().getCompletedCourses("org1");
		assertEquals(3, courses.length);
		assertEquals("E1", courses[0].getEnrollmentOid());
		assertEquals("C1", courses[0].getOid());
		assertEquals("Java", courses[0].getTitle());
		assertEquals("http://c/my+room", courses[0].getCollaboration());
		assertEquals("4", courses[0].getCourseType());
		assertEquals(1, courses[0].getEnrollmentStatus());
		// Column 8 = 6 expects column 11 as the collaboration, and column 8 = 7 expects "".
		assertEquals("http://c/x", courses[1].getCollaboration());
		assertEquals("1", courses[1].getCourseType());
		assertEquals(4, courses[1].getEnrollmentStatus());
		assertEquals("", courses[2].getCollaboration());
		assertEquals(2, courses[2].getEnrollmentStatus());
	}

	@Test
	public void launchUrlOnlyForOnlineReviewableCourses() throws Exception {
		// Column 15 = 2 marks the course online, and the enrollment oid "E 1" appears in the
		// launch URL as "E+1".
		add("alice", "org1", 1, "0=E 1|3=C1|15=2|23=http://lms");
		// An NCS course (column 16 = 3) expects column 35 unchanged as its launch URL.
		add("alice", "org1", 1, "0=E2|3=C2|15=2|16=3|35=http://ncs/C2");
		// E3 is online but not reviewable, and E4 is reviewable but offline; both expect "".
		add("alice", "org1", 1, "0=E3|3=C3|15=2|23=http://lms");
		add("alice", "org1", 1, "0=E4|3=C1|15=1|23=http://lms");
		catalogEntryBehaviorModule.makeCourseReviewable("C1");
		catalogEntryBehaviorModule.makeCourseReviewable("C2");

		CompletedCourse[] courses = new CompletedLobsServiceImpl().getCompletedCourses("org1");
		assertEquals("http://lms/delivery/launch.do?enrollmentID=E+1", courses[0].getLaunchUrl());
		assertEquals(1, courses[0].getOnlineStatus());
		assertEquals("http://ncs/C2", courses[1].getLaunchUrl());
		assertEquals("", courses[2].getLaunchUrl());
		assertEquals("", courses[3].getLaunchUrl());
		assertEquals(0, courses[3].getOnlineStatus());
	}

	@Test
	public void certificatesMapRenewalDatesAndOutcome() throws Exception {
		add("alice", "org1", 3, "0=E1|3=L1|18=true|19=CERT1|20=2026-01-02|22=1|50=yearly");
		// Column 18 is true here but column 50 is empty, and the test expects not renewable.
		// Outcome 3 expects status 2, and E3's outcome 2 expects 0.
		add("alice", "org1", 3, "0=E2|3=L2|18=true|22=3");
		add("alice", "org1", 3, "0=E3|3=L3|22=2");

		CompletedCertificate[] certificates = new CompletedLobsServiceImpl().getCompletedCertificates("org1");
		assertEquals("CERT1", certificates[0].getCertificateOid());
		assertEquals("E1", certificates[0].getEnrollmentOid());
		assertTrue(certificates[0].isRenewable());
		assertEquals(Date.valueOf("2026-01-02"), certificates[0].getAcquiredDate());
		assertNull(certificates[0].getExpirationDate());
		assertEquals(1, certificates[0].getCertificateStatus());
		assertFalse(certificates[1].isRenewable());
		assertEquals(2, certificates[1].getCertificateStatus());
		assertEquals(0, certificates[2].getCertificateStatus());
	}

	@Test
	public void collectionHoldsOnlyTheCallersItemsInTheOrganization() throws Exception {
		// Rows are kept per user, organization and lob type, so bob's row and alice's org2 row
		// must not appear.
		add("alice", "org1", 1, "0=E1|3=C1");
		add("alice", "org1", 3, "0=E2|3=L2");
		add("alice", "org1", 2, "0=E3|1=Path|3=P3|8=3|11=http://c/p");
		add("bob", "org1", 2, "0=E4|3=P4");
		add("alice", "org2", 2, "0=E5|3=P5");

		CompletedLearningCatalogCollection collection = new CompletedLobsServiceImpl().getCompletedLearningObects("org1");
		assertEquals("C1", collection.getCompletedCourses()[0].getOid());
		assertEquals("L2", collection.getCompletedCertificates()[0].getOid());
		assertEquals(1, collection.getCompletedCurriculums().length);
		assertEquals("Path", collection.getCompletedCurriculums()[0].getTitle());
		assertEquals("http://c/p", collection.getCompletedCurriculums()[0].getCollaboration());
	}

	@Test(expected = LmsServiceException.class)
	public void callWithoutCallerFails() throws Exception {
		// With no calling user on the thread, initialiseLmsApiCall throws LmsServiceException.
		BaseServiceImpl.setCallingUser(null);
		new CompletedLobsServiceImpl().getCompletedCurriculums("org1");
	}
}
