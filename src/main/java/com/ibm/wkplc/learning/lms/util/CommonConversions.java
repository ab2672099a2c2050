package com.ibm.wkplc.learning.lms.util;

import com.ibm.workplace.db.persist.RowSet;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.module.SystemBusinessException;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedLearningObject;

import java.sql.SQLException;

/**
 * Static helpers that read values from fixed column positions of a RowSet.
 */
public class CommonConversions {

	/**
	 * Column 3 holds the oid and column 1 the title.
	 */
	public static void fillBasicLearningObjectInfo(RowSet row, CompletedLearningObject lob) throws SQLException {
		lob.setOid(row.getString(3));
		lob.setTitle(row.getString(1));
	}

	/**
	 * 1 (online) when the content in column 15 is 2, else 0.
	 */
	public static int getCourseOnlineStatus(RowSet row) throws SQLException {
		return row.getInt(15) == 2 ? 1 : 0;
	}

	/**
	 * A course of delivery type 3 (NCS) has no offering and keeps its status code; any other course
	 * whose offering (column 6) is cancelled gets 4 (cancelled).
	 */
	public static int calculateStatus(OfferingsModule offeringsModule, int deliveryType, RowSet row, int statusCode)
			throws SQLException, SystemBusinessException {
		// The delivery type is tested first, so for type 3 the offerings module is never asked and
		// column 6 is not read.
		if (deliveryType != 3 && offeringsModule.isOfferingCancelled(row.getString(6)))
			return 4;
		return statusCode;
	}

	/**
	 * Outcome 1 (passed) gives 1 (acquired), outcome 3 (expired) gives 2 (expired), any other 0.
	 */
	public static int getCertificateStatus(int outcomeStatusCode) {
		if (outcomeStatusCode == 1)
			return 1;
		if (outcomeStatusCode == 3)
			return 2;
		return 0;
	}
}
