// Stand-in for the hosting learning server's CourseTypeUtil.
package com.ibm.workplace.elearn.util;

public class CourseTypeUtil {

	/**
	 * A course (lob type 1) with two-stage enrollment is service type 4; otherwise the delivery type.
	 */
	public static int databaseToServiceLayer(int lobType, int deliveryType, boolean twoStageEnrollment) {
		return lobType == 1 && twoStageEnrollment ? 4 : deliveryType;
	}
}
