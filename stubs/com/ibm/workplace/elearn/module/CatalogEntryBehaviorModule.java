// Stand-in for the hosting learning server's CatalogEntryBehaviorModule: remembers which courses are reviewable.
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.permissions.MethodCheckException;

import java.util.HashSet;
import java.util.Set;

public class CatalogEntryBehaviorModule {

	public static final String SERVICE_NAME = "CatalogEntryBehaviorModule";

	private final Set reviewableCourses = new HashSet();

	public void makeCourseReviewable(String catalogEntryOid) {
		reviewableCourses.add(catalogEntryOid);
	}

	public boolean isCourseReviewable(String catalogEntryOid) throws MethodCheckException {
		return reviewableCourses.contains(catalogEntryOid);
	}
}
