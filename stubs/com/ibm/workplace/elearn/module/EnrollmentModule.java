// Stand-in for the hosting learning server's EnrollmentModule: completed enrollments held in memory.
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.db.persist.PageIterator;
import com.ibm.workplace.elearn.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnrollmentModule {

	/** Rows by user oid, organization and lob type, in the order added. */
	private final Map completedEnrollments = new HashMap();

	public void addCompletedEnrollment(User user, String orgId, int lobType, String[] row) {
		((List) completedEnrollments.computeIfAbsent(user.getOid() + "\t" + orgId + "\t" + lobType,
				key -> new ArrayList())).add(row);
	}

	public PageIterator findCompletedEnrollmentsForUser(User user, String orgId, int lobType)
			throws SystemBusinessException {
		return new PageIterator((List) completedEnrollments.getOrDefault(user.getOid() + "\t" + orgId + "\t" + lobType,
				new ArrayList()));
	}
}
